/*
 * Declares no members. DocumentPhotoSelector lists it among the interfaces it implements.
 */
package app.photo.select;

public interface PhotoSourceCallback {

}
