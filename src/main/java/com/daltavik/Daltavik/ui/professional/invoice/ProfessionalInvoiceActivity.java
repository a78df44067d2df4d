/*
 * Screen that shows the invoice for one appointment. start passes the appointment id as the
 * "appt_id" extra and opens the screen without a transition. onCreate binds the views, reads the
 * id, attaches the activity to the presenter and requests the invoice. The presenter reports back
 * through the InvoiceView callbacks: loading, error, no network (its dialog retries the same load)
 * and showInvoice, which fills the header, the line-item list and five dollar amounts. presenter
 * is assigned only in inject, so inject must have run before onCreate uses it; onDestroy detaches
 * the view.
 */
package com.daltavik.Daltavik.ui.professional.invoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.repository.AppointmentPaymentRepository;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.providers.InvoiceFactory;
import app.di.providers.InvoiceModule;
import app.di.providers.InvoiceSettingsFactory;
import app.core.network.AddressFormFragment;
import education.filter.EducationFilterFragment;
import app.core.storage.PhotoCropDialog;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.share.ShareClassFragment;
import app.ui.base.BaseInjectActivity;
import app.booking.model.SalonMetrics;
import d.d.a.i.m.invoice.InvoicePresenter;
import d.d.a.i.m.invoice.InvoiceServicesAdapter;
import d.d.a.i.m.invoice.InvoiceView;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import dagger.internal.DaggerCollections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Provider;

public class ProfessionalInvoiceActivity extends BaseInjectActivity implements InvoiceView {

    /**
     * Assigned only at the end of inject, from a memoizing provider.
     */
    public InvoicePresenter presenter;

    public TextView salonNameView;
    public TextView salonAddressView;
    public TextView dateView;
    public RecyclerView servicesList;
    public TextView serviceTotalView;
    public TextView taxView;
    public TextView serviceAndTaxView;
    public TextView tipView;
    public TextView totalChargesView;
    public ProgressView progressView;

    /**
     * Read from the intent in onCreate and reused by the no-network retry, so a retry always
     * reloads the same appointment.
     */
    public long apptId;
    public InvoiceServicesAdapter servicesAdapter;

    /**
     * Uses a zero-duration transition, matching onBackPressed, so both opening and closing this
     * screen are unanimated.
     */
    public static void start(Activity context, long apptId) {
        Intent starter = new Intent(context, ProfessionalInvoiceActivity.class);
        starter.putExtra("appt_id", apptId);
        context.startActivity(starter);
        context.overridePendingTransition(0, 0);
    }

