package app.booking.model;

import android.text.TextUtils;

import java.util.List;

/**
 * One salon artist as the artist form edits it: contact fields, photo, invitation state and the
 * service sections the artist is assigned to. A non-empty errorMessage is the error key of a failed save.
 */
public class ArtistData {
    public long id;
    public String firstName;
    public String lastName;
    public String phone;
    public String email;
    public String errorMessage;
    public boolean invited;
    public boolean hasImage;
    public long imageId;
    public String photoUrl;
    public String photoPath;
    public boolean photoChanged;
    public List<Section> sections;

    /** A new photo was picked in the form and waits to be uploaded. */
    public boolean isEditable() {
        return !TextUtils.isEmpty(photoPath);
    }

    public String getPhotoSource() {
        return photoPath;
    }
}
