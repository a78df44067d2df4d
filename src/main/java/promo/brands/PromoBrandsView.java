/*
 * Callbacks a presenter uses to drive the brand grid: progress, errors, the no-internet prompt,
 * first-page and appended results, the empty state and the end of paging.
 */
package promo.brands;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.Brand;

import java.util.List;

public interface PromoBrandsView extends DaltavikPresentationContract.DaltavikView {

    void showNoInternetDialog();

    void showProgress();

    void hideProgress();

    void showError();

    void onLoadEnd();

    void showBrands(List<Brand> brands);

    void showEmptyList();

    void appendBrands(List<Brand> brands);

    void hideEmptyList();
}
