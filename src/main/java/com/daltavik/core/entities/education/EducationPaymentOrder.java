/*
 * Mutable record of one payment order: amounts, tax, ticket count, status, customer and the
 * EducationCourse bought. All fields are public with plain accessors, and no method computes one
 * amount from another.
 */
package com.daltavik.core.entities.education;

public class EducationPaymentOrder {

    /**
     * amountBeforeTax, taxValue and amountFinal are separate longs; nothing here checks that the
     * final amount equals the sum of the other two.
     */
    public long amountBeforeTax;
    public long amountFinal;
    /**
     * Held by reference, so edits to that EducationCourse object show through this order.
     */
    public EducationCourse course;
    public long createdTimestamp;
    public long customerId;
    /**
     * A String, while the customer id here and the course id are longs.
     */
    public String id;
    public String status;
    /**
     * The only double among the money fields, so a product with it has to be cast or rounded back
     * to a long by the caller.
     */
    public double taxPercent;
    public long taxValue;
    public int ticketCount;

    public long getAmountBeforeTax() {
        return amountBeforeTax;
    }

    public long getAmountFinal() {
        return amountFinal;
    }

    public EducationCourse getCourse() {
        return course;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public long getCustomerId() {
        return customerId;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public double getTaxPercent() {
        return taxPercent;
    }

    public long getTaxValue() {
        return taxValue;
    }

    public int getTicketCount() {
        return ticketCount;
    }

    public void setAmountBeforeTax(long amountBeforeTax) {
        this.amountBeforeTax = amountBeforeTax;
    }

    public void setAmountFinal(long amountFinal) {
        this.amountFinal = amountFinal;
    }

    public void setCourse(EducationCourse course) {
        this.course = course;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaxPercent(double taxPercent) {
        this.taxPercent = taxPercent;
    }

    public void setTaxValue(long taxValue) {
        this.taxValue = taxValue;
    }

    public void setTicketCount(int ticketCount) {
        this.ticketCount = ticketCount;
    }

}
