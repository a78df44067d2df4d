/*
 * Gathers the details of a new class as a mutable bean: title, description, type, activity,
 * address, schedule, images, instructors, ticket price and capacity. The no-argument constructor
 * creates it, and the setters fill it. Every field is public and also has a getter and setter, so
 * both routes read and write the same value. No method validates or derives anything, and values
 * are stored exactly as given.
 */
package com.daltavik.core.data.network.requests.education;

import java.util.List;

public class CreateClassRequest {
    public String activity;
    public AddressRequest address;
    public String addressNotes;
    public String classNotes;
    /**
     * classSize, ticketPrice and ticketsAvailable are ints that stay 0 until set, so an unset
     * value cannot be told apart from an explicit 0.
     */
    public int classSize;
    public String courseType;
    public String description;
    public List<Long> images;
    public String instructors;
    public List<ScheduleRequest> schedule;
    /**
     * A bare int whose currency is kept separately in ticketPriceCurrency; nothing here fixes its
     * unit or rejects negatives.
     */
    public int ticketPrice;
    public String ticketPriceCurrency;
    public int ticketsAvailable;
    public String title;

    /**
     * Leaves every reference field null and every int at 0.
     */
    public CreateClassRequest() {
    }

    public String getActivity() {
        return this.activity;
    }

    public AddressRequest getAddress() {
        return this.address;
    }

    public String getAddressNotes() {
        return this.addressNotes;
    }

    public String getClassNotes() {
        return this.classNotes;
    }

    public int getClassSize() {
        return this.classSize;
    }

    public String getCourseType() {
        return this.courseType;
    }

    public String getDescription() {
        return this.description;
    }

    public List<Long> getImages() {
        return this.images;
    }

    public String getInstructors() {
        return this.instructors;
    }

    public List<ScheduleRequest> getSchedule() {
        return this.schedule;
    }

    public int getTicketPrice() {
        return this.ticketPrice;
    }

    public String getTicketPriceCurrency() {
        return this.ticketPriceCurrency;
    }

    public int getTicketsAvailable() {
        return this.ticketsAvailable;
    }

    public String getTitle() {
        return this.title;
    }

    public void setActivity(final String activity) {
        this.activity = activity;
    }

    public void setAddress(final AddressRequest address) {
        this.address = address;
    }

    public void setAddressNotes(final String addressNotes) {
        this.addressNotes = addressNotes;
    }

    public void setClassNotes(final String classNotes) {
        this.classNotes = classNotes;
    }

    public void setClassSize(final int classSize) {
        this.classSize = classSize;
    }

    public void setCourseType(final String courseType) {
        this.courseType = courseType;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show up in
     * this request; setSchedule behaves the same way.
     */
    public void setImages(final List<Long> images) {
        this.images = images;
    }

    /**
     * A single string, not a list, unlike images and schedule.
     */
    public void setInstructors(final String instructors) {
        this.instructors = instructors;
    }

    public void setSchedule(final List<ScheduleRequest> schedule) {
        this.schedule = schedule;
    }

    public void setTicketPrice(final int ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public void setTicketPriceCurrency(final String ticketPriceCurrency) {
        this.ticketPriceCurrency = ticketPriceCurrency;
    }

    public void setTicketsAvailable(final int ticketsAvailable) {
        this.ticketsAvailable = ticketsAvailable;
    }

    public void setTitle(final String title) {
        this.title = title;
    }
}
