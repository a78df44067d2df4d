/*
 * Pairs a FacebookData source with an int count; both fields are public and mutable.
 */
package app.booking.counter;

import app.ui.model.profile.FacebookData;

public class TaggedCounter {
    public FacebookData source;
    public int count;

    public TaggedCounter(FacebookData source, int count) {
        this.source = source;
        this.count = count;
    }
}
