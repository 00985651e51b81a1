package com.nd.commplatform.entry;

import android.graphics.Bitmap;

/**
 * An icon (portrait, app or achievement icon) of the given id and size, with the checksum of the
 * image it holds. Cached is true when the image came from the local cache.
 */
public class NdIcon {

	private String id;
	private String checkSum;
	private int dimension;
	private boolean cached;
	private Bitmap img;

	public void setId(String id) {
		this.id = id;
	}

	public String getCheckSum() {
		return checkSum;
	}

	public void setCheckSum(String checkSum) {
		this.checkSum = checkSum;
	}

	public void setDimension(int dimension) {
		this.dimension = dimension;
	}

	public void setCached(boolean cached) {
		this.cached = cached;
	}

	public Bitmap getImg() {
		return img;
	}

	public void setImg(Bitmap img) {
		this.img = img;
	}
}
