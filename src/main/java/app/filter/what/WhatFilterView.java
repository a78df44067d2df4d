/*
 * Callbacks the presenter uses to drive the What-filter screen: filling the category and service
 * lists, marking the selected category and services, showing a category's selected-service count,
 * toggling the buttons bar and returning the finished filter.
 */
package app.filter.what;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.SearchFilter;
import com.daltavik.core.entities.service.Service;
import com.daltavik.core.entities.service.ServiceCategory;

import java.util.List;

public interface WhatFilterView extends DaltavikPresentationContract.DaltavikView {

    void showServices(List<Service> services);

    void setCategories(List<ServiceCategory> categories);

    void setSelectedServices(List<Service> services);

    void hideServicesBar();

    void showServicesBar();

    void updateServiceCount(int categoryID, int count);

    void sendFilterResult(SearchFilter filter);

    void selectCategory(ServiceCategory category);
}
