/*
 * Two lists of EnumObject, activities and types, each reachable by public field or accessor; the
 * getters return the stored list, null when never set.
 */
package com.daltavik.core.entities.education;

import java.util.List;

public class EducationEnums {

    public List<EnumObject> activities;

    public List<EnumObject> types;

    public List<EnumObject> getActivities() {
        return activities;
    }

    public List<EnumObject> getTypes() {
        return types;
    }

    public void setActivities(List<EnumObject> activities) {
        this.activities = activities;
    }

    public void setTypes(List<EnumObject> types) {
        this.types = types;
    }
}
