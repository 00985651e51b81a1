/*
 * Fetches every leaderboard defined for an app id and passes the caller an NdPageList of
 * NdRankInfo entries. requestRankList stores the app id, wires a fresh DownloadHandler to the
 * RankList listeners and posts the encoded request. The completion listener calls handleResponse
 * with the matching id, which reads and drops the pending buffer, then parses LeaderBoardList on
 * code 0 or reports the code with a null result. Because the whole list comes back as one page,
 * the pagination it returns is built from the total count.
 */
package com.nd.commplatform.ranklist;

import android.content.Context;

import com.nd.commplatform.Logger;
import com.nd.commplatform.util.RequestParams;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdRankInfo;
import com.nd.commplatform.request2.BaseRequest;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RankListByApp extends BaseRequest
{
    private final String tag = "RankListByAppAct";
    /**
     * Protocol code for this request, encoded with packet type byte 0.
     */
    private final short protocolCode = 0x1f6;
    
    /**
     * The only request input, sent as the AppId parameter.
     */
    private int appId;
    
    private ResponseParser response;
    private DownloadHandler requestHandler;
    /**
     * Raw map from request id to its ResponseBuffer; sendRequest adds entries and cancelRequest
     * removes them.
     */
    private HashMap pendingRequests = new HashMap();
    /**
     * Package-visible so the three RankList listeners can ignore callbacks whose id differs from
     * the newest request.
     */
    int requestId;
    
    public RankListByApp(){}
    
    /**
     * Returns the id HttpManager assigned; RankListProcessCompleteListener passes that same id
     * back into handleResponse.
     */
    public int requestRankList(int appId, Context appContext, NdCallbackListener listener) {
        this.appId = appId;
        this.appContext = appContext;
        this.listener = listener;
        setupListeners();
        Logger.debug(tag, "begin request data!", appContext);
        int requestId = sendRequest();
        return requestId;
    }
    
    final void handleResponse(int requestId) {
        // Must run before cancelRequest, which removes this id's entry from pendingRequests.
        ResponseBuffer buffer = (ResponseBuffer)(this.pendingRequests.get(requestId));
        cancelRequest();
        // A null or zero-length body is reported as -3 with no result object.
        if (buffer.getData() == null || 0 == buffer.getData().length) {
            notifyCallback(-3, null);
            return;
        }
        
        response = new ResponseParser(buffer.getData());
        if (!response.isValid()) {
            // 与服务器通信失败！
            Logger.error(tag, "Invalid data!", appContext);
            notifyCallback(-3, null);
            return;
        }
        
        int resultCode = response.getResultCode();
        switch (resultCode) {
        case 0:
            Logger.debug(tag, "success request data!", appContext);
            // parseRankList sends the callback itself, so this case does not call notifyCallback
            // again.
            parseRankList(resultCode);
            break;
        case 2:
            Logger.error(tag, "this error code is " + resultCode, appContext);
            // Code 2 also clears the shared PlatformConfig.busy flag.
            PlatformConfig.busy = false;
            notifyCallback(resultCode, null);
            break;
        default:
            Logger.error(tag, "this error code is " + resultCode, appContext);
            notifyCallback(resultCode, null);
            break;
        }
    }
    
    /**
     * Unlike the friend message list, every element yields an NdRankInfo: if a JSONException is
     * thrown, it is printed and the partly filled entry is still added. LeaderBoardId and
     * LeaderBoardName are read with getString, which throws when a key is absent.
     */
    private void parseRankList(int resultCode) {
        // 排行榜列表
        List list = new ArrayList();
        JSONArray jList = response.getArray( "LeaderBoardList");
        if (null != jList) {    
            int count = jList.length();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    NdRankInfo info = new NdRankInfo();
                    try {
                        JSONObject jObject = jList.getJSONObject(i);
                        info.setLeaderBoardId(jObject.getString("LeaderBoardId"));
                        info.setLeaderBoardName(jObject.getString("LeaderBoardName"));
                        // Description and CheckSum are optional and are set only when the key is
                        // present.
                        if (jObject.has("Description")) {
                            info.setDescription(jObject.getString("Description"));
                        }
                        if (jObject.has("CheckSum")) {
                            info.setCheckSum(jObject.getString("CheckSum"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    list.add(info);
                }
            }
        }
        
        // A missing or blank TotalCount is treated as 0; any other value goes to Integer.parseInt.
        String TotalCount = response.getString("TotalCount");
        if (TotalCount == null || TotalCount.trim().equals("")) {
            TotalCount = "0";
        }
        
        NdPageList pagelist = new NdPageList();
        // Describes the whole result as one page: with TotalCount 12 the page index is 1 and both
        // page size and total are 12, while with no TotalCount both are 0.
        NdPagination pagination = new NdPagination();
        pagination.setPageIndex(1);
        pagination.setPageSize(Integer.parseInt(TotalCount));
        pagelist.setPagination(pagination);
        pagelist.setTotalCount(Integer.parseInt(TotalCount));
        pagelist.setList(list);
        notifyCallback(resultCode, pagelist);
    }
    
    private HashMap buildRequestParams() {
        Logger.debug("TAG", "Set request parameters!", appContext);
        RequestParams body = new RequestParams();

        // The app id is sent as its decimal string.
        body.addParam("AppId", String.valueOf(appId));

        return body;
    }
    
    /**
     * A new DownloadHandler is made on each request, so an older call's listeners stay attached to
     * the old handler.
     */
    private void setupListeners() {
        // 排行榜
        requestHandler = new DownloadHandler();
        requestHandler.setCompleteListener(new RankListProcessCompleteListener(this));
        requestHandler.setBuildConnectListener(new RankListBuildConnectListener(this));
        requestHandler.setErrorListener(new RankListProcessErrorListener(this));
    }
    
    private byte[] buildRequestData() {
        // Encodes the AppId parameter with packet type byte 0 and this request's protocol code.
        RequestPacket packet = new RequestPacket((byte) 0, protocolCode, appContext);
        byte[] requestBuf = packet.encode(buildRequestParams());
        return requestBuf;
    }
    
    private int sendRequest() {
        /**
         * 1、获取请求对象 2、获取返回对象 3、加入表中 4、调用启动方法并返回 requestid
         */
        ResponseBuffer buffer = new ResponseBuffer();
        // Posts to a different endpoint from the message requests; buildRequestData runs first, so
        // appId and appContext must already be set.
        requestId = HttpManager.getInstance().startPost("http://service.example/usercenter/AL.aspx", buildRequestData(), buffer, requestHandler, appContext);
        pendingRequests.put(requestId, buffer);
        return requestId;
    }
    
    private void cancelRequest() {
        /**
         * 1、解绑定 2、删除列表中数据
         */
        try {
            // Uses the stored requestId field; any exception is printed and swallowed, so
            // handleResponse still processes the buffer it already holds.
            HttpManager.getInstance().bindHandler(requestId, requestHandler);
            pendingRequests.remove(requestId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
}
