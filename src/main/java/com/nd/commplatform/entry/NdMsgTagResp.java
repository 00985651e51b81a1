package com.nd.commplatform.entry;

/**
 * The server answer to a message tag command; error code "0" means done.
 */
public class NdMsgTagResp {

	private String errorCode;
	private String errorText;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorText() {
		return errorText;
	}

	public void setErrorText(String errorText) {
		this.errorText = errorText;
	}
}
