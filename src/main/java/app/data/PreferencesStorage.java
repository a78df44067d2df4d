/*
 * Wraps SharedPreferences with typed accessors for a few app keys and owns the shared Jackson
 * ObjectMapper. Writes go through ViewUtils helpers, while reads use the preferences directly with
 * fixed defaults.
 */
package app.data;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import common.util.ViewUtils;

public class PreferencesStorage {
  public final SharedPreferences preferences;
  public ObjectMapper objectMapper;

  public PreferencesStorage(SharedPreferences preferences) {
    this.preferences = preferences;

    objectMapper = new ObjectMapper();
    // Lets stored JSON with extra fields still deserialize instead of failing.
    objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
  }

  public boolean isFingerprintAuth() {
    return preferences.getBoolean("fingerprint_auth", false);
  }

  public Boolean getSalonPublic() {
    String publicValue = preferences.getString("salon_public", "");
    // Tri-state result: a missing or empty value gives null, meaning unknown.
    if (TextUtils.isEmpty(publicValue)) {
      return null;
    }

    // Boolean.valueOf is true only for "true" in any case, so "TRUE" gives true and "yes" gives
    // false.
    return Boolean.valueOf(publicValue);
  }

  public void clearReferral() {
    // All three referral keys are blanked together so no salon or artist name outlives its code.
    ViewUtils.putString(preferences, "referral_code", "");
    ViewUtils.putString(preferences, "referral_salon_name", "");
    ViewUtils.putString(preferences, "referral_artist_name", "");
  }

  public void setBook(boolean book) {
    ViewUtils.putBoolean(preferences, "book", book);
  }

  public void setCompletedProfileLabelStatus(boolean closed) {
    ViewUtils.putBoolean(preferences, "completed_profile_label_status", closed);
  }

  public String getReferralCode() {
    return preferences.getString("referral_code", "");
  }

  public void setReferralSalonName(String salonName) {
    ViewUtils.putString(preferences, "referral_salon_name", salonName);
  }
}
