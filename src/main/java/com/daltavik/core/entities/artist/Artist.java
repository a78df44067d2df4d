/*
 * Holds one artist's profile as a mutable record: identity, contact details, salon link, image
 * counts and a list of services. Every field is public and also has a plain getter and setter, so
 * callers may write either way, and no value is checked or normalised on the way in. Only
 * getArtistServices changes what it hands back, replacing a null list with a new empty one. equals
 * and hashCode both cover all seventeen fields, so two instances are equal only when every field
 * matches, and any later write through a field or a setter changes the hash.
 */
package com.daltavik.core.entities.artist;

import com.daltavik.core.entities.Image;
import com.daltavik.core.entities.service.Service;

import java.util.ArrayList;
import java.util.List;

public class Artist
{
    /**
     * Until a setter or a direct write fills them, the fields hold Java defaults: null for
     * strings, lists and the image, and zero for the numeric ones.
     */
    public String                           artistEmail;
    public String                           artistFirstName;
    public long                             artistID;
    public String                           artistImageURL;
    public String                           artistLastName;
    public String                           artistPhone;
    public List<Service>                    artistServices;
    public Image                            image;
    public int                              imageViewsCount;
    public String                           instagramUsername;
    public int                              invitationStatus;
    public long                             salonID;
    public String                           salonName;
    public String                           shareUrl;
    public int                              totalImagesCount;
    public int                              uploadedImagesCount;
    public int                              userTypeCode;

    /**
     * Leaves every field at its default, so values arrive afterwards through setters or direct
     * field writes.
     */
    public Artist() {}

    @Override
    public boolean equals(Object object)
    {
        if (this == object) return true;
        // Matching on the exact runtime class rather than instanceof means an instance of any
        // subclass never equals an Artist, which keeps the comparison symmetric.
        if (object == null || Artist.class != object.getClass())
        {
            return false;
        }
        Artist artist = (Artist) object;
        // The seven primitive fields are compared first, so a cheap numeric mismatch returns
        // before any object comparison runs.
        if (artistID != artist.artistID)
        {
            return false;
        }
        if (userTypeCode != artist.userTypeCode)
        {
            return false;
        }
        if (imageViewsCount != artist.imageViewsCount)
        {
            return false;
        }
        if (totalImagesCount != artist.totalImagesCount)
        {
            return false;
        }
        if (uploadedImagesCount != artist.uploadedImagesCount)
        {
            return false;
        }
        if (invitationStatus != artist.invitationStatus)
        {
            return false;
        }
        if (salonID != artist.salonID)
        {
            return false;
        }
        // The same null-safe pattern serves every reference field: two nulls count as equal, a
        // null and a non-null do not, and otherwise the value's own equals decides.
        if (artistFirstName != null ? !artistFirstName.equals(artist.artistFirstName) : artist.artistFirstName != null)
        {
            return false;
        }
        if (artistLastName != null ? !artistLastName.equals(artist.artistLastName) : artist.artistLastName != null)
        {
            return false;
        }
        if (instagramUsername != null ? !instagramUsername.equals(artist.instagramUsername) : artist.instagramUsername != null)
        {
            return false;
        }
        if (artistImageURL != null ? !artistImageURL.equals(artist.artistImageURL) : artist.artistImageURL != null)
        {
            return false;
        }
        // Delegates to Image.equals, so how two images compare is decided by that class.
        if (image != null ? !image.equals(artist.image) : artist.image != null)
        {
            return false;
        }
        if (artistPhone != null ? !artistPhone.equals(artist.artistPhone) : artist.artistPhone != null)
        {
            return false;
        }
        if (artistEmail != null ? !artistEmail.equals(artist.artistEmail) : artist.artistEmail != null)
        {
            return false;
        }
        // List equality goes element by element in order, so the same services in a different
        // order make two artists unequal. A null list and an empty list also differ here, even
        // though getArtistServices returns an empty list for both.
        if (artistServices != null ? !artistServices.equals(artist.artistServices) : artist.artistServices != null)
        {
            return false;
        }
        if (salonName != null ? !salonName.equals(artist.salonName) : artist.salonName != null)
        {
            return false;
        }
        return shareUrl != null ? shareUrl.equals(artist.shareUrl) : artist.shareUrl == null;
    }

    public String getArtistEmail()
    {
        return this.artistEmail;
    }

    public String getArtistFirstName()
    {
        return this.artistFirstName;
    }

    public long getArtistID()
    {
        return this.artistID;
    }

    public String getArtistImageURL()
    {
        return this.artistImageURL;
    }

    public String getArtistLastName()
    {
        return this.artistLastName;
    }

    public String getArtistPhone()
    {
        return this.artistPhone;
    }

    public List<Service> getArtistServices()
    {
        // A null field yields a fresh empty ArrayList on each call that is not stored, so adding
        // to it does not change this artist; services must be stored with setArtistServices.
        if (this.artistServices == null)
        {
            return new ArrayList<>();
        }
        return this.artistServices;
    }

    public Image getImage()
    {
        return this.image;
    }

    public int getImageViewsCount()
    {
        return this.imageViewsCount;
    }

    public String getInstagramUsername()
    {
        return this.instagramUsername;
    }

