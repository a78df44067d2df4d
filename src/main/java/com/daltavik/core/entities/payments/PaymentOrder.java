/*
 * Holds a payment order for one visit: the salon, its client, the address, the service lines, how
 * it is paid, any card charge and the money totals. Most amounts come in pairs, a float in dollars
 * and a long in cents. Nothing here derives one from the other, so both are read as sent.
 */
package com.daltavik.core.entities.payments;

import com.daltavik.core.entities.SalonInfo;
import com.daltavik.core.entities.address.Address;
import com.daltavik.core.entities.client.ProfessionalClient;
import java.util.List;

/**
 * What a client owes for the services of a visit; amounts come both in dollars and in cents.
 */
public class PaymentOrder {
    public long id;
    public String date;
    public SalonInfo salon;
    public ProfessionalClient salonClient;
    public Address address;
    /**
     * One OrderService for each service line, each carrying its own entered price.
     */
    public List<OrderService> services;
    /**
     * Holds the payment kind as text; PaymentType lists the choices, which the server names in
     * lower case.
     */
    public String paymentType;
    public Charge charge;
    public float serviceTotalEntered;
    public long serviceTotalEnteredCent;
    public float serviceAndTax;
    public long serviceAndTaxCent;
    /**
     * The tax rate in use and the default rate, both floats, with no cents counterpart.
     */
    public float taxPercent;
    public float taxPercentDefault;
    public float taxValue;
    public long taxValueCent;
    /**
     * The tip is held only in cents, with no float counterpart.
     */
    public long tipCent;
    public float total;
    public long totalCent;

    public long getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public SalonInfo getSalon() {
        return salon;
    }

    public ProfessionalClient getSalonClient() {
        return salonClient;
    }

    public Address getAddress() {
        return address;
    }

    public List<OrderService> getServices() {
        return services;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public Charge getCharge() {
        return charge;
    }

    public float getServiceTotalEntered() {
        return serviceTotalEntered;
    }

    public long getServiceTotalEnteredCent() {
        return serviceTotalEnteredCent;
    }

    public float getServiceAndTax() {
        return serviceAndTax;
    }

    public long getServiceAndTaxCent() {
        return serviceAndTaxCent;
    }

    public float getTaxPercent() {
        return taxPercent;
    }

    public float getTaxPercentDefault() {
        return taxPercentDefault;
    }

    public float getTaxValue() {
        return taxValue;
    }

    public long getTaxValueCent() {
        return taxValueCent;
    }

    public long getTipCent() {
        return tipCent;
    }

    public float getTotal() {
        return total;
    }

    public long getTotalCent() {
        return totalCent;
    }
}
