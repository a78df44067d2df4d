/*
 * Callbacks the filter presenter uses: progress, errors, the no-internet prompt, showing artists
 * with a preselected position, and resetting to the first artist.
 */
package promo.filter;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.ui.model.booking.ArtistServiceGroups;

import java.util.List;

public interface PromoFilterView extends DaltavikPresentationContract.DaltavikView {

    void showNoInternetDialog();

    void showProgress();

    void hideProgress();

    void showError();

    void selectDefaults();

    void showFilters(List<ArtistServiceGroups> artists, int preSelect);
}
