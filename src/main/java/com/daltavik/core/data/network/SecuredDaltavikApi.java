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

import f.a.l_2;

import i.d0;
import i.x;

import java.util.List;
import java.util.Map;

import app.annotations.a_2;
import app.annotations.b_2;
import app.annotations.c_2;
import app.annotations.e_2;
import app.annotations.f_2;
import app.annotations.i_2;
import app.annotations.j_2;
import app.annotations.m_2;
import app.annotations.n;
import app.annotations.q;
import app.annotations.r;
import app.annotations.s;

/**
 * Endpoint declarations, grouped by the banner comments above each section. Almost every path
 * starts with "api/secure/". getShippingCost, getAvailableTimeMarkers and
 * getProRecommendationDetails use "api/v..." paths without the "secure" segment but are still
 * declared here. Paged calls do not agree on argument order. Most take (limit, offset), while
 * getTransactions and the two charge calls take (offset, limit). Both values are ints, so a
 * swapped call still compiles and silently pages wrong.
 */
public interface SecuredDaltavikApi {

    /*
     * =============================
     * ============ PROFILE ============
     * =============================
     */


    @m_2("api/secure/v1/artists/addEditArtist/en")
    l_2<m.r.a.e_2<SalonArtistResponse>> updateArtistInfo(@a_2 d0 requestBody
    );

    @m_2("api/secure/v1/auth/list-your-business")
    l_2<m.r.a.e_2<UserProfile>> addBusiness(@a_2 d0 requestBody
    );

    /**
     * timetable travels as one pre-encoded string. Its format is fixed by callers and the server,
     * not by this declaration.
     */
    @e_2
    @m_2("api/secure/v1/artists/setArtistSchedule/en")
    l_2<EmptyResponse> setArtistSchedule(
            @c_2("userID") long userId,
            @c_2("timetable") String timetable
    );

    @f_2("api/secure/v1/profile/salonArtists/en")
    l_2<SalonArtistsResponse> getSalonArtists();

    /**
     * The parameter is named clientId, but its value goes out under the "userID" field, the same
     * field sendArtistInvitation and likeArtist use.
     */
    @e_2
    @m_2("api/secure/v1/artists/removeArtist/en")
    l_2<EmptyResponse> removeArtist(
            @c_2("userID") long clientId
    );

    @e_2
    @m_2("api/secure/v1/artists/sendInvitation/en")
    l_2<EmptyResponse> sendArtistInvitation(
            @c_2("userID") long userId
    );


    /**
     * dates and addressList are each a single string, so lists must be encoded before the call.
     * unblockTime sends the same fields except addressList.
     */
    @e_2
    @m_2("api/secure/v1/profile/blockTime/en")
    l_2<EmptyResponse> blockTime(
            @c_2("userID") long userId,
            @c_2("dates") String dates,
            @c_2("addressList") String addressList,
            @c_2("from") long from,
            @c_2("to") long to
    );

    @e_2
    @m_2("api/secure/v1/profile/unblockTime/en")
    l_2<EmptyResponse> unblockTime(
            @c_2("userID") long userId,
            @c_2("dates") String dates,
            @c_2("from") long from,
            @c_2("to") long to
    );

    @f_2("api/secure/v1/profile/proProfile/en")
    l_2<ProfessionalProfileResponse> getProfessionalProfile();

    @e_2
    @m_2("api/secure/v1/profile/updateProfile/en")
    l_2<m.r.a.e_2<EmptyResponse>> updateProfessionalProfile(
            @c_2("salonName") String salonName,
            @c_2("phone") String phone
    );

    /**
     * addressData is one encoded string holding the full address data in a single field.
     */
    @e_2
    @m_2("api/secure/v1/profile/updateProAddresses/en")
    l_2<m.r.a.e_2<AddressesResponse>> updateProfessionalAddresses(
            @c_2("addressData") String addressData
    );


    @e_2
    @m_2("api/secure/v1/contact-us/missing-service")
    l_2<ServiceCategoriesResponse> sendMissingService(
            @c_2("serviceID") long serviceId,
            @c_2("message") String message
    );


    @f_2("api/secure/v1/daily-apts/salon-client/{clientId}/date/{date}")
    l_2<List<Appointment>> getDailyAppointments(
            @q("clientId") long clientId,
            @q("date") long date
    );

    /*
     * =============================
     * ============ APPOINTMENTS ============
     * =============================
     */

