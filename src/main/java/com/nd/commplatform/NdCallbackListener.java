/*
 * Base for asynchronous callbacks: subclasses implement callback(status, data), and destroy() sets
 * a flag that isDestroy() reports.
 */
package com.nd.commplatform;

/**
 * 异步SDK接口的回调基类
 */
public abstract class NdCallbackListener {
	public abstract void callback(int status, Object data);
	public void destroy() {
		this.destroy = true;
	}
	
	public boolean isDestroy() {
		return this.destroy;
	}
	
	private boolean destroy;
	
	public NdCallbackListener() {
		this.destroy = false;
	}
}
