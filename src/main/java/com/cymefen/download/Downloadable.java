package com.cymefen.download;

/**
 * Marker interface for the download and update components.
 */
public interface Downloadable
{

}