    @f_2("api/secure/v1/appointments?mode=1")
    l_2<ClientAppointmentsResponse> getClientAppointments(
            @r("salonClient") long salonClient
    );

    /**
     * Overload of the call above. That one uses the fixed "?mode=1" path with a salonClient
     * filter. This one picks a tab by path segment and pages with limit and offset.
     */
    @f_2("api/secure/v1/appointment-tabs/client/{tab}")
    l_2<AppointmentsResponse> getClientAppointments(
            @q("tab") String tab,
            @r("limit") int limit,
            @r("offset") int offset
    );
    @j_2("U6-Groups: payment-order")
    @f_2("api/secure/v1/appointment-tabs/client/pending")
    l_2<PendingAppointmentsResponse> getClientPendingAppointments(
            @r("limit") int limit,
            @r("offset") int offset
    );

    /**
     * Shares its path and group string with getProfClientAppointments. The two differ only in
     * sending combinedSearch or salonClientId as the second query value.
     */
    @f_2("api/secure/v1/appointment-tabs/pro/{tab}")
    @j_2("U6-Groups: basic,apt-confirm")
    l_2<AppointmentsResponse> getProfAppointments(
            @q("tab") String tab,
            @r("combinedSearch") String combinedSearch,
            @r("limit") int limit,
            @r("offset") int offset
    );

    /**
     * salonClientId is a String here, while salon client ids elsewhere in this interface are long.
     */
    @f_2("api/secure/v1/appointment-tabs/pro/{tab}")
    @j_2("U6-Groups: basic,apt-confirm")
    l_2<AppointmentsResponse> getProfClientAppointments(
            @q("tab") String tab,
            @r("salonClientId") String salonClientId,
            @r("limit") int limit,
            @r("offset") int offset
    );

    @f_2("/api/secure/v2/book/appointment/cli/{apptId}")
    l_2<Appointment> getClientAppointment(@q("apptId") long apptId);

    @f_2("api/secure/v2/book/appointment/pro/{apptId}")
    l_2<Appointment> getProfessionalAppointment(@q("apptId") long apptId);

    @f_2("api/secure/v1/appointment/{appointmentId}/related")
    l_2<List<Appointment>> getVisitAppointments(@q("appointmentId") long appointmentId);

    @f_2("api/secure/v1/appointment/{appointmentId}/related/payable")
    l_2<List<Appointment>> getPayableAppointments(@q("appointmentId") long appointmentId);

    /**
     * The client timeline takes a duration segment that the professional timeline below does not,
     * so the two paths are not interchangeable.
     */
    @f_2("api/secure/v2/book/timeline/cli/{artistId}/{ymdDate}/{duration}")
    l_2<TimelineData> getClientTimeline(@q("artistId") long artistId,
            @q("ymdDate") long ymdDate,
            @q("duration") long duration);

    @f_2("api/secure/v2/book/timeline/pro/{artistId}/{ymdDate}")
    l_2<TimelineData> getProfessionalTimeline(@q("artistId") long artistId,
            @q("ymdDate") long ymdDate);

    /**
     * "?mode=0" is fixed in the path, as "?mode=1" is for getClientAppointments.
     */
    @f_2("api/secure/v1/appointments/getAppointmentsCount/en?mode=0")
    l_2<AppointmentCountResponse> getAppointmentCount();

    @f_2("api/secure/v1/appointments/get-paid/count")
    l_2<AppointmentCountResponse> getProfessionalGetPaidAppointments();

    /**
     * appointmentList is one string carrying every appointment to change. All of them receive the
     * same statusCode.
     */
    @e_2
    @m_2("api/secure/v1/book/changeAppointmentStatus/en")
    l_2<EmptyResponse> changeAppointmentStatus(
            @c_2("appointmentList") String appointmentList,
            @c_2("statusCode") int statusCode);

    @f_2("api/secure/v1/appointments/unseen")
    @j_2("U6-groups:basic,apt-unseen")
    l_2<List<UnseenAppointment>> getUnseenAppointments();

    /**
     * Same base path as removeUnseenAppointments. This one adds the id segment to target a single
     * entry.
     */
    @b_2("api/secure/v1/appointments/unseen/{id}")
    l_2<EmptyResponse> removeUnseenAppointment(@q("id") long id);

