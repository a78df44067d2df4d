/*
 * Serves salon, artist, service and appointment data for a professional from the public and
 * secured APIs. It also saves a booking by sending many appointment requests together as one
 * multipart relay request. buildBatchRequest turns a BookingBundle into parallel array parts
 * (method, resource, requestId, data, headers), one entry per create, update or delete. The submit
 * methods send that body and map the Retrofit Result to a list of ErrorData, each tagged with its
 * index in the batch. Transport errors are rethrown so they reach onError, while a non-successful
 * response is parsed instead of failing.
 */
package app.data.repository;

import android.text.TextUtils;

import app.data.repository.ErrorBodyParser;

import app.booking.model.BookingBundle;
import app.booking.model.BookingDetails;
import app.booking.model.PersonName;
import app.data.UserPreferences;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.entities.ErrorData;
import com.daltavik.core.entities.Salon;
import com.daltavik.core.entities.SalonInfo;
import com.daltavik.core.entities.appointments.Appointment;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.entities.relay.RelayData;
import com.daltavik.core.entities.service.ArtistService;
import com.daltavik.core.entities.service.PureService;
import com.daltavik.core.entities.service.SalonService;
import com.daltavik.core.utils.RelayUtils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava2.Result;

public class ProfileSalonRemoteDataSource implements ProfileSalonDataSource {

    public DaltavikApi daltavikApi;
    public SecuredDaltavikApi securedApi;
    public UserPreferences session;
    public Scheduler scheduler;

    public ObjectMapper mapper;

    public ProfileSalonRemoteDataSource(DaltavikApi daltavikApi, SecuredDaltavikApi securedApi, UserPreferences session, Scheduler scheduler) {
        this.daltavikApi = daltavikApi;
        this.securedApi = securedApi;
        this.session = session;
        this.scheduler = scheduler;
        this.mapper = new ObjectMapper();
    }

    @Override
    public Observable<UserProfile> getUserProfile() {
        // Emits the session's cached profile as it is at call time; Observable.just throws at once
        // if that profile is null.
        return Observable.just(session.getUserProfile());
    }

    @Override
    public Observable<Appointment> getAppointment(long appId) {
        return securedApi.getProfessionalAppointment(appId).subscribeOn(scheduler);
    }

    @Override
    public Observable<List<Appointment>> getDailyAppointments(long salonId, long date) {
        return securedApi.getDailyAppointments(salonId, date).subscribeOn(scheduler);
    }

    @Override
    public Observable<List<ErrorData>> submitAppointmentBatch(BookingBundle bookingBundle) {

        // The body is built at call time on the caller's thread; only the network call runs on the
        // scheduler.
        MultipartBody body = buildBatchRequest(bookingBundle);

        // RelayUtils builds the content type from this body's own boundary, so header and body
        // agree on where parts split.
        String multipartBoundary = RelayUtils.getRequestContentType(body.boundary());

        return securedApi.sendRelayRequest(multipartBoundary, 1, body)
                .map(this::parseErrorsFromBody)
                .subscribeOn(scheduler);
    }

    /**
     * Sends the same request as submitAppointmentBatch; only the name of the result mapper
     * differs, and both mappers run the same steps.
     */
    @Override
    public Observable<List<ErrorData>> submitAppointmentBatchErrors(BookingBundle bookingBundle) {

        MultipartBody body = buildBatchRequest(bookingBundle);

        String multipartBoundary = RelayUtils.getRequestContentType(body.boundary());

        return securedApi.sendRelayRequest(multipartBoundary, 1, body)
                .map(this::parseErrorsFromResponse)
                .subscribeOn(scheduler);
    }

    /**
     * Parts are added in groups of five per request, each group in the order method, resource,
     * requestId, data, headers, so index i of every array field describes the same request. The
     * bundle's details come first, then each past booking, then one delete for each upcoming
     * booking. With two past bookings and one upcoming booking the batch holds four requests, at
     * indexes 0 to 3.
     */
    public final MultipartBody buildBatchRequest(BookingBundle bookingBundle) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        // The three method parts and the create resource part are built once and reused by every
        // request that needs them.
        RequestBody post = RelayUtils.createPartFromString("POST");
        RequestBody put = RelayUtils.createPartFromString("PUT");
        RequestBody delete = RelayUtils.createPartFromString("DELETE");

