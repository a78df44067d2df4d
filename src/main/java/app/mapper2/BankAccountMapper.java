/*
 * Turns an external account entry into a bank view model, preferring its bank account and
 * otherwise its card. An entry with neither maps to null, which mapList then leaves out of its
 * result.
 */
package app.mapper2;

import com.daltavik.core.entities.payments.ExternalAccountData;
import com.daltavik.core.ui.viewModels.payments.BankViewModel;
import com.daltavik.core.utils.DateTimeUtils;

import java.util.Locale;

public class BankAccountMapper extends ListMapper<ExternalAccountData, BankViewModel> {
    @Override
    public BankViewModel map(ExternalAccountData from) {
        BankViewModel result = new BankViewModel();

        if (from.getBankAccount() != null) {
            result.setId(from.getBankAccount().getId());
            result.setBankName(from.getBankAccount().getBankName());
            result.setLastNumbers(from.getBankAccount().getLastNumbers());
            result.setDefault(from.getBankAccount().isDefaultForCurrency());
        } else if (from.getCard() != null) {
            result.setId(from.getCard().getId());
            result.setBankName(from.getCard().getBrand());
            result.setLastNumbers(from.getCard().getLastNumbers());
            result.setDefault(from.getCard().isDefaultForCurrency());

            result.setBrand(from.getCard().getBrand());
            result.setExpiryMonth(from.getCard().getExpiryMonth());
            result.setExpiryYear(from.getCard().getExpiryYear());
            // The month is zero-padded and the year's first two characters are dropped, so month 3
            // of 2027 gives 03/27.
            result.setExpiryDate(String.format(Locale.ENGLISH, "%s/%s",
                    String.format(Locale.getDefault(), "%02d", from.getCard().getExpiryMonth()),
                    String.valueOf(from.getCard().getExpiryYear()).substring(2)));
            result.setIsDateExpired(DateTimeUtils.isDateExpired(from.getCard().getExpiryMonth(), from.getCard().getExpiryYear()));
            result.setCard(true);
        } else {
            result = null;
        }

        return result;
    }
}