    /**
     * Same path as the per-id call above, without the id segment.
     */
    @b_2("api/secure/v1/appointments/unseen")
    l_2<EmptyResponse> removeUnseenAppointments();


    /*
     * =============================
     * ============ ARTISTS ============
     * =============================
     */

    @e_2
    @m_2("api/secure/v2/social/instagram/save-user-name")
    l_2<EmptyResponse> setInstagramUsername(@c_2("instagramUsername") String instagramUsername);

    /**
     * Reads tags for a service, with artistId as an extra query value. setUserServiceTags writes
     * to the same path but sends only the tags string.
     */
    @f_2("api/secure/v1/social/user-service-tags/{serviceId}")
    l_2<UserTagsData> getUserServiceTags(@q("serviceId") long serviceId,
            @r("artistId") long artistId);

    @f_2("api/secure/v1/social/user-artist-tags/{artistId}")
    l_2<UserTagsData> getUserArtistTags(@q("artistId") long artistId);

    /**
     * Same path as getUserServiceTags. No artistId is sent here, only the encoded tags string.
     */
    @e_2
    @m_2("api/secure/v1/social/user-service-tags/{serviceId}")
    l_2<EmptyResponse> setUserServiceTags(@q("serviceId") long serviceId,
            @c_2("tags") String tagsList
    );

    @e_2
    @m_2("api/secure/v1/social/user-artist-tags/{artistId}")
    l_2<EmptyResponse> setUserArtistTags(@q("artistId") long artistId,
            @c_2("tags") String tagsList
    );

    /*
     * =============================
     * ============ PAYMENTS ============
     * =============================
     */

    @f_2("api/secure/v2/payment/payment-data-completion")
    @j_2("U6-groups:basic")
    l_2<PaymentDataResponse> getPaymentCompletionData();

    @f_2("api/secure/v1/payment/payment-order/{paymentOrderId}")
    @j_2("U6-groups: payment-order")
    l_2<PaymentOrder> getPaymentOrder(@q("paymentOrderId") long paymentOrderId);

    @f_2("api/secure/v1/payment/payment-order/by-appointment/{appointmentId}")
    @j_2("U6-groups: payment-order")
    l_2<PaymentOrder> getPaymentOrderByApptId(@q("appointmentId") long appointmentId);

    @f_2("api/secure/v2/get-discount/solution/{paymentOrderId}")
    l_2<DiscountSolution> getDiscountSolution(@q("paymentOrderId") long paymentOrderId);

    /**
     * Accepting sends a request body. Decline and cash-payment on sibling paths send none.
     */
    @n("api/secure/v1/payment/payment-order/{paymentOrderId}/accept")
    @j_2("U6-groups: payment-order")
    l_2<PaymentOrder> acceptPaymentOrder(@q("paymentOrderId") long paymentOrderId,
            @a_2 AcceptPaymentOrderRequest paymentOrderRequest);

    @n("api/secure/v1/payment/payment-order/{paymentOrderId}/decline")
    l_2<EmptyResponse> declinePaymentOrder(@q("paymentOrderId") long paymentOrderId);

    @n("api/secure/v1/payment/payment-order/{paymentOrderId}/cash-payment")
    @j_2("U6-groups: payment-order")
    l_2<EmptyResponse> closePaymentOrderWithCash(@q("paymentOrderId") long paymentOrderId);

    @m_2("api/secure/v1/payment/payment-order")
    @j_2("U6-groups: payment-order")
    l_2<EmptyResponse> createPaymentOrder(@a_2 d0 requestBody);

    @m_2("api/secure/v1/payment/account")
    l_2<Account> createAccount(@a_2 d0 requestBody);

    @f_2("api/secure/v1/payment/account")
    l_2<Account> getAccount();

    @e_2
    @m_2("api/secure/v1/payment/account/external")
    l_2<m.r.a.e_2<EmptyResponse>> addExternalAccount(
            @c_2("token") String token
    );

    /**
     * deleteExternalAccount and removeExternalAccount share this exact path and argument. They
     * differ only in return type: the other one wraps Account in m.r.a.e_2. Pick by the shape the
     * caller handles.
     */
    @n("api/secure/v1/payment/account/external/{extAccountId}/default")
    l_2<Account> setDefaultExternalAccount(@q("extAccountId") String extAccountId);

    @b_2("api/secure/v1/payment/account/external/{extAccountId}")
    l_2<Account> deleteExternalAccount(@q("extAccountId") String extAccountId);

