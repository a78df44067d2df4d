package education.data;

import android.util.Pair;

import b.y.w;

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

import app.education.classitem.presenter.EducationDetails2;
import app.education.classitem.presenter.PhotoItem;
import app.education.courselist.FilterState;
import app.education.mappers.EnumKeysMapper;
import app.education.mappers.SearchParamsMapper;
import app.education.model.FilterSelection;
import app.education.model.SearchFilter2;
import app.education.ticket.payment.OrderResult;

import education.mapping.FormToCreateRequestMapper;

import f.a.l_2;
import f.a.o;
import f.a.q;
import f.a.r;
import f.a.x.h_2;
import f.a.y.b.b_2;
import f.a.y.e.c.m_2;

import i.x;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import m.r.a.e_2;

import org.json.JSONObject;

/**
 * Every returned chain gets the injected scheduler as its last step; both query mappers are
 * created here.
 */
public class EducationRepositoryImpl implements EducationRepository {

    public DaltavikApi daltavikApi;
    public SecuredDaltavikApi securedApi;
    public SearchParamsMapper queryMapper;
    public EnumKeysMapper filterMapper;
    public q scheduler;

    public EducationRepositoryImpl(DaltavikApi daltavikApi, SecuredDaltavikApi securedApi, q scheduler) {
        this.daltavikApi = daltavikApi;
        this.securedApi = securedApi;
        this.scheduler = scheduler;
        queryMapper = new SearchParamsMapper();
        filterMapper = new EnumKeysMapper();
    }

    @Override
    public l_2<FilterSelection> getEducationEnums() {
        return daltavikApi.getEducationEnums()
                .m(this::toEnumsViewModel)
                .r(scheduler);
    }

    @Override
    public l_2<List<EducationCourse>> getLearnCourses() {
        return securedApi.getLearnCourses()
                .r(scheduler);
    }

    @Override
    public l_2<List<EducationCourse>> getTeachCourses() {
        return securedApi.getTeachCourses()
                .r(scheduler);
    }

    @Override
    public l_2<EducationCourse> getTeachCourse(long courseId) {
        return securedApi.getTeachCourse(courseId)
                .r(scheduler);
    }

    /**
     * Types become categories and activities become tags.
     */
    public final FilterSelection toEnumsViewModel(EducationEnums educationEnums) {
        FilterSelection viewModel = new FilterSelection();
        viewModel.categories = educationEnums.getTypes();
        viewModel.tags = educationEnums.getActivities();
        return viewModel;
    }

    @Override
    public l_2<ErrorViewModel> createCourse(EducationDetails2 details) {
        // Ids of uploaded photos are collected here; saveCourse hands this same list to the
        // request.
        List<Long> imageIds = new ArrayList<>();

        l_2 photoSource = l_2.l(details.photos);
        ResultToListFunction mapper = ResultToListFunction.INSTANCE;
        b_2.a(mapper, "mapper is null");
        // emits each photo of the list, uploads it and collects the results into one list
        r<List<PhotoItem>> imageIdsReact = new m_2<>(photoSource, mapper)
                .f((photo) -> addImageId(imageIds, (PhotoItem) photo))
                .u();

        h_2<List<PhotoItem>, o<e_2>> saveCourseMapper = (photos) -> saveCourse(details, imageIds, photos);
        return imageIdsReact
                .g()
                .i(saveCourseMapper, false, Integer.MAX_VALUE)
                .m(EducationRepositoryImpl::toErrorViewModel)
                .r(scheduler);
    }

    /**
     * Stores the shared imageIds list in details.photoIds, changing the caller's details object,
     * then posts the create request.
     */
    public o saveCourse(EducationDetails2 details, List<Long> imageIds, List<PhotoItem> photos) throws Exception {
        details.photoIds = imageIds;
        CreateClassRequest request = new FormToCreateRequestMapper().map(details);
        return securedApi.createEducationCourse(request);
    }

    /**
     * Each finished upload appends its image id to imageIds.
     */
    public void addImageId(List<Long> imageIds, PhotoItem photo) throws Exception {
        uploadPhoto(photo.caption)
                .f((res) -> imageIds.add(res.getImageId()))
                .o();
    }

    public final l_2<ImageResponse> uploadPhoto(String photoPath) {
        x.a_2 builder = new x.a_2();
        builder.e(x.f);
        builder.a("image_type", "gallery");

        File file = new File(photoPath);
        i.w type = i.w.b("image/*");
        i.d0 body = i.d0.c(type, file);
        String partName = "file";
        String fileName = file.getName();
        builder.b(partName, fileName, body);

        x requestBody = builder.d();
        return securedApi.uploadModePhoto(requestBody, "appointment", "scale");
    }

    /**
     * hasError stays false for successful responses; only on failure is the error body read for
     * the message.
     */
    public static ErrorViewModel toErrorViewModel(e_2 r) throws Exception {
        ErrorViewModel error = new ErrorViewModel();
        if (!r.a.a()) {
            error.setHasError(true);

            String errorMessage = r.a.c.string();
            String title = w.d0(errorMessage);
            error.setMessage(title);
        }
        return error;
    }

