/*
 * Links each onboarding audience to its image array and message array resources.
 * OnboardingFragment saves a constant by its ordinal, so reordering the constants changes which
 * mode a saved value restores.
 */
package app.onboarding;

import com.daltavik.daltavik.R;

public enum OnboardingType {

    CLIENT(R.array.onboarding_client_images, R.array.onboarding_client_messages),
    PROFESSIONAL(R.array.onboarding_professional_images, R.array.onboarding_professional_messages);

    public int imagesResId;
    public int messagesResId;

    OnboardingType(int imagesResId, int messagesResId) {
        this.imagesResId = imagesResId;
        this.messagesResId = messagesResId;
    }
}
