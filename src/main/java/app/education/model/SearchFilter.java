/*
 * Pairs a search query string with a flag marking it active.
 */
package app.education.model;

public class SearchFilter {

    public String query;
    public boolean active;
}
