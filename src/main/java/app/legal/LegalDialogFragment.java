/*
 * Full-screen, non-cancellable dialog that shows a legal document, either fetched by type or
 * passed in whole for signing. The two static show methods pack that choice into arguments.
 * onCreate builds the presenter, and onCreateView binds views and clicks. onActivityCreated
 * attaches the presenter, reads the arguments, and either renders the passed document or asks the
 * presenter to load one. In sign mode the proceed button asks the presenter to sign; otherwise
 * only the close button is shown.
 */
package app.legal;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.daltavik.Daltavik.application.DaltavikApplication;
import com.daltavik.core.entities.LegalDocument;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.di.AppComponentImpl;
import app.di.session.SessionFactory;
import app.di.session.SessionModule;

public class LegalDialogFragment extends DialogFragment implements LegalView {
    public static final String TAG = LegalDialogFragment.class.getSimpleName();

    public LegalPresenter presenter;

    public TextView titleView;
    public View closeButton;
    public TextView legalTextView;
    public Button proceedButton;
    public ProgressView progressView;

    /**
     * Stored as an enum ordinal in the arguments, so reading it back depends on the enum's
     * declaration order staying the same.
     */
    public LegalDocument.DocumentType documentType;
    public LegalDocument document;
    public boolean signMode;

    public static void showTerms(FragmentManager fragmentManager, LegalDocument.DocumentType documentType) {
        Bundle bundle = new Bundle();
        // Terms mode passes no document, so onActivityCreated loads the text by type.
        bundle.putInt("document_type", documentType.ordinal());

        LegalDialogFragment fragment = new LegalDialogFragment();
        fragment.setStyle(STYLE_NO_TITLE, 0);
        fragment.setArguments(bundle);
        // Non-cancellable, so back presses and outside taps do not close it.
        fragment.setCancelable(false);
        fragment.show(fragmentManager, TAG);
    }
    public static void showSignDocument(FragmentManager fragmentManager, LegalDocument document) {
        Bundle bundle = new Bundle();
        // Sign mode passes the whole document, so no load is needed and its type comes from the
        // document itself.
        bundle.putParcelable("document", document);
        bundle.putBoolean("sign_mode", true);

        LegalDialogFragment fragment = new LegalDialogFragment();
        fragment.setStyle(STYLE_NO_TITLE, 0);
        fragment.setArguments(bundle);
        fragment.setCancelable(false);
        fragment.show(fragmentManager, TAG);
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }

    public final void onProceedClicked() {
        // Does nothing in terms mode, where no document was passed.
        if (document != null) {
            presenter.signLegalDocument(document.getLegalId());
        }
    }

    @Override public void showDocument(LegalDocument legalDocument) {
        legalTextView.setText(Html.fromHtml(legalDocument.getContent()));
    }

    @Override public void showNoInternet() { UiHelper.showNoInternet(getActivity().findViewById(android.R.id.content)); }
    @Override public void showProgress() { progressView.show(); }
    @Override public void hideProgress() { progressView.hide(); }
    @Override public void showError() { UiHelper.showSomethingWrong(getActivity().findViewById(android.R.id.content)); }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attached before any load so the presenter's callbacks find this view.
        presenter.attachView(this);

        // In sign mode no type was stored, so getInt falls back to 0 and this picks the first enum
        // constant. The document's own type replaces it just below.
        documentType = LegalDocument.DocumentType.values()[getArguments().getInt("document_type")];
        document = getArguments().getParcelable("document");
        signMode = getArguments().getBoolean("sign_mode", false);

        if (document != null) {
            documentType = document.getType();
            legalTextView.setText(Html.fromHtml(document.getContent()));
        } else {
            presenter.loadDocument(documentType);
        }

        closeButton.setVisibility(signMode ? View.GONE : View.VISIBLE);
        proceedButton.setVisibility(signMode ? View.VISIBLE : View.GONE);
        titleView.setAllCaps(true);

        // Titles are chosen by ordinal: 0 is terms of use, 1 is vendor agreement, 2 is privacy
        // policy. Any other ordinal leaves the title as inflated.
        switch (documentType.ordinal()) {
            case 0:
                titleView.setText(getResources().getString(R.string.sign_up_label_terms_of_use));
                break;
            case 2:
                titleView.setText(getResources().getString(R.string.sign_up_label_privacy_policy));
                break;
            case 1:
                titleView.setText(getResources().getString(R.string.sign_up_label_vendor_agreement));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A new DoubleCheck provider is built here and read once, so the presenter comes from a
        // SessionFactory built around this fragment's own SessionModule.
        AppComponentImpl appComponent = ((DaltavikApplication) getContext().getApplicationContext()).getApplicationComponent();
        SessionModule sessionModule = new SessionModule(this);
        AppComponentImpl.EventBusProvider eventBusProvider = appComponent.eventBusProvider;
        javax.inject.Provider legalDocumentRepositoryProvider = appComponent.legalDocumentRepositoryProvider;
        AppComponentImpl.NetworkConnectionWrapperProvider networkConnectionWrapperProvider = appComponent.networkConnectionWrapperProvider;
        AppComponentImpl.MainSchedulerProvider mainSchedulerProvider = appComponent.mainSchedulerProvider;
        presenter = (LegalPresenter) dagger.internal.DoubleCheck.provider(new SessionFactory(sessionModule, eventBusProvider, legalDocumentRepositoryProvider,
                networkConnectionWrapperProvider, mainSchedulerProvider)).get();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_legal_terms, container, false);
        titleView = view.findViewById(R.id.tv_title);
        closeButton = view.findViewById(R.id.iv_dismiss);

        legalTextView = view.findViewById(R.id.tv_legal_text);

        proceedButton = view.findViewById(R.id.btn_proceed);
        progressView = view.findViewById(R.id.progress_view);

        // Both the proceed button and the close icon are wired here, before onActivityCreated
        // decides which one is visible.
        proceedButton.setOnClickListener(v -> onProceedClicked());
        view.findViewById(R.id.iv_dismiss)
                .setOnClickListener(v -> dismissDialog());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs once the dialog exists and stretches its window to fill the screen; the style set
        // in the show methods removes the title bar.
        if (getDialog() != null)
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
