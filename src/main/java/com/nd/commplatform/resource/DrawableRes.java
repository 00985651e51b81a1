package com.nd.commplatform.resource;

/**
 * The same holder as com.nd.commplatform.res.DrawableRes, under the name some SDK files import.
 */
public interface DrawableRes extends com.nd.commplatform.res.DrawableRes {
}
