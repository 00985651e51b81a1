package com.nd.commplatform.res;

import com.cymefen.wordtutor.R;

/**
 * Strings the platform activity shows before the SDK is set up; the same holder as LabelStringIds.
 */
public final class PlatformRes {

	public interface Strings extends LabelStringIds {
		int w_mess_ErrorHappen = R.string.nd_w_mess_error_happen;
	}

	private PlatformRes() {
	}
}
