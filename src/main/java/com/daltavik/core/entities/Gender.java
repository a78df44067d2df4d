/*
 * Stores a gender in Realm as an int id, a numeric code and a name key. Jackson reads the name
 * from the JSON key "i18nKey".
 */
package com.daltavik.core.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmModel;

public class Gender implements RealmModel {

    public int id;

    @JsonProperty("i18nKey")
    public String genderName;
    public int code;

    public Gender() {
    }

    /**
     * Sets only the id; code stays 0 and genderName null.
     */
    public Gender(int id) {
        this.id = id;
    }

    public int getCode() {
        return code;
    }

    public String getGenderName() {
        return genderName;
    }

    public int getId() {
        return id;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setGenderName(String genderName) {
        this.genderName = genderName;
    }

    public void setId(int id) {
        this.id = id;
    }
}
