/*
 * Marker object whose constructor takes a long key but keeps nothing from it.
 */
package app.booking;

public class FilterResetEvent {
    public FilterResetEvent(long key) { }
}
