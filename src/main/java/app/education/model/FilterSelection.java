/*
 * Categories and tags chosen in the filter sheet, delivered through the event bus.
 */
package app.education.model;

import com.daltavik.core.entities.education.EnumObject;

import java.util.List;

public class FilterSelection {

    public List<EnumObject> categories;
    public List<EnumObject> tags;
}
