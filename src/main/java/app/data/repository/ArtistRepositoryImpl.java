/*
 * Implements ArtistRepository over two injected API interfaces, a secured one and a plain one, and
 * subscribes each interface method's stream on the injected scheduler. Most methods pass straight
 * through to one API call; the two salon-scoped lists first read the salon id from the stored
 * professional profile. A profile edit runs in two stages when a photo path is set: the photo is
 * uploaded as a multipart form, the returned image id is written into the ArtistData, and the
 * info-update form then includes that id. The raw update result is mapped into an ArtistAssignment
 * holding either the artist or an error key.
 */
package app.data.repository;

import android.text.TextUtils;

import app.data.repository.ErrorBodyParser;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.data.network.responses.ImageResponse;
import com.daltavik.core.data.network.responses.SalonArtistResponse;
import com.daltavik.core.entities.ProfileCompletion;
import com.daltavik.core.entities.artist.Artist;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.profile.ProfessionalProfile;
import com.daltavik.core.entities.service.ArtistService;
import com.daltavik.core.entities.service.PureService;
import com.daltavik.core.entities.service.SalonService;

import app.booking.model.ArtistData;
import app.booking.model.ArtistAssignment;
import app.data.UserPreferences;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.List;

import retrofit2.adapter.rxjava2.Result;

public class ArtistRepositoryImpl implements ArtistRepository {
    public SecuredDaltavikApi securedApi;
    public DaltavikApi api;

    public UserPreferences profileStore;
    public Scheduler scheduler;

    public ArtistRepositoryImpl(DaltavikApi api,
                                SecuredDaltavikApi securedApi,
                                UserPreferences profileStore,
                                Scheduler scheduler) {
        this.api = api;
        this.securedApi = securedApi;
        this.profileStore = profileStore;
        this.scheduler = scheduler;
    }

    /*
        Uploading image has 3 steps. You upload the photo, get and id of the image, update the user info

    */
    @Override
    public Observable<ArtistAssignment> updateArtistInfo(ArtistData artistData) {
        Observable<Result<SalonArtistResponse>> result;

        // TextUtils.isEmpty treats null and "" alike, so either one skips the upload and goes
        // straight to the info update.
        if (!TextUtils.isEmpty(artistData.photoPath)) {
            // With delayErrors false, a failed upload ends the stream, and no info update is sent.
            result = uploadProfilePhoto(artistData.photoPath)
                    .flatMap(response -> updateArtistInfoWithPhoto(artistData, response)
                            , false, Integer.MAX_VALUE);
        } else {
            // Without a new photo the form still carries imageId if the ArtistData already holds a
            // non-zero one, but it never carries userID.
            result = securedApi.updateArtistInfo(buildArtistInfoBody(artistData, 0, false));
        }
        // A non-200 reply is not emitted as an error signal but as an ArtistAssignment with role
        // set, so subscribers must check which field is filled.
        return result.map(ArtistRepositoryImpl::toArtistResult)
                .subscribeOn(scheduler);
    }


