/*
 * Talks to the secured API for a gallery: reading pages, profile data and counts, editing and
 * deleting items, and adding an item through a three-step chain. The add chain uploads the main
 * image, then an optional before image, then posts the item form. It carries image ids between
 * steps by writing them into the BookingSession fields timeoutMillis and startedAt, so a session
 * passed to addGalleryItem is changed as the chain runs. Every public Observable subscribes on the
 * injected scheduler.
 */
package app.data.repository;

import android.text.TextUtils;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.data.network.responses.ImageResponse;
import com.daltavik.core.data.network.responses.SalonGalleryResponse;
import com.daltavik.core.entities.ProfileCompletion;
import com.daltavik.core.entities.gallery.SalonGalleryData;
import com.daltavik.core.entities.gallery.UploadGalleryItems;
import com.daltavik.core.entities.profile.UserProfile;

import app.data.UserPreferences;
import app.booking.model.BookingSession;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.List;

public class GalleryRepositoryImpl implements GalleryRepository {

    public SecuredDaltavikApi securedApi;

    public UserPreferences userSession;

    public Scheduler scheduler;

    public GalleryRepositoryImpl(DaltavikApi daltavikApi, SecuredDaltavikApi securedApi,
                                 UserPreferences userSession, Scheduler scheduler) {

        this.securedApi = securedApi;
        this.userSession = userSession;
        this.scheduler = scheduler;

    }

    @Override
    public Observable<ProfileCompletion> getProfileCompletion() {

        return securedApi.getProfileCompletionData().subscribeOn(scheduler);

    }

    /**
     * selectedGroup and selectedItem must be set, since their ids are read directly; only
     * selectedContact may be null.
     */
    @Override
    public Observable<SalonGalleryResponse> editGalleryItem(BookingSession bookingSession) {


        // timeoutMillis holds the edited item's id (restored from the state's brandId); with no
        // brand chosen, brandID is 0.
        return securedApi.editGalleryItem(
                bookingSession.selectedGroup.id, bookingSession.selectedItem.id,
                bookingSession.selectedContact == null ? 0 : bookingSession.selectedContact.id, bookingSession.timeoutMillis
        ).subscribeOn(scheduler);

    }

    @Override
    public Observable<List<SalonGalleryData>> getSalonGallery(int pageNumber, int pageSize) {

        return securedApi.getSalonGallery(pageNumber, pageSize).subscribeOn(scheduler);

    }

    @Override
    public Observable<EmptyResponse> deleteGalleryItem(long itemId) {

        // The access token is read from userSession at call time and passed along with the item
        // id.
        return securedApi.deleteGalleryItem(userSession.getAccessToken(), itemId).subscribeOn(scheduler);

    }

    @Override
    public Observable<List<SalonGalleryData>> getArtistGallery(long artistId, int pageNumber, int pageSize) {

        // Uses the getSalonGallery overload that also takes the artist id.
        return securedApi.getSalonGallery(artistId, pageNumber, pageSize).subscribeOn(scheduler);

    }

    @Override
    public Observable<UserProfile> getUserProfile(long userId) {

        return securedApi.getUserProfile(userId).subscribeOn(scheduler);

    }

    /**
     * sessionToken is used as the file path of the main image. With delayErrors false, a failing
     * upload ends the stream with onError and createGalleryItem is not reached. The cast is needed
     * because uploadBeforeImage returns a raw ObservableSource.
     */
    @Override
    public Observable<SalonGalleryResponse> addGalleryItem(BookingSession bookingSession) {

        // Upload the main image, then the optional "before" image, then create the item
        return uploadImage(bookingSession.sessionToken)
                .flatMap(response -> uploadBeforeImage(bookingSession, response),
                        false, Integer.MAX_VALUE)
                .flatMap(response -> createGalleryItem(bookingSession, (ImageResponse) response),
                        false, Integer.MAX_VALUE).subscribeOn(scheduler);

    }

    @Override
    public Observable<UploadGalleryItems> getUploadedGalleryItemsCount() {

        return securedApi.getUploadedGalleryItemsCount().subscribeOn(scheduler);

    }

    public final Observable<ImageResponse> uploadImage(String path) {

        MultipartBody.Builder builder = new MultipartBody.Builder();

        builder.setType(MultipartBody.FORM);

        builder.addFormDataPart("image_type", "gallery");

        File imageFile = new File(path);

        MediaType mediaType = MediaType.parse("image/*");

        RequestBody body = RequestBody.create(mediaType, imageFile);

        builder.addFormDataPart("file", imageFile.getName(), body);

        MultipartBody multipartBody = builder.build();

        return securedApi.uploadPhoto(multipartBody);

    }

    public ObservableSource uploadBeforeImage(BookingSession session,
                               ImageResponse response) throws Exception {

        // Stores the main image's id in session.timeoutMillis, where createGalleryItem reads it as
        // imageId.
        session.timeoutMillis = response.getImageId();

        // Without a source path no second upload happens, and a new ImageResponse is emitted
        // instead so the chain still reaches createGalleryItem.
        return !TextUtils.isEmpty(session.source) ? uploadImage(session.source)
                : Observable.just(new ImageResponse());

    }

    public ObservableSource createGalleryItem(BookingSession session,
                               ImageResponse response) throws Exception {

        // Stores the before image's id, if any, in session.startedAt; imageBeforeId is sent only
        // when that value is positive.
        session.startedAt = response.getImageId();

        MultipartBody.Builder builder = new MultipartBody.Builder();

        builder.setType(MultipartBody.FORM);

        // userID comes from selectedGroup and serviceID from selectedItem; brandID is added only
        // when a contact is selected.
        builder.addFormDataPart("userID", String.valueOf(session.selectedGroup.id));
        builder.addFormDataPart("serviceID", String.valueOf(session.selectedItem.id));
        builder.addFormDataPart("imageId", String.valueOf(session.timeoutMillis));

        if (session.selectedContact != null) {

            builder.addFormDataPart("brandID", String.valueOf(session.selectedContact.id));

        }

        if (session.startedAt > 0) {

            builder.addFormDataPart("imageBeforeId", String.valueOf(session.startedAt));

        }

        MultipartBody multipartBody = builder.build();

        return securedApi.addNewGalleryItem(multipartBody);

    }

}
