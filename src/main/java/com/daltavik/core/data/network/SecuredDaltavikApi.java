/*
 * Declares the authenticated REST calls of the app as a Retrofit interface. Each method's
 * annotations set its HTTP verb, path, fixed headers and parameters, and Retrofit builds the
 * implementation at runtime. Every method returns a cold RxJava 2 Observable: nothing is sent
 * until a caller subscribes, and each new subscription sends the request again. Methods typed
 * Observable<Result<T>> deliver HTTP error statuses and I/O failures as values. Plain
 * Observable<T> methods report the same failures through onError. Form-encoded methods send @Field
 * values, and the rest send a RequestBody, a MultipartBody or a request object serialized by the
 * configured converter.
 */
package com.daltavik.core.data.network;

import com.daltavik.core.data.network.requests.education.AcceptPaymentOrderRequest;
import com.daltavik.core.data.network.requests.education.CreateClassRequest;
import com.daltavik.core.data.network.requests.education.SubmitTicketOrderRequest;
import com.daltavik.core.data.network.requests.education.TicketOrderRequest;
import com.daltavik.core.data.network.requests.recommendations.AcceptRecommendationOrderRequest;
import com.daltavik.core.data.network.requests.recommendations.CreateClientRecommendationOrderRequest;
import com.daltavik.core.data.network.requests.recommendations.CreateProfessionalOrderRequest;
import com.daltavik.core.data.network.requests.recommendations.CreateRecommendationRequest;
import com.daltavik.core.data.network.requests.recommendations.CreateShippingAddressRequest;
import com.daltavik.core.data.network.requests.recommendations.ShippingAndTaxRequest;
import com.daltavik.core.data.network.responses.AddressesResponse;
import com.daltavik.core.data.network.responses.AppointmentCountResponse;
import com.daltavik.core.data.network.responses.AppointmentsResponse;
import com.daltavik.core.data.network.responses.AvailableDateResponse;
import com.daltavik.core.data.network.responses.BookDataResponse;
import com.daltavik.core.data.network.responses.BrandItemResponse;
import com.daltavik.core.data.network.responses.CalendarMarkersResponse;
import com.daltavik.core.data.network.responses.ChargesResponse;
import com.daltavik.core.data.network.responses.ClientAppointmentsResponse;
import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.data.network.responses.GetPaidTransactionsResponse;
import com.daltavik.core.data.network.responses.ImageResponse;
import com.daltavik.core.data.network.responses.ImportClientsResponse;
import com.daltavik.core.data.network.responses.PaymentDataResponse;
import com.daltavik.core.data.network.responses.PendingAppointmentsResponse;
import com.daltavik.core.data.network.responses.ProfessionalClientResponse;
import com.daltavik.core.data.network.responses.ProfessionalProfileResponse;
import com.daltavik.core.data.network.responses.SalonArtistResponse;
import com.daltavik.core.data.network.responses.SalonArtistsResponse;
import com.daltavik.core.data.network.responses.SalonGalleryResponse;
import com.daltavik.core.data.network.responses.ServiceCategoriesResponse;
import com.daltavik.core.data.network.responses.UnsignedDocumentsResponse;
import com.daltavik.core.data.network.responses.UserProfileResponse;
import com.daltavik.core.entities.FavoriteStyle;
import com.daltavik.core.entities.ProfileCompletion;
import com.daltavik.core.entities.QuaneRio;
import com.daltavik.core.entities.SalonInfo;
import com.daltavik.core.entities.appointments.Appointment;
import com.daltavik.core.entities.appointments.UnseenAppointment;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.entities.education.EducationCourse;
import com.daltavik.core.entities.education.EducationPaymentOrder;
import com.daltavik.core.entities.gallery.SalonGalleryData;
import com.daltavik.core.entities.gallery.UploadGalleryItems;
import com.daltavik.core.entities.instagram.UserTagsData;
import com.daltavik.core.entities.payments.Account;
import com.daltavik.core.entities.payments.Customer;
import com.daltavik.core.entities.payments.Discount;
import com.daltavik.core.entities.payments.DiscountSolution;
import com.daltavik.core.entities.payments.PaymentOrder;
import com.daltavik.core.entities.payments.TaxRate;
import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.entities.recommendations.Recommendation;
import com.daltavik.core.entities.recommendations.RecommendationDetails;
import com.daltavik.core.entities.recommendations.RecommendationFlowFlags;
import com.daltavik.core.entities.recommendations.RecommendationOrder;
import com.daltavik.core.entities.recommendations.RecommendationPaymentOrder;
import com.daltavik.core.entities.recommendations.RecommendationsDictionary;
import com.daltavik.core.entities.recommendations.ShippingAddress;
import com.daltavik.core.entities.recommendations.ShippingAndTax;
import com.daltavik.core.entities.recommendations.ShippingCost;
import com.daltavik.core.entities.relay.RelayData;
import com.daltavik.core.entities.service.ArtistService;
import com.daltavik.core.entities.service.SalonService;
import com.daltavik.core.entities.share.ReferralVariables;
import com.daltavik.core.entities.time.TimelineData;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Paths without a leading slash are appended to the base URL given when the interface is
 * instantiated, and most of them sit under api/secure. Header names such as U6-groups and
 * U6-Groups differ only in letter case, and HTTP treats those as the same name.
 */
public interface SecuredDaltavikApi {

    /*
     * =============================
     * ============ PROFILE ============
     * =============================
     */


    @POST("api/secure/v1/artists/addEditArtist/en")
    Observable<retrofit2.adapter.rxjava2.Result<SalonArtistResponse>> updateArtistInfo(@Body RequestBody requestBody
    );

    /**
     * The reply is wrapped in Result, so a rejected listing arrives as a value and not through
     * onError. The caller must check isError() and then response().isSuccessful() before reading
     * the UserProfile body.
     */
    @POST("api/secure/v1/auth/list-your-business")
    Observable<retrofit2.adapter.rxjava2.Result<UserProfile>> addBusiness(@Body RequestBody requestBody
    );