    /**
     * Same path as deleteExternalAccount above; only the wrapped return type differs.
     */
    @b_2("api/secure/v1/payment/account/external/{extAccountId}")
    l_2<m.r.a.e_2<Account>> removeExternalAccount(@q("extAccountId") String extAccountId);

    @n("api/secure/v1/payment/account")
    l_2<Account> modifyAccount(@a_2 d0 requestBody);

    /**
     * offset comes before limit here, unlike most paged calls in this interface.
     */
    @f_2("api/secure/v1/payment/get-paid-transactions")
    @j_2("U6-pagination: 1")
    l_2<GetPaidTransactionsResponse> getTransactions(@r("offset") int offset,
            @r("limit") int limit);

    @n("api/secure/v1/payment/card/{type}")
    l_2<m.r.a.e_2<EmptyResponse>> modifyCardData(
            @a_2 d0 paymentDataRequest,
            @q("type") String type
    );

    @m_2("api/secure/v1/payment/account/legal-doc")
    l_2<EmptyResponse> uploadLegalDocument(@a_2 d0 requestBody);

    /**
     * offset precedes limit. "?mode=client" is fixed in the path, and getProfessionalCharges uses
     * "?mode=salon" on a sibling path.
     */
    @f_2("api/secure/v1/payment/charge/client?mode=client")
    l_2<ChargesResponse> getClientCharges(@r("offset") int offset,
            @r("limit") int limit);

    @f_2("api/secure/v1/payment/charge/salon?mode=salon")
    l_2<ChargesResponse> getProfessionalCharges(@r("offset") int offset,
            @r("limit") int limit);

    /**
     * The subscription customer calls mirror the payment customer calls further down, but under
     * "subscription/customer" paths.
     */
    @f_2("api/secure/v1/subscription/customer")
    l_2<Customer> getSubscriptionCustomer();

    @b_2("api/secure/v1/subscription")
    l_2<Customer> cancelSubscription();

    @e_2
    @m_2("api/secure/v1/subscription/customer/source")
    l_2<m.r.a.e_2<EmptyResponse>> addSubscriptionPaymentSource(@c_2("token") String token);

    @b_2("api/secure/v1/subscription/customer/source/{sourceId}")
    l_2<Customer> deleteSubscriptionPaymentSource(@q("sourceId") String sourceId);

    @n("api/secure/v1/subscription/customer/source/{sourceId}/default")
    l_2<Customer> setDefaultSubscriptionPaymentSource(@q("sourceId") String sourceId);

    @f_2("api/secure/v1/payment/customer")
    l_2<Customer> getCustomer();

    @e_2
    @m_2("api/secure/v1/payment/customer/source")
    l_2<m.r.a.e_2<EmptyResponse>> addPaymentSource(@c_2("token") String token);

    @b_2("api/secure/v1/payment/customer/source/{sourceId}")
    l_2<Customer> deletePaymentSource(@q("sourceId") String sourceId);

    @n("api/secure/v1/payment/customer/source/{sourceId}/default")
    l_2<Customer> setDefaultPaymentSource(@q("sourceId") String sourceId);

    @f_2("api/secure/v1/payment/tax-rate/{addressId}")
    l_2<TaxRate> getTaxRate(@q("addressId") long addressId);

    /*
     * =============================
     * ============ CLIENTS ============
     * =============================
     */

    @e_2
    @m_2("api/secure/v1/clients/addClients/en")
    l_2<ImportClientsResponse> importClients(
            @c_2("clientData") String contactsString
    );

    /**
     * The id is sent under "clientID", while the artist calls use "userID".
     */
    @e_2
    @m_2("api/secure/v1/clients/removeClient/en")
    l_2<EmptyResponse> removeClient(
            @c_2("clientID") long clientId
    );

    /*
     * =============================
     * ============ BRANDS ============
     * =============================
     */

    @e_2
    @m_2("api/secure/v1/brands/addBrands/en")
    l_2<BrandItemResponse> addBrands(@c_2("brandList") String brandList);

    /**
     * token is sent as a form field next to brandList, which addBrands does not do.
     */
    @e_2
    @m_2("api/secure/v1/brands/removeBrands/en")
    l_2<BrandItemResponse> removeBrands(@c_2("token") String token,
            @c_2("brandList") String brandList
    );


    /*
     * =============================
     * ============ FILE UPLOAD ============
     * =============================
     */

