/*
 * Fragment that lets the user pick a service category and then services inside it, acting as the
 * passive view of a WhatFilterPresenter. The presenter is set by inject, attached in
 * onActivityCreated, and detached in onDestroy. loadFilter receives the SearchFilter from the
 * arguments only after both list adapters exist. Category taps go to the adapter and then the
 * presenter, which calls back through the WhatFilterView methods to fill lists, badges and the
 * buttons bar; Done hands the built filter to the host activity. While the services list is still
 * GONE, a showServices call animates both lists into a one-third/two-thirds width split.
 */
package app.filter.what;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.filters.SingleFilterActivity;
import com.daltavik.core.entities.SearchFilter;
import com.daltavik.core.entities.service.Service;
import com.daltavik.core.entities.service.ServiceCategory;
import com.daltavik.core.utils.animation.ResizeWidthAnimation;
import com.daltavik.daltavik.R;

import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import d.d.a.e.providers.HttpClientFactory;
import d.d.a.e.providers.HttpModule;
import d.d.a.e.providers.HttpRetryFactory;
import app.search.filter.what.adapters.CategoryAdapter;
import app.search.filter.what.adapters.ServiceAdapter;
import app.search.filter.FilterFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

public class WhatFilterFragment extends FilterFragment implements WhatFilterView {

  public RecyclerView categoriesList;
  public RecyclerView servicesList;
  public View buttonsBar;
  public WhatFilterPresenter presenter;
  public ServiceAdapter servicesAdapter;
  public CategoryAdapter categoriesAdapter;


  /**
   * Marks the tapped row in the adapter before telling the presenter, which receives the category
   * object at that position in mItems; position must be a valid index there.
   */
  public void onCategoryItemSelected(int position) {
    categoriesAdapter.selectItem(position);
    presenter.onCategorySelected(categoriesAdapter.mItems.get(position));
  }
  /**
   * Stores the filter under the "search_filter" key, which onActivityCreated reads back to start
   * loading.
   */
  public static WhatFilterFragment newInstance(SearchFilter filter) {
    Bundle args = new Bundle();
    args.putParcelable("search_filter", filter);
    WhatFilterFragment fragment = new WhatFilterFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.string.filter_what;
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_filter_what, container, false);
    buttonsBar = view.findViewById(R.id.what_buttons_bar);
    servicesList = view.findViewById(R.id.what_services_list);
    categoriesList = view.findViewById(R.id.what_categories_list);

    final View doneButton = view.findViewById(R.id.btn_done);
    // The lambda reads the presenter field at click time, so injection only has to happen before
    // the first tap.
    doneButton.setOnClickListener(v -> presenter.onDoneClicked());

    return view;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The view is attached first, but the callbacks that touch the adapters are driven by
    // loadFilter, which is called only after both adapters are set below.
    presenter.attachView(this);

