/*
 * Defines four supply states as int constants inside an annotation. Because retention is SOURCE,
 * the annotation exists only in source and is discarded at compile time, while the constant values
 * are still used at runtime.
 */
package com.daltavik.core.entities.recommendations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SupplyStatus {
    int IN_STOCK = 10;
    int BACKORDER = 20;
    int PREORDER = 30;
    int SOLD_OUT = 40;
}
