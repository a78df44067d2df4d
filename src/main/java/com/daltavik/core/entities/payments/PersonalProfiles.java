/*
 * Wraps a PersonalProfile list bound from the data key.
 */
package com.daltavik.core.entities.payments;

import java.util.ArrayList;
import java.util.List;

public class PersonalProfiles {
	public List<PersonalProfile> data;

	public List<PersonalProfile> getData ( )
	{
		// A null list yields a fresh empty list that is not stored back, so adding to it changes
		// nothing.
		return null == data ? new ArrayList<>() : data;
	}

	public void setData ( List<PersonalProfile> data )
	{
		this.data = data;
	}
}
