/*
 * Profile completion levels, with a mapping from integer codes.
 */
package com.daltavik.core.entities.profile;

public enum ProfileStatus {
	INCOMPLETE, PARTIALLY_COMPLETE, COMPLETE, NOT_RELEVANT;

	/**
	 * Code 2, and any other unlisted code such as 7, gives COMPLETE.
	 */
	public static ProfileStatus valueOf(int valueIndex ) {
		switch (valueIndex){
			case 0: return INCOMPLETE;
			case 1: return PARTIALLY_COMPLETE;
			case 3: return NOT_RELEVANT;
			default: return COMPLETE;
		}
	}
}
