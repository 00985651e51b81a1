package com.nd.commplatform.request2;

import com.nd.download.ResponseListener;

/**
 * Download progress of the ReadyRegistRequest reply; the reply is handled once complete.
 */
final class ReadyRegistRequestCallback implements ResponseListener {
	final ReadyRegistRequest owner;

	ReadyRegistRequestCallback(ReadyRegistRequest _owner) {
		owner = _owner;
	}
}