    @FormUrlEncoded
    @POST("api/secure/v1/artists/setArtistSchedule/en")
    Observable<EmptyResponse> setArtistSchedule(
            @Field("userID") long userId,
            @Field("timetable") String timetable
    );

    /**
     * Sends no parameters, so the reply depends only on the account behind the request.
     */
    @GET("api/secure/v1/profile/salonArtists/en")
    Observable<SalonArtistsResponse> getSalonArtists();

    /**
     * The parameter is named clientId but goes out as the userID field, the same field name that
     * setArtistSchedule and sendArtistInvitation use.
     */
    @FormUrlEncoded
    @POST("api/secure/v1/artists/removeArtist/en")
    Observable<EmptyResponse> removeArtist(
            @Field("userID") long clientId
    );

    /**
     * Returns EmptyResponse, so success shows only as completion, and a non-2xx status arrives
     * through onError.
     */
    @FormUrlEncoded
    @POST("api/secure/v1/artists/sendInvitation/en")
    Observable<EmptyResponse> sendArtistInvitation(
            @Field("userID") long userId
    );


    /**
     * dates and addressList are pre-built strings, and from and to are longs written as decimal
     * text.
     */
    @FormUrlEncoded
    @POST("api/secure/v1/profile/blockTime/en")
    Observable<EmptyResponse> blockTime(
            @Field("userID") long userId,
            @Field("dates") String dates,
            @Field("addressList") String addressList,
            @Field("from") long from,
            @Field("to") long to
    );

    /**
     * Sends the same fields as blockTime except addressList and takes no block id, so the caller
     * names the time to unblock by the same dates, from and to values.
     */
    @FormUrlEncoded
    @POST("api/secure/v1/profile/unblockTime/en")
    Observable<EmptyResponse> unblockTime(
            @Field("userID") long userId,
            @Field("dates") String dates,
            @Field("from") long from,
            @Field("to") long to
    );

    @GET("api/secure/v1/profile/proProfile/en")
    Observable<ProfessionalProfileResponse> getProfessionalProfile();

    /**
     * Only salonName and phone are sent, and a null argument is dropped from the form body. With
     * the Result wrapper, a refused update leaves its details in the response's error body for the
     * caller to read.
     */
    @FormUrlEncoded
    @POST("api/secure/v1/profile/updateProfile/en")
    Observable<retrofit2.adapter.rxjava2.Result<EmptyResponse>> updateProfessionalProfile(
            @Field("salonName") String salonName,
            @Field("phone") String phone
    );

    /**
     * addressData carries the whole address set as one serialized string. A rejected list comes
     * back as a non-2xx Response inside the Result, not as onError.
     */
    @FormUrlEncoded
    @POST("api/secure/v1/profile/updateProAddresses/en")
    Observable<retrofit2.adapter.rxjava2.Result<AddressesResponse>> updateProfessionalAddresses(
            @Field("addressData") String addressData
    );


    /**
     * Posts to a contact-us path, yet the reply is parsed as a ServiceCategoriesResponse.
     */
    @FormUrlEncoded
    @POST("api/secure/v1/contact-us/missing-service")
    Observable<ServiceCategoriesResponse> sendMissingService(
            @Field("serviceID") long serviceId,
            @Field("message") String message
    );


    /**
     * Both ids become path segments written as decimal text. For example, clientId 42 and date
     * 1000 give api/secure/v1/daily-apts/salon-client/42/date/1000.
     */
    @GET("api/secure/v1/daily-apts/salon-client/{clientId}/date/{date}")
    Observable<List<Appointment>> getDailyAppointments(
            @Path("clientId") long clientId,
            @Path("date") long date
    );

    /*
     * =============================
     * ============ APPOINTMENTS ============
     * =============================
     */

    @GET("api/secure/v1/appointments?mode=1")
    Observable<ClientAppointmentsResponse> getClientAppointments(
            @Query("salonClient") long salonClient
    );

    /**
     * This overload of getClientAppointments takes the tab as a path segment and pages with limit
     * then offset. getTransactions and the charge queries take offset before limit, and since all
     * of these are plain ints, a swapped call still compiles.
     */
    @GET("api/secure/v1/appointment-tabs/client/{tab}")
    Observable<AppointmentsResponse> getClientAppointments(
            @Path("tab") String tab,
            @Query("limit") int limit,
            @Query("offset") int offset
    );
    /**
     * The tab is fixed to pending in the path, and the method attaches the header U6-Groups:
     * payment-order to every request.
     */
    @Headers("U6-Groups: payment-order")
    @GET("api/secure/v1/appointment-tabs/client/pending")
    Observable<PendingAppointmentsResponse> getClientPendingAppointments(
            @Query("limit") int limit,
            @Query("offset") int offset
    );

    @GET("api/secure/v1/appointment-tabs/pro/{tab}")
    @Headers("U6-Groups: basic,apt-confirm")
    Observable<AppointmentsResponse> getProfAppointments(
            @Path("tab") String tab,
            @Query("combinedSearch") String combinedSearch,
            @Query("limit") int limit,
            @Query("offset") int offset
    );

    /**
     * Uses the same path and header as getProfAppointments. It sends salonClientId in place of
     * combinedSearch, and that id is a String here, while other client ids in this interface are
     * longs.
     */
    @GET("api/secure/v1/appointment-tabs/pro/{tab}")
    @Headers("U6-Groups: basic,apt-confirm")
    Observable<AppointmentsResponse> getProfClientAppointments(
            @Path("tab") String tab,
            @Query("salonClientId") String salonClientId,
            @Query("limit") int limit,
            @Query("offset") int offset
    );

    /**
     * This path starts with a slash, so Retrofit resolves it from the host root and drops any path
     * segments of the base URL. The other paths are appended to the base URL.
     */
    @GET("/api/secure/v2/book/appointment/cli/{apptId}")
    Observable<Appointment> getClientAppointment(@Path("apptId") long apptId);