    @Override
    public l_2<OrderResult> submitLearnTicketOrder(String priceId, String cardId, String stripeToken) {
        SubmitTicketOrderRequest request = new SubmitTicketOrderRequest(priceId, cardId);
        return securedApi.submitLearnTicketOrder(request, stripeToken)
                .m(EducationRepositoryImpl::toTicketOrderResponse)
                .r(scheduler);
    }

    @Override
    public l_2<OrderResult> getLearnTicketOrder(long courseId, long ticketCount) {
        return securedApi.getLearnTicketOrder(new TicketOrderRequest(courseId, ticketCount))
                .m(EducationRepositoryImpl::toTicketOrderResult)
                .r(scheduler);
    }

    /**
     * Any status other than 200, even another 2xx, counts as failure. Exactly one of order and
     * error is non-null in the result.
     */
    public static OrderResult toTicketOrderResponse(e_2 response) throws Exception {
        EducationPaymentOrder order = null;
        SearchFilter2 error = null;
        int code = response.a.a.c;
        if (code != 200) {
            error = new SearchFilter2();
            // active marks the failure and query carries the error key.
            error.active = true;
            String originalError = response.a.c.string();
            w.b0(originalError);
            String errorKey;
            // A body that is not JSON makes the exception message the error key; JSON without
            // errorKey gives an empty string.
            try {
                JSONObject object = new JSONObject(originalError);
                errorKey = object.optString("errorKey");
            } catch (Exception e) {
                errorKey = e.getMessage();
            }
            error.query = errorKey;
        }
        else {
            order = (EducationPaymentOrder) response.a.b;
        }
        return new OrderResult(order, error);
    }

    /**
     * Same rules as toTicketOrderResponse; keep the two in step.
     */
    public static OrderResult toTicketOrderResult(e_2 response) throws Exception {
        EducationPaymentOrder order = null;
        SearchFilter2 error = null;
        int code = response.a.a.c;
        if (code != 200) {
            error = new SearchFilter2();
            error.active = true;
            String originalError = response.a.c.string();
            w.b0(originalError);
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
            order = (EducationPaymentOrder) response.a.b;
        }
        return new OrderResult(order, error);
    }

    @Override
    public l_2<List<EducationCourse>> getSecuredCourses(FilterState filter) {
        // Secured and public listings build the same query params and key lists from the filter.
        Map<String, String> params = queryMapper.map(filter);
        Pair<List<String>, List<String>> keys = filterMapper.map(filter);
        return securedApi.getListCourses(params, keys.first, keys.second)
                .r(scheduler);
    }

    @Override
    public l_2<EducationDetails> getCourseDetails(long id) {
       return daltavikApi.getCourseDetails(id)
               .r(scheduler);
    }

    @Override
    public l_2<List<EducationCourse>> getCourses(FilterState filter) {
        Map<String, String> params = queryMapper.map(filter);
        Pair<List<String>, List<String>> keys = filterMapper.map(filter);
        return daltavikApi.getListCourses(params, keys.first, keys.second)
                .r(scheduler);
    }

    @Override
    public l_2<String> removeCourse(long id) {
        return securedApi.removeCourse(id)
                .r(scheduler);
    }

    /**
     * Like createCourse, but photos that already have an id keep it instead of being uploaded
     * again.
     */
    @Override
    public l_2<ErrorViewModel> updateCourse(long id, EducationDetails2 details) {
        List<Long> imageIds = new ArrayList<>();

        l_2 photoSource = l_2.l(details.photos);
        ResponseToListFunction mapper = ResponseToListFunction.INSTANCE;
        b_2.a(mapper, "mapper is null");
        // emits each photo of the list, uploads new ones and collects the results into one list
        r<List<PhotoItem>> imageIdsReact = new m_2<>(photoSource, mapper)
                .f((photo) -> addImageOrId(imageIds, (PhotoItem) photo))
                .u();

        h_2<List<PhotoItem>, o<e_2>> saveCourseMapper = (photos) -> modifyCourse(details, imageIds, id, photos);
        return imageIdsReact
                .g()
                .i(saveCourseMapper, false, Integer.MAX_VALUE)
                .m(EducationRepositoryImpl::toErrorViewModelFromResponse)
                .r(scheduler);
    }

    /**
     * Same rules as toErrorViewModel.
     */
    public static ErrorViewModel toErrorViewModelFromResponse(e_2 r) throws Exception {
        ErrorViewModel error = new ErrorViewModel();
        if (!r.a.a()) {
            error.setHasError(true);

            String errorMessage = r.a.c.string();
            String title = w.d0(errorMessage);
            error.setMessage(title);
        }
        return error;
    }

    /**
     * Writes imageIds into details.photoIds before building the request, as saveCourse does.
     */
    public o modifyCourse(EducationDetails2 details, List<Long> imageIds, long updateId, List<PhotoItem> photos) throws Exception {
        details.photoIds = imageIds;
        CreateClassRequest request = new FormToCreateRequestMapper().map(details);
        return securedApi.modifyCourse(request, updateId);
    }

    public void addImageOrId(List<Long> imageIds, PhotoItem photo) throws Exception {
        // photos without an id are new and get uploaded first
        if (photo.photoId == 0) {
            uploadPhoto(photo.caption)
                    .f((res) -> imageIds.add(res.getImageId()))
                    .o();
        }
        else {
            // Stored photos reuse their id with no upload.
            imageIds.add(photo.photoId);
        }
    }
}
