/*
 * Lists five validity states, including pending and invalid variants.
 */
package com.nd.commplatform.listitem;

enum ValidityState {
	INVALID, PENDING, VALID, INVALID_PENDING, INVALID_OPTIMIZE
}
