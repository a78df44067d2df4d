/*
 * Stores a feature flag in Realm as a flag name, a version string and a boolean value, alongside
 * an int id.
 */
package com.daltavik.core.entities;

import io.realm.RealmModel;

public class FeatureFlag implements RealmModel {

    public int id;
    public String flag;
    public String version;
    public boolean value;

    public FeatureFlag() {}

    /**
     * Leaves flag null and id 0 until their setters run.
     */
    public FeatureFlag(boolean value, String version) {
        this.value = value;
        this.version = version;
    }

    public String getFlag() {
        return flag;
    }

    public int getId() {
        return id;
    }

    public boolean getValue() {
        return value;
    }

    public String getVersion() {
        return version;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
