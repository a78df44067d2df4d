package app.data.repository;

import android.text.TextUtils;

import b.y.w;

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

import f.a.l_2;
import f.a.o;
import f.a.q;

import i.d0;
import i.x;

import java.io.File;
import java.util.List;

import m.r.a.e_2;

public class ArtistRepositoryImpl implements ArtistRepository {
    public SecuredDaltavikApi securedApi;
    public DaltavikApi api;

    public UserPreferences profileStore;
    public q scheduler;

    public ArtistRepositoryImpl(DaltavikApi api,
                                SecuredDaltavikApi securedApi,
                                UserPreferences profileStore,
                                q scheduler) {
        this.api = api;
        this.securedApi = securedApi;
        this.profileStore = profileStore;
        this.scheduler = scheduler;
    }

    /*
        Uploading image has 3 steps. You upload the photo, get and id of the image, update the user info

    */
    @Override
    public l_2<ArtistAssignment> updateArtistInfo(ArtistData artistData) {
        // An empty or null photoPath skips the upload. artistData.imageId is then sent as it
        // stands, and it is left out when it is 0.
        l_2<e_2<SalonArtistResponse>> result;

        if (!TextUtils.isEmpty(artistData.photoPath)) {
            // The upload must finish first, because its image id is written into artistData before
            // the info body is built.
            result = uploadProfilePhoto(artistData.photoPath)
                    .i(response -> updateArtistInfoWithPhoto(artistData, response)
                            , false, Integer.MAX_VALUE);
        } else {
            result = securedApi.updateArtistInfo(buildArtistInfoBody(artistData, 0, false));
        }
        // A status other than 200 does not fail the result. It yields an ArtistAssignment with
        // role built from the error body and no artist.
        return result.m(ArtistRepositoryImpl::toArtistResult)
                .r(scheduler);
    }


    @Override
    public l_2<Artist> getArtist2(long artistId) {
        // Fetches the whole salon artist list and matches locally. The result is null when no
        // artist id matches.
        return securedApi.getSalonArtists()
                .m(response -> {
                    for(Artist artist: response.getArtists()) {
                        if(artist.getArtistID() == artistId) {
                            return artist;
                        }
                    }
                    return null;
                })
                .r(scheduler);
    }

    @Override
    public l_2<ArtistService> updateArtistService(long serviceId, int duration) {
        return securedApi.updateArtistService(serviceId, duration)
                .r(scheduler);
    }

    @Override
    public l_2<List<ArtistService>> getArtistsServices(String filters) {
        // Uses api rather than securedApi, and passes filters through unchanged.
        return api.getArtistsServices(filters)
                .r(scheduler);
    }

    @Override
    public l_2<ArtistAssignment> updateArtistInfoForUser(ArtistData artistData, long userId) {
        l_2<e_2<SalonArtistResponse>> result;

        if (!TextUtils.isEmpty(artistData.photoPath)) {
            result = uploadProfilePhoto(artistData.photoPath)
                    .i(response -> updateArtistInfoWithPhotoForUser(artistData, userId, response)
                            ,false,Integer.MAX_VALUE);
        } else {
            result = securedApi.updateArtistInfo(buildArtistInfoBody(artistData, userId, true));
        }
        return result.m(ArtistRepositoryImpl::toArtistResultForUser)
                .r(scheduler);
    }

    @Override
    public l_2<EmptyResponse> deleteArtistService(long serviceId) {
        return securedApi.deleteArtistService(serviceId)
                .r(scheduler);
    }

    @Override
    public l_2<List<SalonService>> getSalonServices() {
        // The salon id comes from the stored professional profile at call time. A null profile
        // throws NullPointerException here.
        ProfessionalProfile profile = profileStore.getProfessionalProfile();
        return api.getSalonServices(profile.getSalonId())
                .r(scheduler);
    }

    @Override
    public l_2<List<SalonArtist>> getSalonArtists() {
        ProfessionalProfile profile = profileStore.getProfessionalProfile();
        return api.getSalonArtists(profile.getSalonId())
                .r(scheduler);
    }

