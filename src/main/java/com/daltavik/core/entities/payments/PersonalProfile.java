/*
 * Holds one person's identity details as bound from JSON: name, date of birth, address and
 * business name. Boolean flags record whether identity numbers were supplied, and nested objects
 * carry verification state and outstanding requirements. Fields are public and are also exposed
 * through plain getters and setters that add no logic, so values pass through unchanged.
 */
package com.daltavik.core.entities.payments;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PersonalProfile {

	/**
	 * address, requirements and verification carry no JsonProperty, so they bind to JSON keys
	 * spelled exactly like the field names.
	 */
	public PersonalAddress address;
	public VerificationRequirements requirements;
	public PersonalVerification verification;
	@JsonProperty("business_name")
	public String businessName;
	/**
	 * The three _provided flags are primitive booleans, so a key absent from the JSON leaves them
	 * false; being booleans, they can record only whether a value was sent, never the value
	 * itself.
	 */
	@JsonProperty("business_tax_id_provided")
	public boolean businessTaxIdProvided;
	/**
	 * Bound from the short key dob; renaming the Java field keeps this mapping because the
	 * annotation fixes the key.
	 */
	@JsonProperty("dob")
	public DateOfBirth dateOfBirth;
	@JsonProperty("first_name")
	public String firstName;
	@JsonProperty("id_number_provided")
	public boolean idNumberProvided;
	@JsonProperty("last_name")
	public String lastName;
	@JsonProperty("ssn_last_4_provided")
	public boolean ssnLastNumbersProvided;

	public PersonalAddress getAddress ( )
	{
		return address;
	}

	public String getBusinessName ( )
	{
		return businessName;
	}

	public DateOfBirth getDateOfBirth ( )
	{
		return dateOfBirth;
	}

	public String getFirstName ( )
	{
		return firstName;
	}

	public String getLastName ( )
	{
		return lastName;
	}

	public VerificationRequirements getRequirements ( )
	{
		return requirements;
	}

	public PersonalVerification getVerification ( )
	{
		return verification;
	}

	public boolean isBusinessTaxIdProvided ( )
	{
		return businessTaxIdProvided;
	}

	public boolean isIdNumberProvided ( )
	{
		return idNumberProvided;
	}

	public boolean isSsnLastNumbersProvided ( )
	{
		return ssnLastNumbersProvided;
	}

	public void setAddress ( PersonalAddress address )
	{
		this.address = address;
	}

	public void setBusinessName ( String businessName )
	{
		this.businessName = businessName;
	}

	public void setBusinessTaxIdProvided ( boolean businessTaxIdProvided )
	{
		this.businessTaxIdProvided = businessTaxIdProvided;
	}

	public void setDateOfBirth ( DateOfBirth dateOfBirth )
	{
		this.dateOfBirth = dateOfBirth;
	}

	public void setFirstName ( String firstName )
	{
		this.firstName = firstName;
	}

	public void setIdNumberProvided ( boolean idNumberProvided )
	{
		this.idNumberProvided = idNumberProvided;
	}

	public void setLastName ( String lastName )
	{
		this.lastName = lastName;
	}

	public void setRequirements ( VerificationRequirements requirements )
	{
		this.requirements = requirements;
	}

	public void setSsnLastNumbersProvided ( boolean ssnLastNumbersProvided )
	{
		this.ssnLastNumbersProvided = ssnLastNumbersProvided;
	}

	public void setVerification ( PersonalVerification verification )
	{
		this.verification = verification;
	}
}