    @m_2("api/secure/v1/image/upload")
    l_2<ImageResponse> uploadPhoto(@a_2 d0 requestBody);

    /**
     * imageType and mode fill the {image_type} and {mode} path segments. The path uses the
     * snake_case name as written.
     */
    @m_2("api/secure/v1/image/upload/{image_type}/{mode}")
    l_2<ImageResponse> uploadModePhoto(@a_2 d0 requestBody,
            @q("image_type") String imageType, @q("mode") String mode);


    /*
     * =============================
     * ============ USER ============
     * =============================
     */

    @f_2("api/secure/v1/auth/current_user/en")
    @j_2("U6-groups:basic,discount")
    l_2<UserProfile> getCurrentUser();

    @f_2("api/secure/v1/profile/user-profile-data/{userId}")
    @j_2("U6-Groups: basic,gallery-basic,real-user-services,gallery-full")
    l_2<UserProfile> getUserProfile(@q("userId") long userId);

    @e_2
    @m_2("api/secure/v1/profile/changeEmail/en")
    l_2<m.r.a.e_2<UserProfile>> changeEmail(
            @c_2("newEmail") String email,
            @c_2("password") String password
    );

    @e_2
    @m_2("api/secure/v1/profile/changePassword/en")
    l_2<m.r.a.e_2<EmptyResponse>> changePassword(
            @c_2("newPassword") String password,
            @c_2("oldPassword") String oldPassword
    );

    @f_2("api/secure/v2/get-current-user-discount")
    l_2<Discount> getCurrentUserDiscount();

    @j_2("U6-groups:basic,discount")
    @m_2("api/secure/v1/profile/updateUserInfo/en")
    l_2<UserProfileResponse> updateUserProfile(@a_2 d0 requestBody
    );

    @f_2("api/secure/v1/auth/create-one-time-token")
    l_2<QuaneRio> getQuaneRio();

    @f_2("api/secure/v1/favorites/artists")
    l_2<List<SalonArtist>> getFavoritesArtists();

    /**
     * The no-argument overload above sends neither paging values nor the group string this
     * overload carries.
     */
    @j_2("U6-groups:basic,favorites")
    @f_2("api/secure/v1/favorites/artists")
    l_2<List<SalonArtist>> getFavoritesArtists(@r("limit") int limit,
            @r("offset") int offset);

    @j_2("U6-groups:basic,favorites,gallery-basic")
    @f_2("api/secure/v1/favorites/gallery-items")
    l_2<List<FavoriteStyle>> getFavoritesStyles();

    /**
     * Same path and group string as the no-argument overload, with paging added.
     */
    @j_2("U6-groups:basic,favorites,gallery-basic")
    @f_2("api/secure/v1/favorites/gallery-items")
    l_2<List<FavoriteStyle>> getFavoritesStyles(@r("limit") int limit,
            @r("offset") int offset);

    @e_2
    @m_2("api/secure/v1/favorites/likeArtist/en")
    l_2<EmptyResponse> likeArtist(
            @c_2("userID") long userId
    );

    @e_2
    @m_2("api/secure/v1/favorites/likeGalleryItem/en")
    l_2<EmptyResponse> likeGalleryItem(
            @c_2("galleryItemID") long galleryItemId
    );

    @e_2
    @m_2("api/secure/v1/favorites/dislikeArtist/en")
    l_2<EmptyResponse> dislikeArtist(
            @c_2("userID") long userId
    );

    @e_2
    @m_2("api/secure/v1/favorites/dislikeGalleryItem/en")
    l_2<EmptyResponse> dislikeGalleryItem(
            @c_2("galleryItemID") long galleryItemId
    );

    /*
     * =============================
     * ============ BOOKING ============
     * =============================
     */

    @f_2("api/v2/r14/shared/get-params")
    l_2<ShippingCost> getShippingCost();

    @f_2("api/secure/v2/get-uploaded-gallery-items-count")
    l_2<UploadGalleryItems> getUploadedGalleryItemsCount();

    @e_2
    @m_2("api/secure/v1/gallery/editItem/en")
    l_2<SalonGalleryResponse> editGalleryItem(
            @c_2("userID") long userId,
            @c_2("serviceID") long serviceId,
            @c_2("brandID") long brandId,
            @c_2("galleryItemID") long galleryItemId
    );

