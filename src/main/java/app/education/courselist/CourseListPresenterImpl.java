/*
 * Drives the paged, searchable course list and its pro-account prompts. One FilterState holds
 * query, page, tags and categories, and it is sent whole with every repository request. search,
 * refresh and loadPage each change part of it before fetching. The filter sheet and saved-class
 * events arrive over the Otto bus while a view is attached, update the same state and then call
 * refresh. Results go to the view along with an empty state and a load-more control. The
 * pro-account checks use login status, the user profile and a preference flag that checkProAccess
 * sets and onProStatusChanged reads.
 */
package app.education.courselist;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.entities.education.EnumObject;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.UserPreferences;
import app.education.dialogs.model.DialogAction;
import app.education.dialogs.model.EducationEnumsHolder;
import app.education.events.ClassSavedEvent;
import app.education.model.FilterSelection;
import app.education.repository.payments.PaymentRepository;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.Scheduler;

import java.util.List;

public class CourseListPresenterImpl extends BasePresenter<CourseListView> implements CourseListPresenter {

    public PaymentRepository repository;
    public NetworkConnectionWrapper networkWrapper;
    public Scheduler scheduler;

    public Bus eventBus;
    public UserPreferences preferences;

    /**
     * Lives as long as the presenter, so query, filters and page carry over between calls until
     * search, refresh or RESET changes them.
     */
    public FilterState filterState;

    public CourseListPresenterImpl(Bus eventBus,
                                   PaymentRepository repository,
                                   UserPreferences preferences,
                                   NetworkConnectionWrapper networkWrapper,
                                   Scheduler scheduler) {

        this.eventBus = eventBus;
        this.repository = repository;
        this.preferences = preferences;
        this.networkWrapper = networkWrapper;
        this.scheduler = scheduler;

        filterState = new FilterState();
    }

    @Override
    public void attachView(CourseListView view) {
        // The super call comes first so getView() is non-null for the pro banner calls below. For
        // example, a logged-out user gets hideProUpgrade and then showProFeatures.
        super.attachView(view);

        eventBus.register(this);

        if (preferences.isLoggedIn() && !preferences.getUserProfile().isProfessional()) {
            getView().showProUpgrade();
        } else {
            getView().hideProUpgrade();
        }

        if (!preferences.isLoggedIn()) {
            getView().showProFeatures();
        }
    }

    @Override
    public void detachView() {
        super.detachView();

        eventBus.unregister(this);
    }

    // Pro classes
    // ==========================

    @Override
    @SuppressLint("CheckResult")
    public void checkProAccess() {
        // Both branches set the educationAddClass flag before showing anything. onProStatusChanged
        // later reads that flag.
        if (preferences.isLoggedIn()) { // make request to check if pro
            repository.getPaymentData()
                    .observeOn(scheduler)
                    .subscribe(
                            result -> {
                                if (getView() != null) {
                                    preferences.setEducationAddClass(true);
                                    // The checks run in order: an order in progress wins, then an
                                    // existing account, otherwise the pro dialog opens with code
                                    // 1111.
                                    if (result.isProAccountInOrder()) {
                                        getView().showProOrderInfo();
                                    } else if (result.isProAccountExists()) {
                                        getView().showAccountExists();
                                    } else if (!result.isProAccountExists()) {
                                        getView().showProDialog(1111);
                                    }
                                }
                            },
                            error -> {
                                if (getView() != null) {
                                    getView().showError();
                                    getView().hideProgress();
                                }
                            },
                            () -> {
                                if (getView() != null) {
                                    getView().hideProgress();
                                }
                            },
                            change -> getView().showProgress()
                    );

        } else {

            // Logged-out users get no network request, only the dialog with code 1110.
            preferences.setEducationAddClass(true);
            getView().showProDialog(1110);
        }
    }

    @Override
    public void onProStatusChanged(boolean isPro) {
        // Acts only when the status turns on, checkProAccess has set the flag and the profile is
        // already professional.
        if (!isPro) {
            return;
        }

        if (preferences.isEducationAddClass() && preferences.getUserProfile().isProfessional()) {
            getView().showProOrderInfo();
        }
    }

    // Load data
    // ==========================

    @Override
    @SuppressLint("CheckResult")
    public void search(String query) {
        // Offline, the method returns before touching filterState, so the old query and page stay.
        if (!networkWrapper.isNetworkAvailable()) {
            if (getView() != null) {
                getView().showNoNetwork();
            }
            return;
        }

        // The query changes and the page goes back to 0. Filters keep their values.
        this.filterState.query = query;
        this.filterState.page = 0;

        // Sends login status and the whole filter state, so active tags and categories also apply
        // to the search.
        repository.getPaymentOptions(preferences.isLoggedIn(), filterState)
                .observeOn(scheduler)
                .subscribe(
                        courses -> {
                            if (getView() != null) {
                                getView().showCourses(courses);
                                updateEmptyState(courses.isEmpty());

                                int totalItemsCount = courses.size();
                                // The repository decides from the item count whether another page
                                // may exist. Nothing here hides the load-more control.
                                if (repository.isValidTicketCount(totalItemsCount)) { // show load more
                                    getView().showLoadMore();
                                }
                            }
                        },
                        error -> {
                            if (getView() != null) {
                                getView().showError();
                                getView().hideProgress();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                getView().hideProgress();
                            }
                        },
                        change -> getView().showProgress()
                );
    }

