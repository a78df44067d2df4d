/*
 * Holds a professional's name, phone, addresses, salon id and public availability as bound from
 * JSON, with a factory for a blank instance.
 */
package com.daltavik.core.entities.profile;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.address.Address;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

public class ProfessionalProfile {
	/**
	 * The JSON keys use prof and salonID spellings; the annotations map them onto plain field
	 * names.
	 */
	@JsonProperty( "profAddress" )
	public List<Address> addresses;
	@JsonProperty( "profName" )
	public String name;
	@JsonProperty( "profPhone" )
	public String phone;
	/**
	 * Has no annotation, so it binds from publicAvailable, and it is kept as an int rather than a
	 * boolean.
	 */
	public int publicAvailable;
	@JsonProperty( "salonID" )
	public long salonId;

	/**
	 * Only name and phone become empty strings; addresses stay null, and salonId and
	 * publicAvailable stay 0. The Crashlytics log call leaves a breadcrumb each time a blank
	 * instance is made.
	 */
	public static ProfessionalProfile getEmptyInstance ( )
	{
		ProfessionalProfile temp = new ProfessionalProfile();
		temp.setName( "" );
		temp.setPhone( "" );
		FirebaseCrashlytics.getInstance().log( "Created empty instance of ProfessionalProfile" );
		return temp;
	}

	public List<Address> getAddresses ( )
	{
		// Null yields a fresh empty list that is not stored back.
		return addresses == null ? new ArrayList<>() : addresses;
	}

	public String getName ( )
	{
		return this.name;
	}

	public String getPhone ( )
	{
		return this.phone;
	}

	public int getPublicAvailable ( )
	{
		return this.publicAvailable;
	}

	public long getSalonId ( )
	{
		return this.salonId;
	}

	public void setAddresses ( List<Address> addresses )
	{
		this.addresses = addresses;
	}

	public void setName ( String name )
	{
		this.name = name;
	}

	public void setPhone ( String phone )
	{
		this.phone = phone;
	}

	public void setPublicAvailable ( int publicAvailable )
	{
		this.publicAvailable = publicAvailable;
	}

	public void setSalonId ( long salonId )
	{
		this.salonId = salonId;
	}
}