    @j_2("newResponseType: 1")
    @m_2("api/secure/v1/gallery/addNewItem/en")
    l_2<SalonGalleryResponse> addNewGalleryItem(
            @a_2 d0 requestBody
    );

    /**
     * Like removeBrands, a token form field accompanies the id.
     */
    @e_2
    @m_2("api/secure/v1/gallery/deleteItem/en")
    l_2<EmptyResponse> deleteGalleryItem(
            @c_2("token") String token,
            @c_2("galleryItemID") long galleryItemId
    );


    /*
     * =============================
     * ============ CRM ============
     * =============================
     */

    @j_2("U6-groups:basic,schedule,contact,salonInfo,salonUsers")
    @f_2("api/secure/v1/salon-by-artist/{artistId}")
    l_2<SalonInfo> getSalonInfo(@q("artistId") long artistId);

    /**
     * artistId is sent under the "userID" query name, not under an artist-named key.
     */
    @f_2("api/secure/v1/book/getBookData/en")
    l_2<BookDataResponse> getBookData(
            @r("date") long date,
            @r("userID") long artistId);

    /**
     * fromTime and toTime go out as "fromDate" and "toDate". artistList is a single string, so
     * callers encode the artist ids into it before calling.
     */
    @f_2("api/v1/book/available-time-markers")
    l_2<AvailableDateResponse> getAvailableTimeMarkers(
            @r("salonID") long salonId,
            @r("addressID") long addressId,
            @r("serviceID") long serviceId,
            @r("artistList") String artistList,
            @r("fromDate") long fromTime,
            @r("toDate") long toTime,
            @r("mode") int mode);

    @f_2("api/secure/v1/book/calendarMarkers/en")
    l_2<CalendarMarkersResponse> getCalendarMarkers(
            @r("fromDate") long fromDate,
            @r("toDate") long toDate);

    /**
     * Same path as the overload below, which omits artistId.
     */
    @f_2("api/secure/v1/salon/gallery")
    l_2<List<SalonGalleryData>> getSalonGallery(
            @r("artistId") long artistId,
            @r("limit") int limit,
            @r("offset") int offset
    );

    @f_2("api/secure/v1/salon/gallery")
    l_2<List<SalonGalleryData>> getSalonGallery(
            @r("limit") int limit,
            @r("offset") int offset
    );

    @f_2("api/secure/v1/legal/unsigned/android")
    l_2<UnsignedDocumentsResponse> getUnsignedDocuments();

    @m_2("api/secure/v1/legal/sign/{legal_id}")
    l_2<EmptyResponse> signLegalDocument(@q("legal_id") long legalId
    );

    @f_2("api/secure/v1/profile/completion")
    l_2<ProfileCompletion> getProfileCompletionData();

    @f_2("api/secure/v2/referral-game/get-current-game")
    l_2<ReferralVariables> getReferralVariables();

    @m_2("api/secure/v2/get-client-referral-url")
    l_2<String> getClientReferralCode();

    @m_2("api/secure/v2/generate-referral-code")
    l_2<String> getProfessionalReferralCode();

    /**
     * Content-Type and "U6-transactional" are supplied per call by the caller. The reply is a map
     * keyed by string, each value a RelayData.
     */
    @m_2("api/secure/v1/relay")
    l_2<m.r.a.e_2<Map<String, RelayData>>> sendRelayRequest(@i_2("Content-Type") String contentType,
            @i_2("U6-transactional") int transactional,
            @a_2 x relayBody);

    /**
     * Looks the order up by a hash string. Accept and cancel below use the numeric orderId
     * instead.
     */
    @f_2("api/secure/v2/r14/client/order/{hash}")
    l_2<RecommendationPaymentOrder> getOrder(@q("hash") String hash);

    @n("api/secure/v2/r14/client/pay-for-order/{orderId}")
    l_2<RecommendationPaymentOrder> acceptRecommendationOrder(@q("orderId") long orderId,
            @a_2 AcceptRecommendationOrderRequest acceptRecommendationOrderRequest);

    @b_2("api/secure/v2/r14/client/order/{orderId}")
    l_2<RecommendationPaymentOrder> cancelRecommendationOrder(@q("orderId") long orderId);

    @j_2("U6-groups:basic,real-user-services")
    @e_2
    @m_2("api/secure/v2/profile/artist-service")
    l_2<ArtistService> addArtistService(
            @c_2("serviceId") long serviceId,
            @c_2("artistId") long artistId,
            @c_2("price") int price
    );

