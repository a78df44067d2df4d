/*
 * Holds one calendar date as a long together with three independent boolean flags. Equality and
 * hashing cover all four fields, so markers can be matched or deduplicated in hash-based
 * collections.
 */
package com.daltavik.core.entities;

public class CalendarMarker {
    public long date;
    public boolean block;
    public boolean book;
    public boolean available;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        CalendarMarker that = (CalendarMarker) obj;

        if (date != that.date) return false;
        if (block != that.block) return false;
        if (book != that.book) return false;
        return available == that.available;

    }

    public long getDate() {
        return date;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit date into 32 bits by XOR-ing its high and low halves, so a date of 1
        // starts the result at 1. Each flag then adds 1 or 0 after a multiply by 31, which keeps
        // the hash consistent with equals.
        int result = (int) (date ^ (date >>> 32));
        result = 31 * result + (block ? 1 : 0);
        result = 31 * result + (book ? 1 : 0);
        result = 31 * result + (available ? 1 : 0);
        return result;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isBlock() {
        return block;
    }

    public boolean isBook() {
        return book;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

    public void setBook(boolean book) {
        this.book = book;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
