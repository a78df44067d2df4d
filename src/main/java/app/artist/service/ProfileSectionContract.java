/*
 * Empty interface in this package; it declares no members.
 */
package app.artist.service;

public interface ProfileSectionContract {
}