        RequestBody newResourceStr = RelayUtils.createPartFromString("/api/secure/v2/book/appointment/pro");
        RequestBody resourceStr;
        RequestBody method;

        // Every request shares this headers part, serialized once as
        // {"Content-Type":"application/json"}.
        ObjectNode headers = mapper.createObjectNode();
        headers.put("Content-Type", "application/json");

        RequestBody headersStr = RelayUtils.createPartFromString(headers.toString());

        // The primary appointment is always request 0. A null pastBookings throws from
        // addAll; upcomingBookings, by contrast, is null-checked.
        List<BookingDetails> appointments = new ArrayList<>();
        appointments.add(bookingBundle.details);
        appointments.addAll(bookingBundle.pastBookings);

        for (BookingDetails appointment : appointments) {

            // an existing appointment (non-zero id) is updated, a new one is created
            boolean isEdit = appointment.createdAt != 0;

            method = isEdit ? put : post;
            builder.addFormDataPart("method[]", null, method);

            // An update's resource path ends with createdAt in decimal, so a createdAt of 42 gives
            // /api/secure/v2/book/appointment/pro/42. Locale.US keeps the digits ASCII whatever
            // the device locale.
            resourceStr = isEdit ?
                    RelayUtils.createPartFromString(
                            String.format(Locale.US, "/api/secure/v2/book/appointment/pro/%d", appointment.createdAt)
                    )
                    : newResourceStr;

            builder.addFormDataPart("resource[]", null, resourceStr);

            // Each request gets a fresh random UUID as its request id, so the ids differ between
            // calls even for the same bundle.
            String requestId = UUID.randomUUID().toString();
            RequestBody requestIdStr = RelayUtils.createPartFromString(requestId);
            builder.addFormDataPart("requestId[]", null, requestIdStr);

            // The same customer is attached to every created or updated appointment in the batch.
            PersonName customer = bookingBundle.customer;

            ObjectNode node = mapper.createObjectNode();
            // Each JSON key takes its value from the BookingDetails field named on its own line,
            // not from a field with the same name as the key.
            node.put("artistId", appointment.updatedAt);
            node.put("addressId", appointment.startTime);
            node.put("serviceId", appointment.deadline);
            // status is taken as minutes and sent as seconds, so 45 becomes 2700.
            node.put("processingTime", TimeUnit.MINUTES.toSeconds(appointment.status));
            node.put("startTimestamp", appointment.expiresAt);

            // The image key is sent only when tip or price is non-zero, and tip wins. With tip 0
            // and price 7 it carries 7; with both at 0 the key is absent.
            if (appointment.tip != 0) {
                node.put("image", appointment.tip);
            } else if (appointment.price != 0){
                node.put("image", appointment.price);
            }

            ObjectNode client = mapper.createObjectNode();
            client.put("clientId", customer.id);
            client.put("phone", customer.rawPhone);
            client.put("firstName", customer.firstName);
            client.put("lastName", customer.lastName);
            client.put("clientComment", customer.comment);
            // Putting the client node nests it as an object inside the appointment payload.
            node.put("client", client);

            RequestBody dataStr = RelayUtils.createPartFromString(node.toString());
            builder.addFormDataPart("data[]", null, dataStr);

            builder.addFormDataPart("headers[]", null, headersStr);
        }

        // A null upcomingBookings is treated as empty, so no delete requests are added.
        List<BookingDetails> upcomingBookings = bookingBundle.upcomingBookings != null
                ? bookingBundle.upcomingBookings : new ArrayList<>();

