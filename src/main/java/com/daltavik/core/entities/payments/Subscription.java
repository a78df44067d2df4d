/*
 * Holds one subscription record bound from JSON: customer and plan references, a
 * cancel-at-period-end flag and several long time values, exposed through getters and setters that
 * only copy fields.
 */
package com.daltavik.core.entities.payments;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Subscription {

	/**
	 * A missing cancel_at_period_end key leaves this false, since the field is a primitive.
	 */
	@JsonProperty("cancel_at_period_end")
	public boolean cancelAtPeriodEnd;
	/**
	 * created and start carry no annotation and bind to keys of the same name; all four long
	 * values are stored as received with no unit conversion.
	 */
	public long created;
	@JsonProperty("current_period_end")
	public long currentPeriodEnd;
	/**
	 * The accessors keep this field's spelling, and the annotation still binds it to
	 * current_period_start.
	 */
	@JsonProperty("current_period_start")
	public long currentPeriodStrart;
	public String customer;
	public String id;
	public SubscriptionPlan plan;
	public long start;

	public long getCreated ( )
	{
		return created;
	}

	public long getCurrentPeriodEnd ( )
	{
		return currentPeriodEnd;
	}

	public long getCurrentPeriodStrart ( )
	{
		return currentPeriodStrart;
	}

	public String getCustomer ( )
	{
		return customer;
	}

	public String getId ( )
	{
		return id;
	}

	public SubscriptionPlan getPlan ( )
	{
		return plan;
	}

	public long getStart ( )
	{
		return start;
	}

	public boolean isCancelAtPeriodEnd ( )
	{
		return cancelAtPeriodEnd;
	}

	public void setCancelAtPeriodEnd ( boolean cancelAtPeriodEnd )
	{
		this.cancelAtPeriodEnd = cancelAtPeriodEnd;
	}

	public void setCreated ( long created )
	{
		this.created = created;
	}

	public void setCurrentPeriodEnd ( long currentPeriodEnd )
	{
		this.currentPeriodEnd = currentPeriodEnd;
	}

	public void setCurrentPeriodStrart ( long currentPeriodStrart )
	{
		this.currentPeriodStrart = currentPeriodStrart;
	}

	public void setCustomer ( String customer )
	{
		this.customer = customer;
	}

	public void setId ( String id )
	{
		this.id = id;
	}

	public void setPlan ( SubscriptionPlan plan )
	{
		this.plan = plan;
	}

	public void setStart ( long start )
	{
		this.start = start;
	}
}
