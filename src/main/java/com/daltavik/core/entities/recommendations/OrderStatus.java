/*
 * Int status codes held as constants of an annotation that is kept only in source.
 */
package com.daltavik.core.entities.recommendations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrderStatus {

    int UNPAID = 10;
    int PENDING = 20;
    int DONE = 40;
    int CANCELED = 30;
    int RETURNED = 50;

}
