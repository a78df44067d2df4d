/*
 * Holds a user's profile as bound from JSON: names, contact, address, gender, image, listed
 * services, role flags and a raw user type code. Role checks come from two sources. isArtist,
 * isFreelancer, isSalon and isSalonArtist compare rawUserType with UserType constants, while
 * isMaster, isProfessional, isBusiness and isSalonAdmin read separate boolean fields. A factory
 * builds a blank profile with empty strings and empty nested objects.
 */
package com.daltavik.core.entities.profile;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.Gender;
import com.daltavik.core.entities.Image;
import com.daltavik.core.entities.ServiceReference;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;
import java.util.Locale;

public class UserProfile {

	public ProfileAddress address;
	public boolean activated;
	@JsonProperty("business")
	public boolean business;
	public long discountTotal;
	public String firstName;
	/**
	 * gender and genderId are separate fields; setting one does not update the other.
	 */
	public Gender gender;
	@JsonProperty( "genderID" )
	public int genderId;
	public long id;
	public boolean isBookable;
	public boolean isPublic;
	public String lastName;
	public int legalUnsigned;
	public String phone;
	/**
	 * Bound from the JSON key url.
	 */
	@JsonProperty("url")
	public String profileUrl;
	/**
	 * Compared for exact equality with UserType codes; a code with no matching check, such as
	 * CLIENT 0, makes all four type checks false.
	 */
	public int rawUserType;
	public String username;
	public boolean master;
	public boolean professional;
	public Image image;
	/**
	 * A plain URL string kept beside the image object; nothing here keeps the two in step.
	 */
	public String imageUrl;
	@JsonProperty("userServices")
	public List<ServiceReference> serviceReference;
	public boolean salonAdmin;

	/**
	 * Sets names, phone, username and imageUrl to empty strings and attaches a blank address, a
	 * Gender with an empty name and an Image with an empty url. Booleans stay false, ids stay 0,
	 * and profileUrl and serviceReference stay null. The Crashlytics log call leaves a breadcrumb
	 * each time.
	 */
	public static UserProfile getEmptyInstance ( )
	{
		UserProfile temp = new UserProfile();
		temp.setFirstName( "" );
		temp.setLastName( "" );
		temp.setPhone( "" );
		temp.setUsername( "" );
		temp.setImageUrl( "" );

		ProfileAddress tempAddress = ProfileAddress.getEmptyInstance();
		temp.setAddress( tempAddress );

		Gender tempGender = new Gender();
		tempGender.setGenderName( "" );
		temp.setGender( tempGender );

		Image tempImage = new Image();
		tempImage.setUrl( "" );
		temp.setImage( tempImage );

		FirebaseCrashlytics.getInstance().log( "Created empty instance of UserProfile" );
		return temp;
	}

	public ProfileAddress getAddress ( )
	{
		return this.address;
	}

	public long getDiscountTotal ( )
	{
		return this.discountTotal;
	}

	public String getFirstName ( )
	{
		return this.firstName;
	}

	public String getFullname ( )
	{
		// Joins the two names with one space and no trimming: firstName X with lastName null gives
		// X null, and two empty names give a single space.
		return String.format( Locale.getDefault(), "%s %s", this.firstName, this.lastName );
	}

	public Gender getGender ( )
	{
		return this.gender;
	}

	public int getGenderId ( )
	{
		return this.genderId;
	}

	public long getId ( )
	{
		return this.id;
	}

	public Image getImage ( )
	{
		return this.image;
	}

	public String getImageUrl ( )
	{
		return this.imageUrl;
	}

	public String getLastName ( )
	{
		return this.lastName;
	}

	public int getLegalUnsigned ( )
	{
		return this.legalUnsigned;
	}

	public String getPhone ( )
	{
		return this.phone;
	}

	public String getProfileUrl ( )
	{
		return this.profileUrl;
	}

	public int getRawUserType ( )
	{
		return this.rawUserType;
	}

	public List<ServiceReference> getServiceReference ( )
	{
		// Has no empty-list default and returns null when unset.
		return this.serviceReference;
	}

	public String getUsername ( )
	{
		return this.username;
	}

	/**
	 * Reads the same field as isBusiness.
	 */
	public boolean hasBusiness ( )
	{
		return business;
	}

	public boolean isActivated ( )
	{
		return this.activated;
	}

	/**
	 * Example: rawUserType 6 makes isSalonArtist true and isArtist false.
	 */
	public boolean isArtist ( )
	{
		return UserType.ARTIST == this.rawUserType;
	}

	public boolean isBookable ( )
	{
		return this.isBookable;
	}

	public boolean isBusiness ( )
	{
		return this.business;
	}

	public boolean isFreelancer ( )
	{
		return UserType.FREELANCER == this.rawUserType;
	}

	public boolean isMaster ( )
	{
		return this.master;
	}

	public boolean isProfessional ( )
	{
		return this.professional;
	}

	public boolean isPublic ( )
	{
		return this.isPublic;
	}

	public boolean isSalon ( )
	{
		return UserType.SALON == this.rawUserType;
	}

	/**
	 * Reads the salonAdmin flag, not a comparison with UserType.SALON_ADMIN.
	 */
	public boolean isSalonAdmin ( )
	{
		return this.salonAdmin;
	}

	public boolean isSalonArtist ( )
	{
		return UserType.SALON_ARTIST == this.rawUserType;
	}

	public void setActivated ( boolean activated )
	{
		this.activated = activated;
	}

	public void setAddress ( ProfileAddress address )
	{
		this.address = address;
	}

	/**
	 * Writes the isBookable field; the setter name drops the is prefix.
	 */
	public void setBookable ( boolean bookable )
	{
		isBookable = bookable;
	}

	public void setBusiness ( boolean business )
	{
		this.business = business;
	}

	public void setDiscountTotal ( long discountTotal )
	{
		this.discountTotal = discountTotal;
	}

	public void setFirstName ( String firstName )
	{
		this.firstName = firstName;
	}

	public void setGender ( Gender gender )
	{
		this.gender = gender;
	}

	public void setGenderId ( int genderId )
	{
		this.genderId = genderId;
	}

	public void setId ( long id )
	{
		this.id = id;
	}

	public void setImage ( Image image )
	{
		this.image = image;
	}

	public void setImageUrl ( String imageUrl )
	{
		this.imageUrl = imageUrl;
	}

	public void setLastName ( String lastName )
	{
		this.lastName = lastName;
	}

	public void setLegalUnsigned ( int legalUnsigned )
	{
		this.legalUnsigned = legalUnsigned;
	}

	public void setMaster ( boolean master )
	{
		this.master = master;
	}

	public void setPhone ( String phone )
	{
		this.phone = phone;
	}

	public void setProfessional ( boolean professional )
	{
		this.professional = professional;
	}

	public void setProfileUrl ( String profileUrl )
	{
		this.profileUrl = profileUrl;
	}

	/**
	 * Writes the isPublic field.
	 */
	public void setPublic ( boolean aPublic )
	{
		isPublic = aPublic;
	}

	public void setRawUserType ( int rawUserType )
	{
		this.rawUserType = rawUserType;
	}

	public void setSalonAdmin ( boolean salonAdmin )
	{
		this.salonAdmin = salonAdmin;
	}

	public void setServiceReference ( List<ServiceReference> serviceReference )
	{
		this.serviceReference = serviceReference;
	}

	public void setUsername ( String username )
	{
		this.username = username;
	}
}
