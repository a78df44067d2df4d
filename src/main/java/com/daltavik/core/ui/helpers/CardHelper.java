/*
 * Maps a card brand string to a drawable by exact, case-sensitive match on seven names; null and
 * any other name, such as JCB or Unknown from the card number watcher, get the generic card icon.
 */
package com.daltavik.core.ui.helpers;

import com.daltavik.daltavik.R;

/**
 * Icon of a card brand, as the payment service names the brands.
 */
public class CardHelper {

    public static int getIconResIdFromCardBrand(String brand) {
        // Checked first because switching on a null String throws NullPointerException.
        if (brand == null) {
            return R.drawable.ic_payment_card;
        }
        switch (brand) {
            case "Visa":
                return R.drawable.ic_visa_card;
            case "MasterCard":
                return R.drawable.ic_mastercard_card;
            case "American Express":
                return R.drawable.ic_american_express_card;
            case "Discover":
                return R.drawable.ic_discover_card;
            case "Diners Club":
                return R.drawable.ic_diners_club_card;
            case "UnionPay":
                return R.drawable.ic_union_pay_card;
            case "Maestro":
                return R.drawable.ic_maestro_card;
            default:
                return R.drawable.ic_payment_card;
        }
    }
}