    /**
     * Same lookup under the pro segment, with the same long id and the same Appointment reply as
     * the client variant.
     */
    @GET("api/secure/v2/book/appointment/pro/{apptId}")
    Observable<Appointment> getProfessionalAppointment(@Path("apptId") long apptId);

    /**
     * The reply is a bare JSON array mapped straight to List<Appointment>, with no wrapper
     * response class.
     */
    @GET("api/secure/v1/appointment/{appointmentId}/related")
    Observable<List<Appointment>> getVisitAppointments(@Path("appointmentId") long appointmentId);

    /**
     * Same id and list shape as getVisitAppointments, read from the related/payable sub-path.
     */
    @GET("api/secure/v1/appointment/{appointmentId}/related/payable")
    Observable<List<Appointment>> getPayableAppointments(@Path("appointmentId") long appointmentId);

    /**
     * Unlike the pro variant, the client timeline takes an extra duration segment. All values are
     * written as decimal text, so artist 7, ymdDate 100 and duration 60 give
     * api/secure/v2/book/timeline/cli/7/100/60.
     */
    @GET("api/secure/v2/book/timeline/cli/{artistId}/{ymdDate}/{duration}")
    Observable<TimelineData> getClientTimeline(@Path("artistId") long artistId,
            @Path("ymdDate") long ymdDate,
            @Path("duration") long duration);

    @GET("api/secure/v2/book/timeline/pro/{artistId}/{ymdDate}")
    Observable<TimelineData> getProfessionalTimeline(@Path("artistId") long artistId,
            @Path("ymdDate") long ymdDate);

    @GET("api/secure/v1/appointments/getAppointmentsCount/en?mode=0")
    Observable<AppointmentCountResponse> getAppointmentCount();

    /**
     * Reuses AppointmentCountResponse, so this count and the one from getAppointmentCount are
     * parsed by the same class.
     */
    @GET("api/secure/v1/appointments/get-paid/count")
    Observable<AppointmentCountResponse> getProfessionalGetPaidAppointments();

    /**
     * One request changes several appointments, whose ids are serialized into appointmentList.
     * statusCode is a bare int with no enum on this side, so the calling code decides which values
     * are sent.
     */
    @FormUrlEncoded
    @POST("api/secure/v1/book/changeAppointmentStatus/en")
    Observable<EmptyResponse> changeAppointmentStatus(
            @Field("appointmentList") String appointmentList,
            @Field("statusCode") int statusCode);

    /**
     * The header value has no space after the colon. Retrofit trims header values, so it goes out
     * as basic,apt-unseen, the same as the spaced forms elsewhere.
     */
    @GET("api/secure/v1/appointments/unseen")
    @Headers("U6-groups:basic,apt-unseen")
    Observable<List<UnseenAppointment>> getUnseenAppointments();

    /**
     * With an id, the DELETE targets one unseen entry. removeUnseenAppointments sends a DELETE to
     * the bare collection path instead.
     */
    @DELETE("api/secure/v1/appointments/unseen/{id}")
    Observable<EmptyResponse> removeUnseenAppointment(@Path("id") long id);

    @DELETE("api/secure/v1/appointments/unseen")
    Observable<EmptyResponse> removeUnseenAppointments();


    /*
     * =============================
     * ============ ARTISTS ============
     * =============================
     */

    @FormUrlEncoded
    @POST("api/secure/v2/social/instagram/save-user-name")
    Observable<EmptyResponse> setInstagramUsername(@Field("instagramUsername") String instagramUsername);

    /**
     * serviceId goes into the path and artistId into the query. For example, service 5 and artist
     * 9 request api/secure/v1/social/user-service-tags/5?artistId=9.
     */
    @GET("api/secure/v1/social/user-service-tags/{serviceId}")
    Observable<UserTagsData> getUserServiceTags(@Path("serviceId") long serviceId,
            @Query("artistId") long artistId);

    @GET("api/secure/v1/social/user-artist-tags/{artistId}")
    Observable<UserTagsData> getUserArtistTags(@Path("artistId") long artistId);

    /**
     * Uses the same path as getUserServiceTags but POSTs a form body. The tags travel as one
     * pre-serialized string, and no artistId is sent, unlike the getter.
     */
    @FormUrlEncoded
    @POST("api/secure/v1/social/user-service-tags/{serviceId}")
    Observable<EmptyResponse> setUserServiceTags(@Path("serviceId") long serviceId,
            @Field("tags") String tagsList
    );

    /**
     * Mirrors setUserServiceTags, keyed by artist id in the path, with the tags again sent as one
     * string.
     */
    @FormUrlEncoded
    @POST("api/secure/v1/social/user-artist-tags/{artistId}")
    Observable<EmptyResponse> setUserArtistTags(@Path("artistId") long artistId,
            @Field("tags") String tagsList
    );

    /*
     * =============================
     * ============ PAYMENTS ============
     * =============================
     */

    @GET("api/secure/v2/payment/payment-data-completion")
    @Headers("U6-groups:basic")
    Observable<PaymentDataResponse> getPaymentCompletionData();

    /**
     * The header U6-groups: payment-order is also attached by getPaymentOrderByApptId,
     * acceptPaymentOrder, closePaymentOrderWithCash and createPaymentOrder. declinePaymentOrder
     * sends no header.
     */
    @GET("api/secure/v1/payment/payment-order/{paymentOrderId}")
    @Headers("U6-groups: payment-order")
    Observable<PaymentOrder> getPaymentOrder(@Path("paymentOrderId") long paymentOrderId);

    /**
     * Returns the same PaymentOrder shape, located by appointment id instead of order id.
     */
    @GET("api/secure/v1/payment/payment-order/by-appointment/{appointmentId}")
    @Headers("U6-groups: payment-order")
    Observable<PaymentOrder> getPaymentOrderByApptId(@Path("appointmentId") long appointmentId);

