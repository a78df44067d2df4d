/*
 * Operations the What-filter screen calls on its presenter: loading the initial filter, reacting
 * to category and service taps, and finishing with Done; it drives a WhatFilterView.
 */
package app.filter.what;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.SearchFilter;
import com.daltavik.core.entities.service.Service;
import com.daltavik.core.entities.service.ServiceCategory;

public interface WhatFilterPresenter extends DaltavikPresentationContract.DaltavikPresenter<WhatFilterView> {

    void loadFilter(SearchFilter filter);

    void onCategorySelected(ServiceCategory category);

    void onDoneClicked();

    void onServiceDeselected(Service service);

    void onServiceSelected(Service service);
}
