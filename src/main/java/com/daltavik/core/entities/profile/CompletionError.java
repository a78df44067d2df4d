/*
 * Pairs a numeric id with a map of errors.
 */
package com.daltavik.core.entities.profile;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.daltavik.core.data.network.serialization.CompletionErrorsDeserializer;

public class CompletionError {
	public long id;
	/**
	 * Read through CompletionErrorsDeserializer instead of Jackson's default binding for this
	 * field.
	 */
	@JsonDeserialize( using = CompletionErrorsDeserializer.class )
	public CompletionErrorsMap errors;

	public CompletionErrorsMap getErrors ( )
	{
		return this.errors;
	}

	public long getId ( )
	{
		return this.id;
	}

	public void setErrors ( CompletionErrorsMap errors )
	{
		this.errors = errors;
	}

	public void setId ( long id )
	{
		this.id = id;
	}
}