    /**
     * Takes a payment order id but lives under a v2 get-discount path rather than the
     * payment-order path.
     */
    @GET("api/secure/v2/get-discount/solution/{paymentOrderId}")
    Observable<DiscountSolution> getDiscountSolution(@Path("paymentOrderId") long paymentOrderId);

    /**
     * The converter serializes the request object into the PUT body, the order id fills the path,
     * and the reply is the updated PaymentOrder. Because each subscription runs the call again,
     * subscribing twice sends the accept twice.
     */
    @PUT("api/secure/v1/payment/payment-order/{paymentOrderId}/accept")
    @Headers("U6-groups: payment-order")
    Observable<PaymentOrder> acceptPaymentOrder(@Path("paymentOrderId") long paymentOrderId,
            @Body AcceptPaymentOrderRequest paymentOrderRequest);

    /**
     * Returns EmptyResponse, so the caller receives no updated order and must fetch one if it
     * needs the new state.
     */
    @PUT("api/secure/v1/payment/payment-order/{paymentOrderId}/decline")
    Observable<EmptyResponse> declinePaymentOrder(@Path("paymentOrderId") long paymentOrderId);

    /**
     * Sends the payment-order header but still replies with EmptyResponse, so no order state comes
     * back.
     */
    @PUT("api/secure/v1/payment/payment-order/{paymentOrderId}/cash-payment")
    @Headers("U6-groups: payment-order")
    Observable<EmptyResponse> closePaymentOrderWithCash(@Path("paymentOrderId") long paymentOrderId);

    /**
     * The order arrives as a caller-built RequestBody, so its content type is whatever the caller
     * set. The reply carries no created order or id.
     */
    @POST("api/secure/v1/payment/payment-order")
    @Headers("U6-groups: payment-order")
    Observable<EmptyResponse> createPaymentOrder(@Body RequestBody requestBody);

    /**
     * createAccount POSTs and modifyAccount PUTs a RequestBody to the same account path, and both
     * emit the resulting Account.
     */
    @POST("api/secure/v1/payment/account")
    Observable<Account> createAccount(@Body RequestBody requestBody);

    @GET("api/secure/v1/payment/account")
    Observable<Account> getAccount();

    /**
     * token is sent as a form field. The Result wrapper lets the caller read the status and error
     * body of a refused token instead of handling onError.
     */
    @FormUrlEncoded
    @POST("api/secure/v1/payment/account/external")
    Observable<retrofit2.adapter.rxjava2.Result<EmptyResponse>> addExternalAccount(
            @Field("token") String token
    );

    /**
     * deleteExternalAccount and removeExternalAccount share this exact path and argument. They
     * differ only in return type: the other one wraps Account in retrofit2.adapter.rxjava2.Result. Pick by the shape the
     * caller handles.
     */
    @PUT("api/secure/v1/payment/account/external/{extAccountId}/default")
    Observable<Account> setDefaultExternalAccount(@Path("extAccountId") String extAccountId);

    /**
     * Retrofit URL-encodes extAccountId into the path segment and throws IllegalArgumentException
     * if it is null.
     */
    @DELETE("api/secure/v1/payment/account/external/{extAccountId}")
    Observable<Account> deleteExternalAccount(@Path("extAccountId") String extAccountId);

    @DELETE("api/secure/v1/payment/account/external/{extAccountId}")
    Observable<retrofit2.adapter.rxjava2.Result<Account>> removeExternalAccount(@Path("extAccountId") String extAccountId);

    @PUT("api/secure/v1/payment/account")
    Observable<Account> modifyAccount(@Body RequestBody requestBody);

    /**
     * Takes offset first and limit second and adds the header U6-pagination: 1. For example,
     * offset 20 and limit 10 request
     * api/secure/v1/payment/get-paid-transactions?offset=20&limit=10.
     */
    @GET("api/secure/v1/payment/get-paid-transactions")
    @Headers("U6-pagination: 1")
    Observable<GetPaidTransactionsResponse> getTransactions(@Query("offset") int offset,
            @Query("limit") int limit);

    /**
     * Parameter order in the signature doesn't change the URL: type fills the {type} segment even
     * though it follows the body.
     */
    @PUT("api/secure/v1/payment/card/{type}")
    Observable<retrofit2.adapter.rxjava2.Result<EmptyResponse>> modifyCardData(
            @Body RequestBody paymentDataRequest,
            @Path("type") String type
    );

    /**
     * The document content must already be built into the RequestBody by the caller.
     */
    @POST("api/secure/v1/payment/account/legal-doc")
    Observable<EmptyResponse> uploadLegalDocument(@Body RequestBody requestBody);

    /**
     * The mode=client query is fixed in the path, and offset and limit are appended after it. For
     * example, offset 0 and limit 20 give payment/charge/client?mode=client&offset=0&limit=20.
     */
    @GET("api/secure/v1/payment/charge/client?mode=client")
    Observable<ChargesResponse> getClientCharges(@Query("offset") int offset,
            @Query("limit") int limit);

    /**
     * Same shape as getClientCharges, with mode=salon under the salon path.
     */
    @GET("api/secure/v1/payment/charge/salon?mode=salon")
    Observable<ChargesResponse> getProfessionalCharges(@Query("offset") int offset,
            @Query("limit") int limit);

    /**
     * The subscription customer calls mirror getCustomer, addPaymentSource, deletePaymentSource
     * and setDefaultPaymentSource under the subscription path, and sources are addressed by String
     * ids.
     */
    @GET("api/secure/v1/subscription/customer")
    Observable<Customer> getSubscriptionCustomer();

    /**
     * A DELETE with no id that emits the Customer, so the caller gets the customer state as
     * returned after cancelling.
     */
    @DELETE("api/secure/v1/subscription")
    Observable<Customer> cancelSubscription();

    /**
     * Only the add call is wrapped in Result, so a rejected token can be read from the Response.
     * Delete and set-default report failures through onError.
     */
    @FormUrlEncoded
    @POST("api/secure/v1/subscription/customer/source")
    Observable<retrofit2.adapter.rxjava2.Result<EmptyResponse>> addSubscriptionPaymentSource(@Field("token") String token);