    public int getInvitationStatus()
    {
        return this.invitationStatus;
    }

    public long getSalonID()
    {
        return this.salonID;
    }

    public String getSalonName()
    {
        return this.salonName;
    }

    public String getShareUrl()
    {
        return this.shareUrl;
    }

    public int getTotalImagesCount()
    {
        return this.totalImagesCount;
    }

    public int getUploadedImagesCount()
    {
        return this.uploadedImagesCount;
    }

    public int getUserTypeCode()
    {
        return this.userTypeCode;
    }

    @Override
    public int hashCode()
    {
        // Folds the 64-bit id into 32 bits by XORing its high half into its low half, as
        // Long.hashCode does. For example, an id of 4294967297 has high word 1 and low word 1,
        // giving 1 ^ 1 = 0.
        int hashCode1 = (int) (artistID ^ (artistID >>> 32));
        int hashCode2 = (artistFirstName != null ? artistFirstName.hashCode() : 0);

        int hashCode3 = hashCode1;
        // Each further field is mixed in as 31 * accumulator + fieldHash, so field order matters:
        // with an id hash of 2 and a first-name hash of 5 the accumulator becomes 31 * 2 + 5 = 67.
        // A null reference contributes 0.
        hashCode3     = 31 * hashCode3 + hashCode2;

        int hashCode4 = artistLastName != null ? artistLastName.hashCode() : 0;
        hashCode3     = 31 * hashCode3 + hashCode4;
        hashCode4     = instagramUsername != null ? instagramUsername.hashCode() : 0;
        hashCode3     = 31 * hashCode3 + hashCode4;
        hashCode4     = artistImageURL != null ? artistImageURL.hashCode() : 0;
        hashCode3     = 31 * hashCode3 + hashCode4;
        hashCode4     = image != null ? image.hashCode() : 0;
        hashCode3     = 31 * hashCode3 + hashCode4;
        hashCode4     = artistPhone != null ? artistPhone.hashCode() : 0;
        hashCode3     = 31 * hashCode3 + hashCode4;
        hashCode4     = artistEmail != null ? artistEmail.hashCode() : 0;
        hashCode3     = 31 * hashCode3 + hashCode4;
        // Int fields enter the sum as their own value.
        hashCode3     = 31 * hashCode3 + userTypeCode;
        hashCode4     = artistServices != null ? artistServices.hashCode() : 0;
        hashCode3     = 31 * hashCode3 + hashCode4;
        hashCode3     = 31 * hashCode3 + imageViewsCount;
        hashCode3     = 31 * hashCode3 + totalImagesCount;
        hashCode3     = 31 * hashCode3 + uploadedImagesCount;
        hashCode3     = 31 * hashCode3 + invitationStatus;
        // hashCode1 is reused for the salon id's folded hash, and the running total moves into
        // hashCode4 from here on. Every field that equals compares is included, which keeps equal
        // artists at equal hashes.
        hashCode1     = (int) (salonID ^ (salonID >>> 32));
        hashCode4     = 31 * hashCode3 + hashCode1;
        hashCode4     = 31 * hashCode4 + (salonName != null ? salonName.hashCode() : 0);
        // Overflow in the int arithmetic wraps silently, which the 31-multiplier mixing relies on.
        return 31 * hashCode4 + (shareUrl != null ? shareUrl.hashCode() : 0);
    }

    public void setArtistEmail(String artistEmail)
    {
        this.artistEmail = artistEmail;
    }

    public void setArtistFirstName(String artistFirstName)
    {
        this.artistFirstName = artistFirstName;
    }

    public void setArtistID(long artistID)
    {
        this.artistID = artistID;
    }

    public void setArtistImageURL(String artistImageURL)
    {
        this.artistImageURL = artistImageURL;
    }

    public void setArtistLastName(String artistLastName)
    {
        this.artistLastName = artistLastName;
    }

    public void setArtistPhone(String artistPhone)
    {
        this.artistPhone = artistPhone;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through
     * getArtistServices and alter equals and hashCode.
     */
    public void setArtistServices(List<Service> artistServices)
    {
        this.artistServices = artistServices;
    }

    public void setImage(Image image)
    {
        this.image = image;
    }

    public void setImageViewsCount(int imageViewsCount)
    {
        this.imageViewsCount = imageViewsCount;
    }

    public void setInstagramUsername(String instagramUsername)
    {
        this.instagramUsername = instagramUsername;
    }

    public void setInvitationStatus(int invitationStatus)
    {
        this.invitationStatus = invitationStatus;
    }

    public void setSalonID(long salonID)
    {
        this.salonID = salonID;
    }

    public void setSalonName(String salonName)
    {
        this.salonName = salonName;
    }

    public void setShareUrl(String shareUrl)
    {
        this.shareUrl = shareUrl;
    }

    public void setTotalImagesCount(int totalImagesCount)
    {
        this.totalImagesCount = totalImagesCount;
    }

    public void setUploadedImagesCount(int uploadedImagesCount)
    {
        this.uploadedImagesCount = uploadedImagesCount;
    }

    public void setUserTypeCode(int userTypeCode)
    {
        this.userTypeCode = userTypeCode;
    }
}
