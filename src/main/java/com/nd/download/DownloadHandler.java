/*
 * Routes messages posted to this Android Handler to the listener registered for each message code.
 * Listeners live in fields filled by the individual setters or by addListener, which checks the
 * object's interfaces. handleMessage switches on message.what and passes arg1 as the task id, with
 * arg2 or obj as the payload. A callback is skipped when its listener is null. Codes 2 and 4 also
 * require that HttpManager still has a connection for the task.
 */
package com.nd.download;

import android.os.Handler;
import android.os.Message;

public final class DownloadHandler extends Handler {
	private BuildConnectListener buildConnectListener;
	private ByteProgressListener byteProgressListener;
	private ProcessCompleteListener completeListener;
	public ResponseListener responseListener;
	public ProgressListener progressListener;
	private ProcessErrorListener errorListener;
	private RetryListener retryListener;
	public TaskListener extraListener;
	
	public final void setBuildConnectListener(BuildConnectListener buildConnectListener) {
		this.buildConnectListener = buildConnectListener;
	}
	
	public final void setByteProgressListener(ByteProgressListener byteProgressListener) {
		this.byteProgressListener = byteProgressListener;
	}
	
	public final void setCompleteListener(ProcessCompleteListener completeListener) {
		this.completeListener = completeListener;
	}
	
	public final void setErrorListener(ProcessErrorListener errorListener) {
		this.errorListener = errorListener;
	}
	
	public final void setResponseListener(ResponseListener responseListener) {
		this.responseListener = responseListener;
	}
	
	public final void setProgressListener(ProgressListener progressListener) {
		this.progressListener = progressListener;
	}
	
	/**
	 * Sets the listener for each role that the given object implements.
	 */
	public final void addListener(Object listener) {
		// Each check runs independently, so one object that implements several interfaces fills
		// several slots. A later call overwrites only the roles its object implements. A null
		// argument matches no interface and changes nothing.
		if(listener instanceof BuildConnectListener)
			this.buildConnectListener = (BuildConnectListener)listener;
		if(listener instanceof ByteProgressListener)
			this.byteProgressListener = (ByteProgressListener)listener;
		if(listener instanceof ProcessCompleteListener)
			this.completeListener = (ProcessCompleteListener)listener;
		if(listener instanceof ProcessErrorListener)
			this.errorListener = (ProcessErrorListener)listener;
		if(listener instanceof ResponseListener)
			this.responseListener = (ResponseListener)listener;
		if(listener instanceof ProgressListener)
			this.progressListener = (ProgressListener)listener;
		if(listener instanceof RetryListener)
			this.retryListener = (RetryListener)listener;
		if(listener instanceof TaskListener)
			this.extraListener = (TaskListener)listener;
	}
	
	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case -2:
			if (this.retryListener != null) {
				RetryListener listener = this.retryListener;
				int value = message.arg1;
			}
			break;
		case -1:
			// obj must be an Exception or null; any other type throws ClassCastException on the
			// handler thread.
			if(this.errorListener != null)
				this.errorListener.onProcessError(message.arg1, message.arg2, (Exception)message.obj);
			break;
		case 0:
			if(this.buildConnectListener != null)
				this.buildConnectListener.onBuildConnect(message.arg1, message.arg2);
			break;
		case 1:
			if(this.byteProgressListener != null)
				this.byteProgressListener.onByteProgress(message.arg1, message.arg2);
			break;
		case 2:
				// getInstance creates the singleton and its DownloadEngine if none exists yet. The
				// response is dropped when getConnection returns null for this task id.
				if(this.responseListener != null && HttpManager.getInstance().getConnection(message.arg1) != null)
					this.responseListener.onResponse(message.arg1, message.arg2);
				break;
		case 3:
			if(this.completeListener != null)
				this.completeListener.onProcessComplete(message.arg1, message.arg2);
			break;
		case 4:
			if(this.progressListener != null && HttpManager.getInstance().getConnection(message.arg1) != null) {
				// obj must be a Long array with at least two entries, read as current then total;
				// for example {512L, 2048L} reports 512 of 2048.
				Long[] sizes = (Long[])message.obj;
				this.progressListener.onProgress(message.arg1, sizes[0], sizes[1]);
			}
			break;
		case 5:
			if(this.extraListener != null) {
				Object value = message.obj;
				TaskListener listener = this.extraListener;
				int key = message.arg1;
			}
		}
	}
}
