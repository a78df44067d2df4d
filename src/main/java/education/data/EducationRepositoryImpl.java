/*
 * Implements the education repository over two network clients, one for public endpoints and one
 * for authenticated ones, and maps their replies into app models. Every returned Observable is
 * subscribed on the scheduler given to the constructor. Creating and updating a course both run as
 * a two-stage chain. First each photo is uploaded, or its existing id is reused, by a blocking
 * call inside doOnNext, and the ids are gathered into a list. Only after toList completes is the
 * form turned into a request and sent. Static helpers turn raw HTTP Results into ErrorViewModel or
 * OrderResult, reading the error body when the status is not 2xx.
 */
package education.data;

import android.util.Pair;

import app.data.repository.ErrorBodyParser;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.requests.education.CreateClassRequest;
import com.daltavik.core.data.network.requests.education.SubmitTicketOrderRequest;
import com.daltavik.core.data.network.requests.education.TicketOrderRequest;
import com.daltavik.core.data.network.responses.ImageResponse;
import com.daltavik.core.entities.education.EducationCourse;
import com.daltavik.core.entities.education.EducationDetails;
import com.daltavik.core.entities.education.EducationEnums;
import com.daltavik.core.entities.education.EducationPaymentOrder;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.education.classitem.presenter.ClassFormData;
import app.education.classitem.presenter.PhotoItem;
import app.education.courselist.FilterState;
import app.education.mappers.EnumKeysMapper;
import app.education.mappers.SearchParamsMapper;
import app.education.model.FilterSelection;
import app.education.model.SearchFilter;
import app.education.ticket.payment.OrderResult;

import education.mapping.FormToCreateRequestMapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;


import okhttp3.MultipartBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

import org.json.JSONObject;

public class EducationRepositoryImpl implements EducationRepository {

    /**
     * These fields are public and mutable. The two API clients and the scheduler come from the
     * constructor, and the mappers are built inside it.
     */
    public DaltavikApi daltavikApi;
    public SecuredDaltavikApi securedApi;
    public SearchParamsMapper queryMapper;
    public EnumKeysMapper filterMapper;
    /**
     * Every public call applies this scheduler through subscribeOn, so the network work and the
     * blocking uploads run on it rather than on the subscriber's thread.
     */
    public Scheduler scheduler;

    public EducationRepositoryImpl(DaltavikApi daltavikApi, SecuredDaltavikApi securedApi, Scheduler scheduler) {
        this.daltavikApi = daltavikApi;
        this.securedApi = securedApi;
        this.scheduler = scheduler;
        queryMapper = new SearchParamsMapper();
        filterMapper = new EnumKeysMapper();
    }

