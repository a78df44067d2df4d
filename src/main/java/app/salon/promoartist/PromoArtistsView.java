/*
 * Callbacks the presenter makes on the artist grid: progress, error and the offline prompt,
 * replacing or appending a page, the footer and the end of paging, and favorite updates by
 * position.
 */
package app.salon.promoartist;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.ui.model.booking.NotificationSettings;

import java.util.List;

public interface PromoArtistsView extends DaltavikPresentationContract.DaltavikView {

    void showNoInternetDialog();

    void showProgress();

    void hideProgress();

    void showError();

    void removeFooter();

    void setItems(List<NotificationSettings> data);

    void endLoadMore();

    void updateFavoriteStatus(boolean checked, int adapterPosition);

    void appendItems(List<NotificationSettings> data);
}
