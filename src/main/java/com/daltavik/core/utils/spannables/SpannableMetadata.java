/*
 * Describes one styled range of text: start and end offsets, whether it is bold, a color, and an
 * optional click handler. Instances are immutable. The nested builder collects the optional
 * settings, and build() copies them into a new instance, so one builder can produce several
 * instances as its fields change.
 */
package com.daltavik.core.utils.spannables;

import app.spannable.MetadataSpanner;

public class SpannableMetadata {

    public final int start;
    public final int end;
    public final boolean bold;
    public final int color;
    public final MetadataSpanner.ClickHandler action;

    public static Builder newBuilder(int start, int end) {
        return new Builder(start, end);
    }

    /**
     * Offsets are stored as given; nothing checks that start is before end or that either is
     * non-negative.
     */
    public SpannableMetadata(final int start, final int end, final boolean bold,
                              final int color, final MetadataSpanner.ClickHandler action) {
        this.start = start;
        this.end = end;
        this.bold = bold;
        this.color = color;
        this.action = action;
    }

    public MetadataSpanner.ClickHandler getAction() {
        return action;
    }

    public int getColor() {
        return color;
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    public boolean isBold() {
        return bold;
    }

    /**
     * Its fields are public and can also be set directly; build() reads whatever they hold at that
     * moment.
     */
    public static class Builder {

        public int start;
        public int end;
        public boolean bold;
        public int color;
        public MetadataSpanner.ClickHandler action;

        private Builder(final int start, final int end) {
            this.start = start;
            this.end = end;
            // Color starts at -1, so metadata built without withColor carries -1. Bold starts
            // false and action starts null.
            color = -1;
        }

        /**
         * Bold can only be turned on; the builder has no setter that turns it back off.
         */
        public Builder setBold() {
            bold = true;
            return this;
        }

        public Builder withColor(final int color) {
            this.color = color;
            return this;
        }

        public Builder withLinkAction(MetadataSpanner.ClickHandler handler) {
            this.action = handler;
            return this;
        }

        public SpannableMetadata build() {
            return new SpannableMetadata(start, end, bold, color, action);
        }

    }

}
