/*
 * Holds one page of subscriptions with a has-more flag and a total count.
 */
package com.daltavik.core.entities.payments;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionsData {
	@JsonProperty("has_more")
	public boolean hasMore;
	/**
	 * The JSON key is data, while the Java name is subscriptions.
	 */
	@JsonProperty("data")
	public List<Subscription> subscriptions;
	@JsonProperty("total_count")
	public int totalCount;

	public List<Subscription> getSubscriptions ( )
	{
		// Null yields a fresh empty list that is not kept, so adding to it changes nothing.
		return null == subscriptions ? new ArrayList<>() : subscriptions;
	}

	public int getTotalCount ( )
	{
		return totalCount;
	}

	public boolean isHasMore ( )
	{
		return hasMore;
	}

	public void setHasMore ( boolean hasMore )
	{
		this.hasMore = hasMore;
	}

	public void setSubscriptions ( List<Subscription> subscriptions )
	{
		this.subscriptions = subscriptions;
	}

	public void setTotalCount ( int totalCount )
	{
		this.totalCount = totalCount;
	}
}
