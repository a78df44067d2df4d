package com.daltavik.core.entities.education;

/**
 * A key and its display text from the education dictionaries.
 */
public class EnumObject {
    public String key;
    public String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