    @SuppressLint("CheckResult")
    @Override
    public void refresh() {
        if (!networkWrapper.isNetworkAvailable()) {
            if (getView() != null) {
                getView().showNoNetwork();
            }
            return;
        }

        // Only the page is reset; query, tags and categories keep their values.
        filterState.page = 0;

        repository.getPaymentOptions(preferences.isLoggedIn(), filterState)
                .observeOn(scheduler)
                .subscribe(
                        courses -> {
                            if (getView() != null) {
                                getView().showCourses(courses);
                                updateEmptyState(courses.isEmpty());

                                int totalItemsCount = courses.size();
                                if (repository.isValidTicketCount(totalItemsCount)) { // show load more
                                    getView().showLoadMore();
                                }
                            }
                        },
                        error -> {
                            if (getView() != null) {
                                getView().showError();
                                getView().hideProgress();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                getView().hideProgress();
                            }
                        },
                        change -> getView().showProgress()
                );
    }

    /**
     * Chooses between two empty screens by whether the user narrowed the list. Null and empty
     * lists count the same. Example: query "", tags empty, categories null gives showEmptyState;
     * query "yoga" with no filters gives showFilteredEmptyState.
     */
    public final void updateEmptyState(boolean isEmptyResponse) {
        if (getView() != null) {
            if (isEmptyResponse) {

                boolean hasQuery = !TextUtils.isEmpty(filterState.query);

                boolean hasTags = filterState.tags != null && !filterState.tags.isEmpty();
                boolean hasCategories = filterState.categories != null && !filterState.categories.isEmpty();
                boolean hasFilter = hasTags || hasCategories;

                boolean hasOptions = hasQuery || hasFilter;

                if (hasOptions) {
                    getView().showFilteredEmptyState();
                } else {
                    getView().showEmptyState();
                }

            } else {
                getView().hideEmptyState();
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadPage(int page) {
        // The page number is stored until search or refresh resets it to 0.
        filterState.page = page;

        // Unlike search and refresh, there is no network check here and the empty state is not
        // updated, so an empty later page leaves it as it was.
        repository.getPaymentOptions(preferences.isLoggedIn(), filterState)
                .observeOn(scheduler)
                .subscribe(
                        courses -> {
                            if (getView() != null) {
                                getView().showCourses(courses);

                                int totalItemsCount = courses.size();
                                if (repository.isValidTicketCount(totalItemsCount)) { // show load more
                                    getView().showLoadMore();
                                }
                            }
                        },
                        error -> {
                            if (getView() != null) {
                                getView().showError();
                                getView().hideProgress();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                getView().hideProgress();
                            }
                        },
                        change -> getView().showProgress()
                );
    }

    // Update
    // ==========================

    @Subscribe
    public void onFeedUpdate(ClassSavedEvent event) {
        if (getView() != null) {
            // Reloads from page 0 with the current filters after a class is saved.
            refresh();
        }
    }

    // Filters
    // ==========================

    @Subscribe
    public void onFilterAction(DialogAction action) {
        if (getView() != null) {
            switch (action) {
                // CLOSE only dismisses the sheet. Any action other than CLOSE or RESET is ignored.
                case CLOSE:
                    getView().dismissFilterSheet();
                    break;

                case RESET:
                    // RESET sets the lists to null rather than the empty lists the constructor
                    // creates. updateEmptyState treats both as "no filter".
                    filterState.query = "";
                    filterState.categories = null;
                    filterState.tags = null;
                    filterState.page = 0;

                    getView().dismissFilterSheet();
                    getView().hideFilterBadge();

                    refresh();

                    break;
            }
        }
    }

    @Subscribe
    public void onFilterApply(EducationEnumsHolder enums) {
        if (enums != null && getView() != null) {
            FilterSelection selection = enums.enums;

            List<EnumObject> categories = selection.categories;
            List<EnumObject> tags = selection.tags;

            // Counts only the lists applied in this call. Example: 2 categories and an empty tag
            // list give a badge of 2, while tags chosen earlier stay in filterState uncounted.
            int selectionCount = 0;
            // A null or empty list leaves the stored list unchanged; only RESET resets it.
            if (categories != null && !categories.isEmpty()) {
                filterState.categories = categories;
                selectionCount += categories.size();
            }
            if (tags != null && !tags.isEmpty()) {
                filterState.tags = tags;
                selectionCount += tags.size();
            }

            if (selectionCount > 0) {
                getView().showFilterCount(selectionCount);
            } else {
                getView().hideFilterBadge();
            }

            getView().dismissFilterSheet();

            // refresh puts the page back to 0, so the new filters apply from the first page.
            refresh();
        }
    }
}
