/*
 * Jackson fills the accounts list from the body's "data" key; it stays null if the key is absent.
 */
package com.daltavik.core.data.network.responses;

import com.daltavik.core.entities.payments.PaymentData;
import java.util.List;

/**
 * The user's payment accounts.
 */
public class PaymentDataResponse {
    public List<PaymentData> data;

    public List<PaymentData> getData() {
        return data;
    }
}