    @DELETE("api/secure/v1/subscription/customer/source/{sourceId}")
    Observable<Customer> deleteSubscriptionPaymentSource(@Path("sourceId") String sourceId);

    @PUT("api/secure/v1/subscription/customer/source/{sourceId}/default")
    Observable<Customer> setDefaultSubscriptionPaymentSource(@Path("sourceId") String sourceId);

    @GET("api/secure/v1/payment/customer")
    Observable<Customer> getCustomer();

    /**
     * Same Result wrapping and token field as addSubscriptionPaymentSource, under the payment
     * customer path.
     */
    @FormUrlEncoded
    @POST("api/secure/v1/payment/customer/source")
    Observable<retrofit2.adapter.rxjava2.Result<EmptyResponse>> addPaymentSource(@Field("token") String token);

    @DELETE("api/secure/v1/payment/customer/source/{sourceId}")
    Observable<Customer> deletePaymentSource(@Path("sourceId") String sourceId);

    @PUT("api/secure/v1/payment/customer/source/{sourceId}/default")
    Observable<Customer> setDefaultPaymentSource(@Path("sourceId") String sourceId);

    /**
     * The tax rate is keyed by an address id in the path, so each address needs its own request.
     */
    @GET("api/secure/v1/payment/tax-rate/{addressId}")
    Observable<TaxRate> getTaxRate(@Path("addressId") long addressId);

    /*
     * =============================
     * ============ CLIENTS ============
     * =============================
     */

    @FormUrlEncoded
    @POST("api/secure/v1/clients/addClients/en")
    Observable<ImportClientsResponse> importClients(
            @Field("clientData") String contactsString
    );

    /**
     * Sends the id as clientID, whereas removeArtist sends userID.
     */
    @FormUrlEncoded
    @POST("api/secure/v1/clients/removeClient/en")
    Observable<EmptyResponse> removeClient(
            @Field("clientID") long clientId
    );

    /*
     * =============================
     * ============ BRANDS ============
     * =============================
     */

    @FormUrlEncoded
    @POST("api/secure/v1/brands/addBrands/en")
    Observable<BrandItemResponse> addBrands(@Field("brandList") String brandList);

    /**
     * Unlike addBrands, this also sends a token form field next to brandList. Both reply with
     * BrandItemResponse.
     */
    @FormUrlEncoded
    @POST("api/secure/v1/brands/removeBrands/en")
    Observable<BrandItemResponse> removeBrands(@Field("token") String token,
            @Field("brandList") String brandList
    );


    /*
     * =============================
     * ============ FILE UPLOAD ============
     * =============================
     */

    @POST("api/secure/v1/image/upload")
    Observable<ImageResponse> uploadPhoto(@Body RequestBody requestBody);

    /**
     * Adds two path segments to the plain upload path. For example, imageType a and mode b give
     * api/secure/v1/image/upload/a/b.
     */
    @POST("api/secure/v1/image/upload/{image_type}/{mode}")
    Observable<ImageResponse> uploadModePhoto(@Body RequestBody requestBody,
            @Path("image_type") String imageType, @Path("mode") String mode);


    /*
     * =============================
     * ============ USER ============
     * =============================
     */

    @GET("api/secure/v1/auth/current_user/en")
    @Headers("U6-groups:basic,discount")
    Observable<UserProfile> getCurrentUser();

    /**
     * Several group names travel as one comma-separated value of a single U6-Groups header.
     */
    @GET("api/secure/v1/profile/user-profile-data/{userId}")
    @Headers("U6-Groups: basic,gallery-basic,real-user-services,gallery-full")
    Observable<UserProfile> getUserProfile(@Path("userId") long userId);

    /**
     * The email parameter goes out as newEmail alongside password. A refused change arrives as a
     * non-2xx Response inside the Result.
     */
    @FormUrlEncoded
    @POST("api/secure/v1/profile/changeEmail/en")
    Observable<retrofit2.adapter.rxjava2.Result<UserProfile>> changeEmail(
            @Field("newEmail") String email,
            @Field("password") String password
    );

    /**
     * The new password comes first and the old password second, and both are Strings. Swapping the
     * arguments still compiles but sends each value under the other field name.
     */
    @FormUrlEncoded
    @POST("api/secure/v1/profile/changePassword/en")
    Observable<retrofit2.adapter.rxjava2.Result<EmptyResponse>> changePassword(
            @Field("newPassword") String password,
            @Field("oldPassword") String oldPassword
    );

    @GET("api/secure/v2/get-current-user-discount")
    Observable<Discount> getCurrentUserDiscount();

    /**
     * Sends the same U6-groups value as getCurrentUser, basic,discount, with a caller-built body.
     */
    @Headers("U6-groups:basic,discount")
    @POST("api/secure/v1/profile/updateUserInfo/en")
    Observable<UserProfileResponse> updateUserProfile(@Body RequestBody requestBody
    );

    @GET("api/secure/v1/auth/create-one-time-token")
    Observable<QuaneRio> getQuaneRio();

    /**
     * This unpaged overload sends no U6-groups header, while the paged overload at the same path
     * sends basic,favorites. The two overloads therefore ask for different header values.
     */
    @GET("api/secure/v1/favorites/artists")
    Observable<List<SalonArtist>> getFavoritesArtists();

    @Headers("U6-groups:basic,favorites")
    @GET("api/secure/v1/favorites/artists")
    Observable<List<SalonArtist>> getFavoritesArtists(@Query("limit") int limit,
            @Query("offset") int offset);

    /**
     * Both getFavoritesStyles overloads send the same header and differ only by the limit and
     * offset query parameters.
     */
    @Headers("U6-groups:basic,favorites,gallery-basic")
    @GET("api/secure/v1/favorites/gallery-items")
    Observable<List<FavoriteStyle>> getFavoritesStyles();

