package com.daltavik.core.entities.education;

/**
 * A photo of a class.
 */
public class EducationImage {
    public long id;
    public String url;

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
