/*
 * Declares an empty request type with no members beyond BaseRequest.
 */
package com.nd.commplatform.dynamic;

import com.nd.commplatform.request2.BaseRequest;

public class ActivityDynamicRequestAlt extends BaseRequest {
}
