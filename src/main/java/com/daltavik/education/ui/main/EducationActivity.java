/*
 * Shows a searchable, filterable, paged list of education course cards and hands each user action
 * to a CourseListPresenter, which answers through the CourseListView methods below. onCreate sets
 * up the drawer and its filter fragment, the list with its adapter and paging listener, the
 * debounced search stream and the throttled add button. Only then does it attach the view, pass
 * the launch flag and ask for a first refresh. The list and the paging listener share state:
 * showCourses reads the listener's loading flag to choose between appending and replacing.
 */
package com.daltavik.education.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.fragment.app.FragmentTransaction;

import com.daltavik.core.base.BaseActivity;
import com.daltavik.core.base.listeners.LoadMoreScrollListener;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.utils.DeviceUtils;
import com.daltavik.education.ui.classitem.ClassItemActivity;
import com.daltavik.education.ui.details.DetailsActivity;
import com.daltavik.education.ui.myclasses.MyClassesActivity;
import com.daltavik.education.ui.payment.EducationWarmUpActivity;
import com.daltavik.education.ui.payment.getPaid.EducationGetPaidActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resources.AnimRes;
import app.resources.ColorRes;
import app.resources.DimenRes;
import app.resources.EducationLayouts;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.education.courselist.CourseListPresenter;
import app.education.courselist.CourseListView;
import app.education.courselist.EducationCardItem;
import education.filter.EducationFilterFragment;
import education.cards.EducationCardAdapter;
import education.input.ItemSpacingDecoration;



