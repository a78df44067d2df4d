/*
 * Eleven int codes, 0 through 10, held in an annotation kept only at source level, so callers
 * compile them in as plain constants.
 */
package com.daltavik.core.entities.education;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ClassItemViewTag {
    int TITLE_TAG = 0;
    int DESCRIPTION_TAG = 1;
    int ADDRESS_TAG = 2;
    int DATE_TAG = 3;
    int INSTRUCTOR_TAG = 4;
    int CLASS_NOTE_TAG = 5;
    int TYPE_TAG = 6;
    int ACTIVITY_TAG = 7;
    int AVAILABILITY_TAG = 8;
    int PRICE_TAG = 9;
    int IMAGE_TAG = 10;
}
