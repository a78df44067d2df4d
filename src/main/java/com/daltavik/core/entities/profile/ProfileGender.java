/*
 * A Realm-storable gender entry with an int id and a name, whose getters and setters route through
 * the realmGet$ and realmSet$ accessors as a managed proxy requires.
 */
package com.daltavik.core.entities.profile;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmModel;
import app.bookdata.ProfileGenderAccessor;
import io.realm.internal.RealmObjectProxy;

public class ProfileGender implements RealmModel, ProfileGenderAccessor {

	/**
	 * Bound from the JSON key genderID.
	 */
	@JsonProperty( "genderID" )
	public int genderId;
	public String genderName;

	public ProfileGender ( )
	{
		// A managed proxy sets up its object context here
		if ( this instanceof RealmObjectProxy ) {
			( (RealmObjectProxy) this ).realm$injectObjectContext();
		}
	}

	/**
	 * Reads through the accessor, not the field, so a proxy subclass can supply the stored value.
	 */
	public int getGenderId ( )
	{
		return realmGet$genderId();
	}

	public String getGenderName ( )
	{
		return realmGet$genderName();
	}

	public void setGenderId ( int genderId )
	{
		realmSet$genderId( genderId );
	}

	public void setGenderName ( String genderName )
	{
		realmSet$genderName( genderName );
	}

	/**
	 * Direct field access here is the unmanaged path.
	 */
	@Override
	public int realmGet$genderId ( )
	{
		return this.genderId;
	}

	@Override
	public String realmGet$genderName ( )
	{
		return this.genderName;
	}

	public void realmSet$genderId ( int genderId )
	{
		this.genderId = genderId;
	}

	@Override
	public void realmSet$genderName ( String genderName )
	{
		this.genderName = genderName;
	}
}
