/*
 * Mutable record of one course: its text fields, address, images, schedule, ticket counts, price
 * and a purchased flag. Every field is public and also has a plain getter and setter, so direct
 * access and the accessors read and write the same storage. No method checks, converts or derives
 * anything; the object carries only what callers put into it.
 */
package com.daltavik.core.entities.education;

import java.util.List;

public class EducationCourse {

    public String activity;
    public String activityKey;
    public EducationAddress address;
    public String addressNotes;
    public String classNotes;
    /**
     * classSize is stored apart from ticketsAvailable, and nothing here checks one against the
     * other.
     */
    public int classSize;
    /**
     * Left unset, this is 0, and nothing compares it with the times in the schedule entries.
     */
    public long classesStartTimestamp;
    public List<String> color;
    public String courseType;
    public String courseTypeKey;
    public String description;
    public List<EducationImage> images;
    public String instructors;
    public List<EducationSchedule> schedule;
    /**
     * Nothing in this class converts or scales the price; it stays whatever whole number was last
     * set.
     */
    public long ticketPrice;
    public int ticketsAvailable;
    public int ticketsSold;
    /**
     * remainingTickets is not derived from ticketsAvailable and ticketsSold, so changing either of
     * those leaves it as it was; a caller that updates one count has to update the others itself.
     */
    public int remainingTickets;
    public String title;
    public boolean purchased;
    /**
     * A primitive long, so a course that never had an id set reports 0 rather than null.
     */
    public long id;

    public String getActivity() {
        return activity;
    }

    public String getActivityKey() {
        return activityKey;
    }

    public EducationAddress getAddress() {
        return address;
    }

    public String getAddressNotes() {
        return addressNotes;
    }

    public String getClassNotes() {
        return classNotes;
    }

    public int getClassSize() {
        return classSize;
    }

    public long getClassesStartTimestamp() {
        return classesStartTimestamp;
    }

    /**
     * The list getters return the stored reference itself, so changes a caller makes to a returned
     * list show up in this course, and they return null if the list was never set.
     */
    public List<String> getColor() {
        return color;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getCourseTypeKey() {
        return courseTypeKey;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public List<EducationImage> getImages() {
        return images;
    }

    public String getInstructors() {
        return instructors;
    }

    public int getRemainingTickets() {
        return remainingTickets;
    }

    public List<EducationSchedule> getSchedule() {
        return schedule;
    }

    public long getTicketPrice() {
        return ticketPrice;
    }

    public int getTicketsAvailable() {
        return ticketsAvailable;
    }

    public int getTicketsSold() {
        return ticketsSold;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The bean form for a boolean property uses the is prefix, so there is no getPurchased.
     */
    public boolean isPurchased() {
        return purchased;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setActivityKey(String activityKey) {
        this.activityKey = activityKey;
    }

    public void setAddress(EducationAddress address) {
        this.address = address;
    }

    public void setAddressNotes(String addressNotes) {
        this.addressNotes = addressNotes;
    }

    public void setClassNotes(String classNotes) {
        this.classNotes = classNotes;
    }

    public void setClassSize(int classSize) {
        this.classSize = classSize;
    }

    public void setClassesStartTimestamp(long classesStartTimestamp) {
        this.classesStartTimestamp = classesStartTimestamp;
    }

    public void setColor(List<String> color) {
        this.color = color;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setCourseTypeKey(String courseTypeKey) {
        this.courseTypeKey = courseTypeKey;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImages(List<EducationImage> images) {
        this.images = images;
    }

    public void setInstructors(String instructors) {
        this.instructors = instructors;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public void setRemainingTickets(int remainingTickets) {
        this.remainingTickets = remainingTickets;
    }

    public void setSchedule(List<EducationSchedule> schedule) {
        this.schedule = schedule;
    }

    public void setTicketPrice(long ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public void setTicketsAvailable(int ticketsAvailable) {
        this.ticketsAvailable = ticketsAvailable;
    }

    public void setTicketsSold(int ticketsSold) {
        this.ticketsSold = ticketsSold;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
