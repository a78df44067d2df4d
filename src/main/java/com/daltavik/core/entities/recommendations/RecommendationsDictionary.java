/*
 * Groups the four lookup lists (brands, brand categories, product categories and product lines)
 * into one object through plain getters and setters. Nothing gives the lists defaults, so any of
 * them stays null until it is set, and callers must check before iterating.
 */
package com.daltavik.core.entities.recommendations;

import java.util.List;

public class RecommendationsDictionary {

    public List<ProductBrand> brands;
    public List<BrandCategory> categories;
    public List<ProductCategory> productCategories;
    public List<ProductLine> productLines;

    public RecommendationsDictionary() {

    }

    public List<ProductBrand> getBrands() {
        return brands;
    }

    public List<BrandCategory> getCategories() {
        return categories;
    }

    public List<ProductCategory> getProductCategories() {
        return productCategories;
    }

    public List<ProductLine> getProductLines() {
        return productLines;
    }

    public void setBrands(List<ProductBrand> brands) {
        this.brands = brands;
    }

    public void setCategories(List<BrandCategory> categories) {
        this.categories = categories;
    }

    public void setProductCategories(List<ProductCategory> productCategories) {
        this.productCategories = productCategories;
    }

    public void setProductLines(List<ProductLine> productLines) {
        this.productLines = productLines;
    }
}
