/*
 * Carries display and limit values attached to a subscription plan, each bound from a JSON key and
 * held as a String.
 */
package com.daltavik.core.entities.payments;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SubscriptionPlanMetadata {

	/**
	 * These keys contain hyphens, which Java identifiers cannot, so each needs an explicit
	 * JsonProperty to reach its camelCase field.
	 */
	@JsonProperty("artist-count-text")
	public String artistCountText;
	public String features;
	@JsonProperty("image-count-text")
	public String imageCountText;
	/**
	 * Limits arrive and stay as strings; callers that compare counts must parse them, and a
	 * non-numeric value would fail only at that parse.
	 */
	@JsonProperty("max-artist-count")
	public String maxArtistCount;
	@JsonProperty("max-image-count")
	public String maxImageCount;
	/**
	 * Held as one string; any list it may contain is not split here.
	 */
	@JsonProperty("supported-user-types")
	public String supportedUserTypes;
	public String title;

	public String getArtistCountText ( )
	{
		return artistCountText;
	}

	public String getFeatures ( )
	{
		return features;
	}

	public String getImageCountText ( )
	{
		return imageCountText;
	}

	public String getMaxArtistCount ( )
	{
		return maxArtistCount;
	}

	public String getMaxImageCount ( )
	{
		return maxImageCount;
	}

	public String getSupportedUserTypes ( )
	{
		return supportedUserTypes;
	}

	public String getTitle ( )
	{
		return title;
	}

	public void setArtistCountText ( String artistCountText )
	{
		this.artistCountText = artistCountText;
	}

	public void setFeatures ( String features )
	{
		this.features = features;
	}

	public void setImageCountText ( String imageCountText )
	{
		this.imageCountText = imageCountText;
	}

	public void setMaxArtistCount ( String maxArtistCount )
	{
		this.maxArtistCount = maxArtistCount;
	}

	public void setMaxImageCount ( String maxImageCount )
	{
		this.maxImageCount = maxImageCount;
	}

	public void setSupportedUserTypes ( String supportedUserTypes )
	{
		this.supportedUserTypes = supportedUserTypes;
	}

	public void setTitle ( String title )
	{
		this.title = title;
	}
}