    @Override
    public Observable<FilterSelection> getEducationEnums() {
        // Uses the public client, so no login is needed, and converts the raw enums with
        // toEnumsViewModel.
        return daltavikApi.getEducationEnums()
                .map(this::toEnumsViewModel)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<EducationCourse>> getLearnCourses() {
        return securedApi.getLearnCourses()
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<EducationCourse>> getTeachCourses() {
        return securedApi.getTeachCourses()
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<EducationCourse> getTeachCourse(long courseId) {
        return securedApi.getTeachCourse(courseId)
                .subscribeOn(scheduler);
    }

    /**
     * Assigns the types list to categories and the activities list to tags, exactly as the getters
     * return them.
     */
    public final FilterSelection toEnumsViewModel(EducationEnums educationEnums) {
        FilterSelection viewModel = new FilterSelection();
        viewModel.categories = educationEnums.getTypes();
        viewModel.tags = educationEnums.getActivities();
        return viewModel;
    }

    @Override
    public Observable<ErrorViewModel> createCourse(ClassFormData details) {
        // addImageId fills this list as a side effect while the stream runs, and saveCourse reads
        // it after toList completes. Because flatMapIterable emits in list order and each upload
        // blocks, the ids end up in photo order.
        List<Long> imageIds = new ArrayList<>();

        // just emits the whole photo list as one item, and flatMapIterable then unrolls it into
        // single photos. A null photos list makes just throw NullPointerException before any
        // upload.
        Observable photoSource = Observable.just(details.photos);
        ResultToListFunction mapper = ResultToListFunction.INSTANCE;
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        // emits each photo of the list, uploads it and collects the results into one list
        Single<List<PhotoItem>> imageIdsReact = photoSource.flatMapIterable(mapper)
                .doOnNext((photo) -> addImageId(imageIds, (PhotoItem) photo))
                .toList();

        // The photos list passed to this lambda is not what gets saved. What matters is that the
        // lambda runs only after every upload has finished filling imageIds.
        Function<List<PhotoItem>, ObservableSource<Result>> saveCourseMapper = (photos) -> saveCourse(details, imageIds, photos);
        // If any upload fails, blockingForEach rethrows inside doOnNext and the whole Observable
        // terminates with onError instead of emitting an ErrorViewModel. toList yields a single
        // item, so flatMap here sends exactly one save request.
        return imageIdsReact
                .toObservable()
                .flatMap(saveCourseMapper, false, Integer.MAX_VALUE)
                .map(EducationRepositoryImpl::toErrorViewModel)
                .subscribeOn(scheduler);
    }

    /**
     * Overwrites photoIds on the caller's form object with the gathered ids, then converts the
     * form with FormToCreateRequestMapper. A NumberFormatException thrown there reaches
     * subscribers through flatMap as onError.
     */
    public ObservableSource saveCourse(ClassFormData details, List<Long> imageIds, List<PhotoItem> photos) throws Exception {
        details.photoIds = imageIds;
        CreateClassRequest request = new FormToCreateRequestMapper().map(details);
        return securedApi.createEducationCourse(request);
    }

    /**
     * Blocks until the upload observable completes and appends every image id it emits. The
     * photo's caption field is passed as the local file path.
     */
    public void addImageId(List<Long> imageIds, PhotoItem photo) throws Exception {
        uploadPhoto(photo.caption)
                .blockingForEach((res) -> imageIds.add(res.getImageId()));
    }

    /**
     * Builds a multipart form with an image_type field and a file part named file. The part
     * carries the file at photoPath under a wildcard image media type. OkHttp reads the file when
     * the request is written, not here, so a missing file only fails once the upload is
     * subscribed.
     */
    public final Observable<ImageResponse> uploadPhoto(String photoPath) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("image_type", "gallery");

        File file = new File(photoPath);
        okhttp3.MediaType type = okhttp3.MediaType.parse("image/*");
        okhttp3.RequestBody body = okhttp3.RequestBody.create(type, file);
        String partName = "file";
        builder.addFormDataPart(partName, file.getName(), body);

        return securedApi.uploadModePhoto(builder.build(), "appointment", "scale");
    }

    /**
     * A 2xx response gives an ErrorViewModel with hasError left at its default and no message set.
     * Any other status reads the error body as text and stores the title that ErrorBodyParser
     * extracts from it. OkHttp lets the body be read only once.
     */
    public static ErrorViewModel toErrorViewModel(Result r) throws Exception {
        ErrorViewModel error = new ErrorViewModel();
        if (!r.response().isSuccessful()) {
            error.setHasError(true);

            String errorMessage = r.response().errorBody().string();
            error.setMessage(ErrorBodyParser.title(errorMessage));
        }
        return error;
    }

    @Override
    public Observable<OrderResult> submitLearnTicketOrder(String priceId, String cardId, String stripeToken) {
        // The Stripe token goes to the API as its own argument, apart from the request body built
        // from the first two parameters.
        SubmitTicketOrderRequest request = new SubmitTicketOrderRequest(priceId, cardId);
        return securedApi.submitLearnTicketOrder(request, stripeToken)
                .map(EducationRepositoryImpl::toTicketOrderResponse)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<OrderResult> getLearnTicketOrder(long courseId, long ticketCount) {
        return securedApi.getLearnTicketOrder(new TicketOrderRequest(courseId, ticketCount))
                .map(EducationRepositoryImpl::toTicketOrderResult)
                .subscribeOn(scheduler);
    }

    /**
     * Any status outside 2xx counts as failure; a 2xx such as 201 carries the order. Exactly one
     * of order and error is non-null in the result.
     */
    public static OrderResult toTicketOrderResponse(Result response) throws Exception {
        EducationPaymentOrder order = null;
        SearchFilter error = null;
        if (!response.response().isSuccessful()) {
            // The failure travels in a SearchFilter: active marks that an error happened and query
            // holds the error key.
            error = new SearchFilter();
            error.active = true;
            String originalError = response.response().errorBody().string();
            ErrorBodyParser.message(originalError);
            String errorKey;
            // If the body is not valid JSON, the parse exception's message becomes the key. If it
            // is JSON without errorKey, optString returns its default instead of throwing.
            try {
                JSONObject object = new JSONObject(originalError);
                errorKey = object.optString("errorKey");
            } catch (Exception e) {
                errorKey = e.getMessage();
            }
            error.query = errorKey;
        }
        else {
            // The body that Retrofit converted is cast without a check, so a body of another type
            // throws ClassCastException inside map.
            order = (EducationPaymentOrder) response.response().body();
        }
        return new OrderResult(order, error);
    }

    /**
     * Applies the same mapping as toTicketOrderResponse to the quote returned by
     * getLearnTicketOrder. The two bodies are line for line the same, so a change to one belongs
     * in both.
     */
    public static OrderResult toTicketOrderResult(Result response) throws Exception {
        EducationPaymentOrder order = null;
        SearchFilter error = null;
        if (!response.response().isSuccessful()) {
            error = new SearchFilter();
            error.active = true;
            String originalError = response.response().errorBody().string();
            ErrorBodyParser.message(originalError);
            String errorKey;
            try {
                JSONObject object = new JSONObject(originalError);
                errorKey = object.optString("errorKey");
            } catch (Exception e) {
                errorKey = e.getMessage();
            }
            error.query = errorKey;
        }
        else {
            order = (EducationPaymentOrder) response.response().body();
        }
        return new OrderResult(order, error);
    }

    @Override
    public Observable<List<EducationCourse>> getSecuredCourses(FilterState filter) {
        // queryMapper turns the filter into query parameters, and filterMapper turns it into two
        // key lists passed as keys.first and keys.second. getCourses builds the same arguments
        // against the public client.
        Map<String, String> params = queryMapper.convert(filter);
        Pair<List<String>, List<String>> keys = filterMapper.convert(filter);
        return securedApi.getListCourses(params, keys.first, keys.second)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<EducationDetails> getCourseDetails(long id) {
       return daltavikApi.getCourseDetails(id)
               .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<EducationCourse>> getCourses(FilterState filter) {
        Map<String, String> params = queryMapper.convert(filter);
        Pair<List<String>, List<String>> keys = filterMapper.convert(filter);
        return daltavikApi.getListCourses(params, keys.first, keys.second)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<String> removeCourse(long id) {
        return securedApi.removeCourse(id)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<ErrorViewModel> updateCourse(long id, ClassFormData details) {
        // Unlike createCourse, photos that already have a server id keep it without a network
        // call. The kept and the uploaded ids are interleaved in photo order.
        List<Long> imageIds = new ArrayList<>();

        Observable photoSource = Observable.just(details.photos);
        ResponseToListFunction mapper = ResponseToListFunction.INSTANCE;
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        // emits each photo of the list, uploads new ones and collects the results into one list
        Single<List<PhotoItem>> imageIdsReact = photoSource.flatMapIterable(mapper)
                .doOnNext((photo) -> addImageOrId(imageIds, (PhotoItem) photo))
                .toList();

        // Runs once, after every photo has been handled, and sends the form with the gathered ids
        // to the course identified by id.
        Function<List<PhotoItem>, ObservableSource<Result>> saveCourseMapper = (photos) -> modifyCourse(details, imageIds, id, photos);
        return imageIdsReact
                .toObservable()
                .flatMap(saveCourseMapper, false, Integer.MAX_VALUE)
                .map(EducationRepositoryImpl::toErrorViewModelFromResponse)
                .subscribeOn(scheduler);
    }

    /**
     * Same mapping as toErrorViewModel, applied to the result of modifyCourse.
     */
    public static ErrorViewModel toErrorViewModelFromResponse(Result r) throws Exception {
        ErrorViewModel error = new ErrorViewModel();
        if (!r.response().isSuccessful()) {
            error.setHasError(true);

            String errorMessage = r.response().errorBody().string();
            error.setMessage(ErrorBodyParser.title(errorMessage));
        }
        return error;
    }

    /**
     * Overwrites the form's photoIds as saveCourse does, then sends the same CreateClassRequest
     * shape to the modify endpoint together with updateId.
     */
    public ObservableSource modifyCourse(ClassFormData details, List<Long> imageIds, long updateId, List<PhotoItem> photos) throws Exception {
        details.photoIds = imageIds;
        CreateClassRequest request = new FormToCreateRequestMapper().map(details);
        return securedApi.modifyCourse(request, updateId);
    }

    public void addImageOrId(List<Long> imageIds, PhotoItem photo) throws Exception {
        // photos without an id are new and get uploaded first
        if (photo.photoId == 0) {
            uploadPhoto(photo.caption)
                    .blockingForEach((res) -> imageIds.add(res.getImageId()));
        }
        else {
            // An id that is already set is appended directly, keeping its position among the
            // uploaded ones.
            imageIds.add(photo.photoId);
        }
    }
}
