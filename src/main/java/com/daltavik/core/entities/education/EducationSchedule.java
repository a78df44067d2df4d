/*
 * Value type for one schedule slot: start and end timestamps plus a local date string. equals and
 * hashCode both use all three fields, so slots compare and hash by value.
 */
package com.daltavik.core.entities.education;

public class EducationSchedule {

    public long fromTimestamp;
    public String localDate;
    public long toTimestamp;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals an
        // EducationSchedule.
        if (o == null || EducationSchedule.class != o.getClass()) return false;

        EducationSchedule that = (EducationSchedule) o;

        if (fromTimestamp != that.fromTimestamp) return false;
        if (toTimestamp != that.toTimestamp) return false;
        return localDate != null ? localDate.equals(that.localDate) : that.localDate == null;

    }

    public long getFromTimestamp() {
        return fromTimestamp;
    }

    public String getLocalDate() {
        return localDate;
    }

    public long getToTimestamp() {
        return toTimestamp;
    }

    @Override
    public int hashCode() {
        int result = localDate != null ? localDate.hashCode() : 0;
        // Each long is folded to an int by xoring its high and low halves; for 0x100000005 that
        // gives 1 xor 5, which is 4.
        result = 31 * result + (int) (fromTimestamp ^ (fromTimestamp >>> 32));
        result = 31 * result + (int) (toTimestamp ^ (toTimestamp >>> 32));
        return result;
    }

    public void setFromTimestamp(long fromTimestamp) {
        this.fromTimestamp = fromTimestamp;
    }

    public void setLocalDate(String localDate) {
        this.localDate = localDate;
    }

    public void setToTimestamp(long toTimestamp) {
        this.toTimestamp = toTimestamp;
    }
}
