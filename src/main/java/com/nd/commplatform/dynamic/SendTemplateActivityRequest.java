/*
 * Sends a template activity to the server as a command-407 packet whose body is JSON rather than a
 * parameter map. requestSendTemplate stores the context, template id, parameter map and listener,
 * then posts. buildJsonParams serialises the template id and parameters into UTF-8 bytes. The
 * reply buffer is held in requests under the returned id. onResponse checks it and forwards only
 * the result code, with null data.
 */
package com.nd.commplatform.dynamic;

import android.content.Context;

import com.nd.commplatform.Logger;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.request2.BaseRequest;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SendTemplateActivityRequest extends BaseRequest {

	private final String logTag = "ND2SendTemplateActivityAct";
	private final short command = 407;
	private HashMap requests = new HashMap();
	int requestId;
	/**
	 * Written into the JSON body as TemplateId.
	 */
	private int templateId;
	/**
	 * Caller's parameters, copied entry by entry into ParamList; must be non-null, with String
	 * keys.
	 */
	private HashMap params;
	private DownloadHandler callbacks;
	private ResponseParser response;

	public SendTemplateActivityRequest() {

	}

	final void onResponse(int tag) {
		ResponseBuffer buf = (ResponseBuffer) requests.get(tag);
		// The buffer was read first because cancelRequest removes the entry from requests.
		cancelRequest();

		// No body gives -3, as does a body rejected by isValid below.
		if (buf.getData() == null || buf.getData().length == 0) {
			notifyCallback(-3,
					null);
			return;
		}

		response = new ResponseParser(buf.getData());

		if (!response.isValid()) {
			Logger.e(logTag, "Invalid data!",
					appContext);
			notifyCallback(-3,
					null);
			return;
		}
		int rc = response.getResultCode();
		// Code 2 additionally clears PlatformConfig.busy; all branches pass null data.
		switch (rc) {
		case 0:
			Logger.d(logTag,
					"success request data!", appContext);

			notifyCallback(rc, null);
			break;
		case 2:
			Logger.e(logTag, "this error code is " + rc,
					appContext);
			PlatformConfig.busy = false;
			notifyCallback(rc, null);
			break;
		default:
			Logger.e(logTag, "this error code is " + rc,
					appContext);
			notifyCallback(rc, null);
			break;
		}
	}

	/**
	 * Produces, for example, templateId 7 and params {name=x} as
	 * {"TemplateId":7,"ParamList":{"name":"x"}}, with key order set by JSONObject.
	 */
	private byte[] buildJsonParams() {
		Logger.d("TAG", "Set request parameters!",
				appContext);

		try {

			JSONObject job = new JSONObject();
			job.put("TemplateId", templateId);
			JSONObject jpl = new JSONObject();

			Iterator iter = params.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				Object key = entry.getKey();
				Object val = entry.getValue();
				// Each key is cast to String, so a map with non-String keys fails here.
				jpl.put((String) key, val);
			}

			job.put("ParamList", jpl);

			String jsonString = job.toString();

			if (jsonString.length() > 0) {
				return jsonString.getBytes("utf-8");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Reached after a JSONException or encoding error; the caller still builds and sends a
		// packet with this empty body.
		return new byte[0];
	}

	private void initCallbacks() {
		callbacks = new DownloadHandler();
		callbacks.setCompleteListener(new SendTemplateActivityCompleteHandler(this));
		callbacks.setBuildConnectListener(new SendTemplateActivityConnectHandler(this));
		callbacks.setErrorListener(new SendTemplateActivityErrorHandler(this));
	}

	private byte[] buildRequestBody() {
		// Type byte 1 with command 407; the body comes from buildJsonParams, not from a parameter
		// map.
		RequestPacket reqp = new RequestPacket((byte) 1, command, appContext);
		return reqp.build(buildJsonParams());
	}

	private int sendRequest() {
		final String reqUrl = "http://service.platform.example/usercenter/MP.aspx";
		ResponseBuffer buf = new ResponseBuffer();
		HttpManager.getInstance();
		// The buffer is stored under the returned id for onResponse.
		requestId = HttpManager.startPost(reqUrl, buildRequestBody(), buf, callbacks, appContext);
		requests.put(requestId, buf);

		return requestId;
	}

	private void cancelRequest() {
		try {
			HttpManager.getInstance();
			// Rebinds the handler for the latest requestId and removes its buffer; exceptions are
			// printed only.
			HttpManager.bindHandler(requestId, callbacks);
			requests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发送模板组件
	 * 
	 * @param appContext
	 *            应用程序上下文对象
	 * @param templateId
	 *            模板ID
	 * @param params
	 *            模板对应参数列表
	 * @param listener
	 *            异步消息回调函数
	 * @return 请求ID
	 */
	public int requestSendTemplate(Context appContext, int templateId,
			HashMap params, NdCallbackListener listener) {

		// All four fields must be set before sending, since buildJsonParams reads templateId and
		// params during sendRequest.
		this.appContext = appContext;
		this.templateId = templateId;
		this.params = params;
		this.listener = listener;
		initCallbacks();
		Logger.d(logTag, "begin request data!",
				appContext);
		return sendRequest();
	}
}
