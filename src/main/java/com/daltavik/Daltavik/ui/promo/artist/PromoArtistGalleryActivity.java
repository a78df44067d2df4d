/*
 * Shows one artist's photo gallery in a two-column grid under a header with the artist's name and
 * picture, and sends user actions to an ArtistGalleryPresenter. The activity is the presenter's
 * view: the presenter drives loading, header, gallery, paging and error callbacks, while photo
 * taps, favorite toggles and the book button are passed back to it. Paging runs through a
 * LoadMoreScrollListener whose offset the activity keeps in step with the adapter whenever pages
 * are set, appended or restored. Opening a photo starts a viewer for result with request code
 * 2000, and onActivityResult uses the returned offset and item id either to scroll to a photo
 * already loaded or to ask the presenter for more pages.
 */
package com.daltavik.Daltavik.ui.promo.artist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.client.ClientMainActivity;
import com.daltavik.Daltavik.ui.client.book.ClientBookActivity;
import com.daltavik.Daltavik.ui.login.LoginActivity;
import com.daltavik.Daltavik.ui.photoviewer.PhotoViewerActivity;
import com.daltavik.core.base.listeners.LoadMoreScrollListener;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.ui.widgets.decoration.GridItemDecoration;
import com.daltavik.daltavik.R;
import com.google.android.material.appbar.AppBarLayout;

import app.data.repository.SalonRepository2;
import app.data.repository.ServiceRepository2;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.module.network.PromoDetailsFactory;
import app.di.module.network.PromoModule;
import app.di.module.network.PromoOfferRepositoryFactory;
import app.format.GalleryByArtistFormatter;
import app.appointments.booking.BookingData;
import app.ui.base.BaseInjectActivity;
import app.ui.base.CircleTransformation;
import app.ui.model.booking.SubscriptionInfo;
import app.gallery.presenter2.PhotoViewerFilterState;
import app.promo.artist.ArtistGalleryBehavior;
import app.promo.artist.ArtistGalleryPresenter;
import app.promo.artist.ArtistGalleryView;
import app.promo.gallery.PhotoGridAdapter;
import app.core.storage.PhotoCropDialog;
import app.core.network.AddressFormFragment;
import education.filter.EducationFilterFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.share.ShareClassFragment;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State shared across callbacks: the presenter, the adapter's items and the scroll listener's
 * offset, which paging, the photo viewer and result handling all read or move.
 */
