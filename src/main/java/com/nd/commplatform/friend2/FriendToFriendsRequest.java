/*
 * Fetches one page of the users listed under a given friend's FriendList and reports it as an
 * NdPageList of NdFriendUserInfo. requestFriendsOfFriend stores the friend id and paging values,
 * wires a fresh DownloadHandler to this instance, and posts a command packet, keeping the response
 * buffer in pendingRequests. handleResponse looks up that buffer and releases the entry. Every
 * path hands the listener a page list stamped with the requested page index and size, filled with
 * rows and a total only when the server code is 0. Rows arrive as one string with records split by
 * ';' and fields split by ','.
 */
package com.nd.commplatform.friend2;

import android.content.Context;

import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;
import com.nd.commplatform.Logger;
import com.nd.commplatform.util.RequestParams;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.request2.BaseRequest;
import com.nd.commplatform.entry.NdBaseUserInfo;
import com.nd.commplatform.entry.NdFriendUserInfo;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FriendToFriendsRequest extends BaseRequest {

    private String friendUin;
    /**
     * 1-based page number. The constructor sets it to 1, and a request replaces it only with
     * values above 1.
     */
    private int pageIndex;
    private int pageSize;

    private final String logTag = "ND2FriendToFriendsAct";
    private final short command = 0x134;
    /**
     * Id of the latest post. cancelRequest removes the map entry by this value.
     */
    int requestId;

    private DownloadHandler callbackChain;
    private ResponseParser responseReader;
    /**
     * Request id to ResponseBuffer, filled in sendRequest and emptied in cancelRequest.
     */
    private HashMap pendingRequests = new HashMap();

    public FriendToFriendsRequest() {
        this.pageIndex = 1;
    }

    // 处理服务器返回的数据
    final void handleResponse(int id) {
        // id must have been stored by sendRequest, or buffer is null and the next check throws.
        ResponseBuffer buffer = (ResponseBuffer) pendingRequests.get(id);
        cancelRequest();
        if (null == buffer.getData() || 0 == buffer.getData().length) {
            // Even on failure the listener gets a page list carrying pagination, but no list and
            // no total.
            notifyCallback(-3,
                    createPageList());
        } else {
            responseReader = new ResponseParser(buffer.getData());
            if (false == responseReader.isValid()) {
                Logger.error(logTag, "Invalid data!", appContext);
                notifyCallback(-3,
                        createPageList());
            } else {
                int errorCode = responseReader.getResultCode();
                // Code 0 parses the body. Code 2 also clears PlatformConfig.busy. All other codes
                // are forwarded with the bare page list.
                switch (errorCode) {
                    case 0:
                        Logger.info(logTag, "success request data!",
                                appContext);
                        parseFriendList(errorCode);
                        break;
                    case 2:
                        Logger.error(logTag, "this error code is "
                                        + errorCode, appContext);
                        PlatformConfig.busy = false;
                        notifyCallback(errorCode, createPageList());
                        break;
                    default:
                        Logger.error(logTag, "this error code is "
                                        + errorCode, appContext);
                        notifyCallback(errorCode, createPageList());
                        
                }
            }
        }

    }

    private void parseFriendList(int errorCode) {
        // The list and the total are filled on a fresh page list that already carries this
        // request's page index and size.
        NdPageList fTFPageList = createPageList();
        List list = new ArrayList();

        String strResult = responseReader.getValue("FriendList");
        if (strResult != null) {
            // An empty FriendList splits to one empty record. That record has a single field, is
            // skipped, and leaves an empty list.
            String[] fInfos = strResult.split(";");
            if (null != fInfos && fInfos.length > 0) {
                for (String fInfo : fInfos) {
                    String[] strSplitInfo = fInfo.split(",");
                    // Records with fewer than five fields are dropped silently. Field order is
                    // uin, nickname, point, emotion, checksum, then an optional online status.
                    if (strSplitInfo.length >= 5) {
                        NdFriendUserInfo fUser = new NdFriendUserInfo();
                        NdBaseUserInfo nBaseUser = new NdBaseUserInfo();

                        nBaseUser.setUin(strSplitInfo[0]);
                        nBaseUser.setNickName(strSplitInfo[1]);
                        fUser.setPoint(strSplitInfo[2]);
                        fUser.setEmotion(strSplitInfo[3]);
                        nBaseUser.setCheckSum(strSplitInfo[4]);
                        fUser.setBaseUserInfo(nBaseUser);
                        // String.split discards trailing empty fields, so "u1,nick,10,smile,ck,"
                        // has length 5 and sets no status, while "u1,nick,10,smile,ck,1" sets
                        // status 1.
                        if (strSplitInfo.length >= 6) {
                            String strStatus = strSplitInfo[5];
                            // A whitespace-only status is read as 0. Any other non-numeric text
                            // makes parseInt throw.
                            if ((strStatus == null)
                                    || (strStatus.trim().length() == 0))
                                strStatus = "0";
                            fUser.setOnlineStatus(Integer
                                    .parseInt(strStatus));
                        }
                        list.add(fUser);
                    }
                }
            }
        }
        fTFPageList.setList(list);

        String strTotalCount = responseReader.getValue("TotalCount");
        // A missing or blank TotalCount counts as 0. It is set independently of how many rows were
        // parsed.
        if (null == strTotalCount || strTotalCount.trim().equals("".trim())) {
            strTotalCount = "0";
        }
        int totalCount = Integer.parseInt(strTotalCount);
        fTFPageList.setTotalCount(totalCount);

        notifyCallback(errorCode, fTFPageList);
    }

    private HashMap buildParams() {
        Logger.info("TAG", "Set request parameters!", appContext);
        // RequestParams is returned where a HashMap is declared. The page numbers are sent as
        // decimal text.
        RequestParams params = new RequestParams();
        params.addParam("FriendUin", friendUin);
        params.addParam("PageNo", String.valueOf(pageIndex));
        params.addParam("PageSize", String.valueOf(pageSize));
        return params;
    }

    /**
     * Builds the page-list shell used on every path, copying the current pageIndex and pageSize
     * into a new NdPagination.
     */
    final NdPageList createPageList() {
        NdPageList nPageList = new NdPageList();
        NdPagination nPagination = new NdPagination();
        nPagination.setPageIndex(pageIndex);
        nPagination.setPageSize(pageSize);
        nPageList.setPagination(nPagination);
        return nPageList;
    }

    private void initCallbacks() {
        callbackChain = new DownloadHandler();
        callbackChain.setCompleteListener(new CompleteListenerE(this));
        callbackChain.setBuildConnectListener(new ConnectListenerE(this));
        callbackChain.setErrorListener(new ErrorListenerE(this));
    }

    private byte[] buildPacket() {
        RequestPacket mNdCommPlatformProtocol = new RequestPacket(
                (byte) 0, command, appContext);
        // Encodes the parameters under command 0x134.
        return mNdCommPlatformProtocol.encode(buildParams());
    }

    private int sendRequest() {
        ResponseBuffer responseBuffer = new ResponseBuffer();
        HttpManager.getInstance();
        requestId = HttpManager.startPost("http://service.platform.example/usercenter/FP.aspx",
                buildPacket(), responseBuffer, callbackChain, appContext);
        pendingRequests.put(requestId, responseBuffer);
        return requestId;
    }

    private void cancelRequest() {
        try {
            HttpManager.getInstance();
            HttpManager.bindHandler(requestId, callbackChain);
            pendingRequests.remove(requestId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 谁和我的好友是朋友
     * 
     * @param fUin
     *            我的好友Uin
     * @param pageIndex
     *            页码
     * @param pageSize
     *            每页返回记录数
     */
    public int requestFriendsOfFriend(String fUin, int pageIndex,
            int pageSize, Context context, NdCallbackListener listener) {
        friendUin = fUin;
        // Values of 1 or less leave pageIndex as it was. On a fresh instance that is 1, but a
        // reused instance keeps its last page above 1: calling with 3 and then 0 still asks for
        // page 3.
        if (pageIndex > 1) {
            this.pageIndex = pageIndex;
        }
        // pageSize is sent as given, with no range check.
        this.pageSize = pageSize;
        appContext = context;
        this.listener = listener;
        initCallbacks();
        Logger.info(logTag, "begin request data!", appContext);
        return sendRequest();
    }
}
