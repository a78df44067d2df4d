/*
 * Stateless; the subscriptions activity given to the constructor is not kept.
 */
package app.di.providers;

import com.daltavik.Daltavik.ui.professional.subscriptions.ProfessionalSubscriptionsActivity;

public class SubscriptionsModule {
    public SubscriptionsModule(ProfessionalSubscriptionsActivity activity) {
    }
}
