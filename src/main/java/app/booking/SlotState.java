/*
 * Pairs an availability flag with an int count in public fields.
 */
package app.booking;

public class SlotState {
    public boolean available;
    public int count;

    public SlotState(boolean available, int count) {
        this.available = available;
        this.count = count;
    }
}