    @Override
    public l_2<ArtistService> addArtistService(long artistId, long serviceId, int duration) {
        return securedApi.addArtistService(artistId,  serviceId, duration)
                .r(scheduler);
    }

    @Override
    public l_2<ProfileCompletion> getProfileCompletion() {
        return securedApi.getProfileCompletionData()
                .r(scheduler);
    }


    /**
     * firstName, lastName, phone and username are always sent. userID is sent only when sendUserId
     * is true, and imageId only when it is non-zero, so 0 means no image.
     */
    public final d0 buildArtistInfoBody(ArtistData artistData, long userId, boolean sendUserId) {
        x.a_2 multipartBuilder = new x.a_2();
        multipartBuilder.e(x.f);
        multipartBuilder.a("firstName", artistData.firstName);
        multipartBuilder.a("lastName", artistData.lastName);
        multipartBuilder.a("phone", artistData.phone);
        multipartBuilder.a("username", artistData.username);

        if (sendUserId) {
            multipartBuilder.a("userID", String.valueOf(userId));
        }

        if (artistData.imageId != 0) {
            multipartBuilder.a("imageId", String.valueOf(artistData.imageId));
        }
        return multipartBuilder.d();
    }

    public final l_2<ImageResponse> uploadProfilePhoto(String photoPath) {
        x.a_2 multipartBuilder = new x.a_2();
        multipartBuilder.e(x.f);
        multipartBuilder.a("image_type", "profile");

        File file = new File(photoPath);
        i.w mediaType = i.w.b("image/*");
        d0 requestBody = d0.c(mediaType, file);
        multipartBuilder.b("file", file.getName(), requestBody);

        return securedApi.uploadPhoto(multipartBuilder.d());
    }

    public o updateArtistInfoWithPhoto(ArtistData artistData, ImageResponse imageResponse) throws Exception {
        // This mutates the caller's ArtistData, so a later call with no photoPath resends this
        // image id.
        artistData.imageId = imageResponse.getImageId();
        return securedApi.updateArtistInfo(buildArtistInfoBody(artistData, 0,  false));
    }

    /**
     * Same as updateArtistInfoWithPhoto, except userID is also sent.
     */
    public o updateArtistInfoWithPhotoForUser(ArtistData artistData, long userId, ImageResponse imageResponse) throws Exception {
        artistData.imageId = imageResponse.getImageId();
        return securedApi.updateArtistInfo(buildArtistInfoBody(artistData, userId, true));
    }

    public static ArtistAssignment toArtistResult(e_2<SalonArtistResponse> response) throws Exception {
        ArtistAssignment result = new ArtistAssignment();
        m.n raw = response.a;

        // Only exactly 200 counts as success. 201 or any other 2xx status takes the error path.
        if (raw.a.c != 200) {
            String errorBody = raw.c.string();
            result.role = w.c0(errorBody);
        } else {
            result.artist = ((SalonArtistResponse) raw.b).getArtist();
        }
        return  result;
    }

    /**
     * Same mapping as toArtistResult.
     */
    public static ArtistAssignment toArtistResultForUser(e_2<SalonArtistResponse> response) throws Exception {
        ArtistAssignment result = new ArtistAssignment();
        m.n raw = response.a;

        if (raw.a.c != 200) {
            String errorBody = raw.c.string();
            result.role = w.c0(errorBody);
        } else {
            result.artist = ((SalonArtistResponse) raw.b).getArtist();
        }
        return  result;
    }

    @Override
    public l_2<List<PureService>> getPureServices() {
        return api.getPureServices()
                .r(scheduler);
    }

    @Override
    public l_2<EmptyResponse> removeArtist(long artistID) {
        return securedApi.removeArtist(artistID)
                .r(scheduler);
    }

    @Override
    public l_2<EmptyResponse> sendArtistInvitation(long artistId) {
        return securedApi.sendArtistInvitation(artistId)
                .r(scheduler);
    }
}
