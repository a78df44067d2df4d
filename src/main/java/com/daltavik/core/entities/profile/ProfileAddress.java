/*
 * A Realm-storable address with string parts, string latitude and longitude, and a long id. The
 * public getters and setters never touch fields directly but route through the realmGet$ and
 * realmSet$ accessors. On a plain object those accessors read and write the fields, while a Realm
 * proxy subclass can override them to reach the database. A factory builds a blank instance with
 * every string empty.
 */
package com.daltavik.core.entities.profile;

import io.realm.RealmModel;
import app.bookdata.ProfileAddressAccessor;
import io.realm.internal.RealmObjectProxy;

public class ProfileAddress implements RealmModel, ProfileAddressAccessor {
	public String address;
	public String city;
	public long id;
	public String lat;
	public String lon;
	public String state;
	public String zip;

	/**
	 * Runs for both plain and proxy instances, since a proxy subclass calls this constructor.
	 */
	public ProfileAddress ( )
	{
		// A managed proxy sets up its object context here
		if ( this instanceof RealmObjectProxy ) {
			( (RealmObjectProxy) this ).realm$injectObjectContext();
		}
	}

	public static ProfileAddress getEmptyInstance ( )
	{
		// Strings become empty rather than null and id becomes 0, so callers can read any field
		// without null checks.
		ProfileAddress temp = new ProfileAddress();
		temp.setAddress( "" );
		temp.setCity( "" );
		temp.setId( 0 );
		temp.setLat( "" );
		temp.setLon( "" );
		temp.setState( "" );
		temp.setZip( "" );
		return temp;
	}

	/**
	 * Going through realmGet$ rather than the field keeps reads correct when this object is a
	 * managed proxy.
	 */
	public String getAddress ( )
	{
		return realmGet$address();
	}

	public String getCity ( )
	{
		return realmGet$city();
	}

	public long getId ( )
	{
		return realmGet$id();
	}

	public String getLat ( )
	{
		return realmGet$lat();
	}

	public String getLon ( )
	{
		return realmGet$lon();
	}

	public String getState ( )
	{
		return realmGet$state();
	}

	public String getZip ( )
	{
		return realmGet$zip();
	}

	public void setAddress ( String address )
	{
		realmSet$address( address );
	}

	public void setCity ( String city )
	{
		realmSet$city( city );
	}

	public void setId ( long id )
	{
		realmSet$id( id );
	}

	public void setLat ( String lat )
	{
		realmSet$lat( lat );
	}

	public void setLon ( String lon )
	{
		realmSet$lon( lon );
	}

	public void setState ( String state )
	{
		realmSet$state( state );
	}

	public void setZip ( String zip )
	{
		realmSet$zip( zip );
	}

	/**
	 * These accessors satisfy ProfileAddressAccessor and act on the fields directly; changing them
	 * changes what the public getters and setters do for unmanaged objects.
	 */
	@Override
	public String realmGet$address ( )
	{
		return this.address;
	}

	@Override
	public String realmGet$city ( )
	{
		return this.city;
	}

	@Override
	public long realmGet$id ( )
	{
		return this.id;
	}

	@Override
	public String realmGet$lat ( )
	{
		return this.lat;
	}

	@Override
	public String realmGet$lon ( )
	{
		return this.lon;
	}

	@Override
	public String realmGet$state ( )
	{
		return this.state;
	}

	@Override
	public String realmGet$zip ( )
	{
		return this.zip;
	}

	@Override
	public void realmSet$address ( String address )
	{
		this.address = address;
	}

	@Override
	public void realmSet$city ( String city )
	{
		this.city = city;
	}

	@Override
	public void realmSet$id ( long id )
	{
		this.id = id;
	}

	@Override
	public void realmSet$lat ( String lat )
	{
		this.lat = lat;
	}

	@Override
	public void realmSet$lon ( String lon )
	{
		this.lon = lon;
	}

	@Override
	public void realmSet$state ( String state )
	{
		this.state = state;
	}

	@Override
	public void realmSet$zip ( String zip )
	{
		this.zip = zip;
	}
}
