/*
 * Implements SalonDataSource over a plain and a secured API, with each interface method's stream
 * subscribed on the injected scheduler, and simple reads pass straight through. Booking submission
 * is a pipeline. First, the primary and upcoming bookings go into one list, and each booking with
 * a non-empty paymentMethod has the file at that path uploaded and its image id stored in price.
 * Then those bookings, plus the past ones for cancellation, are packed into one multipart relay
 * request of parallel method, resource, requestId, data and headers arrays. A failed relay
 * response is parsed into ErrorData items tagged with their position.
 */
package app.data.repository;

import android.text.TextUtils;

import app.data.repository.ErrorBodyParser;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.ImageResponse;
import com.daltavik.core.entities.ErrorData;
import com.daltavik.core.entities.Salon;
import com.daltavik.core.entities.SalonInfo;
import com.daltavik.core.entities.appointments.Appointment;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.relay.RelayData;
import com.daltavik.core.entities.service.ArtistService;
import com.daltavik.core.entities.service.PureService;
import com.daltavik.core.entities.service.SalonService;
import com.daltavik.core.utils.RelayUtils;

import app.ui.model.booking.BookingDetails;
import app.ui.model.booking.BookingBundle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import retrofit2.adapter.rxjava2.Result;

public class SalonRepositoryImpl implements SalonDataSource {

    public Scheduler scheduler;
    public SecuredDaltavikApi securedApi;
    public DaltavikApi api;
    /**
     * Used only by buildRelayRequest to build the JSON data and headers parts.
     */
    public ObjectMapper objectMapper;

    public SalonRepositoryImpl(DaltavikApi api,
                               SecuredDaltavikApi securedApi,
                               Scheduler scheduler) {
        this.api = api;
        this.securedApi = securedApi;
        this.scheduler = scheduler;
        this.objectMapper = new ObjectMapper();
    }

