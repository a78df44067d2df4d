/*
 * Pairs a verification document with a status string.
 */
package com.daltavik.core.entities.payments;

public class PersonalVerification
{
	public VerificationDocument document;

	/**
	 * Stored as raw text; nothing here checks it against the VerificationStatus values.
	 */
	public String status;

	public VerificationDocument getDocument ( )
	{
		return document;
	}

	public String getStatus ( )
	{
		return status;
	}

	public void setDocument ( VerificationDocument document )
	{
		this.document = document;
	}

	public void setStatus ( String status )
	{
		this.status = status;
	}

	public enum VerificationStatus
	{
		VERIFIED, UNVERIFIED, PENDING
	}
}
