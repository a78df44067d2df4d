/*
 * Shows the receipt for one appointment. start() launches it with the appointment id as an extra
 * and no animation. onCreate binds the views and a vertical services list, then attaches itself to
 * the ReceiptPresenter built in injectDependencies and asks it to load the receipt for that id.
 * The ReceiptView methods below update the screen: they toggle the progress view, show a generic
 * error or a no-network retry dialog, and fill in salon, date, services, total and payment source.
 * The presenter must be assigned before onCreate reaches attachView, and it is detached in
 * onDestroy.
 */
package com.daltavik.Daltavik.ui.client.payment.receipt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.ui.base.BaseInjectActivity;
import app.data.repository.PaymentOrderRepository;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.client.ReceiptModule;
import app.di.client.ReceiptPresenterFactory2;
import app.di.client.ReceiptViewModelFactory;
import app.client.payment.approval.receipt.ReceiptPresenter;
import app.client.payment.approval.receipt.ReceiptServiceAdapter;
import app.client.payment.approval.receipt.ReceiptView;
import app.ui.model.booking.ProductInfo;
import app.core.network.AddressFormFragment;
import education.filter.EducationFilterFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import education.share.ShareClassFragment;
import app.core.storage.PhotoCropDialog;
import dagger.internal.DaggerCollections;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ClientReceiptActivity extends BaseInjectActivity implements ReceiptView {

    /**
     * Opens the receipt for apptId, which travels as the "appt_id" extra that onCreate reads back.
     * overridePendingTransition(0, 0) turns off the enter animation.
     */
    public static void start(Activity activity, long apptId) {
        Intent starter = new Intent(activity, ClientReceiptActivity.class);
        starter.putExtra("appt_id", apptId);
        activity.startActivity(starter);
        activity.overridePendingTransition(0, 0);
    }


    /**
     * Assigned in injectDependencies. onCreate, the retry dialog and onDestroy all dereference it,
     * so it must be non-null before onCreate calls attachView.
     */
    public ReceiptPresenter presenter;

    // Builds the presenter and the fragment injector from the app component.
    @Override
    public void injectDependencies(FeatureScopeMarker component) {
        // The cast assumes the component is an AppComponentImpl; any other type throws
        // ClassCastException. DoubleCheck.provider wraps each factory so that repeated get() calls
        // return one cached instance.
        AppComponentImpl appComponent = (AppComponentImpl) component;
        ReceiptModule module = new ReceiptModule(this);
        Provider<PaymentOrderRepository> repositoryProvider = appComponent.paymentOrderRepositoryProvider;
        Provider interactorProvider = DoubleCheck.provider(new ReceiptViewModelFactory(module, repositoryProvider));
        AppComponentImpl.ConnectivityProvider connectivityProvider = appComponent.connectivityProvider;
        AppComponentImpl.SchedulersProvider schedulersProvider = appComponent.schedulersProvider;
        Provider presenterProvider = DoubleCheck.provider(
                new ReceiptPresenterFactory2(module, interactorProvider, connectivityProvider, schedulersProvider));
        // Nine fragment classes are keyed to their injector providers. The map is wrapped
        // read-only before it goes to DispatchingAndroidInjector, and no string keys are
        // registered.
        HashMap map = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        map.put(OnLocationFormFragment.class, appComponent.onLocationFormFragmentInjectorProvider);
        map.put(DaltavikAddressFormFragment.class, appComponent.daltavikAddressFormFragmentInjectorProvider);
        map.put(DarkDaltavikAddressFormFragment.class, appComponent.darkDaltavikAddressFormFragmentInjectorProvider);
        map.put(AddressFormFragment.class, appComponent.addressFormFragmentInjectorProvider);
        map.put(EducationFilterFragment.class, appComponent.educationFilterFragmentInjectorProvider);
        map.put(TeachClassesFragment.class, appComponent.teachClassesFragmentInjectorProvider);
        map.put(LearnClassesFragment.class, appComponent.learnClassesFragmentInjectorProvider);
        map.put(ShareClassFragment.class, appComponent.shareClassFragmentInjectorProvider);
        map.put(PhotoCropDialog.class, appComponent.photoCropDialogInjectorProvider);
        Map classKeyedInjectors = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        Map stringKeyedInjectors = Collections.emptyMap();
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyedInjectors, stringKeyedInjectors);
        // This is the only get() on presenterProvider, so the presenter instance is created here.
        presenter = (ReceiptPresenter) presenterProvider.get();
    }

    @Override
    public void showNoNetwork() {
        // The retry asks for the receipt again using the stored apptId, so it relies on onCreate
        // having read the id first.
        AlertDialogHelper.getNoInternetActionDialog(this, () -> presenter.loadReceipt(apptId)).show();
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
    public void showReceipt(ProductInfo salon) {
        // A null tag list is replaced by an empty list, so the adapter is not handed null from
        // here.
        adapter.setItems(salon.tags == null ? new ArrayList<>() : salon.tags);

        salonNameView.setText(salon.salonName);
        salonAddressView.setText(salon.address);
        dateView.setText(salon.date);
        // The total gets two decimals in the device locale after a literal dollar sign. For
        // example, 12.5 shows as $12.50, or as $12,50 in a locale that uses a comma as the decimal
        // separator.
        totalChargesView.setText(String.format(Locale.getDefault(), "$%.2f", salon.total));

        // When cash is true, a fixed cash label is shown. Otherwise the card template is filled
        // with cardBrand and then cardLast4, in that order.
        if (salon.cash) {
            paymentSourceView.setText(getString(R.string.payments_label_cash));
        } else {
            paymentSourceView.setText(getString(R.string.common_card_info_template, salon.cardBrand, salon.cardLast4));
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing and then passing 0, 0 closes the screen without an exit transition, matching
        // start(). The close button also routes here.
        finish();
        overridePendingTransition(0, 0);
    }


    public TextView salonNameView;
    public TextView salonAddressView;
    public TextView dateView;
    public RecyclerView servicesList;
    public ReceiptServiceAdapter adapter;
    public TextView totalChargesView;
    public TextView paymentSourceView;
    public ProgressView progressView;
    /**
     * Read from the launch intent in onCreate. getLong yields 0 if the "appt_id" extra is absent.
     */
    public long apptId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_client_receipt);

        salonNameView = findViewById(R.id.tv_salon_name);
        salonAddressView = findViewById(R.id.tv_salon_address);
        dateView = findViewById(R.id.tv_date);
        servicesList = findViewById(R.id.rv_services);
        totalChargesView = findViewById(R.id.tv_total_charges);
        paymentSourceView = findViewById(R.id.tv_payment_source);
        progressView = findViewById(R.id.progress_view);

        // The close button goes through onBackPressed so both ways out share the same no-animation
        // finish.
        findViewById(R.id.close).setOnClickListener(v -> onBackPressed());

        adapter = new ReceiptServiceAdapter();
        // The list is vertical and not reversed, with a divider between items, and nested
        // scrolling is turned off for it.
        servicesList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        servicesList.addItemDecoration(dividerItemDecoration);
        servicesList.setNestedScrollingEnabled(false);
        servicesList.setAdapter(adapter);

        // getExtras returns null when the intent carries no extras, so the screen has to be
        // launched through start(). The view is attached before loadReceipt so results have
        // somewhere to go.
        Bundle extras = getIntent().getExtras();
        apptId = extras.getLong("appt_id");
        presenter.attachView(this);
        presenter.loadReceipt(apptId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        presenter.detachView();
    }
}
