/*
 * Presenter operations the who-filter screen calls: search suggestions, apply a chosen name, clear
 * the list.
 */
package app.filter.who;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface WhoPresenter extends DaltavikPresentationContract.DaltavikPresenter<WhoView> {
    void loadSuggestions(String query);

    void applyWho(String who);

    void clearSuggestions();
}
