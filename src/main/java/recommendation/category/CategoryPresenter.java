/*
 * Presenter contract for the category screen, whose one operation loads categories into the
 * attached CategoryView.
 */
package recommendation.category;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface CategoryPresenter extends DaltavikPresentationContract.DaltavikPresenter<CategoryView> {
    void loadCategories();
}
