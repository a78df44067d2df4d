/*
 * Source-retained annotation that groups the string names of feature flags. It is not visible at
 * runtime, but its constants can still be used as ordinary String values.
 */
package com.daltavik.core.entities;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FeatureType {

    String SHOW_EDUCATION = "showEducation";
    String DISABLE_CLIENT_SHARE = "disableClientShareApp";
    String DISABLE_PROFESSIONAL_SHARE = "disableProShareApp";
    String ENABLE_WHAT_FILTERS = "enableWhatFilters";
    String ENABLE_INFORMER = "enableInformer";
    String DISABLE_RECOMMENDATIONS = "disableR14";
}
