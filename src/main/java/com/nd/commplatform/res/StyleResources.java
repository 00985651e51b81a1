package com.nd.commplatform.res;

import com.cymefen.wordtutor.R;

/**
 * Text styles of the platform SDK, as ids of the app's generated R.
 */
public interface StyleResources {

	int title_text = R.style.nd_title_text;
}
