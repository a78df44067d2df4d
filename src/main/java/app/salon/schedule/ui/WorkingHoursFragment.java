/*
 * Shows a dropdown of artists and, below it, the schedule entries of the selected artist. inject
 * builds the presenter, onActivityCreated wires both lists, attaches the view and asks the
 * presenter to load; showArtists then fills the dropdown, selects the first artist and shows its
 * entries. Picking another artist moves the selection and swaps the entries shown, and refreshData
 * redraws the artist rows after an edit returns. The dropdown's error mode follows whether every
 * entry of the selected artist has dayOff set.
 */
package app.salon.schedule.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.DaltavikDropDownView;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.booking.model.CategoryGroup;
import app.booking.model.SalonListing;
import app.data.repository.SalonRepository;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.workspace.ReportRepositoryProvider;
import app.di.workspace.ReportStoreModule;
import app.di.workspace.ReportStoreProvider;
import app.ui.base.BaseInjectFragment;
import app.workinghours.OnScheduleChangedListener;

import javax.inject.Provider;

import java.util.List;

public class WorkingHoursFragment extends BaseInjectFragment implements WorkingHoursView {

    public WorkingHoursPresenter presenter;

    public DaltavikDropDownView artistDropdown;
    public RecyclerView scheduleRecyclerView;
    public ProgressView progressView;

    public ArtistListAdapter artistAdapter;
    public ScheduleListAdapter scheduleAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_salon_working_hours, container, false);

        artistDropdown = rootView.findViewById(R.id.dv_artists);
        progressView = rootView.findViewById(R.id.progress_view);
        scheduleRecyclerView = rootView.findViewById(R.id.rv_schedule);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // One decoration instance is added to both the dropdown and the schedule list.
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.item_divider_white));

        // Row clicks arrive as adapter positions and are handled by onArtistSelected.
        artistAdapter = new ArtistListAdapter(this::onArtistSelected);
        artistDropdown.addItemsDecoration(decoration);
        artistDropdown.setAdapter(artistAdapter);

        scheduleAdapter = new ScheduleListAdapter();
        scheduleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        scheduleRecyclerView.addItemDecoration(decoration);
        // Scroll gestures in the schedule list are not dispatched as nested scrolls to its
        // parents.
        scheduleRecyclerView.setNestedScrollingEnabled(false);
        scheduleRecyclerView.setAdapter(scheduleAdapter);

        // Attached after both adapters exist and before retry, because retry's result calls
        // showArtists, which uses both adapters and the dropdown.
        presenter.attachView(this);

        presenter.retry();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void inject(FeatureScopeMarker dependency) {
        AppComponentImpl component = (AppComponentImpl) dependency;
        ReportStoreModule module = new ReportStoreModule(this);
        Provider<SalonRepository> salonRepositoryProvider = component.salonRepositoryProvider;
        Provider repositoryProvider = dagger.internal.DoubleCheck.provider(new ReportStoreProvider(module, salonRepositoryProvider));
        AppComponentImpl.NetworkConnectionProvider networkConnectionProvider = component.networkConnectionProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = component.schedulerProvider;
        presenter = (WorkingHoursPresenter) dagger.internal.DoubleCheck.provider(new ReportRepositoryProvider(module, repositoryProvider, networkConnectionProvider, schedulerProvider)).get();
    }

    @Override
    public void showArtists(List<CategoryGroup> artists, OnScheduleChangedListener scheduleListener) {
        // Items are replaced by the given list; the presenter sends only non-empty lists, which
        // the reads of index 0 below rely on.
        artistAdapter.items = artists;
        artistAdapter.notifyDataSetChanged();

        // Selection is reset to the first artist; for example, if row 3 was selected, rows 3 and 0
        // are redrawn and the dropdown shows row 0.
        int previousPosition = artistAdapter.selectedPosition;
        artistAdapter.selectedPosition = 0;
        artistAdapter.notifyItemChanged(previousPosition);
        artistAdapter.notifyItemChanged(0);
        artistDropdown.selectItem(0);

        // The schedule list switches to the first artist's entries, and the presenter's listener
        // is stored for holders created from now on.
        scheduleAdapter.setItems(artistAdapter.getItemAt(0).getCategories());
        scheduleAdapter.scheduleListener = scheduleListener;
        scheduleAdapter.artistId = artistAdapter.getItemAt(0).id;
    }

    @Override
    public void showNoInternet() {
        // Retrying reruns the network check before loading again.
        AlertDialogHelper.getNoInternetActionDialog(getContext(), () -> presenter.retry()).show();
    }

    @Override
    public void showLoading() {
        progressView.show();
    }

    @Override
    public void hideLoading() {
        progressView.hide();
    }

    @Override
    public void showError() {
        UiHelper.showSomethingWrong(getRootView());
    }

    public void onArtistSelected(int position) {
        // For example, going from row 0 to row 2 redraws rows 0 and 2, shows row 2 in the
        // dropdown, and turns error mode on only if every entry of artist 2 has dayOff set.
        int previousPosition = artistAdapter.selectedPosition;
        artistAdapter.selectedPosition = position;
        artistAdapter.notifyItemChanged(previousPosition);
        artistAdapter.notifyItemChanged(position);
        artistDropdown.selectItem(position);
        artistDropdown.setErrorMode(isArtistFullyAvailable(position));

        // The schedule list is swapped to this artist's entries; the listener stored by
        // showArtists is kept.
        scheduleAdapter.setItems(artistAdapter.getItemAt(position).getCategories());
        scheduleAdapter.artistId = artistAdapter.getItemAt(position).id;
    }

    /**
     * Returns true when every category of the artist has dayOff set. An artist with no categories counts
     * as fully available.
     */
    public final boolean isArtistFullyAvailable(int position) {
        // Stops at the first entry with dayOff false, so entries with dayOff true, false, true
        // give false after the second one.
        for (SalonListing val : artistAdapter.items.get(position).getCategories()) {
            if (!val.dayOff) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void refreshData() {
        // After an edit returns, all artist rows are redrawn and error mode is recomputed for the
        // artist that is still selected.
        artistAdapter.notifyDataSetChanged();
        artistDropdown.setErrorMode(isArtistFullyAvailable(artistAdapter.selectedPosition));
    }
}