    @Headers("U6-groups:basic,favorites,gallery-basic")
    @GET("api/secure/v1/favorites/gallery-items")
    Observable<List<FavoriteStyle>> getFavoritesStyles(@Query("limit") int limit,
            @Query("offset") int offset);

    /**
     * likeArtist and dislikeArtist post the same userID field to different paths. likeGalleryItem
     * and dislikeGalleryItem do the same with galleryItemID, and all four return EmptyResponse.
     */
    @FormUrlEncoded
    @POST("api/secure/v1/favorites/likeArtist/en")
    Observable<EmptyResponse> likeArtist(
            @Field("userID") long userId
    );

    @FormUrlEncoded
    @POST("api/secure/v1/favorites/likeGalleryItem/en")
    Observable<EmptyResponse> likeGalleryItem(
            @Field("galleryItemID") long galleryItemId
    );

    @FormUrlEncoded
    @POST("api/secure/v1/favorites/dislikeArtist/en")
    Observable<EmptyResponse> dislikeArtist(
            @Field("userID") long userId
    );

    @FormUrlEncoded
    @POST("api/secure/v1/favorites/dislikeGalleryItem/en")
    Observable<EmptyResponse> dislikeGalleryItem(
            @Field("galleryItemID") long galleryItemId
    );

    /*
     * =============================
     * ============ BOOKING ============
     * =============================
     */

    @GET("api/v2/r14/shared/get-params")
    Observable<ShippingCost> getShippingCost();

    @GET("api/secure/v2/get-uploaded-gallery-items-count")
    Observable<UploadGalleryItems> getUploadedGalleryItemsCount();

    /**
     * All four ids are primitive longs, so every edit sends each of them as a form field, and none
     * can be left out.
     */
    @FormUrlEncoded
    @POST("api/secure/v1/gallery/editItem/en")
    Observable<SalonGalleryResponse> editGalleryItem(
            @Field("userID") long userId,
            @Field("serviceID") long serviceId,
            @Field("brandID") long brandId,
            @Field("galleryItemID") long galleryItemId
    );

    /**
     * Sends the header newResponseType: 1 together with a caller-built body. The reply is parsed
     * as SalonGalleryResponse, as in editGalleryItem.
     */
    @Headers("newResponseType: 1")
    @POST("api/secure/v1/gallery/addNewItem/en")
    Observable<SalonGalleryResponse> addNewGalleryItem(
            @Body RequestBody requestBody
    );

    /**
     * Sends a token field together with the item id, as removeBrands does.
     */
    @FormUrlEncoded
    @POST("api/secure/v1/gallery/deleteItem/en")
    Observable<EmptyResponse> deleteGalleryItem(
            @Field("token") String token,
            @Field("galleryItemID") long galleryItemId
    );


    /*
     * =============================
     * ============ CRM ============
     * =============================
     */

    @Headers("U6-groups:basic,schedule,contact,salonInfo,salonUsers")
    @GET("api/secure/v1/salon-by-artist/{artistId}")
    Observable<SalonInfo> getSalonInfo(@Path("artistId") long artistId);

    /**
     * The artistId parameter goes out as the userID query, next to date as a long.
     */
    @GET("api/secure/v1/book/getBookData/en")
    Observable<BookDataResponse> getBookData(
            @Query("date") long date,
            @Query("userID") long artistId);

    /**
     * This path has no secure segment. fromTime and toTime go out as fromDate and toDate, and
     * artistList is one string that is dropped from the query when null. The long and int values
     * are always present.
     */
    @GET("api/v1/book/available-time-markers")
    Observable<AvailableDateResponse> getAvailableTimeMarkers(
            @Query("salonID") long salonId,
            @Query("addressID") long addressId,
            @Query("serviceID") long serviceId,
            @Query("artistList") String artistList,
            @Query("fromDate") long fromTime,
            @Query("toDate") long toTime,
            @Query("mode") int mode);

    /**
     * The range is sent as two long queries. For example, 100 and 200 give
     * calendarMarkers/en?fromDate=100&toDate=200.
     */
    @GET("api/secure/v1/book/calendarMarkers/en")
    Observable<CalendarMarkersResponse> getCalendarMarkers(
            @Query("fromDate") long fromDate,
            @Query("toDate") long toDate);

    /**
     * The artistId overload and the plain overload share this path. The plain one leaves artistId
     * out of the URL entirely.
     */
    @GET("api/secure/v1/salon/gallery")
    Observable<List<SalonGalleryData>> getSalonGallery(
            @Query("artistId") long artistId,
            @Query("limit") int limit,
            @Query("offset") int offset
    );

    @GET("api/secure/v1/salon/gallery")
    Observable<List<SalonGalleryData>> getSalonGallery(
            @Query("limit") int limit,
            @Query("offset") int offset
    );

    @GET("api/secure/v1/legal/unsigned/android")
    Observable<UnsignedDocumentsResponse> getUnsignedDocuments();

    /**
     * A POST with no body parameter, so Retrofit sends an empty body, and the document is named
     * only by legal_id in the path.
     */
    @POST("api/secure/v1/legal/sign/{legal_id}")
    Observable<EmptyResponse> signLegalDocument(@Path("legal_id") long legalId
    );

    @GET("api/secure/v1/profile/completion")
    Observable<ProfileCompletion> getProfileCompletionData();

    @GET("api/secure/v2/referral-game/get-current-game")
    Observable<ReferralVariables> getReferralVariables();

    /**
     * Both referral calls are bodiless POSTs that emit the reply as a String, produced by the
     * Retrofit instance's converter, rather than as a wrapper object.
     */
    @POST("api/secure/v2/get-client-referral-url")
    Observable<String> getClientReferralCode();

    @POST("api/secure/v2/generate-referral-code")
    Observable<String> getProfessionalReferralCode();

