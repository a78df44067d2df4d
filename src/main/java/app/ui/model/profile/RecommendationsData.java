/*
 * Paged product state with a cursor, counts, loading and error flags and a user profile, plus
 * session fields that travel with the profile. getProducts never returns null.
 */
package app.ui.model.profile;

import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.entities.recommendations.Product;

import java.util.ArrayList;
import java.util.List;

public class RecommendationsData {
    public List<Product> products;
    public String cursor;
    public boolean hasMore;
    /**
     * totalCount and hasMore are set on their own and are not derived from the size of products.
     */
    public long totalCount;
    public boolean loading;
    public boolean error;
    public String errorMessage;
    public boolean empty;
    public UserProfile profile;
    public long pageSize;
    public boolean refreshing;
    public boolean selected;
    public long lastUpdated;
    public boolean visible;

    // The session state a login or sign-up hands back with the profile
    public boolean book;
    public long artistId;
    public long salonId;
    public long addressId;
    public boolean portianka;
    public boolean clientRecommendationFlow;
    public boolean proRecommendationFlow;
    public String recommendationHash;
    public boolean educationFlowActive;
    /**
     * hasError and error are separate fields, and nothing in this class keeps them in step.
     */
    public boolean hasError;
    public boolean serverError;


    /**
     * Returns a fresh empty list when products is null, so items added to it are not stored.
     */
    public List<Product> getProducts() {
        return products == null ? new ArrayList<>() : products;
    }
}
