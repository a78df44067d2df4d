/*
 * Loads and updates the signed-in user's profile over the secured API and keeps the session's
 * cached UserProfile in step with the server. getCurrentUser replaces the cached profile with the
 * fetched one. updateProfile sends a multipart form built from a PaymentCardInfo and copies the
 * returned fields onto the cached profile, so a profile must already be cached when the update
 * response arrives. Genders come from the local Realm store, not from the network.
 */
package app.data.repository;

import android.text.TextUtils;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.UserProfileResponse;
import com.daltavik.core.entities.Gender;
import com.daltavik.core.entities.profile.ProfileGender;
import com.daltavik.core.entities.profile.UserProfile;

import app.ui.model.booking.PaymentCardInfo;
import app.rx.ObservableHolder;
import app.data.UserPreferences;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.realm.Realm;
import io.realm.RealmResults;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import io.realm.RealmQuery;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProfileRemoteRepository implements ProfileRepository {

    public SecuredDaltavikApi securedApi;
    public ObservableHolder realmProvider;
    public UserPreferences session;

    public Scheduler scheduler;

    public ProfileRemoteRepository(SecuredDaltavikApi securedApi, ObservableHolder realmProvider, UserPreferences session, Scheduler scheduler) {
        this.securedApi = securedApi;
        this.realmProvider = realmProvider;
        this.session = session;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<UserProfile> getCurrentUser() {
        // The fetched profile replaces the session cache inside map, before any subscriber sees
        // it.
        return securedApi.getCurrentUser()
                .map(this::cacheProfile)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<Boolean> updateProfile(PaymentCardInfo c) {
        // Names, gender id and phone are sent on every update; String.valueOf turns a genderId of
        // 2 into the text "2".
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        builder.addFormDataPart("firstName", c.firstName);
        builder.addFormDataPart("lastName", c.lastName);
        builder.addFormDataPart("genderID", String.valueOf(c.genderId));
        builder.addFormDataPart("phone", c.phone);

        // The image fields are exclusive, in this order: removeImage, then an upload from a
        // non-empty file path, then an existing image id when imageId is non-zero. Otherwise no
        // image field is sent.
        if (c.removeImage) {
            builder.addFormDataPart("removeImage", "1");

        } else if (!TextUtils.isEmpty(c.imagePath)) {
            File file = new File(c.imagePath);

            MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/*");

            // A File-backed RequestBody reads the file when the request is written, so the path
            // must still exist when the Observable is subscribed.
            builder.addFormDataPart("imageData", file.getName(), RequestBody.create(MEDIA_TYPE_JPEG, file));

        } else if (c.imageId != 0) {
            builder.addFormDataPart("imageId", String.valueOf(c.imageId));
        }

        MultipartBody requestBody = builder.build();

        return securedApi.updateUserProfile(requestBody)
                .map(this::mergeProfileResponse)
                .subscribeOn(scheduler);
    }

    /**
     * Map step of getCurrentUser: stores the fetched profile as the session's cached profile and
     * passes it on unchanged.
     */
    public UserProfile cacheProfile(UserProfile userProfile) throws Exception {
        session.userProfile = userProfile;
        return userProfile;
    }

    /**
     * Emits true after copying username, names, gender, phone and image URL from the response onto
     * the session's cached profile, and emits false for a null response. Other fields of the
     * cached profile keep their values, and the gender is rebuilt from the response's gender id.
     */
    public Boolean mergeProfileResponse(final UserProfileResponse response) throws Exception {
        if (response != null) {
            UserProfile userProfile = response.getUserProfile();

            UserProfile cachedProfile = session.getUserProfile();
            cachedProfile.setUsername(userProfile.getUsername());
            cachedProfile.setFirstName(userProfile.getFirstName());
            cachedProfile.setLastName(userProfile.getLastName());
            cachedProfile.setGender(new Gender(userProfile.getGenderId()));
            cachedProfile.setPhone(userProfile.getPhone());
            cachedProfile.setImageUrl(userProfile.getImageUrl());

            // Stores the updated profile object as the session's cached profile.
            session.userProfile = cachedProfile;

            return true;

        } else {
            return false;
        }
    }

    @Override
    public Observable<List<ProfileGender>> getGenders() {
        // realmProvider.asObservable() supplies the Realm instance here; checkIfValid throws
        // IllegalStateException if that instance is closed or is used from the wrong thread.
        Realm realm = realmProvider.asObservable();
        realm.checkIfValid();

        // findAllAsync starts with an unloaded result set, and the Flowable emits again on each
        // change. The isLoaded filter drops the unloaded emission, and each loaded result is
        // copied into a plain ArrayList. No scheduler is applied here.
        Flowable observable = new RealmQuery<>(realm, ProfileGender.class)
                .findAllAsync()
                .asFlowable()
                .filter(RealmResults::isLoaded)
                .map(ArrayList::new);

        // The Realm-backed stream does not complete on its own, so subscribers keep receiving
        // gender updates until they dispose.
        return observable.toObservable();
    }
}
