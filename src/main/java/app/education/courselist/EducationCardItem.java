/*
 * Plain mutable holder with no logic; every field starts at 0, false or null until whoever builds
 * the card fills it in.
 */
package app.education.courselist;

/**
 * One class card of the course lists.
 */
public class EducationCardItem {

    public long id;
    public String title;
    public String description;
    public String location;
    public String zip;
    public String city;
    public long startTimestamp;
    public long ticketPrice;
    public String imageUrl;
    public int ticketsAvailable;
    public int ticketsSold;
    public int remainingTickets;
    public int slotsQuantity;
    public String color;
    public boolean purchased;
}
