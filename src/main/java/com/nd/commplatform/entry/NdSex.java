package com.nd.commplatform.entry;

/**
 * A user's sex; NULL when the user has not set it.
 */
public enum NdSex {
	NULL, Male, Female
}
