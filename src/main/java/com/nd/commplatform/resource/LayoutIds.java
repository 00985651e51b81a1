package com.nd.commplatform.resource;

/**
 * The same holder as com.nd.commplatform.res.LayoutIds, under the name some SDK files import.
 */
public interface LayoutIds extends com.nd.commplatform.res.LayoutIds {
}
