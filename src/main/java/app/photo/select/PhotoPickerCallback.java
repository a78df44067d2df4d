/*
 * Declares no members. PhotoPicker lists it among the interfaces it implements.
 */
package app.photo.select;

public interface PhotoPickerCallback {

}