import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class EducationActivity extends BaseActivity implements CourseListView {

    public ImageButton filterButton;
    public SearchView searchView;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public FloatingActionButton addButton;
    public TextView messageText;
    public TextView myClassesText;
    public View filterButtonContainer;

    public CourseListPresenter presenter;
    public Scheduler ioScheduler;
    public Scheduler mainScheduler;

    public EducationCardAdapter adapter;
    public DrawerLayout drawerLayout;
    /**
     * Set at the end of onCreate. Until then isValidSearch rejects empty text, so the empty value
     * that RxTextView emits when the search box is first subscribed does not start a search.
     */
    public boolean initialized = false;

    /**
     * Passes the scroll listener's page number straight to the presenter. While that page is
     * pending, the listener's loading flag is what tells showCourses to append rather than
     * replace.
     */
    public LoadMoreScrollListener loadMoreListener = new LoadMoreScrollListener() {
        @Override public void onLoad(int page) {
            presenter.loadPage(page);
        }
    };

    /**
     * The education_flow extra is read back in onCreate and passed to
     * presenter.onProStatusChanged. The transition override runs after startActivity so that it
     * applies to this launch.
     */
    public static void start(Activity activity, boolean educationFlow) {
        Intent intent = new Intent(activity, EducationActivity.class);
        intent.putExtra("education_flow", educationFlow);
        activity.startActivity(intent);
        activity.overridePendingTransition(AnimRes.animation1, AnimRes.animation2);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EducationLayouts.activity_education);
        drawerLayout = findViewById(ViewIds.drawer);
        // The toggle keeps the drawer state in sync, but its indicator is turned off below, so no
        // toolbar icon opens the drawer; onFilterClicked opens it from the END side.
        androidx.appcompat.app.ActionBarDrawerToggle drawerToggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, drawerLayout, StringResources.navigation_drawer_open, StringResources.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerLayout.setStatusBarBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        drawerToggle.syncState();
        drawerToggle.setDrawerIndicatorEnabled(false);
        androidx.fragment.app.FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace swaps out any fragment already in the filter container, such as one restored
        // after recreation, instead of stacking a second copy.
        transaction.replace(ViewIds.container_filter, new EducationFilterFragment());
        transaction.commit();
        initActionBar(findViewById(ViewIds.toolbar));

        filterButton = findViewById(ViewIds.btn_filter);
        searchView = findViewById(ViewIds.sv_education_search_view);
        refreshLayout = findViewById(ViewIds.layout_refresh);
        recyclerView = findViewById(ViewIds.rv_education);
        addButton = findViewById(ViewIds.fab_add);
        messageText = findViewById(ViewIds.tv_message);
        myClassesText = findViewById(ViewIds.tv_my_classes);
        filterButtonContainer = findViewById(ViewIds.filter_button_container);
        findViewById(ViewIds.tv_my_classes).setOnClickListener(this::onMyClassesClicked);
        findViewById(ViewIds.btn_filter).setOnClickListener(this::onFilterClicked);

        // Card taps report the adapter position to openDetails; 10011 is passed through unchanged.
        adapter = new EducationCardAdapter(10011, this, this::openDetails);
        adapter.withFooter(false);
        // With no item animator, appended pages and replaced lists redraw without item animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new ItemSpacingDecoration(getResources().getDimensionPixelSize(DimenRes.dimen_small)));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(loadMoreListener);
        UiHelper.setRecyclerViewEnhancements(recyclerView);

        // The search view's own icons are found by appcompat ids. Any failure to find or tint them
        // is swallowed and leaves the default colors.
        try{
            ImageView searchViewIcon = searchView.findViewById(R.id.search_mag_icon);
            ImageView closeButtonIcon = searchView.findViewById(R.id.search_close_btn);
            searchViewIcon.setColorFilter(ContextCompat.getColor(this, ColorRes.white), PorterDuff.Mode.MULTIPLY);
            closeButtonIcon.setColorFilter(ContextCompat.getColor(this, ColorRes.white), PorterDuff.Mode.MULTIPLY);
        } catch (Exception ignore) { }
        refreshLayout.setColorSchemeResources(ColorRes.red, ColorRes.green, ColorRes.blue);
        // A pull-to-refresh result arrives in showCourses while the paging listener is not
        // loading, so it replaces the list and paging starts over.
        refreshLayout.setOnRefreshListener(() -> presenter.refresh());
        try {
            // Text events pass isValidSearch and then need 1000 ms of quiet, so typing does not
            // search on every keystroke. Repeats of the previous event are dropped, each event is
            // mapped to the box's text, and that text goes to presenter.search. For example, "ab"
            // is filtered out, while "abc" followed by a one-second pause searches "abc". Stream
            // errors are ignored, and an exception while building the chain leaves the screen
            // without search.
            com.jakewharton.rxbinding2.widget.RxTextView.textChangeEvents((EditText) searchView.findViewById(R.id.search_src_text))
                    .filter(this::isValidSearch)
                    .debounce(1000L, TimeUnit.MILLISECONDS)
                    .distinctUntilChanged()
                    .switchMap(EducationActivity::toSearchQuery)
                    .subscribeOn(mainScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(educationDataRequestRelay1 -> presenter.search(educationDataRequestRelay1),
                            throwable -> { /*Ignore*/ },
                            () -> { /*Ignore*/ },
                            subscription -> { /* Ignore*/ });
        } catch (Exception ignore) { }
        // throttleFirst keeps the first tap and drops any others for the next 5000 ms, so a double
        // tap calls checkProAccess only once.
        com.jakewharton.rxbinding2.view.RxView.clicks(addButton)
                .throttleFirst(5000L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> presenter.checkProAccess(),
                        io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                        io.reactivex.internal.functions.Functions.emptyConsumer());

        // By this point every view field and listener is assigned, so view callbacks from the
        // presenter can use them. The launch flag is sent before the first refresh.
        presenter.attachView(this);
        presenter.onProStatusChanged(getIntent().getBooleanExtra("education_flow", false));
        presenter.refresh();
        initialized = true;

    }

    /**
     * Reads the view's current text rather than the text stored in the event. Because
     * Observable.just completes at once, switchMap never has an unfinished earlier search to
     * cancel.
     */
    public static ObservableSource<String> toSearchQuery(com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent event) throws Exception {
        return Observable.just(event.view().getText().toString());
    }

    // Searches only for queries longer than two characters, or for an empty query once the screen is set up
    public boolean isValidSearch(com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent event) throws Exception {
        String string = event.view().getText().toString();
        return string.length() > 2 ||
                (initialized && string.length() == 0);
    }

    public void onMyClassesClicked(View view) {
        MyClassesActivity.start(this);
    }

    public void onFilterClicked(View view) {
        drawerLayout.openDrawer(Gravity.END, true);
        DeviceUtils.clearFocusAndHideKeyboard(this);
    }

    /**
     * The position comes from the adapter's click callback; the card's id and 10121 are passed on
     * to DetailsActivity.
     */
    public void openDetails(int position) {
        EducationCardItem item = adapter.getItem(position);
        DetailsActivity.start(this, item.id, 10121);
    }

    @Override public void showProgress() {
        refreshLayout.setRefreshing(true);
    }

    @Override public void hideProgress() {
        refreshLayout.setRefreshing(false);
    }

    @Override public void showCourses(List<EducationCardItem> items) {
        // A page the scroll asked for goes below the list; any other list replaces it and paging starts over.
        if (loadMoreListener.isLoading) {
            adapter.addItems(items);
        } else {
            loadMoreListener.reset();
            adapter.setItems(items);
        }
        // Runs in both branches so the listener leaves its loading state and can request the next
        // page.
        loadMoreListener.notifyFinish();
    }

    @Override public void showEmptyState() {
        messageText.setText(StringResources.education_message_no_classes);
        messageText.setVisibility(View.VISIBLE);
    }

    @Override public void showFilteredEmptyState() {
        messageText.setText(StringResources.education_message_no_matches);
        messageText.setVisibility(View.VISIBLE);
    }

    @Override public void hideEmptyState() {
        messageText.setVisibility(View.GONE);
    }

    /**
     * The blue tint and number badge show that filters are active; hideFilterBadge puts back the
     * white tint and clears the badge.
     */
    @Override public void showFilterCount(int count) {
        androidx.core.graphics.drawable.DrawableCompat.setTint(filterButton.getDrawable(), ContextCompat.getColor(this, ColorRes.color_blue));
        UiHelper.showEducationFilterNumberBadge(filterButtonContainer, count);
    }

    @Override public void hideFilterBadge() {
        androidx.core.graphics.drawable.DrawableCompat.setTint(filterButton.getDrawable(), ContextCompat.getColor(this, ColorRes.white));
        UiHelper.clearBadgeIfNeeded(filterButtonContainer);
    }

    @Override public void showProUpgrade() {
        addButton.show();
    }

    @Override public void hideProUpgrade() {
        addButton.hide();
    }

    @Override public void showAccountExists() {
        EducationGetPaidActivity.start(this);
    }

    @Override public void showProFeatures() {
        // Hides the "my classes" link that otherwise opens MyClassesActivity.
        myClassesText.setVisibility(View.GONE);
    }

    @Override public void showProOrderInfo() {
        ClassItemActivity.startCreate(this);
    }

    @Override public void showProDialog(int requestCode) {
        EducationWarmUpActivity.launch(this, requestCode);
    }

    @Override public void showNoNetwork() {
        UiHelper.showNoInternet(getRootView());
    }

    @Override public void showError() {
        UiHelper.showSomethingWrong(getRootView());
    }

    @Override public void showLoadMore() {
        // Ends the pending load through the boolean overload, unlike showCourses, which uses the
        // no-argument form.
        loadMoreListener.notifyFinish(true);
    }

    @Override public void dismissFilterSheet() {
        // Closes every open drawer, including the filter drawer opened by onFilterClicked.
        drawerLayout.closeDrawers();
    }
}
