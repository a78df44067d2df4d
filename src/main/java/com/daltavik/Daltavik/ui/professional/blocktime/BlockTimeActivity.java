/*
 * Lets a professional block a span of time on chosen dates for a chosen artist. The activity is
 * the DateView side of a presenter built in injectDependencies. It forwards user input to the
 * presenter: artist picks, date-field clicks and the block button. It shows whatever
 * ScheduleSnapshot the presenter sends back, setting the artist list, the 15-minute time range bar
 * and the date label. Dates are picked in DateSelectionActivity under request code 6000, and that
 * result is passed to the presenter through onActivityResult. The presenter is attached in
 * onCreate and detached in onDestroy.
 */
package com.daltavik.Daltavik.ui.professional.blocktime;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.DaltavikDropDownView;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.ui.widgets.seekbar.HintTimeFormatter;
import com.daltavik.core.ui.widgets.seekbar.RangeSeekBar;
import com.daltavik.core.ui.widgets.seekbar.drawers.factory.ThumbnailDrawerFactoryProvider;
import com.daltavik.core.ui.widgets.seekbar.drawers.factory.TimeIntervalThumbnailDrawerFactory;
import com.daltavik.core.utils.DateTimeUtils;
import com.daltavik.daltavik.R;

import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.core.BlockTimeModule;
import app.di.core.BlockTimeNetworkFactory;
import app.di.core.BlockTimeViewModelFactory;
import app.ui.base.BaseInjectActivity;
import app.booking.model.ScheduleSnapshot;
import app.appointments.artist.ArtistData;
import app.appointments.artist.ArtistListAdapter;
import app.appointments.artist.DatePresenter;
import app.appointments.artist.DateView;
import dagger.internal.DaggerCollections;
import app.core.network.AddressFormFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.filter.EducationFilterFragment;
import education.share.ShareClassFragment;
import app.core.storage.PhotoCropDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BlockTimeActivity extends BaseInjectActivity implements DateView {
  /**
   * Filled from the "block_time_data" intent extra; passed into BlockTimeModule and compared
   * against artist ids when a snapshot restores the selection.
   */
  public ArtistData blockTimeData;
  public DatePresenter presenter;
  public TextView titleView;
  public DaltavikDropDownView artistsDropDown;
  public TextView dateHintView;
  public TextView dateView;
  public TextView blockAllDayView;
  public RangeSeekBar timeRangeSeekBar;
  public ProgressView progressView;
  public ArtistListAdapter listAdapter;

  @Override
  public boolean hasSelectedDates() {
    // True when the artist list has a selected item; -1 is the adapter's value for no selection.
    return listAdapter.getSelectedItemPosition() != -1;
  }

  @Override
  public void injectDependencies(FeatureScopeMarker injector) {
    AppComponentImpl component = (AppComponentImpl) injector;
    // The module receives whatever blockTimeData holds when injection runs.
    BlockTimeModule module = new BlockTimeModule(this, blockTimeData);
    // DoubleCheck memoises each provider, so every get() on it returns the same instance; the
    // presenter factory is built on top of this provider.
    javax.inject.Provider networkProvider = dagger.internal.DoubleCheck.provider(
        new BlockTimeViewModelFactory(module, component.salonTimeRepositoryProvider, component.apiServiceProvider));
    javax.inject.Provider presenterProvider = dagger.internal.DoubleCheck.provider(
        new BlockTimeNetworkFactory(module, networkProvider, component.networkConnectionWrapperProvider,
            component.schedulersProvider));

    HashMap map = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
    map.put(OnLocationFormFragment.class, component.onLocationFormFragmentInjectorProvider);
    map.put(DaltavikAddressFormFragment.class, component.lightAddressFormFragmentInjectorProvider);
    map.put(DarkDaltavikAddressFormFragment.class, component.darkAddressFormFragmentInjectorProvider);
    map.put(EducationFilterFragment.class, component.educationFilterFragmentInjectorProvider);
    map.put(LearnClassesFragment.class, component.learnClassesFragmentInjectorProvider);
    map.put(TeachClassesFragment.class, component.teachClassesFragmentInjectorProvider);
    map.put(ShareClassFragment.class, component.shareClassFragmentInjectorProvider);
    map.put(AddressFormFragment.class, component.addressFormFragmentInjectorProvider);
    map.put(PhotoCropDialog.class, component.photoCropDialogInjectorProvider);
    Map fragmentInjectors = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
    androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(fragmentInjectors, Collections.emptyMap());

    // The only presenter instance this activity uses; all view callbacks and user actions go
    // through it.
    presenter = (DatePresenter) presenterProvider.get();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A static, process-wide setting; it is set before setContentView, so anything that reads it
    // while the layout inflates already sees this factory.
    ThumbnailDrawerFactoryProvider.setFactoryImpl(new TimeIntervalThumbnailDrawerFactory());
    setContentView(R.layout.activity_block_time);

    Toolbar toolbar = findViewById(R.id.toolbar);
    initActionBar(toolbar);
    titleView = findViewById(R.id.tv_title);
    artistsDropDown = findViewById(R.id.dv_artists);
    dateHintView = findViewById(R.id.tv_date_hint);
    dateView = findViewById(R.id.tv_date);
    blockAllDayView = findViewById(R.id.tv_block_all_day);
    timeRangeSeekBar = findViewById(R.id.rsb_time);
    progressView = findViewById(R.id.progress_view);

    blockAllDayView.setOnClickListener(this::onAllDayClicked);
    findViewById(R.id.btn_block).setOnClickListener(view -> submitBlockTime());

    titleView.setText(getString(R.string.block_time_label_block_time));
    listAdapter = new ArtistListAdapter(this::onArtistSelected);
    artistsDropDown.addItemsDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    artistsDropDown.setAdapter(listAdapter);
    // Starts with no artist selected, so hasSelectedDates is false until the user or a snapshot
    // picks one.
    artistsDropDown.clearSelection();
    // Bar runs from 0 to a full day in minutes in 15-minute steps; the last argument is the step
    // count, e.g. 1440 / 15 = 96 if a full day is 1440 minutes.
    timeRangeSeekBar.setRules(0, DateTimeUtils.FULL_DAY_MINUTES, 15,DateTimeUtils.FULL_DAY_MINUTES / 15);
    timeRangeSeekBar.setHintTextFormatter(new HintTimeFormatter());

    timeRangeSeekBar.setOnRangeChangedListener((view, min, max, isFromUser) -> {
      // Reads the bar's current range rather than the min and max arguments; the all-day action is
      // disabled only when the range already spans from 0 to the full day.
      boolean hasAllTimeLeft = (long) timeRangeSeekBar.getCurrentRange()[0] == 0 &&
          (long) timeRangeSeekBar.getCurrentRange()[1] == DateTimeUtils.FULL_DAY_MINUTES;

      blockAllDayView.setEnabled(!hasAllTimeLeft);
      blockAllDayView.setTextColor(hasAllTimeLeft ? getResources().getColor(R.color.frz_gray) :
          getResources().getColor(R.color.blue));
    });
    // clicks on the date field are throttled to one per 3 seconds
    com.jakewharton.rxbinding2.view.RxView.clicks(dateView)
        .throttleFirst(3000L, TimeUnit.MILLISECONDS)
        .subscribe(ignored -> presenter.showDates(), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());

    // Attached before loadDates so the presenter's callbacks from loading have a view to call.
    presenter.attachView(this);
    presenter.loadDates();
  }

  public void onAllDayClicked(View view) {
    // Sets the full 0 to full-day range, which fires the range listener and greys out this action.
    timeRangeSeekBar.setValues(0, DateTimeUtils.FULL_DAY_MINUTES);
  }

  @Override
  public void extractIntentData(Intent intent) {
    blockTimeData = intent.getParcelableExtra("block_time_data");
  }

  public void onArtistSelected(int position) {
    listAdapter.selectItem(position);
    artistsDropDown.selectItem(position);
    // The adapter and the drop-down are both updated so they show the same selection; the
    // presenter receives the id of the artist at that position.
    presenter.setStartDate(listAdapter.mItems.get(position).id);
  }

  public final void submitBlockTime() {
    // Sends the bar's start and end, truncated to long, in the bar's minute units.
    presenter.submitDates(
        (long) timeRangeSeekBar.getCurrentRange()[0],
        (long) timeRangeSeekBar.getCurrentRange()[1]
    );
  }

  @Override
  public void showDateDetails(ScheduleSnapshot snapshot) {
    // A null group list is shown as an empty list, so the size and index checks below never see
    // null.
    listAdapter.setItems(snapshot.groups == null ? new ArrayList<>() : snapshot.groups);
    // Any progress code other than 7 hides the artist drop-down.
    if (snapshot.progress.code != 7) {
      artistsDropDown.setVisibility(View.GONE);
    }
    // snapshot.count is used as an index and restores a selection only if it is in range and that
    // artist's id equals blockTimeData.appointmentId. With three artists, a count of 2 whose
    // artist id matches selects the third row, while a count of 3 is out of range and clears both
    // widgets.
    if (snapshot.count < listAdapter.mItems.size()
        && blockTimeData.appointmentId == listAdapter.getArtist(snapshot.count).id) {
      artistsDropDown.selectItem(snapshot.count);
      listAdapter.selectItem(snapshot.count);
    } else {
      artistsDropDown.clearSelection();
      listAdapter.clearSelection();
    }
    timeRangeSeekBar.setValues(snapshot.fromMillis, snapshot.toMillis);
    // More than one date shows the multiple-dates text; otherwise an empty timezone shows the
    // upper-cased date label, and any other value shows the timezone text itself.
    dateView.setText(
        snapshot.dates.size() > 1 ?
            getString(R.string.common_multiple_dates_selected) :
            snapshot.timezone.isEmpty() ? getString(R.string.common_date).toUpperCase(Locale.ROOT) : snapshot.timezone
    );
    // INVISIBLE keeps the hint's space in the layout, so the date row does not shift when the hint
    // comes and goes.
    dateHintView.setVisibility(snapshot.timezone.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    dateView.setTextColor(
        snapshot.dates.size() == 0 ?
            getResources().getColor(R.color.frz_gray) :
            getResources().getColor(R.color.black)
    );
    UiHelper.setRightCompoundDrawables(this, dateView, R.drawable.ic_arrow_right_without_border, R.color.light_black);
  }

  @Override
  public void showNoInternet() {
    AlertDialogHelper.getNoInternetActionDialog(
        this,
        () -> presenter.loadDates()
    ).show();
  }

  @Override
  public void showLoading() {
    progressView.show();
  }

  @Override
  public void showDateSelection(ScheduleSnapshot snapshot) {
    // Updates only the time bar and date field and leaves the artist list alone. Unlike
    // showDateDetails, it also falls back to the date label when the date list is empty, even if a
    // timezone is present.
    timeRangeSeekBar.setValues(snapshot.fromMillis, snapshot.toMillis);
    dateView.setText(
        snapshot.dates.size() > 1 ?
            getString(R.string.common_multiple_dates_selected) :
            snapshot.timezone.isEmpty() || snapshot.dates.size() == 0 ?
                getString(R.string.common_date).toUpperCase(Locale.ROOT) : snapshot.timezone
    );
    dateHintView.setVisibility(snapshot.timezone.isEmpty() ? View.INVISIBLE : View.VISIBLE);

    dateView.setTextColor(
        snapshot.dates.size() == 0 ?
            getResources().getColor(R.color.frz_gray) :
            getResources().getColor(R.color.black)
    );
    UiHelper.setRightCompoundDrawables(this, dateView, R.drawable.ic_arrow_right_without_border, R.color.light_black);
  }

  @Override
  public void showSelectDatesPrompt() {
    UiHelper.showError(rootView, getString(R.string.common_select_date));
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
  public void showSelectedDates(ArrayList<DaltavikDateTime> daltavikCalendarDays) {
    // Opens the picker for a result; its answer comes back through onActivityResult to the
    // presenter.
    DateSelectionActivity.startForResult(this, daltavikCalendarDays);
  }

  @Override
  public void showEmptyDatesMessage() {
    UiHelper.showError(rootView, getString(R.string.profile_gallery_item_error_select_artist));
  }

  @Override
  public void onSubmitSuccess() {
    // Returns RESULT_OK with no data intent to the screen that opened this one.
    setResult(RESULT_OK);
    finish();
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is forwarded, including the 6000 date-picker result; the presenter filters by
    // request code.
    presenter.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops the presenter from calling back into a destroyed view.
    presenter.detachView();
  }
}
