/*
 * Carries the same fields as RecommendationsData but has no null-safe getter, so callers read
 * products directly and must handle a null list.
 */
package app.ui.model.profile;

import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.entities.recommendations.Product;

import java.util.List;

public class RecommendationsState {
    public String cursor;
    public boolean hasMore;
    public long totalCount;
    /**
     * No default is applied, so this stays null until it is assigned.
     */
    public List<Product> products;
    public boolean loading;
    public boolean error;
    public String errorMessage;
    public boolean empty;
    public UserProfile profile;
    public long pageSize;
    public boolean refreshing;
    public long lastUpdated;
    public boolean selected;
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
     * Independent of error; setting one leaves the other unchanged.
     */
    public boolean hasError;
    public boolean serverError;
}
