package com.daltavik.core.entities;

/**
 * A business name suggestion.
 */
public class BusinessName {
    public String name;

    public String getName() {
        return name;
    }
}