    /**
     * A multipart media type includes its boundary, so the contentType passed here must match
     * relayBody's own, for example relayBody.contentType().toString(). U6-transactional is an int
     * written as decimal text. The Result wraps a map of RelayData keyed by string, which the
     * caller reads entry by entry after checking the status.
     */
    @POST("api/secure/v1/relay")
    Observable<retrofit2.adapter.rxjava2.Result<Map<String, RelayData>>> sendRelayRequest(@Header("Content-Type") String contentType,
            @Header("U6-transactional") int transactional,
            @Body MultipartBody relayBody);

    /**
     * Fetches a recommendation order by a String hash. acceptRecommendationOrder and
     * cancelRecommendationOrder address orders by a long order id instead.
     */
    @GET("api/secure/v2/r14/client/order/{hash}")
    Observable<RecommendationPaymentOrder> getOrder(@Path("hash") String hash);

    /**
     * The order is paid with a PUT carrying a request body, and the reply is the updated
     * RecommendationPaymentOrder.
     */
    @PUT("api/secure/v2/r14/client/pay-for-order/{orderId}")
    Observable<RecommendationPaymentOrder> acceptRecommendationOrder(@Path("orderId") long orderId,
            @Body AcceptRecommendationOrderRequest acceptRecommendationOrderRequest);

    /**
     * Unlike most DELETEs here, this one returns the order rather than EmptyResponse.
     */
    @DELETE("api/secure/v2/r14/client/order/{orderId}")
    Observable<RecommendationPaymentOrder> cancelRecommendationOrder(@Path("orderId") long orderId);

    /**
     * price is an int, and the U6-groups header basic,real-user-services applies to the returned
     * ArtistService.
     */
    @Headers("U6-groups:basic,real-user-services")
    @FormUrlEncoded
    @POST("api/secure/v2/profile/artist-service")
    Observable<ArtistService> addArtistService(
            @Field("serviceId") long serviceId,
            @Field("artistId") long artistId,
            @Field("price") int price
    );

    /**
     * Only price is sent, so this call can't move the entry to another service or artist. The path
     * id names the entry.
     */
    @Headers("U6-groups:basic,real-user-services")
    @FormUrlEncoded
    @PUT("api/secure/v2/profile/artist-service/{artistServiceId}")
    Observable<ArtistService> updateArtistService(
            @Path("artistServiceId") long artistServiceId,
            @Field("price") int price
    );

    @DELETE("api/secure/v2/profile/artist-service/{artistServiceId}")
    Observable<EmptyResponse> deleteArtistService(
            @Path("artistServiceId") long artistServiceId
    );

    /**
     * No header is sent here, while updateSalonService sends basic,gallery-basic. duration and
     * processing are longs and price is an int, as in the update.
     */
    @FormUrlEncoded
    @POST("api/secure/v2/profile/salon-service")
    Observable<SalonService> addSalonService(
            @Field("serviceId") long serviceId,
            @Field("duration") long duration,
            @Field("processing") long processing,
            @Field("price") int price
    );

    /**
     * The Java parameters run price, duration, processing, whereas addSalonService takes duration,
     * processing, price. The field names decide what is sent, so the order matters only to
     * callers.
     */
    @Headers("U6-groups:basic,gallery-basic")
    @FormUrlEncoded
    @PUT("api/secure/v2/profile/salon-service/{salonServiceId}")
    Observable<SalonService> updateSalonService(
            @Path("salonServiceId") long salonServiceId,
            @Field("price") int price,
            @Field("duration") long duration,
            @Field("processing") long processing
    );

    @DELETE("api/secure/v2/profile/salon-service/{salonServiceId}")
    Observable<EmptyResponse> deleteSalonService(
            @Path("salonServiceId") long salonServiceId
    );

    /**
     * Four methods share this path: one without parameters, one with a search plus paging, one
     * with paging alone, and one with a clientPhone lookup. They differ only in the query
     * parameters they add.
     */
    @GET("api/secure/v1/profile/salon-clients")
    Observable<ProfessionalClientResponse> getProfessionalClients();

    /**
     * A null clientQuery drops combinedSearch from the URL, which leaves the same request as the
     * paging-only overload.
     */
    @GET("api/secure/v1/profile/salon-clients")
    Observable<ProfessionalClientResponse> getProfessionalClients(
            @Query("combinedSearch") String clientQuery,
            @Query("limit") int limit,
            @Query("offset") int offset
    );

    @GET("api/secure/v1/profile/salon-clients")
    Observable<ProfessionalClientResponse> getProfessionalClients(
            @Query("limit") int limit,
            @Query("offset") int offset
    );

    /**
     * Returns the same list response type as the other lookups, so the matching client is read out
     * of ProfessionalClientResponse.
     */
    @GET("api/secure/v1/profile/salon-clients")
    Observable<ProfessionalClientResponse> getProfessionalClient(
            @Query("clientPhone") String phoneNumber
    );

    /**
     * The body comes first and the id second, and the id fills the path. The updated
     * ProfessionalClient is in response().body() only when the status is successful.
     */
    @PUT("api/secure/v1/client/{salonClientId}")
    Observable<retrofit2.adapter.rxjava2.Result<ProfessionalClient>> editClient(
            @Body RequestBody requestBody, @Path("salonClientId") long salonClientId
    );

    /**
     * Same shape as editClient without an id. The created client comes back inside the Result.
     */
    @POST("api/secure/v1/client")
    Observable<retrofit2.adapter.rxjava2.Result<ProfessionalClient>> addClient(
            @Body RequestBody requestBody
    );

    /**
     * Each queryMap entry becomes one query parameter, and Retrofit throws
     * IllegalArgumentException on a null map value. types and activities expand to repeated keys
     * with the brackets percent-encoded, so types [a, b] add two types[] parameters. An empty list
     * adds nothing.
     */
    @Headers("U6-groups:basic,course-purchased")
    @GET("api/secure/v2/learn/list-courses")
    Observable<List<EducationCourse>> getListCourses(
            @QueryMap Map<String, String> queryMap,
            @Query("types[]") List<String> types,
            @Query("activities[]") List<String> activities
    );

