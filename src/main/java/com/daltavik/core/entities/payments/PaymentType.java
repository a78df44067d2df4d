package com.daltavik.core.entities.payments;

/**
 * How an order is paid; the server names them in lower case.
 */
public enum PaymentType {
    CASH, STRIPE
}
