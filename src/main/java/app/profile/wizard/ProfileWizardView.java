/*
 * Contract the profile wizard screen implements so that ProfileWizardPresenterImpl can drive it.
 * Its methods show or hide prompts, hints, loading and error states, open other screens, and
 * receive picked clients and permission outcomes. The int passed to showProfileIncomplete and
 * showClientImportPrompt comes from ProfileCompletion.getComplete, and checkProAccount passes
 * request code 1111 to requestCreateProAccount.
 */
package app.profile.wizard;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.ui.permissions.RationaleMode;

public interface ProfileWizardView extends DaltavikPresentationContract.DaltavikView {
    void onContactsPermissionGranted();

    void hideLoading();

    void hideClientImportPrompt();

    void showClientImportPrompt(int percentageCompleted);

    void setCompletionVisible(boolean complete);

    void showEducationHint();

    void showProfileIncomplete(int percentageCompleted);

    void showProfileComplete();

    void showArtistOrders();

    void showClientOrders();

    void showArtistRecommendations();

    void showClientRecommendations();

    void showArtistProfile(long artistId);

    void onClientSelected(ProfessionalClient newClient, long artistId);

    void onClientAdded(ProfessionalClient newClient);

    void showSubscriptionPrompt();

    void showSubscriptionSuccess();

    void requestCreateProAccount(int requestCode);

    void showProAccountExists();

    void showProAccountActive();

    void showPendingStatus();

    void showPermissionRationale(RationaleMode mode);

    void showContactsDenied();

    void showError();

    void showLoading();

    void showArtistFirstClientHint();

    void showClientFirstClientHint();

    void openProfileEditor();

    void showSalonSetup();

    void showNextStep();

    void showWizardFinished();
}
