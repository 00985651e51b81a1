package com.nd.commplatform.resource;

/**
 * The same holder as com.nd.commplatform.res.ViewIds, under the name some SDK files import.
 */
public interface ViewIds extends com.nd.commplatform.res.ViewIds {
}
