package com.nd.commplatform.resource;

/**
 * The same holder as com.nd.commplatform.res.LabelStringIds, under the name some SDK files import.
 */
public interface LabelStringIds extends com.nd.commplatform.res.LabelStringIds {
}