    // One divider decoration, drawn with the white item divider, is shared by both lists.
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
    Drawable dividerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.item_divider_white);
    dividerItemDecoration.setDrawable(dividerDrawable);
    categoriesAdapter = new CategoryAdapter(this::onCategoryItemSelected);
    categoriesList.setAdapter(categoriesAdapter);
    // Removing the item animator makes the notifyItemChanged and notifyDataSetChanged calls redraw
    // rows in place without change animations.
    categoriesList.setItemAnimator(null);
    categoriesList.addItemDecoration(dividerItemDecoration);

    servicesAdapter = new ServiceAdapter(new FilterServiceListenerImpl(this));
    servicesList.setAdapter(servicesAdapter);
    servicesList.setItemAnimator(null);
    servicesList.addItemDecoration(dividerItemDecoration);

    SearchFilter filter = getArguments().getParcelable("search_filter");
    presenter.loadFilter(filter);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Detaching here pairs with attachView in onActivityCreated; the presenter checks getView()
    // for null before each callback.
    presenter.detachView();
  }

  /////////////////////// WhatFilterView interface ///////////////////////

  @Override public void showServices(List<Service> services) {
    // An existing services list in the adapter is cleared and refilled from Service.copyAll;
    // otherwise a new one is created. The selection is cleared on every call, and the presenter
    // restores it with setSelectedServices when this is the current category.
    ServiceAdapter adapter = servicesAdapter;
    List<Service> currentServices = adapter.services;
    if (currentServices == null) {
      adapter.services = Service.copyAll(services);
    } else {
      currentServices.clear();
      adapter.services.addAll(Service.copyAll(services));
    }
    adapter.selectedServices.clear();
    adapter.notifyDataSetChanged();

    // First time services are shown: split the screen between categories and services
    if (servicesList.getVisibility() == View.GONE) {
      final DisplayMetrics dm = new DisplayMetrics();
      getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

      int size = dm.widthPixels;

      // With a 1080 px display, categories shrink to 1080/3 = 360 px and services grow to 1080 -
      // 360 = 720 px. Subtracting size/3 keeps the two widths summing to the full width, for
      // example 333 + 667 for 1000 px.
      Animation a1 = new ResizeWidthAnimation(categoriesList, size/3);
      a1.setInterpolator(new AccelerateInterpolator());
      a1.setDuration(500);
      a1.setAnimationListener(new CategoryAnimationEndListener(this));

      Animation a2 = new ResizeWidthAnimation(servicesList, size - size/3);
      a2.setInterpolator(new AccelerateInterpolator());
      a2.setDuration(500);
      // The services list stays GONE until this listener shows it at animation start, so the split
      // animation runs only on the first call.
      a2.setAnimationListener(new ServicesAnimationStartListener(this));

      categoriesList.startAnimation(a1);
      servicesList.startAnimation(a2);
    }
  }

  /**
   * Only one category shows a count badge at a time. selectedBadge holds its (categoryID, count)
   * pair, and the row that had the old badge is refreshed before the pair is replaced, so that row
   * is rebound against the new pair.
   */
  @Override public void updateServiceCount(int categoryID, int count) {
    CategoryAdapter adapter = categoriesAdapter;
    Pair<Integer, Integer> badge = adapter.selectedBadge;
    if (badge == null) {
      adapter.selectedBadge = new Pair<>(categoryID, count);
    } else {
      // refresh the row that showed the previous badge
      int previousPosition = adapter.indexOfCategoryId(badge.first);
      // Positions below zero are skipped, so an id missing from the current list triggers no
      // notification.
      if (previousPosition >= 0) {
        adapter.notifyItemChanged(previousPosition);
      }
      adapter.selectedBadge = new Pair<>(categoryID, count);
    }
    // Example: replacing a badge for category 5 with one for 8 refreshes the row of 5, then the
    // row of 8. A new count for the same category notifies its row twice.
    int position = adapter.indexOfCategoryId(adapter.selectedBadge.first);
    if (position >= 0) {
      adapter.notifyItemChanged(position);
    }
  }

  @Override public void selectCategory(ServiceCategory category) {
    // The row is found by category id, so the given object need not be the adapter's own instance.
    categoriesAdapter.selectItem(categoriesAdapter.indexOfCategoryId(category.getCategoryID()));
  }

  @Override public void setSelectedServices(List<Service> selectedServices) {
    ServiceAdapter adapter = servicesAdapter;
    // Null and empty input both leave the adapter with a fresh empty list. Otherwise a new
    // ArrayList copy is stored, so later changes to the caller's list do not show until this is
    // called again.
    if (selectedServices != null && !selectedServices.isEmpty()) {
      adapter.selectedServices = new ArrayList<>(selectedServices);
    } else {
      adapter.selectedServices = new ArrayList<>();
    }
    adapter.notifyDataSetChanged();
  }

  @Override public void setCategories(List<ServiceCategory> categories) {
    categoriesAdapter.setItems(categories);
  }

  @Override public void hideServicesBar() {
    buttonsBar.setVisibility(View.GONE);
  }

  @Override public void showServicesBar() {
    buttonsBar.setVisibility(View.VISIBLE);
  }

  @Override public void inject(FeatureScopeMarker injector) {
    // The cast requires the injector to be the AppComponentImpl.
    AppComponentImpl component = (AppComponentImpl) injector;
    // builds the feature's providers and resolves the presenter
    HttpModule module = new HttpModule();
    AppComponentImpl.ObservableHolderProvider gatewaySourceProvider = component.observableHolderProvider;
    // DoubleCheck.provider wraps the factory so that the HTTP client provider returns one cached
    // instance.
    Provider gatewayProvider = dagger.internal.DoubleCheck.provider(new HttpClientFactory(module, gatewaySourceProvider));
    Provider analyticsProvider = component.analyticsDispatcherProvider;
    AppComponentImpl.SchedulerProvider schedulerProvider = component.schedulerProvider;
    // The presenter comes from a second DoubleCheck provider built on the client, analytics and
    // scheduler providers. Each inject call builds a new provider and casts its result to
    // WhatFilterPresenter.
    presenter = (WhatFilterPresenter) dagger.internal.DoubleCheck.provider(new HttpRetryFactory(module, gatewayProvider,
        analyticsProvider, schedulerProvider)).get();
  }

  /**
   * Requires the host activity to be a SingleFilterActivity; the filter goes to
   * its finishWithResult.
   */
  @Override public void sendFilterResult(SearchFilter filter) {
    ((SingleFilterActivity) getActivity()).finishWithResult(filter);
  }
}
