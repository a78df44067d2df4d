/*
 * Value object for a processing option: an id from JSON key processingID, a name and an int value.
 * equals compares all three fields, while hashCode uses only the id and the name.
 */
package com.daltavik.core.entities.time;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Processing {

    @JsonProperty(value = "processingID")
    public long processingId;
    public String processingName;
    public int value;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Processing that = (Processing) o;

        if (processingId != that.processingId) return false;
        if (value != that.value) return false;
        return processingName != null ? processingName.equals(that.processingName) : that.processingName == null;

    }

    public long getProcessingId() {
        return processingId;
    }

    public String getProcessingName() {
        return processingName;
    }

    public int getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        int result = (int) (processingId ^ (processingId >>> 32));
        result = 31 * result + (processingName != null ? processingName.hashCode() : 0);
        // value is not part of the hash
        result = 31 * result;
        return result;
    }

    public void setProcessingId(long processingId) {
        this.processingId = processingId;
    }

    public void setProcessingName(String processingName) {
        this.processingName = processingName;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
