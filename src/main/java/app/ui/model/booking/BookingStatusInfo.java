/*
 * A status record whose numeric code drives two checks: 6 means completed and 2 means cancelled.
 * Any other value is neither.
 */
package app.ui.model.booking;

public class BookingStatusInfo {
    public long id;
    public String title;
    public String message;
    public String  subtitle;
    public int status;

    public boolean isCompleted(){
        return status == 6;
    }
    public boolean isCancelled(){
        return status == 2;
    }
}
