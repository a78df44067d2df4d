/*
 * Implements the payment profile operations from two sources. The two profile reads come from
 * local UserPreferences, and the account calls go to the secured API. Create and update share one
 * form built by buildAccountFormBody. The legal document upload sends a multipart request and
 * reports success as a Boolean.
 */
package app.payments.repository;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.entities.payments.Account;
import com.daltavik.core.entities.profile.ProfessionalProfile;
import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.ui.viewModels.payments.PaymentProfileViewModel;

import app.data.UserPreferences;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import okhttp3.RequestBody;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;

public class PaymentProfileRepositoryImpl implements PaymentProfileRepository {

    public SecuredDaltavikApi api;
    public UserPreferences tokenStore;
    public Scheduler k_scheduler;

    public PaymentProfileRepositoryImpl(SecuredDaltavikApi api, UserPreferences tokenStore,
            Scheduler k_scheduler) {
        this.api = api;
        this.tokenStore = tokenStore;
        this.k_scheduler = k_scheduler;
    }

    @Override
    public Observable<UserProfile> getUserProfile() {
        // Observable.just reads the profile immediately on the caller's thread when this method
        // runs, not at subscription, so subscribeOn only moves delivery and the emitted profile is
        // the value stored at call time.
        return Observable
                .just(tokenStore.getUserProfile())
                .subscribeOn(k_scheduler);
    }

    @Override
    public Observable<Account> getAccount() {
        return api
                .getAccount()
                .subscribeOn(k_scheduler);
    }

    @Override
    public Observable<Account> updateAccount(PaymentProfileViewModel viewModel) {
        return api.modifyAccount(buildAccountFormBody(viewModel))
                .subscribeOn(k_scheduler);
    }

    @Override
    public Observable<Account> createAccount(PaymentProfileViewModel paymentProfileViewModel) {
        return api.createAccount(buildAccountFormBody(paymentProfileViewModel))
                .subscribeOn(k_scheduler);
    }

    /**
     * Builds the URL-encoded form used by both createAccount and updateAccount, so a field added
     * here goes to both endpoints. The date of birth goes as three unpadded numeric fields, for
     * example day 5 as "5", and the country is always "US".
     */
    public final RequestBody buildAccountFormBody(PaymentProfileViewModel paymentProfileViewModel) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("firstName",
                paymentProfileViewModel.getFirstName());
        formBuilder.add("lastName",
                paymentProfileViewModel.getLastName());
        formBuilder.add("dobDay",
                String.valueOf(paymentProfileViewModel.getDayOfBirth()));
        formBuilder.add("dobMonth",
                String.valueOf(paymentProfileViewModel.getMonthOfBirth()));
        formBuilder.add("dobYear",
                String.valueOf(paymentProfileViewModel.getYearOfBirth()));
        formBuilder.add("type", paymentProfileViewModel.getBusinessType());
        formBuilder.add("country", "US");
        formBuilder.add("city", paymentProfileViewModel.getCity());
        formBuilder.add("state", paymentProfileViewModel.getState());
        formBuilder.add("address", paymentProfileViewModel.getStreetAddress());
        formBuilder.add("postalCode", paymentProfileViewModel.getZip());
        formBuilder.add("businessUrl", paymentProfileViewModel.getBusinessUrl());
        // ssnLast4 is added only when the view model reports it as not yet provided; when the flag
        // is true the field is omitted.
        if (!paymentProfileViewModel.isSsnLastNumbersProvided()) {
            formBuilder.add("ssnLast4", paymentProfileViewModel.getSsnLastNumbers());
        }
        // The business name is sent only for the company business type, and the tax id only when
        // that type is chosen and the tax id is reported as not provided.
        if (paymentProfileViewModel.isCompanyBusinessType()) {
            formBuilder.add("businessName",
                    paymentProfileViewModel.getBusinessName());
            if (!paymentProfileViewModel.isBusinessTaxIdProvided()) {
                formBuilder.add("businessTaxId",
                        paymentProfileViewModel.getBusinessTaxId());
            }
        }
        // The full personalIdNumber is added independently of the ssnLast4 rule, whenever
        // isNeedSsn is true.
        if (paymentProfileViewModel.isNeedSsn()) {
            formBuilder.add("personalIdNumber",
                    paymentProfileViewModel.getSsn());
        }
        return formBuilder.build();
    }

    @Override
    public Observable<Boolean> uploadLegalDocument(String fileUrl) {
        // The path is wrapped as a File without checking that it exists; the bytes are read only
        // when OkHttp writes the body during the request.
        File file = new File(fileUrl);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);
        // The part is named "legalDoc" and takes its file name from the last path segment, so
        // "/cache/id.jpg" is sent as "id.jpg", always typed image/jpeg.
        multipartBodyBuilder.addFormDataPart("legalDoc", file.getName(), requestBody);

        return api.uploadLegalDocument(multipartBodyBuilder.build())
                .subscribeOn(k_scheduler)
                .map(emptyResponse -> {
                    return emptyResponse != null;
                });
    }

    @Override
    public Observable<ProfessionalProfile> getProfessionalProfile() {
        // Like getUserProfile, this reads the professional profile when the method is called, not
        // when the observable is subscribed.
        return Observable
                .just(tokenStore.getProfessionalProfile())
                .subscribeOn(k_scheduler);
    }
}