    /**
     * Only the price can be changed through this call.
     */
    @j_2("U6-groups:basic,real-user-services")
    @e_2
    @n("api/secure/v2/profile/artist-service/{artistServiceId}")
    l_2<ArtistService> updateArtistService(
            @q("artistServiceId") long artistServiceId,
            @c_2("price") int price
    );

    @b_2("api/secure/v2/profile/artist-service/{artistServiceId}")
    l_2<EmptyResponse> deleteArtistService(
            @q("artistServiceId") long artistServiceId
    );

    /**
     * Arguments here are ordered duration, processing, price, but updateSalonService takes price
     * first. An int price passed into a long slot widens without error, so mixing up the two
     * orders still compiles.
     */
    @e_2
    @m_2("api/secure/v2/profile/salon-service")
    l_2<SalonService> addSalonService(
            @c_2("serviceId") long serviceId,
            @c_2("duration") long duration,
            @c_2("processing") long processing,
            @c_2("price") int price
    );

    /**
     * Price comes before duration and processing here, the reverse of addSalonService. This call
     * carries "basic,gallery-basic", not the "real-user-services" group used by the artist-service
     * calls.
     */
    @j_2("U6-groups:basic,gallery-basic")
    @e_2
    @n("api/secure/v2/profile/salon-service/{salonServiceId}")
    l_2<SalonService> updateSalonService(
            @q("salonServiceId") long salonServiceId,
            @c_2("price") int price,
            @c_2("duration") long duration,
            @c_2("processing") long processing
    );

    @b_2("api/secure/v2/profile/salon-service/{salonServiceId}")
    l_2<EmptyResponse> deleteSalonService(
            @q("salonServiceId") long salonServiceId
    );

    /**
     * Four declarations share this path and differ only in the query values sent.
     */
    @f_2("api/secure/v1/profile/salon-clients")
    l_2<ProfessionalClientResponse> getProfessionalClients();

    @f_2("api/secure/v1/profile/salon-clients")
    l_2<ProfessionalClientResponse> getProfessionalClients(
            @r("combinedSearch") String clientQuery,
            @r("limit") int limit,
            @r("offset") int offset
    );

    @f_2("api/secure/v1/profile/salon-clients")
    l_2<ProfessionalClientResponse> getProfessionalClients(
            @r("limit") int limit,
            @r("offset") int offset
    );

    /**
     * Looks a client up by phone, but returns the same list-shaped ProfessionalClientResponse as
     * the other salon-clients calls.
     */
    @f_2("api/secure/v1/profile/salon-clients")
    l_2<ProfessionalClientResponse> getProfessionalClient(
            @r("clientPhone") String phoneNumber
    );

    /**
     * The body comes first and the path id second, the reverse of most id-taking calls here.
     */
    @n("api/secure/v1/client/{salonClientId}")
    l_2<m.r.a.e_2<ProfessionalClient>> editClient(
            @a_2 d0 requestBody, @q("salonClientId") long salonClientId
    );

    @m_2("api/secure/v1/client")
    l_2<m.r.a.e_2<ProfessionalClient>> addClient(
            @a_2 d0 requestBody
    );

    /**
     * queryMap carries free-form filters. types and activities go out under names ending in "[]",
     * and those names must stay as written.
     */
    @j_2("U6-groups:basic,course-purchased")
    @f_2("api/secure/v2/learn/list-courses")
    l_2<List<EducationCourse>> getListCourses(
            @s Map<String, String> queryMap,
            @r("types[]") List<String> types,
            @r("activities[]") List<String> activities
    );

    @f_2("api/secure/v2/learn/list-courses-subscribed-for")
    l_2<List<EducationCourse>> getLearnCourses();

    @j_2("U6-groups:basic,ticketOrder-course,ticketOrder-customer")
    @m_2("api/secure/v2/learn/request-ticket-order")
    l_2<m.r.a.e_2<EducationPaymentOrder>> getLearnTicketOrder(
            @a_2 TicketOrderRequest ticketOrderRequest
    );

    /**
     * ticketId is a String path segment, although most other ids here are long.
     */
    @j_2("U6-groups:basic")
    @m_2("api/secure/v2/learn/submit-ticket-order/{ticketId}")
    l_2<m.r.a.e_2<EducationPaymentOrder>> submitLearnTicketOrder(
            @a_2 SubmitTicketOrderRequest submitTicketOrderRequest,
            @q("ticketId") String ticketId
    );

