/*
 * Holds an integer completion status with a list of CompletionError entries, plus a set of
 * attribute name constants.
 */
package com.daltavik.core.entities.profile;

import java.util.ArrayList;
import java.util.List;

public class CompletionAttributes {
	public int status;
	public List<CompletionError> errors;

	public List<CompletionError> getErrors ( )
	{
		// A null list yields a fresh empty list that is not stored, so callers never get null.
		return null != this.errors ? this.errors : new ArrayList<>();
	}

	public int getStatus ( )
	{
		return this.status;
	}

	public void setErrors ( List<CompletionError> errors )
	{
		this.errors = errors;
	}

	public void setStatus ( int status )
	{
		this.status = status;
	}

	public interface AttributeNames {
		String ARTISTS = "artists";
		String BRANDS = "brands";
		String GALLERY = "gallery";
		String IMAGE = "image";
		String PROFILE = "profile";
		String SERVICES = "services";
		String SUBSCRIPTION = "subscription";
		String WORKING_HOURS = "wh";
	}
}
