/*
 * Contract for loading a salon's brands, either the first page or a numbered later page, into a
 * PromoBrandsView.
 */
package promo.brands;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface PromoBrandsPresenter extends DaltavikPresentationContract.DaltavikPresenter<PromoBrandsView> {

    void loadMoreBrands(long salonId, int page);

    void loadBrands(long salonId);
}
