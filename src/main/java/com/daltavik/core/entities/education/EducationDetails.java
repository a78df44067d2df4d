/*
 * Mutable course record with the same public fields and accessor pairs as EducationCourse, minus
 * addressNotes, ticketsSold and purchased. Because the fields are public, direct access and the
 * getters and setters touch the same storage. Nothing here converts between the two classes, so a
 * field added to one is not carried into the other.
 */
package com.daltavik.core.entities.education;

import java.util.List;

public class EducationDetails {

    public String activity;
    public String activityKey;
    public EducationAddress address;
    public String classNotes;
    public int classSize;
    /**
     * Unset, this is 0; nothing checks it against the schedule entries.
     */
    public long classesStartTimestamp;
    public List<String> color;
    public String courseType;
    public String courseTypeKey;
    public String description;
    public List<EducationImage> images;
    public String instructors;
    public List<EducationSchedule> schedule;
    public long ticketPrice;
    public int ticketsAvailable;
    /**
     * Set on its own; with no ticketsSold in this class, it cannot be worked out from the other
     * counts here.
     */
    public int remainingTickets;
    public String title;
    /**
     * A primitive long, so an unset id reads as 0 rather than null.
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

    public String getClassNotes() {
        return classNotes;
    }

    public int getClassSize() {
        return classSize;
    }

    public long getClassesStartTimestamp() {
        return classesStartTimestamp;
    }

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

    /**
     * Returns the stored list reference, or null if none was set, so edits through it change this
     * object.
     */
    public List<EducationImage> getImages() {
        return images;
    }

    public String getInstructors() {
        return instructors;
    }

    public int getRemainingTickets() {
        return remainingTickets;
    }

    /**
     * Entries are EducationSchedule values, whose equals compares all three fields, so List
     * contains and remove match slots by value.
     */
    public List<EducationSchedule> getSchedule() {
        return schedule;
    }

    public long getTicketPrice() {
        return ticketPrice;
    }

    public int getTicketsAvailable() {
        return ticketsAvailable;
    }

    public String getTitle() {
        return title;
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

    public void setTitle(String title) {
        this.title = title;
    }

}
