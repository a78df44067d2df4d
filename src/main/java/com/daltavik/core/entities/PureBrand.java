/*
 * Holds one brand's id, image URL, name and plain name as a Realm model that also implements
 * BrandAccessor. The public getters and setters never touch the fields directly but go through the
 * realmGet$/realmSet$ pairs. On a plain instance those pairs just read and write the fields, while
 * a subclass implementing RealmObjectProxy gets its object context injected at construction and
 * can override the pairs to supply values elsewhere.
 */
package com.daltavik.core.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmModel;
import app.bookdata.BrandAccessor;
import io.realm.internal.RealmObjectProxy;

public class PureBrand implements RealmModel, BrandAccessor {
    /**
     * Jackson reads and writes this field under the key "brandID" rather than the field name.
     */
    @JsonProperty("brandID")
    public long brandId;

    public String brandImageURL;

    public String brandName;

    public String plainBrandName;

    /**
     * The injection runs only for proxy subclasses; a plain instance skips it and stays a simple
     * field holder.
     */
    public PureBrand() {
        // Lets a managed proxy subclass set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * All four getters delegate to the matching realmGet$ method, so an override of that method
     * changes what callers see here.
     */
    public long getBrandId() {
        return realmGet$brandId();
    }

    public String getBrandImageURL() {
        return realmGet$brandImageURL();
    }

    public String getBrandName() {
        return realmGet$brandName();
    }

    public String getPlainBrandName() {
        return realmGet$plainBrandName();
    }

    /**
     * Setters go through realmSet$ for the same reason, so a write lands wherever the accessor
     * pair stores it.
     */
    public void setBrandId(long brandId) {
        realmSet$brandId(brandId);
    }

    public void setBrandImageURL(String brandImageURL) {
        realmSet$brandImageURL(brandImageURL);
    }

    public void setBrandName(String brandName) {
        realmSet$brandName(brandName);
    }

    public void setPlainBrandName(String plainBrandName) {
        realmSet$plainBrandName(plainBrandName);
    }

    @Override
    public long realmGet$brandId() {
        return brandId;
    }

    @Override
    public String realmGet$brandImageURL() {
        return brandImageURL;
    }

    @Override
    public String realmGet$brandName() {
        return brandName;
    }

    @Override
    public String realmGet$plainBrandName() {
        return plainBrandName;
    }

    @Override
    public void realmSet$brandId(long value) {
        brandId = value;
    }

    @Override
    public void realmSet$brandImageURL(String value) {
        brandImageURL = value;
    }

    @Override
    public void realmSet$brandName(String value) {
        brandName = value;
    }

    @Override
    public void realmSet$plainBrandName(String value) {
        plainBrandName = value;
    }
}
