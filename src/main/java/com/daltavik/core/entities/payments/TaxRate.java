/*
 * Holds a single float tax rate with a plain getter and setter.
 */
package com.daltavik.core.entities.payments;

public class TaxRate {
	public float taxRate;

	public float getTaxRate ( )
	{
		return taxRate;
	}

	public void setTaxRate ( float taxRate )
	{
		this.taxRate = taxRate;
	}
}