        // appointments to be removed
        for (BookingDetails appointment : upcomingBookings) {

            method = delete;
            builder.addFormDataPart("method[]", null, method);

            resourceStr = RelayUtils.createPartFromString(
                    String.format(Locale.US, "/api/secure/v2/book/appointment/pro/%d", appointment.createdAt)
            );
            builder.addFormDataPart("resource[]", null, resourceStr);

            String requestId = UUID.randomUUID().toString();
            RequestBody requestIdStr = RelayUtils.createPartFromString(requestId);
            builder.addFormDataPart("requestId[]", null, requestIdStr);

            // A delete still adds a data part, empty, so the data array stays aligned with the
            // other arrays.
            RequestBody dataStr = RelayUtils.createPartFromString("");
            builder.addFormDataPart("data[]", null, dataStr);

            builder.addFormDataPart("headers[]", null, headersStr);
        }

        return builder.build();
    }

    /**
     * Entry i of the relay data is treated as the reply to request i, in the order
     * buildBatchRequest added them. Entries with no payload, no error data or an empty message are
     * skipped, so an all-successful batch gives an empty list. If only request 2 failed, the list
     * holds one ErrorData with appNo 2.
     */
    public final List<ErrorData> parseErrors(String json) {
        List<RelayData> relayData = ErrorBodyParser.relayData(json);
        List<ErrorData> errors = new ArrayList<>();
        for (int i = 0; i < relayData.size(); i++) {

            RelayData data = relayData.get(i);
            if (data.getPayload() != null) {
                ErrorData errorData = data.getPayload().getErrorData();
                if (errorData != null && !TextUtils.isEmpty(errorData.getMessage())) {
                    // remember which request of the batch failed
                    errorData.setAppNo(i);
                    errors.add(errorData);
                }
            }
        }
        return errors;
    }

    /**
     * The six lookups below pass straight through to an API on the scheduler; only getSalonInfo
     * uses the secured API.
     */
    @Override
    public Observable<List<ArtistService>> getArtistsServices(String artistIds) {
        return daltavikApi.getArtistsServices(artistIds).subscribeOn(scheduler);
    }

    @Override
    public Observable<List<PureService>> getPureServices() {
        return daltavikApi.getPureServices().subscribeOn(scheduler);
    }

    @Override
    public Observable<Salon> getSalon(long salonId) {
        return daltavikApi.getSalon(salonId).subscribeOn(scheduler);
    }

    @Override
    public Observable<List<SalonArtist>> getSalonArtists(long salonId) {
        return daltavikApi.getSalonArtists(salonId).subscribeOn(scheduler);
    }

    @Override
    public Observable<SalonInfo> getSalonInfo(long salonId) {
        return securedApi.getSalonInfo(salonId).subscribeOn(scheduler);
    }

    @Override
    public Observable<List<SalonService>> getSalonServices(long salonId) {
        return daltavikApi.getSalonServices(salonId).subscribeOn(scheduler);
    }

    /**
     * Returns an empty list without reading the body when input.response().isSuccessful() holds. Otherwise the body
     * text is parsed for per-request errors.
     */
    public List<ErrorData> parseErrorsFromResponse(final Result input) throws Exception {
        // Must run first: a Result that carries an error has a null response(), so the next line
        // could not read it.
        rethrowError(input);
        return input.response().isSuccessful() ?
                new ArrayList<>()
                : parseErrors(input.response().errorBody().string());
    }

    /**
     * Runs the same steps as parseErrorsFromResponse: a transport error is rethrown, success gives
     * an empty list, and any other response has its error body read and parsed.
     */
    public List<ErrorData> parseErrorsFromBody(final Result input) throws Exception {
        rethrowError(input);
        return input.response().isSuccessful() ?
                new ArrayList<>()
                : parseErrors(input.response().errorBody().string());
    }

    /**
     * Raises a Result's error inside the map step so RxJava delivers it to onError. Exceptions and
     * Errors keep their type, and any other Throwable is wrapped in an Exception. A Result without
     * an error passes with no effect.
     */
    static void rethrowError(final Result input) throws Exception {
        if (input.isError()) {
            Throwable error = input.error();
            if (error instanceof Exception) throw (Exception) error;
            if (error instanceof Error) throw (Error) error;
            throw new Exception(error);
        }
    }
}
