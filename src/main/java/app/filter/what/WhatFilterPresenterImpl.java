/*
 * Keeps the selection state of the What filter and pushes it to a WhatFilterView. currentCategory
 * is the category the selected services are counted against, and lastCategory is the one whose
 * services are on screen; both start as the NO_CATEGORY sentinel. loadFilter fetches categories
 * and restores the incoming filter. Taps then update selectedServices, the count badge and the
 * buttons bar, and onDoneClicked packages the current category and selection into a new
 * SearchFilter for the view.
 */
package app.filter.what;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.entities.SearchFilter;
import com.daltavik.core.entities.service.Service;
import com.daltavik.core.entities.service.ServiceCategory;

import analytics.event.AnalyticsDispatcher;
import analytics.event.AnalyticsEvent;

import app.search.gateway.ServiceCategoryGateway;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

public class WhatFilterPresenterImpl extends BasePresenter<WhatFilterView>
    implements WhatFilterPresenter {
  /**
   * Sentinel with id -1, compared by reference to tell whether a category has been chosen.
   */
  public static final ServiceCategory NO_CATEGORY;

  static {
    NO_CATEGORY = new ServiceCategory();
    NO_CATEGORY.setCategoryID(-1);
  }

  public ServiceCategoryGateway serviceRepository;
  public ServiceCategory currentCategory;
  public ServiceCategory lastCategory;
  public Scheduler scheduler;
  public List<Service> selectedServices;
  public AnalyticsDispatcher analytics;


  public WhatFilterPresenterImpl(ServiceCategoryGateway serviceRepository,
      AnalyticsDispatcher analytics, Scheduler scheduler) {
    this.serviceRepository = serviceRepository;
    this.analytics = analytics;
    this.scheduler = scheduler;
    lastCategory = currentCategory = NO_CATEGORY;
    selectedServices = new ArrayList<>();
  }

  /**
   * Results arrive on the injected scheduler, and each view call is guarded by a null check on
   * getView().
   */
  @SuppressLint("CheckResult") @Override public void loadFilter(SearchFilter filter) {
    serviceRepository.getServiceCategories()
        .observeOn(scheduler)
        .subscribe(categories -> {
          if (getView() != null) {
            getView().setCategories(categories);
          }
          // The filter's category is matched by id, and the fetched instance, not the filter's,
          // becomes both current and last. When nothing matches, both stay NO_CATEGORY.
          if (filter.getCategory() != null) {
            for (ServiceCategory category : categories) {
              if (category.getCategoryID() == filter.getCategory().getCategoryID()) {
                currentCategory = category;
                lastCategory = category;
                if (getView() != null) {
                  getView().selectCategory(category);
                  getView().showServices(category.getServices());
                }

                break;
              }
            }

            // Selected services are restored only when the filter also names a category; with no
            // match, updateServiceCount below sends nothing.
            if (filter.getSelectedServices() != null) {
              selectedServices.addAll(filter.getSelectedServices());
              if (getView() != null) {
                getView().setSelectedServices(filter.getSelectedServices());
              }
              updateServicesBar();
              updateServiceCount(currentCategory);
            }
          }
        }, throwable -> {
          // The filter stays without categories when loading fails.
        });
    }

    /**
     * Example: with current = category 3 and category 7 on screen (last = 7), picking a service of
     * 7 clears the selection, sends count 0 for 3, switches current to 7 and sends count 1 for 7.
     * A service matching neither category is ignored, but the bar is still updated.
     */
    @Override public void onServiceSelected(Service service) {
      if (currentCategory != NO_CATEGORY &&
          service.getServiceParentID() == currentCategory.getCategoryID()) {
        selectedServices.add(service);
        updateServiceCount(currentCategory);
      } else if (service.getServiceParentID() == lastCategory.getCategoryID()) {
        selectedServices.clear();
        updateServiceCount(currentCategory);
        currentCategory = lastCategory;
        selectedServices.add(service);
        updateServiceCount(currentCategory);
      }

      updateServicesBar();
    }


  /**
   * Re-tapping the current category shows it again and restores its selection, which showServices
   * cleared. A different category only shows its services, keeping the selection on the current
   * one. Re-tapping a shown category that is not current does nothing.
   */
  @Override public void onCategorySelected(ServiceCategory category) {
    if (currentCategory != NO_CATEGORY &&
        category.getCategoryID() == currentCategory.getCategoryID()) {
      lastCategory = category;
      if (getView() != null) {
        getView().showServices(category.getServices());
        getView().setSelectedServices(selectedServices);
      }
    } else if (lastCategory == NO_CATEGORY || category.getCategoryID() != lastCategory.getCategoryID()) {
      lastCategory = category;
      if (getView() != null) {
        getView().showServices(category.getServices());
      }
    }
  }

  public final void updateServicesBar() {
    if (getView() == null) {
      return;
    }

    if (selectedServices.isEmpty()) {
      getView().hideServicesBar();
    } else {
      getView().showServicesBar();

    }
  }

  /**
   * Nothing is sent for NO_CATEGORY, and the count is the size of the whole selection.
   */
  public final void updateServiceCount(ServiceCategory category) {
    if (category != NO_CATEGORY) {
      if (getView() != null) {
        getView().updateServiceCount(category.getCategoryID(), selectedServices.size());
      }
    }
  }

  @Override public void onServiceDeselected(Service service) {
    // remove matches by equals; an unknown service leaves the list unchanged, but the badge and
    // bar are still refreshed.
    selectedServices.remove(service);
    updateServiceCount(currentCategory);
    updateServicesBar();
  }

  @Override public void onDoneClicked() {
    if (getView() != null) {
      SearchFilter filter = new SearchFilter();
      filter.setCategory(currentCategory);
      filter.setSelectedServices(selectedServices);
      getView().sendFilterResult(filter);
    }
    // The analytics event is dispatched even when no view is attached and no result is sent.
    analytics.dispatch(new AnalyticsEvent("what_applied_a"));
  }

}
