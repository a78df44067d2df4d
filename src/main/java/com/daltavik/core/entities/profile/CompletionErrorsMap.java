/*
 * Splits error entries by value type into a map of booleans and a map of strings, both keyed by
 * string.
 */
package com.daltavik.core.entities.profile;

import java.util.Map;

public class CompletionErrorsMap {

	public Map<String, Boolean> boolErrors;
	public Map<String, String> stringErrors;

	public Map<String, Boolean> getBoolErrors ( )
	{
		// Both getters return null when unset; no empty default is supplied.
		return this.boolErrors;
	}

	public Map<String, String> getStringErrors ( )
	{
		return this.stringErrors;
	}

	public void setBoolErrors ( Map<String, Boolean> boolErrors )
	{
		this.boolErrors = boolErrors;
	}

	public void setStringErrors ( Map<String, String> stringErrors )
	{
		this.stringErrors = stringErrors;
	}
}