public class PromoArtistGalleryActivity extends BaseInjectActivity
    implements ArtistGalleryView {

  //UI
  public AppBarLayout appBarLayout;
  public TextView titleView;
  public View homeButton;
  public ImageView artistImageView;
  public TextView artistNameView;
  public ProgressView progressView;
  public TextView emptyListView;
  public RecyclerView galleryRecyclerView;
  public GridLayoutManager layoutManager;
  public View notFoundContainer;
  public View bookNowContainer;
  public TextView notPublicView;
  public TextView notFoundView;
  //Data
  public PhotoGridAdapter photoAdapter;
  /**
   * Asks the presenter for the next page from the given offset. The same listener's current offset
   * is later sent to the viewer as pageSize and compared against the offset the viewer returns.
   */
  public LoadMoreScrollListener scrollListener = new LoadMoreScrollListener() {
    @Override public void onLoad(int offset) {
      presenter.loadNextPage(offset);
    }
  };

  //Logic
  public GalleryByArtistFormatter artistNameFormatter;
  /**
   * Read from the optional "meet_clients" extra, false when absent. When true the home button is
   * hidden, the toolbar becomes the action bar and back behaves normally; when false, back
   * relaunches the client main screen.
   */
  public boolean meetClients;
  public String artistUrl;

  public ArtistGalleryPresenter presenter;

  /**
   * Only "artist_url" is set here, so an activity opened this way runs with meetClients false.
   */
  public static Intent createIntent(Context context, String artistUrl) {
    Intent intent = new Intent(context, PromoArtistGalleryActivity.class);
    intent.putExtra("artist_url", artistUrl);
    return intent;
  }

  /**
   * Views are looked up first because the listeners below and the later setup use these fields.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_promo_artist_gallery);

    appBarLayout = findViewById(R.id.app_bar_layout);
    homeButton = findViewById(R.id.home);
    titleView = findViewById(R.id.tv_title);
    artistImageView = findViewById(R.id.iv_artist_image);
    artistNameView = findViewById(R.id.tv_artist_name);
    progressView = findViewById(R.id.progress_view);
    emptyListView = findViewById(R.id.tv_empty_list);
    notFoundContainer = findViewById(R.id.not_found_container);
    notPublicView = findViewById(R.id.tv_artist_not_public);
    notFoundView = findViewById(R.id.tv_artist_not_found);
    galleryRecyclerView = findViewById(R.id.rv_promo_gallery);
    bookNowContainer = findViewById(R.id.book_now_container);

    // The not-public, not-found and home views all lead to the same place: they relaunch the
    // client main screen and finish this activity.
    findViewById(R.id.tv_artist_not_public).setOnClickListener(this::onNotPublicClick);
    findViewById(R.id.tv_artist_not_found).setOnClickListener(this::onNotFoundClick);
    findViewById(R.id.home).setOnClickListener(this::onHomeClick);
    findViewById(R.id.book_now).setOnClickListener(this::onBookNowClick);

    // The flag must already hold its intent value at this point; if it has not been set yet it is
    // still false and the toolbar is not set up.
    if (meetClients) {
      homeButton.setVisibility(View.GONE);
      initActionBar((Toolbar) findViewById(R.id.toolbar));
    }

    // The localized label is handed to the formatter that showArtistHeader uses to build the "work
    // by" line from the artist's name.
    artistNameFormatter = new GalleryByArtistFormatter(getString(R.string.promo_label_work_imagery_by));
    notPublicView.setText(highlightLink(getString(R.string.promo_label_no_longer_public)));
    notFoundView.setText(highlightLink(getString(R.string.promo_label_artist_not_found)));
    photoAdapter = new PhotoGridAdapter(this::onPhotoClick, this::onFavoriteClick);
    // The span count of 2 here must match the 2 passed to GridItemDecoration, or the spacing will
    // not line up with the columns.
    layoutManager = new GridLayoutManager(this, 2);
    galleryRecyclerView.setLayoutManager(layoutManager);
    galleryRecyclerView.addItemDecoration(new GridItemDecoration(
        getResources().getDimensionPixelSize(R.dimen.dimen_micro), 2));
    // With no item animator, setItems, addItems and updateItem redraw rows without change
    // animations.
    galleryRecyclerView.setItemAnimator(null);
    galleryRecyclerView.addOnScrollListener(scrollListener);
    galleryRecyclerView.setAdapter(photoAdapter);
    UiHelper.setRecyclerViewEnhancements(galleryRecyclerView);

    // The presenter, assigned in injectComponent, gets its view before loadArtist so that the
    // callbacks it triggers have a target.
    presenter.attachView(this);
    presenter.loadArtist(artistUrl);
  }

  // Colors the word "here" in the given text
  public final Spannable highlightLink(String text) {
    // For "Tap here to return", indexOf finds "here" at 4, so the span covers characters 4 to 8;
    // only the first occurrence is colored.
    int linkColor = ContextCompat.getColor(this, R.color.frz_blue);
    SpannableString spannableString = new SpannableString(text);
    spannableString.setSpan(new ForegroundColorSpan(linkColor),
        text.indexOf("here"), text.indexOf("here") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  @Override public void extractIntentData(Intent intent) {
    // The artist URL is kept because both the first load and the no-network retry pass it to
    // loadArtist.
    artistUrl = getIntent().getExtras().getString("artist_url");
    meetClients = getIntent().getBooleanExtra("meet_clients", false);
  }

  @Override public void onBackPressed() {
    if (meetClients) {
      super.onBackPressed();
      return;
    }
    new ClientMainActivity.ClientMainLauncher(this).start();
    finish();
  }

  // Builds the presenter and the fragment injector from the app component
  @Override public void injectComponent(FeatureScopeMarker component) {
    // The component must be an AppComponentImpl or this cast throws; a null component ends
    // injection with a NullPointerException.
    AppComponentImpl appComponent = (AppComponentImpl) component;
    if (appComponent == null) {
      throw new NullPointerException();
    }
    PromoModule promoModule = new PromoModule();
    javax.inject.Provider<SalonRepository2> salonRepositoryProvider = appComponent.salonRepository2Provider;
    javax.inject.Provider<ServiceRepository2> serviceRepositoryProvider = appComponent.serviceRepository2Provider;
    AppComponentImpl.ApiServiceProvider apiServiceProvider = appComponent.apiServiceProvider;
    // DoubleCheck.provider memoizes the factory, so one repository instance serves every get() on
    // this provider.
    javax.inject.Provider promoRepositoryProvider = dagger.internal.DoubleCheck.provider(new PromoOfferRepositoryFactory(promoModule,
        salonRepositoryProvider, serviceRepositoryProvider, apiServiceProvider));
    AppComponentImpl.ApiServiceProvider presenterApiServiceProvider = appComponent.apiServiceProvider;
    AppComponentImpl.AccountManagerProvider accountManagerProvider =
        appComponent.accountManagerProvider;
    AppComponentImpl.PreferencesProvider preferencesProvider = appComponent.preferencesProvider;
    // The presenter factory combines that repository with the API service, the account manager and
    // the main-thread scheduler; it is also memoized.
    javax.inject.Provider presenterProvider = dagger.internal.DoubleCheck.provider(new PromoDetailsFactory(promoModule,
        promoRepositoryProvider, presenterApiServiceProvider, accountManagerProvider,
        appComponent.mainSchedulerProvider));
    // Maps each fragment or dialog class to the injector provider for it; the expected size of 9
    // matches the nine entries put below.
    HashMap injectorFactories = dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(9);
    injectorFactories.put(OnLocationFormFragment.class,
        appComponent.onLocationFormFragmentInjectorProvider);
    injectorFactories.put(DaltavikAddressFormFragment.class,
        appComponent.daltavikAddressFormFragmentInjectorProvider);
    injectorFactories.put(DarkDaltavikAddressFormFragment.class,
        appComponent.darkDaltavikAddressFormFragmentInjectorProvider);
    injectorFactories.put(AddressFormFragment.class,
        appComponent.addressFormFragmentInjectorProvider);
    injectorFactories.put(TeachClassesFragment.class,
        appComponent.teachClassesFragmentInjectorProvider);
    injectorFactories.put(LearnClassesFragment.class,
        appComponent.learnClassesFragmentInjectorProvider);
    injectorFactories.put(EducationFilterFragment.class,
        appComponent.educationFilterFragmentInjectorProvider);
    injectorFactories.put(ShareClassFragment.class,
        appComponent.shareClassFragmentInjectorProvider);
    injectorFactories.put(PhotoCropDialog.class, appComponent.photoCropDialogInjectorProvider);
    // With nine entries the map is never empty here, so the unmodifiable wrapper is the branch
    // taken.
    Map classKeyedFactories = injectorFactories.size() != 0
        ? Collections.unmodifiableMap(injectorFactories) : Collections.emptyMap();
    Map stringKeyedFactories = Collections.emptyMap();
    // Fragments and dialogs hosted by this activity are injected through this dispatcher; only
    // class keys are used, and the string-keyed map is empty.
    androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
    presenter = (ArtistGalleryPresenter) presenterProvider.get();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 2000 is the request code used by showBooking, so only results from the photo viewer are
    // handled, and only when they carry data.
    if (requestCode == 2000 && data != null) {
      int newOffset = data.getExtras().getInt("items_offset");
      if (resultCode == RESULT_OK) {
        long mediaId = data.getExtras().getLong("item_id");
        // If the viewer stopped at an offset this grid has already reached, the photo is in the
        // adapter and we just scroll. For example, with 40 items loaded, a returned offset of 20
        // scrolls; a returned offset of 60 loads the page instead and moves the listener to 60.
        if (newOffset <= scrollListener.getCurrentOffset()) {
          int position = photoAdapter.findPositionById(mediaId);
          if (position >= 0 && position < photoAdapter.getItemCount()) {
            // The app bar collapses with animation, and the scroll is posted so it runs after
            // pending layout.
            appBarLayout.setExpanded(false, true);
            galleryRecyclerView.post(() -> galleryRecyclerView.scrollToPosition(position));
          }
        } else {
          presenter.loadGalleryPage(newOffset, mediaId);
          scrollListener.setOffset(newOffset);
        }
      } else {
        // A non-OK result still reports how far the viewer paged, and the presenter reloads up to
        // that offset and restores the stored position.
        int position = data.getExtras().getInt("item_position");
        presenter.reloadGalleryPage(newOffset, position);
      }
    }
  }

  @Override public void showLoading() {
    progressView.show();
  }

  @Override public void hideLoading() {
    progressView.hide();
  }

  @Override public void showLoginRedirect() {
    LoginActivity.start(this);
  }

  @Override public void showArtistHeader(String artistName, String photoUrl) {
    // An empty or malformed URL falls back to the default profile drawable; otherwise Picasso
    // loads the picture cropped to a circle.
    if (TextUtils.isEmpty(photoUrl) || !URLUtil.isValidUrl(photoUrl)) {
      artistImageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_profile_photo));
    } else {
      RequestCreator request = Picasso.with(this).load(photoUrl);
      request.transform(new CircleTransformation());
      request.into(artistImageView, null);
    }

    titleView.setText(artistName);
    artistNameView.setText(artistNameFormatter.convert(artistName));
    // The toolbar title fades in as the app bar collapses: with a scroll range of 300, an offset
    // of -150 gives alpha 0.5, and -300 gives full opacity.
    appBarLayout.addOnOffsetChangedListener((layout, verticalOffset) -> {
      float offset = Math.abs((float) verticalOffset / layout.getTotalScrollRange());
      titleView.setAlpha(offset);
    });
  }

  @Override public void showError() {
    UiHelper.showSomethingWrong(rootView);
  }

  @Override public void showMissingNameError() {
    // The not-found message replaces both the gallery and the book-now bar.
    notFoundContainer.setVisibility(View.VISIBLE);
    bookNowContainer.setVisibility(View.GONE);
    galleryRecyclerView.setVisibility(View.GONE);
    // Replaces the drag callback of the app bar's behavior
    ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior()).setDragCallback(
        new ArtistGalleryBehavior(this));
  }

  @Override public void showNoNetwork() {
    // The dialog's retry action reloads the same artist from the start.
    AlertDialogHelper.getNoInternetActionDialog(
        this,
        () -> presenter.loadArtist(artistUrl)
    ).show();
  }

  @Override public void showEmptyState() {
    // An empty gallery keeps the header expanded so the empty message and the artist stay in view.
    appBarLayout.setExpanded(true, true);
    emptyListView.setVisibility(View.VISIBLE);
  }

  @Override public void showPrivateArtistWarning() {
    notPublicView.setVisibility(View.VISIBLE);
    bookNowContainer.setVisibility(View.GONE);
    galleryRecyclerView.setVisibility(View.GONE);
    // Replaces the drag callback of the app bar's behavior
    ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior()).setDragCallback(
        new ArtistGalleryBehavior(this));
  }

  @Override public void showContent() {
    emptyListView.setVisibility(View.GONE);
  }

  /**
   * A fresh first page resets the listener's offset and unfreezes the grid so the new items can be
   * laid out.
   */
  @Override public void showGallery(List<SubscriptionInfo> gallery) {
    appBarLayout.setExpanded(true, true);
    scrollListener.reset();
    galleryRecyclerView.setLayoutFrozen(false);
    photoAdapter.setItems(gallery);
    scrollListener.notifyFinish();
    // After layout, if the last item is already visible, every photo fits on screen and the grid
    // is frozen, which blocks further layout and scrolling until the next update unfreezes it.
    galleryRecyclerView.post(() -> {
      int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
      int lastPosition = photoAdapter.getItemCount() - 1;
      if (lastVisiblePosition == lastPosition) {
        galleryRecyclerView.setLayoutFrozen(true);
      }
    });
  }

  /**
   * Restores a page range after returning from the viewer: the listener takes the offset reached,
   * and the grid then scrolls to the requested position.
   */
  @Override public void showGalleryPage(List<SubscriptionInfo> gallery, int scrollPosition, int offset) {
    appBarLayout.setExpanded(false, true);
    scrollListener.setOffset(offset);
    galleryRecyclerView.setLayoutFrozen(false);
    photoAdapter.setItems(gallery);
    scrollListener.notifyFinish();
    // A negative position means no scroll target. A position past the end is clamped, so with 25
    // items a position of 30 scrolls to 24.
    if (scrollPosition < 0) {
      return;
    }
    if (scrollPosition < photoAdapter.getItemCount()) {
      galleryRecyclerView.post(() -> galleryRecyclerView.scrollToPosition(scrollPosition));
    } else {
      galleryRecyclerView.post(() ->
          galleryRecyclerView.scrollToPosition(photoAdapter.getItemCount() - 1));
    }
  }

  @Override public void updateFavorite(boolean isFavorite, int position) {
    // The favorite state is stored in the item's cancelled field, and the grid is unfrozen so the
    // rebound row can be redrawn.
    SubscriptionInfo photo = photoAdapter.getItem(position);
    photo.cancelled = isFavorite;
    galleryRecyclerView.setLayoutFrozen(false);
    photoAdapter.updateItem(photo, position);
  }

  @Override public void appendGallery(List<SubscriptionInfo> gallery) {
    // Appending unfreezes the grid because a fully visible first page may have frozen it.
    galleryRecyclerView.setLayoutFrozen(false);
    photoAdapter.addItems(gallery);
    scrollListener.notifyFinish();
  }

  /**
   * Used when the viewer went beyond the loaded items: new items are appended, the offset is
   * moved, and the grid scrolls to the photo with that id once layout has run.
   */
  @Override public void appendGalleryPage(List<SubscriptionInfo> gallery, long mediaId, int offset) {
    appBarLayout.setExpanded(false, true);
    scrollListener.setOffset(offset);
    galleryRecyclerView.setLayoutFrozen(false);
    photoAdapter.addItems(gallery);
    scrollListener.notifyFinish();
    galleryRecyclerView.post(() ->
        galleryRecyclerView.scrollToPosition(photoAdapter.findPositionById(mediaId)));
  }

  @Override public void hideProgress() {
    // Only the adapter footer is removed; the full-screen progress view is handled by hideLoading.
    photoAdapter.removeFooter();
  }

  @Override public void markLastPage() {
    // Passing true tells the listener that no further pages exist.
    scrollListener.notifyFinish(true);
  }

  /**
   * Builds the filter state for the photo viewer and opens it for result; the reply comes back
   * through onActivityResult under request code 2000.
   */
  @Override public void showBooking(long workId, String searchQuery, long priceFrom,
      long selectedItemId, int sortBy) {
    PhotoViewerFilterState filterState = new PhotoViewerFilterState();
    filterState.categoryId = workId;
    // workId is the salon id; the viewer reads the salon from categoryId.
    filterState.searchText = searchQuery;
    filterState.minTimestamp = selectedItemId;
    filterState.sortType = sortBy;
    filterState.includeSold = true;
    // The viewer is told how many items this grid has already paged through, taken from the
    // listener's current offset.
    filterState.pageSize = scrollListener.getCurrentOffset();
    filterState.hasFilter = true;
    filterState.minPrice = priceFrom;
    // The price range is sent with a maximum of 0 and the given minimum.
    filterState.maxPrice = 0L;
    Intent intent = new Intent(this, PhotoViewerActivity.class);
    intent.putExtra("photo_viewer_data", filterState);
    startActivityForResult(intent, 2000);
  }

  /**
   * The artist id travels in the createdAt field and the subscription id in endTime of the
   * BookingData passed under "appointment_data".
   */
  @Override public void openBookingConfirmation(long artistId, long subscriptionId) {
    BookingData data = new BookingData();
    data.createdAt = artistId;
    data.endTime = subscriptionId;
    Intent intent = new Intent(this, ClientBookActivity.class);
    intent.putExtra("appointment_data", data);
    startActivity(intent);
    // Overrides the default transition with the app's two custom animations.
    overridePendingTransition(R.anim.animation1, R.anim.animation2);
  }

  @SuppressWarnings("WeakerAccess") public void onPhotoClick(int position) {
    // The presenter receives the tapped photo's id and its adapter position.
    SubscriptionInfo photo = photoAdapter.getItem(position);
    presenter.selectSalon(photo.id, position);
  }

  @SuppressWarnings("WeakerAccess") public void onFavoriteClick(boolean isFavorite, int position) {
    // The position goes along with the toggle so the result can come back through updateFavorite
    // to the same row.
    SubscriptionInfo photo = photoAdapter.getItem(position);
    presenter.toggleFavorite(isFavorite, photo.id, position);
  }

  @SuppressWarnings("WeakerAccess") public void onNotPublicClick(View v) {
    new ClientMainActivity.ClientMainLauncher(this).start();
    finish();
  }

  @SuppressWarnings("WeakerAccess") public void onNotFoundClick(View v) {
    new ClientMainActivity.ClientMainLauncher(this).start();
    finish();
  }

  @SuppressWarnings("WeakerAccess") public void onHomeClick(View v) {
    new ClientMainActivity.ClientMainLauncher(this).start();
    finish();
  }

  @SuppressWarnings("WeakerAccess") public void onBookNowClick(View v) {
    // What booking does is decided by the presenter; it may answer with openBookingConfirmation or
    // showLoginRedirect.
    presenter.onBookClicked();
  }
}
