/*
 * Holds which account fields are currently due and eventually due, and answers whether a given
 * field is currently due.
 */
package com.daltavik.core.entities.payments;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;

public class VerificationRequirements {

	/**
	 * Field keys that callers pass to hasField.
	 */
	public static final String BUSINESS_URL_FIELD = "business_url";
	public static final String DOCUMENT_VERIFICATION_FIELD = "verification.document";
	public static final String EXTERNAL_ACCOUNT_FIELD = "external_account";
	public static final String ID_NUMBER_FIELD = "id_number";

	@JsonProperty("currently_due")
	public String[] currentlyDue;
	@JsonProperty("eventually_due")
	public String[] eventuallyDue;

	public String[] getFieldsNeeded ( )
	{
		// Returns a copy so callers cannot change the stored array; currentlyDue must be non-null
		// here.
		return currentlyDue.clone();
	}

	public boolean hasField ( String field )
	{
		// The null check makes hasField return false when no list was set, and TextUtils.equals
		// also treats two nulls as equal. Example: with currentlyDue {external_account,
		// id_number}, hasField(ID_NUMBER_FIELD) returns true.
		if ( null != currentlyDue ) {
			for ( String currentlyDueField : getFieldsNeeded() ) {
				if ( TextUtils.equals( currentlyDueField, field ) )
					return true;
			}
		}
		return false;
	}

	public void setCurrentlyDue ( String[] currentlyDue )
	{
		// Copies the array so later changes by the caller do not reach this object; the argument
		// must be non-null.
		this.currentlyDue = Arrays.copyOf( currentlyDue, currentlyDue.length );
	}

	public void setEventuallyDue ( String[] eventuallyDue )
	{
		this.eventuallyDue = Arrays.copyOf( eventuallyDue, eventuallyDue.length );
	}
}