    @Override
    public Observable<Artist> getArtist2(long artistId) {
        // Fetches the whole salon artist list and matches locally. When no artist id matches,
        // map gets null and the stream fails, which the callers show as their error.
        return securedApi.getSalonArtists()
                .map(response -> {
                    // The first artist whose id matches is returned, and any later duplicates are
                    // ignored.
                    for(Artist artist: response.getArtists()) {
                        if(artist.getArtistID() == artistId) {
                            return artist;
                        }
                    }
                    return null;
                })
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<ArtistService> updateArtistService(long serviceId, int duration) {
        return securedApi.updateArtistService(serviceId, duration)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<ArtistService>> getArtistsServices(String filters) {
        return api.getArtistsServices(filters)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<ArtistAssignment> updateArtistInfoForUser(ArtistData artistData, long userId) {
        Observable<Result<SalonArtistResponse>> result;

        // Same two-stage flow as updateArtistInfo, but every form built here has sendUserId true.
        if (!TextUtils.isEmpty(artistData.photoPath)) {
            result = uploadProfilePhoto(artistData.photoPath)
                    .flatMap(response -> updateArtistInfoWithPhotoForUser(artistData, userId, response)
                            ,false,Integer.MAX_VALUE);
        } else {
            result = securedApi.updateArtistInfo(buildArtistInfoBody(artistData, userId, true));
        }
        // toArtistResultForUser has the same body as toArtistResult.
        return result.map(ArtistRepositoryImpl::toArtistResultForUser)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<EmptyResponse> deleteArtistService(long serviceId) {
        return securedApi.deleteArtistService(serviceId)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<SalonService>> getSalonServices() {
        // The profile is read when this method is called, not on the scheduler, so the salon id is
        // fixed at call time.
        ProfessionalProfile profile = profileStore.getProfessionalProfile();
        return api.getSalonServices(profile.getSalonId())
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<SalonArtist>> getSalonArtists() {
        // As in getSalonServices, the salon id comes from the profile stored at call time.
        ProfessionalProfile profile = profileStore.getProfessionalProfile();
        return api.getSalonArtists(profile.getSalonId())
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<ArtistService> addArtistService(long artistId, long serviceId, int duration) {
        return securedApi.addArtistService(artistId,  serviceId, duration)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<ProfileCompletion> getProfileCompletion() {
        return securedApi.getProfileCompletionData()
                .subscribeOn(scheduler);
    }


    /**
     * Always adds firstName, lastName, phone, and the email under the name username. It adds
     * userID only when sendUserId is true, and imageId only when it is non-zero, so 0 means no
     * image. Example: imageId 57 with sendUserId false yields five parts, and with sendUserId true
     * and userId 9 it yields six, one of them userID 9.
     */
    public final RequestBody buildArtistInfoBody(ArtistData artistData, long userId, boolean sendUserId) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        multipartBuilder.addFormDataPart("firstName", artistData.firstName);
        multipartBuilder.addFormDataPart("lastName", artistData.lastName);
        multipartBuilder.addFormDataPart("phone", artistData.phone);
        multipartBuilder.addFormDataPart("username", artistData.email);

        if (sendUserId) {
            multipartBuilder.addFormDataPart("userID", String.valueOf(userId));
        }

        if (artistData.imageId != 0) {
            multipartBuilder.addFormDataPart("imageId", String.valueOf(artistData.imageId));
        }
        return multipartBuilder.build();
    }

    public final Observable<ImageResponse> uploadProfilePhoto(String photoPath) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        multipartBuilder.addFormDataPart("image_type", "profile");

        File file = new File(photoPath);
        okhttp3.MediaType mediaType = okhttp3.MediaType.parse("image/*");
        // OkHttp reads the file only when the body is written, so a missing file shows up as an
        // error of the upload stream.
        RequestBody requestBody = RequestBody.create(mediaType, file);
        multipartBuilder.addFormDataPart("file", file.getName(), requestBody);

        return securedApi.uploadPhoto(multipartBuilder.build());
    }

    public ObservableSource updateArtistInfoWithPhoto(ArtistData artistData, ImageResponse imageResponse) throws Exception {
        // Writes into the caller's ArtistData, so the same object still holds the uploaded image
        // id after the stream runs.
        artistData.imageId = imageResponse.getImageId();
        return securedApi.updateArtistInfo(buildArtistInfoBody(artistData, 0,  false));
    }

    public ObservableSource updateArtistInfoWithPhotoForUser(ArtistData artistData, long userId, ImageResponse imageResponse) throws Exception {
        // Same as updateArtistInfoWithPhoto, but the form also carries userID.
        artistData.imageId = imageResponse.getImageId();
        return securedApi.updateArtistInfo(buildArtistInfoBody(artistData, userId, true));
    }

    /**
     * Only status 200 counts as success and stores the returned artist. Any other code, including
     * other 2xx codes, reads the error body and stores its parsed error key in role, leaving
     * artist unset.
     */
    public static ArtistAssignment toArtistResult(Result<SalonArtistResponse> response) throws Exception {
        ArtistAssignment result = new ArtistAssignment();
        // Runs before response() is touched, so any handling of the Result itself comes before the
        // status check.
        ProfileSalonRemoteDataSource.rethrowError(response);
        retrofit2.Response raw = response.response();

        if (raw.code() != 200) {
            // The error body's string() can be consumed only once, and it is read exactly once
            // here.
            String errorBody = raw.errorBody().string();
            result.role = ErrorBodyParser.errorKey(errorBody);
        } else {
            result.artist = ((SalonArtistResponse) raw.body()).getArtist();
        }
        return  result;
    }

    /**
     * Same mapping as toArtistResult; it is applied to the stream that edits another user's artist
     * profile.
     */
    public static ArtistAssignment toArtistResultForUser(Result<SalonArtistResponse> response) throws Exception {
        ArtistAssignment result = new ArtistAssignment();
        ProfileSalonRemoteDataSource.rethrowError(response);
        retrofit2.Response raw = response.response();

        if (raw.code() != 200) {
            String errorBody = raw.errorBody().string();
            result.role = ErrorBodyParser.errorKey(errorBody);
        } else {
            result.artist = ((SalonArtistResponse) raw.body()).getArtist();
        }
        return  result;
    }

    @Override
    public Observable<List<PureService>> getPureServices() {
        return api.getPureServices()
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<EmptyResponse> removeArtist(long artistID) {
        return securedApi.removeArtist(artistID)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<EmptyResponse> sendArtistInvitation(long artistId) {
        return securedApi.sendArtistInvitation(artistId)
                .subscribeOn(scheduler);
    }
}
