/*
 * Value object for a duration option: an id from JSON key durationID, a name and an int value.
 * equals and hashCode both use all three fields, so instances with equal fields match in sets and
 * as map keys.
 */
package com.daltavik.core.entities.time;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Duration {

    @JsonProperty(value = "durationID")
    public long durationId;
    public String durationName;
    public int value;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Duration duration = (Duration) o;

        if (durationId != duration.durationId) return false;
        if (value != duration.value) return false;
        return durationName != null ? durationName.equals(duration.durationName) : duration.durationName == null;

    }

    public long getDurationId() {
        return durationId;
    }

    public String getDurationName() {
        return durationName;
    }

    public int getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high half into its low half. For id 1 the
        // result starts at 1, then becomes 31 plus the name hash, then 31 times that plus value.
        int result = (int) (durationId ^ (durationId >>> 32));
        result = 31 * result + (durationName != null ? durationName.hashCode() : 0);
        result = 31 * result + value;
        return result;
    }

    public void setDurationId(long durationId) {
        this.durationId = durationId;
    }

    public void setDurationName(String durationName) {
        this.durationName = durationName;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
