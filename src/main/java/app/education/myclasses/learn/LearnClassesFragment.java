/*
 * Shows the classes the user learns as a list of cards and passes presenter callbacks through to
 * its widgets. onCreateView finds the progress, list and empty-text views, and onActivityCreated
 * attaches the presenter and builds the card adapter. onStart then asks the presenter to load, and
 * the presenter calls back showLoading, showClasses, hideLoading, showError or showNoInternet.
 * onDestroyView detaches the presenter. Tapping a card opens the details screen for that card's
 * id.
 */
package app.education.myclasses.learn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.BaseFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.education.ui.details.DetailsActivity;

import app.resources.DimenRes;
import app.resources.EducationLayouts;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.education.courselist.EducationCardItem;
import education.cards.EducationCardAdapter;
import education.input.ItemSpacingDecoration;

import java.util.List;

public class LearnClassesFragment extends BaseFragment
        implements LearnClassesView {

    public TextView emptyView;
    public ProgressView progressView;
    public EducationCardAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Not assigned in this class, so it must be set before onActivityCreated attaches to it.
     */
    public LearnClassesPresenter presenter;

    /**
     * The adapter reports the tapped position, and the item at that position supplies the id
     * passed to the details screen. This relies on the adapter built in onActivityCreated.
     */
    public void onClassClicked(int position) {
        EducationCardItem item = adapter.getItem(position);
        DetailsActivity.start(getActivity(), item.id, 10122);
    }

    @Override
    public void showNoInternet() {
        UiHelper.showNoInternet(getRootView());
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

    @Override
    public void showClasses(List<EducationCardItem> items) {
        // An empty list shows the no-classes message. The list goes to the adapter in both cases.
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setItems(items);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attaches before the list is set up. The first load only starts in onStart, which Android
        // calls after this method.
        presenter.attachView(this);

        emptyView.setText(StringResources.education_message_no_classes);
        // Starts hidden. The presenter shows it when its subscription begins.
        progressView.hide();

        // The adapter is created here and not in onCreateView, so showClasses must not run before
        // this point.
        adapter = new EducationCardAdapter(10013, getContext(), this::onClassClicked);
        adapter.withFooter(false);
        // With no item animator, replacing the items does not animate.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Cards are spaced by the small dimension, converted to pixels.
        recyclerView.addItemDecoration(new ItemSpacingDecoration(getResources().getDimensionPixelSize(DimenRes.dimen_small)));
        recyclerView.setAdapter(adapter);
        UiHelper.setRecyclerViewEnhancements(recyclerView);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(EducationLayouts.fragment_my_classes, container, false);

        progressView = view.findViewById(ViewIds.progress_view);
        recyclerView = view.findViewById(ViewIds.rv_classes);
        emptyView = view.findViewById(ViewIds.tv_no_classes);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with attachView in onActivityCreated, so the presenter holds the view only while
        // it exists.
        presenter.detachView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen reloads the list.
        presenter.loadClasses();
    }
}
