/*
 * Carries a salon-side view of one user as a mutable record, read and written through public
 * fields or bean-style accessors, with Jackson annotations fixing two JSON key names. getImage,
 * getSalon and getServices return a fresh object when their field is null, while getSchedule
 * returns its field as it is. The user's kind is read from rawUserType by four predicates, each
 * comparing it with one fixed code. No equals or hashCode is defined, so instances compare by
 * identity.
 */
package com.daltavik.core.entities.artist;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.Gender;
import com.daltavik.core.entities.Image;
import com.daltavik.core.entities.SalonInfo;
import com.daltavik.core.entities.Schedule;
import com.daltavik.core.entities.address.SalonAddress;
import com.daltavik.core.entities.service.PureService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SalonArtist
{
    public SalonAddress address;
    public boolean      activated;
    public boolean      business;
    public long         id;
    /**
     * The annotation pins the JSON key to isBookable; the accessors isBookable() and setBookable
     * follow the bean pattern that Jackson would otherwise read as bookable.
     */
    @JsonProperty(value = "isBookable") public boolean isBookable;
    public String firstName;
    public Gender gender;
    public Image  image;
    /**
     * Pinned the same way as isBookable, paired with isPublic() and setPublic.
     */
    @JsonProperty(value = "isPublic") public boolean isPublic;
    public long                     imageViewsCount;
    public String                   instagramUsername;
    public String                   lastName;
    public int                      invitationStatus;
    public int                      legalUnsigned;
    public boolean                  master;
    public String                   phone;
    public boolean                  professional;
    /**
     * Integer code tested by isArtist, isFreelancer, isSalon and isSalonArtist; a value matching
     * none of their codes makes all four false.
     */
    public int                      rawUserType;
    public List<SalonInfo>          salon;
    public boolean                  salonAdmin;
    public List<Schedule>           schedule;
    public List<PureService>        services;
    public int                      uploadedImagesCount;
    public String                   url;
    public String                   username;

    /**
     * Sets only the id and the two names; every other field keeps its Java default, so flags are
     * false, counts are zero and lists are null until set.
     */
    public SalonArtist(long artistId, String firstName, String lastName)
    {
        this.id = artistId;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    /**
     * Leaves all fields at their defaults for callers that fill the record afterwards.
     */
    public SalonArtist() {}

    public SalonAddress getAddress()
    {
        return this.address;
    }

    public String getFirstName()
    {
        return this.firstName;
    }

    public String getFullname()
    {
        // Joins the two names with one space. A null part is printed as the text null, so a first
        // name of Ana with no last name gives "Ana null".
        return String.format(Locale.getDefault(), "%s %s", new Object[]{this.firstName, this.lastName});
    }

    public Gender getGender()
    {
        return this.gender;
    }

    public long getId()
    {
        return this.id;
    }

    public Image getImage()
    {
        // Returns a new empty Image when none is set. It is not stored, so changes to it are lost
        // and each call returns a different object.
        if (this.image == null)
        {
            return new Image();
        }
        return this.image;
    }

    public long getImageViewsCount()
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

    public String getLastName()
    {
        return this.lastName;
    }

    public int getLegalUnsigned()
    {
        return this.legalUnsigned;
    }

    public String getPhone()
    {
        return this.phone;
    }

    public int getRawUserType()
    {
        return this.rawUserType;
    }

    public List<SalonInfo> getSalon()
    {
        // Null becomes a new, unstored empty list, so callers can iterate without a null check but
        // cannot add to the artist's salons through it.
        if (this.salon == null)
        {
            return new ArrayList<>();
        }
        return this.salon;
    }

    public List<Schedule> getSchedule()
    {
        // Unlike getSalon and getServices, this passes null through, so callers must check for it.
        return this.schedule;
    }

    public List<PureService> getServices()
    {
        // Uses the same unstored empty-list fallback as getSalon.
        if (this.services == null)
        {
            return new ArrayList<>();
        }
        return this.services;
    }

    public int getUploadedImagesCount()
    {
        return this.uploadedImagesCount;
    }

    public String getUrl()
    {
        return this.url;
    }

    public String getUsername()
    {
        return this.username;
    }

    public boolean isActivated()
    {
        return this.activated;
    }

    public boolean isArtist()
    {
        // Codes 3, 2, 7 and 6 belong to isArtist, isFreelancer, isSalon and isSalonArtist; since
        // all four test the same int, at most one of them is true.
        return this.rawUserType == 3;
    }

    public boolean isBookable()
    {
        return this.isBookable;
    }

    public boolean isBusiness()
    {
        return this.business;
    }

    public boolean isFreelancer()
    {
        return this.rawUserType == 2;
    }

    public boolean isMaster()
    {
        return this.master;
    }

    public boolean isProfessional()
    {
        return this.professional;
    }

    public boolean isPublic()
    {
        return this.isPublic;
    }

    public boolean isSalon()
    {
        return this.rawUserType == 7;
    }

    public boolean isSalonAdmin()
    {
        return this.salonAdmin;
    }

    public boolean isSalonArtist()
    {
        return this.rawUserType == 6;
    }

    public void setActivated(boolean activated)
    {
        this.activated = activated;
    }

    public void setAddress(SalonAddress address)
    {
        this.address = address;
    }

    /**
     * Writes the isBookable field; the setter name drops the is prefix while the field keeps it.
     */
    public void setBookable(boolean bookable)
    {
        this.isBookable = bookable;
    }

    public void setBusiness(boolean business)
    {
        this.business = business;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public void setGender(Gender gender)
    {
        this.gender = gender;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public void setImage(Image image)
    {
        this.image = image;
    }

    public void setImageViewsCount(long imageViewsCount)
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

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public void setLegalUnsigned(int legalUnsigned)
    {
        this.legalUnsigned = legalUnsigned;
    }

    public void setMaster(boolean master)
    {
        this.master = master;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public void setProfessional(boolean professional)
    {
        this.professional = professional;
    }

    /**
     * Writes isPublic; public is a reserved word, so it cannot name the parameter.
     */
    public void setPublic(boolean p_public)
    {
        this.isPublic = p_public;
    }

    public void setRawUserType(int rawUserType)
    {
        this.rawUserType = rawUserType;
    }

    /**
     * Stores the given list itself, so later changes to that list are seen through getSalon.
     */
    public void setSalon(List<SalonInfo> salon)
    {
        this.salon = salon;
    }

    public void setSalonAdmin(boolean salonAdmin)
    {
        this.salonAdmin = salonAdmin;
    }

    public void setSchedule(List<Schedule> schedule)
    {
        this.schedule = schedule;
    }

    /**
     * Stores the given list itself, so later changes to it are seen through getServices.
     */
    public void setServices(List<PureService> services)
    {
        this.services = services;
    }

    public void setUploadedImagesCount(int uploadedImagesCount)
    {
        this.uploadedImagesCount = uploadedImagesCount;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }
}
