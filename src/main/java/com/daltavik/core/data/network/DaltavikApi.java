/*
 * Declares the backend HTTP endpoints as a Retrofit interface, and Retrofit builds the
 * implementation from the annotations. Each method maps to one relative URL resolved against the
 * base URL, and its parameters become form fields, query parameters or path segments. The sign-up
 * and login calls, the public salon and artist lookups and sendFeedback wrap the body in Result,
 * so HTTP and network failures arrive as values to inspect instead of through onError. The other
 * reads emit the parsed body directly and fail through onError. No state is kept here, and each
 * subscription to a returned Observable issues its own request.
 */
package com.daltavik.core.data.network;

import com.daltavik.core.data.network.responses.AddressResponse;
import com.daltavik.core.data.network.responses.AuthResponse;
import com.daltavik.core.data.network.responses.BrandItemResponse;
import com.daltavik.core.data.network.responses.DurationProcessingResponse;
import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.data.network.responses.GalleryResponse;
import com.daltavik.core.data.network.responses.LegalDocumentResponse;
import com.daltavik.core.data.network.responses.ProfileGenderResponse;
import com.daltavik.core.data.network.responses.SalonGalleryDataResponse;
import com.daltavik.core.data.network.responses.ServiceTreeResponse;
import com.daltavik.core.entities.Brand;
import com.daltavik.core.entities.BusinessName;
import com.daltavik.core.entities.FeatureFlag;
import com.daltavik.core.entities.Salon;
import com.daltavik.core.entities.SalonInfo;
import com.daltavik.core.entities.address.AddressesData;
import com.daltavik.core.entities.address.SalonAddress;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.education.EducationCourse;
import com.daltavik.core.entities.education.EducationDetails;
import com.daltavik.core.entities.education.EducationEnums;
import com.daltavik.core.entities.gallery.SalonGalleryData;
import com.daltavik.core.entities.instagram.UserTagsData;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.entities.recommendations.RecommendationDetails;
import com.daltavik.core.entities.recommendations.RecommendationsDictionary;
import com.daltavik.core.entities.service.ArtistService;
import com.daltavik.core.entities.service.PureService;
import com.daltavik.core.entities.service.SalonService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface DaltavikApi {

    @Headers("U6-groups:basic,discount")
    @FormUrlEncoded
    @POST("api/v1/auth/clientSignUp/en")
    Observable<Result<AuthResponse>> clientSignUp(
            @Field("username") String email,
            @Field("firstName") String firstname,
            @Field("lastName") String lastname,
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("facebookID") String facebookId,
            @Field("referralCode") String referralCode,
            @Field("hiddenReferralCode") String hiddenReferralCode
    );

    /**
     * userTypeCode is a primitive int, so it is always sent, even as 0, while the String fields
     * drop out when null. Parameter names differ from the wire keys: email goes out as username
     * and address as streetAddress.
     */
    @Headers("U6-groups:basic,discount")
    @FormUrlEncoded
    @POST("api/v1/auth/proSignUp/en")
    Observable<Result<AuthResponse>> proSignUp(
            @Field("username") String email,
            @Field("password") String password,
            @Field("salonName") String salonName,
            @Field("firstName") String firstName,
            @Field("lastName") String lastName,
            @Field("zip") String zip,
            @Field("salonPhone") String salonPhone,
            @Field("streetAddress") String address,
            @Field("suite") String suite,
            @Field("userTypeCode") int userTypeCode,
            @Field("facebookID") String facebookId,
            @Field("referralCode") String referralCode,
            @Field("hiddenReferralCode") String hiddenReferralCode
    );

    /**
     * Unlike the sign-up and login calls, the body is not wrapped in Result, so a non-2xx reply
     * reaches subscribers as an HttpException through onError.
     */
    @FormUrlEncoded
    @POST("api/v1/auth/forgotPassword/en")
    Observable<EmptyResponse> resetPassword(
            @Field("username") String email
    );

    /**
     * Sends only the facebookID field and carries no U6-groups header, unlike the password login
     * below.
     */
    @FormUrlEncoded
    @POST("api/v1/auth/fbLogIn/en")
    Observable<Result<AuthResponse>> loginFacebook(
            @Field("facebookID") String facebookId
    );

    @Headers("U6-groups:basic,discount")
    @FormUrlEncoded
    @POST("api/v1/auth/login/en")
    Observable<Result<AuthResponse>> login(
            @Field("username") String email,
            @Field("password") String password
    );

    /**
     * The zip text is URL-encoded into a single zip query parameter, and the reply comes back
     * wrapped in Result.
     */
    @GET("api/v1/services/zipCodeData/en")
    Observable<Result<AddressResponse>> getAddress(@Query("zip") String zip);

    /**
     * Each map entry becomes its own query parameter. Retrofit rejects a map holding a null key or
     * value with an IllegalArgumentException when the request is built, so callers must leave
     * unused filters out of the map rather than mapping them to null.
     */
    @GET("api/v1/main/galleryFilter/en")
    Observable<GalleryResponse> getMainGalleryData(@QueryMap Map<String, String> options);

    @GET("api/v1/gallery/galleryItems/en")
    Observable<SalonGalleryDataResponse> getGalleryItem(@Query("galleryItemID") long itemId);

    /**
     * Shares its path with getSalonServiceData below; both send a U6-groups header and emit the
     * salon's service list.
     */
    @Headers("U6-groups:basic,gallery-basic")
    @GET("api/v1/salon/salon-services/{salon-id}")
    Observable<List<SalonService>> getSalonServices(@Path("salon-id") long salonId);

    @Headers("U6-groups: basic,gallery-basic")
    @GET("api/v1/salon/salon-services/{salon-id}")
    Observable<List<SalonService>> getSalonServiceData(@Path("salon-id") long salonId);

    @GET("api/v1/salons/salonDetail/en")
    Observable<Salon> getSalon(@Query("salonID") long salonId);

    /**
     * Three overloads share this path. Because long and int parameters can never be null, they are
     * always sent, so choosing an overload is the only way to leave out the serviceId or artistId
     * filter. In every overload, limit and offset page the results.
     */
    @GET("api/v1/salon/{salon-id}/gallery")
    Observable<List<SalonGalleryData>> getSalonGallery(
            @Path("salon-id") long salonId,
            @Query("artistId") long artistId,
            @Query("serviceId") long serviceId,
            @Query("limit") int limit,
            @Query("offset") int offset
    );

    @GET("api/v1/salon/{salon-id}/gallery")
    Observable<List<SalonGalleryData>> getSalonGallery(
            @Path("salon-id") long salonId,
            @Query("artistId") long artistId,
            @Query("limit") int limit,
            @Query("offset") int offset
    );

    @GET("api/v1/salon/{salon-id}/gallery")
    Observable<List<SalonGalleryData>> getSalonGallery(
            @Path("salon-id") long salonId,
            @Query("limit") int limit,
            @Query("offset") int offset
    );

    /**
     * Unpaged overload; the one further down adds limit and offset.
     */
    @GET("api/v1/salon/{salon-id}/brands")
    Observable<List<Brand>> getSalonBrands(
            @Path("salon-id") long salonId
    );

    /**
     * publicOnly=1 is fixed in the relative URL, and Retrofit appends limit and offset after it.
     * The unpaged getSalonArtists overload below has no publicOnly, so the two overloads can
     * return different sets of artists.
     */
    @GET("api/v1/salon/{salon-id}/artists?publicOnly=1")
    Observable<List<SalonArtist>> getSalonArtists(
            @Path("salon-id") long salonId,
            @Query("limit") int limit,
            @Query("offset") int offset
    );

    @GET("api/v1/salon/{salon-id}/brands")
    Observable<List<Brand>> getSalonBrands(
            @Path("salon-id") long salonId,
            @Query("limit") int limit,
            @Query("offset") int offset
    );

    /**
     * Returns a list even though it takes a single salon id.
     */
    @GET("api/v1/salon/{salon-id}/location")
    Observable<List<SalonAddress>> getSalonLocation(
            @Path("salon-id") long salonId
    );

    @GET("api/v1/salon/{salon-id}/artists")
    Observable<List<SalonArtist>> getSalonArtists(
            @Path("salon-id") long salonId
    );

    /**
     * Same query as the unpaged getSalonArtists, but with publicOnly=1 fixed in the URL.
     */
    @GET("api/v1/salon/{salon-id}/artists?publicOnly=1")
    Observable<List<SalonArtist>> getPublicSalonArtists(
            @Path("salon-id") long salonId
    );

    @GET("api/v1/items/brands/en")
    Observable<BrandItemResponse> getBrandItems();

    @GET("api/v1/get-pure-services-list")
    Observable<List<PureService>> getPureServices();

    /**
     * platform=android is fixed in the URL, and type is appended as a second query parameter.
     */
    @GET("api/v1/auth/documents/en?platform=android")
    Observable<LegalDocumentResponse> getLegalDocument(@Query("type") String type);

    @GET("api/v1/auth/genders/en")
    Observable<ProfileGenderResponse> getGenders();

    @GET("api/v1/services/serviceTree/en")
    Observable<ServiceTreeResponse> getServiceTree();

    /**
     * The platform value is fixed in the URL, so callers pass nothing.
     */
    @GET("api/v1/feature-flags?platform=a")
    Observable<List<FeatureFlag>> getFeatureFlags();

    /**
     * The url argument fills one URL-encoded path segment. Through Result, a reply with an HTTP
     * status, for example not found, can be told apart from a network failure, which sets
     * isError().
     */
    @GET("api/v2/public/salon/{url}")
    Observable<Result<SalonInfo>> getSalonByUrl(@Path("url") String salonUrl);

    /**
     * Adds the userSalon group to the U6-groups header.
     */
    @GET("api/v2/public/artist/{url}")
    @Headers({"U6-groups:basic,userSalon"})
    Observable<Result<SalonArtist>> getArtistByUrl(@Path("url") String url);

    /**
     * Null email or phone values are left out of the form body, and the reply is wrapped in
     * Result.
     */
    @POST("api/v1/contact-us")
    @FormUrlEncoded
    Observable<Result<EmptyResponse>> sendFeedback(
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("message") String message
    );

    /**
     * artistId is a primitive long, so it is always sent, even as 0.
     */
    @GET("api/v1/social/user-service-tags/{id}")
    Observable<UserTagsData> getUserServiceTags(
            @Path("id") long serviceId,
            @Query("artistId") long artistId
    );

    @GET("api/v1/social/user-artist-tags/{id}")
    Observable<UserTagsData> getUserArtistTags(
            @Path("id") long artistId
    );

    /**
     * name is sent as a query parameter and is not trimmed or checked for length here.
     */
    @GET("api/v1/items/salons-and-artists")
    Observable<List<BusinessName>> getSalonAndArtistNames(@Query("name") String name);

    /**
     * The filter text becomes a URL-encoded path segment rather than a query parameter.
     */
    @GET("api/v1/hints/city-or-zip/{filter}")
    Observable<AddressesData> getAddresses(@Path("filter") String filter);

    /**
     * Takes the artist ids already joined into one string and sends it unchanged as the single
     * artists parameter.
     */
    @GET("api/v1/get-artists-services")
    Observable<List<ArtistService>> getArtistsServices(@Query("artists") String artistIds);

    @GET("api/v1/items/durationAndProcessing/en")
    Observable<DurationProcessingResponse> getDurationProcessing();

    @GET("api/v2/r14/artist/pro-flow/dict")
    Observable<RecommendationsDictionary> getProRecommendationsDictionary();

    /**
     * Both ids are primitive longs, so both are always sent, including 0.
     */
    @GET("api/v2/r14/artist/pro-flow/products")
    Observable<List<Product>> getProRecommendationsProducts(
            @Query("category") long category,
            @Query("productCategory") long productCategoryId
    );

    @GET("api/v2/r14/client/recommendation/{hash}")
    Observable<RecommendationDetails> getRecommendationDetails(
            @Path("hash") String hash
    );

    /**
     * Each options entry becomes a query parameter. Each element of types and activities is sent
     * as its own repeated parameter, so types ["a","b"] yields types[]=a&types[]=b, and a null
     * list adds nothing.
     */
    @Headers({"U6-groups:basic,course-purchased"})
    @GET("api/v2/learn/list-courses")
    Observable<List<EducationCourse>> getListCourses(
            @QueryMap Map<String, String> options,
            @Query("types[]") List<String> types,
            @Query("activities[]") List<String> activities
    );

    @GET("api/v2/learn/course/{id}")
    Observable<EducationDetails> getCourseDetails(
            @Path("id") long courseId
    );

    @GET("api/v2/education-enums")
    Observable<EducationEnums> getEducationEnums();
}