    @GET("api/secure/v2/learn/list-courses-subscribed-for")
    Observable<List<EducationCourse>> getLearnCourses();

    /**
     * Both ticket-order calls return EducationPaymentOrder inside a Result. The submit call takes
     * the ticket id as a String path segment.
     */
    @Headers("U6-groups:basic,ticketOrder-course,ticketOrder-customer")
    @POST("api/secure/v2/learn/request-ticket-order")
    Observable<retrofit2.adapter.rxjava2.Result<EducationPaymentOrder>> getLearnTicketOrder(
            @Body TicketOrderRequest ticketOrderRequest
    );

    @Headers("U6-groups:basic")
    @POST("api/secure/v2/learn/submit-ticket-order/{ticketId}")
    Observable<retrofit2.adapter.rxjava2.Result<EducationPaymentOrder>> submitLearnTicketOrder(
            @Body SubmitTicketOrderRequest submitTicketOrderRequest,
            @Path("ticketId") String ticketId
    );

    @GET("api/secure/v2/teach/list-courses")
    Observable<List<EducationCourse>> getTeachCourses();

    @GET("api/secure/v2/teach/course/{courseId}")
    Observable<EducationCourse> getTeachCourse(@Path("courseId") long courseId);

    /**
     * createEducationCourse POSTs a CreateClassRequest. modifyCourse PUTs the same request type
     * with the course id in the path.
     */
    @POST("api/secure/v2/teach/course")
    Observable<retrofit2.adapter.rxjava2.Result<EmptyResponse>> createEducationCourse(@Body CreateClassRequest createClassRequest
    );

    @PUT("api/secure/v2/teach/course/{courseId}")
    Observable<retrofit2.adapter.rxjava2.Result<EmptyResponse>> modifyCourse(@Body CreateClassRequest createClassRequest,
            @Path("courseId") long courseId
    );

    /**
     * The reply is emitted as a String rather than EmptyResponse.
     */
    @DELETE("api/secure/v2/teach/course/{courseId}")
    Observable<String> removeCourse(@Path("courseId") long courseId);

    @GET("api/secure/v2/r14/client/user/delivery-address")
    Observable<List<ShippingAddress>> getClientShippingAddresses();

    /**
     * Removal is wrapped in Result but creation and listing aren't, so a refused delete is read
     * from the Response while a refused create goes to onError.
     */
    @DELETE("api/secure/v2/r14/client/user/delivery-address/{addressId}")
    Observable<retrofit2.adapter.rxjava2.Result<EmptyResponse>> removeClientShippingAddress(@Path("addressId") long addressId);

    @POST("api/secure/v2/r14/client/user/delivery-address")
    Observable<ShippingAddress> createShippingAddress(@Body CreateShippingAddressRequest createShippingAddressRequest);

    /**
     * The pro flow and the client flow each create orders with their own request type, and both
     * return RecommendationPaymentOrder.
     */
    @POST("api/secure/v2/r14/client/pro-flow/create-order")
    Observable<RecommendationPaymentOrder> createProfessionalOrder(@Body CreateProfessionalOrderRequest createProfessionalOrderRequest);

    @POST("api/secure/v2/r14/client/client-flow/create-order")
    Observable<RecommendationPaymentOrder> createClientRecommendationOrder(@Body CreateClientRecommendationOrderRequest createClientRecommendationOrderRequest);

    @GET("api/secure/v2/r14/artist/shared-flow/artist-orders")
    Observable<List<RecommendationOrder>> getProfessionalOrders();

    @GET("api/secure/v2/r14/client/client-flow/client-orders")
    Observable<List<RecommendationOrder>> getClientOrders();

    @GET("api/secure/v2/r14/artist/client-flow/artist-recommendations")
    Observable<List<Recommendation>> getProfessionalRecommendations();

    /**
     * Wrapped in Result, so a refused recommendation is read from the Response's status and error
     * body.
     */
    @POST("api/secure/v2/r14/artist/client-flow/recommendation")
    Observable<retrofit2.adapter.rxjava2.Result<EmptyResponse>> createClientRecommendation(@Body CreateRecommendationRequest createRecommendationRequest);

    @GET("api/secure/v2/r14/client/client-flow/client-recommendations")
    Observable<List<Recommendation>> getClientRecommendations();

    @GET("api/secure/v2/r14/artist/client-flow/dict")
    Observable<RecommendationsDictionary> getClientRecommendationsDictionary();

    /**
     * category and brand are both required longs, so every product query sends both filters.
     */
    @GET("api/secure/v2/r14/artist/client-flow/products")
    Observable<List<Product>> getClientRecommendationsProducts(@Query("category") long category,
            @Query("brand") long brand);

    /**
     * Sits outside the secure prefix and is keyed by a String hash.
     */
    @GET("api/v2/r14/client/pro-flow/recommendation/{hash}")
    Observable<RecommendationDetails> getProRecommendationDetails(@Path("hash") String hash);

    /**
     * A POST without a body that emits a list of ShippingAddress.
     */
    @POST("api/secure/v2/r14/client/pro-flow/copy-salon-address")
    Observable<List<ShippingAddress>> getSalonAddressCopy();

    /**
     * The pro and client flow flags share the RecommendationFlowFlags type and differ only in
     * path.
     */
    @GET("api/secure/v2/r14/artist/pro-flow/flow-flags")
    Observable<RecommendationFlowFlags> getProRecommendationFlowFlags();

    @GET("api/secure/v2/r14/artist/client-flow/flow-flags")
    Observable<RecommendationFlowFlags> getClientRecommendationFlowFlags();

    /**
     * The request object is serialized into the body, and each subscription sends the calculation
     * request again.
     */
    @POST("api/secure/v2/r14/client/calculate-shipping-and-tax")
    Observable<ShippingAndTax> calculateShippingAndTax(@Body ShippingAndTaxRequest shippingAndTaxRequest);

}
