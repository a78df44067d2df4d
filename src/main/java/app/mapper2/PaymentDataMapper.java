/*
 * Folds the entries of one payment data response into a view model, setting existence and card
 * flags, and a status for the pro account, according to each entry's account type.
 */
package app.mapper2;

import com.daltavik.core.data.network.responses.PaymentDataResponse;
import com.daltavik.core.entities.payments.PaymentData;
import com.daltavik.core.ui.viewModels.payments.PaymentDataViewModel;

public class PaymentDataMapper extends ListMapper<PaymentDataResponse, PaymentDataViewModel> {

    /**
     * Created once per mapper and returned by every map call, so flags from an earlier response
     * stay set unless a later entry overwrites them.
     */
    public PaymentDataViewModel result = new PaymentDataViewModel();

    @Override
    public PaymentDataViewModel map(PaymentDataResponse from) {
        for (PaymentData paymentData : from.getData()) {
            switch (paymentData.getAccountType()) {
                case "client-account":
                    result.setClientAccountExists(paymentData.isAccountExists());
                    result.setClientAccountHasCards(paymentData.isPaymentSourcesAdded());
                    break;

                case "pro-account":
                    result.setProAccountExists(paymentData.isAccountExists());
                    // The pro account's card flag follows added external accounts, not payment
                    // sources as for the other two types.
                    result.setProAccountHasCards(paymentData.isExternalAccountsAdded());
                    result.setProAccountStatus(paymentData.getVerificationStatus());
                    break;

                case "subscription":
                    result.setSubscriptionAccountExists(paymentData.isAccountExists());
                    result.setSubscriptionAccountHasCards(paymentData.isPaymentSourcesAdded());
                    break;

                // Unknown account types are ignored; a later entry of the same type overwrites an
                // earlier one.
                default:
                    break;
            }
        }

        return result;
    }
}
