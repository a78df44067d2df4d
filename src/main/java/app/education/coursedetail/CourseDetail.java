/*
 * Plain data holder for one course as the detail screen shows it: text fields, location, price,
 * start date, capacity, schedules, photos and a ticket count, all public and mutable.
 */
package app.education.coursedetail;

import com.daltavik.core.entities.education.EducationSchedule;

import app.education.classitem.presenter.PhotoItem;

import java.util.List;

public class CourseDetail {

    public String title;
    public String subtitle;
    public String address;
    public String zip;
    public String city;
    public String state;
    public long price;
    public String color;
    public long startDate;
    public String instructors;
    public int capacity;
    public String description;
    public List<EducationSchedule> schedules;
    public List<PhotoItem> photos;

    public int ticketCount;
}
