/*
 * Holds a card charge made for an appointment: the amount as an int, the card's brand and last
 * four digits, the created time as a long, the salon name and a status string.
 */
package com.daltavik.core.entities.payments;

/**
 * A card charge made for an appointment.
 */
public class Charge {
    public int amount;
    public String cardBrand;
    public String cardLast4;
    public long created;
    public String salonName;
    public String status;

    public int getAmount() {
        return amount;
    }

    public String getCardBrand() {
        return cardBrand;
    }

    public String getCardLast4() {
        return cardLast4;
    }

    public long getCreated() {
        return created;
    }

    public String getSalonName() {
        return salonName;
    }

    public String getStatus() {
        return status;
    }
}