    @Override
    public void inject(FeatureScopeMarker featureScopeMarker) {
        // The marker has to be an AppComponentImpl, or this cast throws ClassCastException.
        AppComponentImpl component = (AppComponentImpl) featureScopeMarker;
        // builds the presenter and the fragment injectors from the component's providers
        InvoiceModule invoiceModule = new InvoiceModule(this);
        Provider<AppointmentPaymentRepository> repositoryProvider = component.appointmentPaymentRepositoryProvider;
        // DoubleCheck.provider memoizes: the first get() builds the invoice object and later calls
        // return that same instance.
        Provider invoiceProvider = dagger.internal.DoubleCheck.provider(new InvoiceFactory(invoiceModule, repositoryProvider));
        AppComponentImpl.InvoiceDependencyProvider invoiceDependencyProvider = component.invoiceDependencyProvider;
        AppComponentImpl.PresenterDependencyProvider presenterDependencyProvider = component.presenterDependencyProvider;
        // The presenter provider is memoized the same way and depends on the invoice provider
        // above, so the presenter and anything else built from it share one invoice object.
        Provider presenterProvider = dagger.internal.DoubleCheck.provider(new InvoiceSettingsFactory(invoiceModule, invoiceProvider,
                invoiceDependencyProvider, presenterDependencyProvider));
        // The expected size of 9 matches the nine entries put below, so the map does not resize;
        // adding an entry means raising this number to keep that. Being linked, the map keeps
        // insertion order.
        HashMap injectorProviders = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        injectorProviders.put(OnLocationFormFragment.class, component.onLocationFormFragmentInjectorProvider);
        injectorProviders.put(DaltavikAddressFormFragment.class, component.defaultAddressFormFragmentInjectorProvider);
        injectorProviders.put(DarkDaltavikAddressFormFragment.class, component.darkAddressFormFragmentInjectorProvider);
        injectorProviders.put(PhotoCropDialog.class, component.photoCropDialogInjectorProvider);
        injectorProviders.put(LearnClassesFragment.class, component.learnClassesFragmentInjectorProvider);
        injectorProviders.put(TeachClassesFragment.class, component.teachClassesFragmentInjectorProvider);
        injectorProviders.put(AddressFormFragment.class, component.addressFormFragmentInjectorProvider);
        injectorProviders.put(EducationFilterFragment.class, component.educationFilterFragmentInjectorProvider);
        injectorProviders.put(ShareClassFragment.class, component.shareClassFragmentInjectorProvider);
        // The map always holds nine entries here, so the unmodifiable wrapper is used; the empty
        // map applies only when no entries were added.
        Map classKeyedInjectors = injectorProviders.size() != 0
                ? Collections.unmodifiableMap(injectorProviders)
                : Collections.emptyMap();
        // No injectors are registered by string key.
        Map stringKeyedInjectors = Collections.emptyMap();
        // The dispatching injector is stored in the inherited androidInjector field, and it serves
        // only the nine fragment and dialog classes listed above.
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyedInjectors, stringKeyedInjectors);
        presenter = (InvoicePresenter) presenterProvider.get();
    }

    @Override
    public void showNoNetwork() {
        // The dialog's retry action reloads the invoice with the stored apptId.
        AlertDialogHelper.getNoInternetActionDialog(this, () -> presenter.loadInvoice(apptId))
                .show();
    }

    @Override
    public void showLoading() {
        progressView.show();
    }

    @Override
    public void hideLoading() {
        progressView.hide();
    }

    @Override
    public void showError() {
        UiHelper.showSomethingWrong(rootView);
    }

    @Override
    public void onBackPressed() {
        // The zero-duration override follows finish, so the screen closes without an exit
        // animation.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professional_invoice);

        salonNameView = findViewById(R.id.tv_salon_name);
        salonAddressView = findViewById(R.id.tv_salon_address);
        dateView = findViewById(R.id.tv_date);
        servicesList = findViewById(R.id.rv_services);
        serviceTotalView = findViewById(R.id.tv_service_total);
        taxView = findViewById(R.id.tv_tax);
        serviceAndTaxView = findViewById(R.id.tv_service_and_tax);
        tipView = findViewById(R.id.tv_tip);
        totalChargesView = findViewById(R.id.tv_total_charges);
        progressView = findViewById(R.id.progress_view);

        // The close button goes through onBackPressed, so both ways out share the unanimated
        // finish.
        findViewById(R.id.close).setOnClickListener(v -> onBackPressed());

        servicesAdapter = new InvoiceServicesAdapter();
        servicesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        servicesList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // With nested scrolling disabled, the list does not take scroll gestures for itself.
        servicesList.setNestedScrollingEnabled(false);
        servicesList.setAdapter(servicesAdapter);

        // getExtras() returns null if the screen was started without extras, which start always
        // supplies. If the key is missing, getLong returns 0.
        apptId = getIntent().getExtras().getLong("appt_id");

        // The view is attached before the load starts, so the presenter's loading and result
        // callbacks have a target.
        presenter.attachView(this);
        presenter.loadInvoice(apptId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching drops the presenter's reference to this destroyed activity.
        presenter.detachView();
    }

    @Override
    public void showInvoice(SalonMetrics metrics) {
        // A null lineItems list becomes an empty list, so the adapter is cleared rather than left
        // with old rows.
        servicesAdapter.setItems(metrics.lineItems == null ? new ArrayList<>() : metrics.lineItems);
        salonNameView.setText(metrics.salonName);
        salonAddressView.setText(metrics.address);
        dateView.setText(metrics.date);
        // Each amount is formatted to two decimals after a literal dollar sign. For example, 12.5
        // becomes "$12.50", but with a German default locale it becomes "$12,50", because the
        // locale controls the decimal separator.
        serviceTotalView.setText(String.format(Locale.getDefault(), "$%.2f", metrics.servicesTotal));
        taxView.setText(String.format(Locale.getDefault(), "$%.2f", metrics.tax));
        serviceAndTaxView.setText(String.format(Locale.getDefault(), "$%.2f", metrics.servicesAndTax));
        tipView.setText(String.format(Locale.getDefault(), "$%.2f", metrics.tip));
        totalChargesView.setText(String.format(Locale.getDefault(), "$%.2f", metrics.total));
    }
}
