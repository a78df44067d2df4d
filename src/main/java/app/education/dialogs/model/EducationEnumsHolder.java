/*
 * Wraps one FilterSelection in a public, mutable field set by the constructor.
 */
package app.education.dialogs.model;

import app.education.model.FilterSelection;

public class EducationEnumsHolder {
    public FilterSelection enums;
    
    public EducationEnumsHolder(FilterSelection enums) {
        this.enums = enums;
    }
}