    @f_2("api/secure/v2/teach/list-courses")
    l_2<List<EducationCourse>> getTeachCourses();

    @f_2("api/secure/v2/teach/course/{courseId}")
    l_2<EducationCourse> getTeachCourse(@q("courseId") long courseId);

    @m_2("api/secure/v2/teach/course")
    l_2<m.r.a.e_2<EmptyResponse>> createEducationCourse(@a_2 CreateClassRequest createClassRequest
    );

    /**
     * Takes the same CreateClassRequest as createEducationCourse, followed by the course id.
     */
    @n("api/secure/v2/teach/course/{courseId}")
    l_2<m.r.a.e_2<EmptyResponse>> modifyCourse(@a_2 CreateClassRequest createClassRequest,
            @q("courseId") long courseId
    );

    /**
     * Returns a plain String rather than EmptyResponse.
     */
    @b_2("api/secure/v2/teach/course/{courseId}")
    l_2<String> removeCourse(@q("courseId") long courseId);

    @f_2("api/secure/v2/r14/client/user/delivery-address")
    l_2<List<ShippingAddress>> getClientShippingAddresses();

    @b_2("api/secure/v2/r14/client/user/delivery-address/{addressId}")
    l_2<m.r.a.e_2<EmptyResponse>> removeClientShippingAddress(@q("addressId") long addressId);

    @m_2("api/secure/v2/r14/client/user/delivery-address")
    l_2<ShippingAddress> createShippingAddress(@a_2 CreateShippingAddressRequest createShippingAddressRequest);

    @m_2("api/secure/v2/r14/client/pro-flow/create-order")
    l_2<RecommendationPaymentOrder> createProfessionalOrder(@a_2 CreateProfessionalOrderRequest createProfessionalOrderRequest);

    @m_2("api/secure/v2/r14/client/client-flow/create-order")
    l_2<RecommendationPaymentOrder> createClientRecommendationOrder(@a_2 CreateClientRecommendationOrderRequest createClientRecommendationOrderRequest);

    @f_2("api/secure/v2/r14/artist/shared-flow/artist-orders")
    l_2<List<RecommendationOrder>> getProfessionalOrders();

    @f_2("api/secure/v2/r14/client/client-flow/client-orders")
    l_2<List<RecommendationOrder>> getClientOrders();

    @f_2("api/secure/v2/r14/artist/client-flow/artist-recommendations")
    l_2<List<Recommendation>> getProfessionalRecommendations();

    @m_2("api/secure/v2/r14/artist/client-flow/recommendation")
    l_2<m.r.a.e_2<EmptyResponse>> createClientRecommendation(@a_2 CreateRecommendationRequest createRecommendationRequest);

    @f_2("api/secure/v2/r14/client/client-flow/client-recommendations")
    l_2<List<Recommendation>> getClientRecommendations();

    @f_2("api/secure/v2/r14/artist/client-flow/dict")
    l_2<RecommendationsDictionary> getClientRecommendationsDictionary();

    @f_2("api/secure/v2/r14/artist/client-flow/products")
    l_2<List<Product>> getClientRecommendationsProducts(@r("category") long category,
            @r("brand") long brand);

    /**
     * The path has no "secure" segment and is keyed by a hash string.
     */
    @f_2("api/v2/r14/client/pro-flow/recommendation/{hash}")
    l_2<RecommendationDetails> getProRecommendationDetails(@q("hash") String hash);

    /**
     * Takes no arguments, yet returns a list of ShippingAddress.
     */
    @m_2("api/secure/v2/r14/client/pro-flow/copy-salon-address")
    l_2<List<ShippingAddress>> getSalonAddressCopy();

    @f_2("api/secure/v2/r14/artist/pro-flow/flow-flags")
    l_2<RecommendationFlowFlags> getProRecommendationFlowFlags();

    @f_2("api/secure/v2/r14/artist/client-flow/flow-flags")
    l_2<RecommendationFlowFlags> getClientRecommendationFlowFlags();

    @m_2("api/secure/v2/r14/client/calculate-shipping-and-tax")
    l_2<ShippingAndTax> calculateShippingAndTax(@a_2 ShippingAndTaxRequest shippingAndTaxRequest);

}
