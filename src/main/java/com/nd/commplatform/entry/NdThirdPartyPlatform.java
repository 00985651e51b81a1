/*
 * Once built with the three-argument constructor, type, name and checksum cannot change, since
 * there are getters but no setters; the no-argument constructor leaves all three null.
 */
package com.nd.commplatform.entry;

public class NdThirdPartyPlatform {

	private String mCheckSum;
	private String mPlatformName;
	private String mPlatformType;
	
	public NdThirdPartyPlatform() {
		
	}
	
	public NdThirdPartyPlatform(final String type, final String name,
			final String checkSum) {
		mPlatformType = type;
		mPlatformName = name;
		mCheckSum = checkSum;
	}

	public String getCheckSum() {
		return mCheckSum;
	}

	public String getName() {
		return mPlatformName;
	}

	public String getType() {
		return mPlatformType;
	}
}
