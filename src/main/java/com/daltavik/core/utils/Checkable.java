/*
 * Pairs a data value with a checked flag, both public and mutable, so the flag can be toggled in
 * place.
 */
package com.daltavik.core.utils;

import java.util.ArrayList;
import java.util.List;

//add checkable features to a data object.
public class Checkable<T> {

    public T data;
    public boolean checked;

    /**
     * checked keeps Java's default of false.
     */
    public Checkable(T data) {
        this.data = data;
    }

    public Checkable(T data, boolean checked) {
        this.data = data;
        this.checked = checked;
    }

    /**
     * Wraps the elements in list order, keeping duplicates and nulls; every wrapper starts
     * unchecked, and a null list throws NullPointerException.
     */
    public static <T> List<Checkable<T>> from(List<T> dataList) {
        List<Checkable<T>> result = new ArrayList<>();
        for (T data : dataList)
            result.add(new Checkable<>(data));
        return result;
    }

    public T getData() {
        return data;
    }

    public boolean isChecked() {
        return checked;
    }

}
