/*
 * Contract for the profile wizard presenter, alongside attach and detach: permission checks,
 * pro-account and completion flows, activity-result handling, and choosing which recommendation
 * and orders sections to show.
 */
package app.profile.wizard;

import android.content.Intent;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ProfileWizardPresenter extends DaltavikPresentationContract.DaltavikPresenter {
    void checkContactsPermission();

    void checkProAccount();

    void clearState();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void openMasterProfile();

    void openProfileType();

    void showDashboard();

    void showProfileCompletion();

    void showRecommendationsPrompt();

    void updateOrdersSection();
}
