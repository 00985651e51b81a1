package com.nd.commplatform.res;

/**
 * The SDK's strings as reached from the root package; the same holder as LabelStringIds.
 */
public final class SdkResources {

	public interface LabelStringIds extends com.nd.commplatform.res.LabelStringIds {
	}

	private SdkResources() {
	}
}
