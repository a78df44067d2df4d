/*
 * Combines persisted account state in SharedPreferences with in-memory profile objects for the
 * current user. Tokens, referral data, education-flow flags and a JSON-encoded product list go
 * through the PreferencesStorage's preferences and ObjectMapper. Profile getters never return null
 * and fall back to each type's empty instance. clearTokens handles logout: it blanks both tokens,
 * zeroes the expiry so isTokenExpired reports true, clears the Facebook session and resets the
 * search filter.
 */
package app.data;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.daltavik.core.entities.ProfileCompletion;
import com.daltavik.core.entities.SearchFilter;
import com.daltavik.core.entities.profile.ProfessionalProfile;
import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.utils.DateTimeUtils;

import common.util.ViewUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UserPreferences {
  public PreferencesStorage storage;
  /**
   * Held only in memory; nothing here persists the profile objects, so they read as empty
   * instances until set again.
   */
  public UserProfile userProfile;
  public ProfessionalProfile professionalProfile;
  public ProfileCompletion profileCompletion;
  public SearchFilter searchFilter;
  public boolean pendingFlag;

  public UserPreferences(PreferencesStorage storage) {
    this.storage = storage;
  }

  public String getAccessToken() {
    return this.storage.preferences.getString("access_token", "");
  }

  public boolean isLoggedIn() {
    // Both tokens must be non-empty; an access token alone does not count as logged in.
    return !TextUtils.isEmpty(getAccessToken()) &&
        !TextUtils.isEmpty(this.storage.preferences.getString("refresh_token", ""));
  }

  public UserProfile getUserProfile() {
    return userProfile == null
        ? UserProfile.getEmptyInstance()
        : userProfile;
  }

  public void setArtistId(long artistId) {
    // Choosing an artist also sets the book flag in storage.
    storage.setBook(true);
    ViewUtils.putLong(this.storage.preferences, "artist_id", artistId);
  }

  public void clearTokens() {
    ViewUtils.putString(this.storage.preferences, "access_token", "");
    ViewUtils.putString(this.storage.preferences, "refresh_token", "");

    SharedPreferences.Editor editor = this.storage.preferences.edit();
    // Zero is also the default for a missing key, so after this isTokenExpired returns true.
    editor.putLong("expiration_time", 0L);
    editor.apply();

    // Clears the Facebook SDK session so a social login does not outlive the logout.
    AccessToken.setCurrentAccessToken(null);

    // A fresh filter with the default date and time replaces any search state left from the
    // previous session.
    searchFilter = new SearchFilter();
    searchFilter.setDefaultDateTime();
  }

  public String getProRecommendationHash() {
    return this.storage.preferences.getString("pro_recommendation_hash", null);
  }

  public boolean isTokenExpired() {
    long expirationDate = this.storage.preferences.getLong("expiration_time", 0L);
    // Expiry is stored in seconds and compared strictly: with expiry 1000, a current time of 1000
    // is not expired and 1001 is.
    return expirationDate < DateTimeUtils.getCurrentTimeSeconds();
  }

  public void setProducts(List<Product> products) {
    String json;
    try {
      json = storage.objectMapper.writeValueAsString(products);
    } catch (JsonProcessingException e) {
      e.printStackTrace();
      // Stores an empty array on failure so getProducts later reads an empty list.
      json = "[]";
    }
    ViewUtils.putString(storage.preferences, "products_set", json);
  }

  public List<Product> getProducts() {
    String json = storage.preferences.getString("products_set", "[]");
    // A parametric List<Product> type is needed because a plain List.class would produce maps, not
    // Product objects.
    JavaType type = storage.objectMapper.getTypeFactory().constructParametricType(List.class, Product.class);
    List<Product> products = new ArrayList<>();
    try {
      products = storage.objectMapper.readValue(json, type);
    } catch (IOException e) {
      // On malformed JSON the empty list created above is returned.
      e.printStackTrace();
    }
    return products;
  }

  public boolean hasPortianka() {
    return storage.preferences.getBoolean("portianka", false);
  }

  public boolean hasPaymentProfile() {
    return storage.preferences.getBoolean("payment_profile", false);
  }

  public boolean hasGetPaidCard() {
    return storage.preferences.getBoolean("get_paid_card", false);
  }

  public ProfessionalProfile getProfessionalProfile() {
    return professionalProfile == null
        ? ProfessionalProfile.getEmptyInstance()
        : professionalProfile;
  }

  public ProfileCompletion getProfileCompletion() {
    return profileCompletion == null
        ? ProfileCompletion.getEmptyInstance()
        : profileCompletion;
  }

  public void setReferralCode(String value) {
    ViewUtils.putString(this.storage.preferences, "referral_code", value);
    // A new code clears the salon and artist names, the same keys that clearReferral blanks.
    ViewUtils.putString(this.storage.preferences, "referral_salon_name", "");
    ViewUtils.putString(this.storage.preferences, "referral_artist_name", "");
  }

  public boolean isEducationFlowActive() {
    // Active when either the add-class flow or the buy-ticket flow is set.
    return this.storage.preferences.getBoolean("education_flow_add_class", false) ||
        this.storage.preferences.getBoolean("education_flow_buy_ticket", false);
  }

  public boolean isEducationAddClass() {
    return this.storage.preferences.getBoolean("education_flow_add_class", false);
  }

  public void setEducationAddClass(boolean overwrite) {
    ViewUtils.putBoolean(this.storage.preferences, "education_flow_add_class", overwrite);
  }

  public boolean isEducationBuyTicket() {
    return this.storage.preferences.getBoolean("education_flow_buy_ticket", false);
  }

  public int getEducationTicketCount() {
    return this.storage.preferences.getInt("education_course_ticket_count", 0);
  }

  public void setEducationShowClassForm(boolean show) {
    ViewUtils.putBoolean(this.storage.preferences, "education_flow_show_class_form", show);
  }

  public void setFirstProfileCompletion(boolean completion) {
    ViewUtils.putBoolean(this.storage.preferences, "first_profile_completion", completion);
  }

  public long getEducationCourseId() {
    return this.storage.preferences.getLong("education_course_id", 0L);
  }

  public void clearEducationFlow() {
    // Resets both flow flags, the course id and the ticket count to the defaults their getters
    // use, so the flow reads as inactive.
    ViewUtils.putBoolean(this.storage.preferences, "education_flow_add_class", false);
    ViewUtils.putBoolean(this.storage.preferences, "education_flow_buy_ticket", false);
    ViewUtils.putLong(this.storage.preferences, "education_course_id", 0L);

    SharedPreferences.Editor editor = this.storage.preferences.edit();
    editor.putInt("education_course_ticket_count", 0);
    editor.apply();
  }
}