    @Override
    public Observable<Appointment> getAppointment(long id) {
        return securedApi.getClientAppointment(id)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<Appointment>> getDailyAppointments(long salonId, long date) {
        return securedApi.getDailyAppointments(salonId, date)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<ErrorData>> submitAppointmentBatch(BookingBundle bookingBundle) {
        // A failed photo upload ends the stream before the relay request is sent; only errors
        // inside a relay response come back as the list.
        return  prepareRelayBatch(bookingBundle)
                .map(this::parseErrorsResponse)
                .subscribeOn(scheduler);
    }

    /*
    Gets the api call error
     */
    @Override
    public Observable<List<ErrorData>> submitAppointmentBatchErrors(BookingBundle bookingBundle) {
        // Same pipeline as submitAppointmentBatch, and parseErrorsResponseAlt has the same body as
        // parseErrorsResponse.
        return prepareRelayBatch(bookingBundle)
                .map(this::parseErrorsResponseAlt)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<ArtistService>> getArtistsServices(String filter) {
        return api.getArtistsServices(filter)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<PureService>> getPureServices() {
        return api.getPureServices()
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<Salon> getSalon(long id) {
        return api.getSalon(id)
                .subscribeOn(scheduler);
    }


    @Override
    public Observable<List<SalonArtist>> getSalonArtists(long article_id) {
        return api.getSalonArtists(article_id)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<SalonInfo> getSalonInfo(long id) {
        return securedApi.getSalonInfo(id)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<SalonService>> getSalonServices(long salonId) {
        return api.getSalonServices(salonId)
                .subscribeOn(scheduler);
    }

    public final Observable<Result<Map<String, RelayData>>> prepareRelayBatch(BookingBundle bookingDetails) {

        // Primary goes first, then upcoming in list order; upcoming must not be null, or addAll
        // throws NullPointerException.
        List<BookingDetails> allBookings = new ArrayList<>();
        allBookings.add(bookingDetails.primary);
        allBookings.addAll(bookingDetails.upcoming);

        // Uploads run concurrently and flatMap emits in completion order, so the list handed on
        // follows the order the uploads finish, not the order of allBookings.
        return Observable.fromIterable(allBookings)
                .flatMap(this::uploadAppointmentPhoto, false, Integer.MAX_VALUE)
                .toList()
                .toObservable()
                .flatMap(uploadedDetails -> buildRelayRequest(bookingDetails, (List) uploadedDetails), false, Integer.MAX_VALUE);
    }

    /*
      Uploads the appointment image
     */
    public ObservableSource uploadAppointmentPhoto(BookingDetails bookingDetail) throws Exception{
        Observable<BookingDetails> result;

        // A booking with no paymentMethod passes through unchanged; otherwise that field is used
        // as the path of the file to upload.
        if (TextUtils.isEmpty(bookingDetail.paymentMethod)) {
            result = Observable.just(bookingDetail);
        } else {
            Observable<BookingDetails> baseSingle = Observable.just(bookingDetail);
            Observable<ImageResponse> imageResponse = this.securedApi.uploadPhoto(buildPhotoUploadBody(bookingDetail.paymentMethod));
            // zip pairs the one booking with the upload result, and applyPhotoId writes the image
            // id onto the same booking object.
            result = Observable.zip(baseSingle, imageResponse, SalonRepositoryImpl::applyPhotoId);
        }
        return result;
    }

    /**
     * Same form layout as the profile upload in ArtistRepositoryImpl, but with image_type
     * "appointment".
     */
    private okhttp3.RequestBody buildPhotoUploadBody(String photoPath) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        multipartBuilder.addFormDataPart("image_type", "appointment");

        File file = new File(photoPath);
        okhttp3.MediaType mediaType = okhttp3.MediaType.parse("image/*");
        RequestBody requestBody = RequestBody.create(mediaType, file);
        multipartBuilder.addFormDataPart("file", file.getName(), requestBody);
        return multipartBuilder.build();
    }

    /*
    Applies the image Id
     */
    public static BookingDetails applyPhotoId(BookingDetails bookingDetails, ImageResponse imageResponse) throws Exception {
        // The id goes into price, which buildRelayRequest sends as "image" only when it is above
        // 0. Example: upload id 42 sets price 42, and the data part then holds "image":42.
        bookingDetails.price = imageResponse.getImageId();
        return bookingDetails;
    }


    public ObservableSource buildRelayRequest(BookingBundle bookingBundle, List<BookingDetails> uploadedDetails) throws  Exception {
        // A null past list means there is nothing to cancel.
        List<BookingDetails> cancellations = bookingBundle.past != null ? bookingBundle.past : new ArrayList<>();

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        // The method, collection-path and header parts are built once and shared by every entry.
        okhttp3.RequestBody post = RelayUtils.createPartFromString("POST");
        RequestBody put = RelayUtils.createPartFromString("PUT");
        RequestBody delete = RelayUtils.createPartFromString("DELETE");
        RequestBody booking = RelayUtils.createPartFromString("/api/secure/v2/book/appointment/cli");

        ObjectNode objectNode = objectMapper.createObjectNode();
        objectNode.put("Content-Type", "application/json");
        RequestBody headerPart = RelayUtils.createPartFromString(objectNode.toString());

        for (BookingDetails info : uploadedDetails) {
            // bookingId 0 marks a booking not yet created. Example: bookingId 0 sends POST to the
            // base path, and bookingId 315 sends PUT to /api/secure/v2/book/appointment/cli/315.
            boolean exists = info.bookingId != 0;
            RequestBody method = exists ? put : post;
            multipartBuilder.addFormDataPart("method[]", null, method);
            RequestBody resource;

            if (!exists) {
                resource = booking;
            } else {
                resource = RelayUtils.createPartFromString(
                        String.format(Locale.US, "/api/secure/v2/book/appointment/cli/%d", info.bookingId));
            }

            // All five array parts get one entry per booking, in the same order, so index i across
            // them describes one sub-request.
            multipartBuilder.addFormDataPart("resource[]", null, resource);
            // A fresh random UUID labels each sub-request.
            multipartBuilder.addFormDataPart("requestId[]", null, RelayUtils.createPartFromString(UUID.randomUUID().toString()));

            // Fields are copied under these keys as they stand: salonId goes to artistId, staffId
            // to addressId, startTime to serviceId, and createdAt to startTimestamp.
            ObjectNode data = objectMapper.createObjectNode();
            data.put("artistId", info.salonId);
            data.put("addressId", info.staffId);
            data.put("serviceId", info.startTime);
            data.put("startTimestamp", info.createdAt);

            if (info.price > 0) {
                data.put("image", info.price);
            }
            multipartBuilder.addFormDataPart("data[]", null, RelayUtils.createPartFromString(data.toString()));
            multipartBuilder.addFormDataPart("headers[]", null, headerPart);
        }

        // Cancellations come after all creates and updates, so their indices follow them. Each is
        // a DELETE to its booking path with an empty data part.
        for (BookingDetails toDelete : cancellations) {
            String resourceStr = String.format(Locale.US, "/api/secure/v2/book/appointment/cli/%d", toDelete.bookingId);

            multipartBuilder.addFormDataPart("method[]", null, delete);
            multipartBuilder.addFormDataPart("resource[]", null, RelayUtils.createPartFromString(resourceStr));
            multipartBuilder.addFormDataPart("requestId[]", null, RelayUtils.createPartFromString(UUID.randomUUID().toString()));
            multipartBuilder.addFormDataPart("data[]", null, RelayUtils.createPartFromString(""));
            multipartBuilder.addFormDataPart("headers[]", null, headerPart);
        }

        MultipartBody body = multipartBuilder.build();
        // The content type embeds this body's boundary, so it has to be taken from this same built
        // body.
        String contentType = RelayUtils.getRequestContentType(body.boundary());

        return securedApi.sendRelayRequest(contentType, 1, body);
    }

    public List<ErrorData> parseErrorsResponse(Result<Map<String, RelayData>> response) throws  Exception {
        List<ErrorData> results = new ArrayList<>();
        ProfileSalonRemoteDataSource.rethrowError(response);

        // When response.response().isSuccessful() holds, no errors are reported and an empty list is returned.
        if (response.response().isSuccessful()) {
            return results;
        } else {
            // On a failed status the error body is read once as a string and parsed into per-entry
            // errors.
            String jsonBody = response.response().errorBody().string();
            return parseErrorList(jsonBody);
        }
    }

    /**
     * Keeps only entries whose payload has error data with a non-empty message, and tags each with
     * its index in the relay list. Entries with a null payload are skipped but still advance the
     * index. Example: three entries where only the third has a message give one ErrorData with
     * appNo 2.
     */
    public final List<ErrorData> parseErrorList(String jsonString) {
        List<RelayData> relayDatas = ErrorBodyParser.relayData(jsonString);
        ArrayList<ErrorData> results = new ArrayList<>();

        for(int i = 0; i < relayDatas.size(); i ++) {
            RelayData relayData = relayDatas.get(i);

            if(relayData.getPayload() != null) {
                ErrorData errorData = relayData.getPayload().getErrorData();

                if(errorData != null && !TextUtils.isEmpty(errorData.getMessage())) {
                    errorData.setAppNo(i);
                    results.add(errorData);
                }
            }
        }
        return results;
    }

    /**
     * Same body as parseErrorsResponse: a successful response gives an empty list, otherwise the
     * error body is parsed by parseErrorList.
     */
    public List<ErrorData> parseErrorsResponseAlt(Result<Map<String, RelayData>> response) throws  Exception {
        List<ErrorData> results = new ArrayList<>();
        ProfileSalonRemoteDataSource.rethrowError(response);
        if (response.response().isSuccessful()) {
            return results;
        } else {
            String jsonBody = response.response().errorBody().string();
            return parseErrorList(jsonBody);
        }
    }
}
