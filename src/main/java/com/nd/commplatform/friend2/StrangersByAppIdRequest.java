/*
 * Fetches one page of the users in UserList for an application id and reports an NdPageList of
 * NdStrangerUserInfo. requestStrangersByAppId takes a caller-built NdPagination, wires a new
 * DownloadHandler to this instance, and posts a packet with AppId and that pagination's page index
 * and size, keeping the buffer in pendingRequests. handleResponse releases the entry and either
 * reports a page list without rows or parses every valid UserList record. Unlike the search
 * requests, rows here are kept whatever TotalCount says. The same pagination reference is handed
 * to every page list this class builds.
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
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdSex;
import com.nd.commplatform.entry.NdStrangerUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 更多玩家请求
 */
public class StrangersByAppIdRequest extends BaseRequest {

    private String appId;
    /**
     * Supplied by the caller and never defaulted. It must be non-null before sendRequest, because
     * buildParams reads its index and size.
     */
    private NdPagination pagination;

    private final String logTag = "ND2StrangersByAppIdAct";
    private final short command = 0x14F;
    /**
     * Latest post id. cancelRequest removes the map entry by this value.
     */
    int requestId;

    private DownloadHandler callbackChain;
    private ResponseParser responseReader;
    /**
     * Request id to ResponseBuffer, added in sendRequest and removed in cancelRequest.
     */
    private HashMap pendingRequests = new HashMap();

    // 处理服务器返回的数据
    final void handleResponse(int id) {
        // id must have been stored by sendRequest, otherwise buffer is null and the next check
        // throws.
        ResponseBuffer buffer = (ResponseBuffer) pendingRequests.get(id);
        cancelRequest();
        if (null == buffer.getData() || 0 == buffer.getData().length) {
            // Failures still return a page list that carries the caller's pagination, but no rows
            // and no total.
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
                // Code 0 parses rows. Code 2 also clears PlatformConfig.busy. Every other code is
                // forwarded with the bare page list.
                switch (errorCode) {
                    case 0:
                        Logger.info(logTag, "success request data!",
                                appContext);
                        parseStrangers(errorCode);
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

    private void parseStrangers(int errorCode) {
        List list = new ArrayList();
        String strResult = responseReader.getValue("UserList");
        if (null != strResult) {
            // An empty UserList splits into one empty record. That record has a single field, is
            // skipped, and leaves the list empty.
            String[] usersList = strResult.split(";");
            if (null != usersList && usersList.length > 0) {
                for (String userInfo : usersList) {
                    String[] userInfoList = userInfo.split(",");
                    // Records need at least seven fields: uin, nickname, sex, province, city, age
                    // and checksum. The checksum is at index 6, and anything shorter is dropped.
                    if (userInfoList.length >= 7) {
                        NdStrangerUserInfo userInfoStranger = new NdStrangerUserInfo();
                        NdBaseUserInfo userBaseInfo = new NdBaseUserInfo();
                        userBaseInfo.setUin(userInfoList[0]);
                        userBaseInfo.setNickName(userInfoList[1]);
                        userBaseInfo.setCheckSum(userInfoList[6]);
                        userInfoStranger.setBaseUserInfo(userBaseInfo);

                        NdSex ndSex = NdSex.NULL;
                        String userSex = userInfoList[2];
                        // "1" gives Male and "2" gives Female. Other text leaves NdSex.NULL.
                        if (userSex != null) {
                            if (userSex.equals("1"))
                                ndSex = NdSex.Male;
                            else if (userSex.equals("2"))
                                ndSex = NdSex.Female;
                        }
                        userInfoStranger.setSex(ndSex);
                        userInfoStranger.setProvince(userInfoList[3]);
                        userInfoStranger.setCity(userInfoList[4]);
                        String strAge = userInfoList[5];
                        // A blank age is read as 0 here, so "u1,n,1,p,c,,ck" parses with age 0.
                        // Non-numeric text still makes parseInt throw.
                        if (strAge == null
                                || strAge.trim().equals("".trim()))
                            strAge = "0";
                        userInfoStranger.setAge(Integer
                                .parseInt(strAge));
                        // An eighth field, when present, is the online status. Whitespace-only
                        // text counts as 0.
                        if (userInfoList.length > 7) {
                            String strStatus = userInfoList[7];
                            if ((strStatus == null)
                                    || (strStatus.trim().length() == 0)) {
                                strStatus = "0";
                            }
                            userInfoStranger.setOnlineStatus(Integer
                                    .parseInt(strStatus));
                        }

                        list.add(userInfoStranger);
                    }
                }
            }
        }

        // The total is read after the rows and defaults to 0 when missing or blank. It does not
        // filter the rows.
        String strTotalCount = responseReader.getValue("TotalCount");
        if (null == strTotalCount || strTotalCount.trim().equals("".trim())) {
            strTotalCount = "0";
        }

        // Rows and total are attached to a shell built from the caller's pagination.
        NdPageList nPageList = createPageList();
        nPageList.setList(list);
        nPageList.setTotalCount(Integer.parseInt(strTotalCount));

        notifyCallback(errorCode, nPageList);
    }

    private HashMap buildParams() {
        Logger.info("TAG", "Set request parameters!", appContext);
        RequestParams params = new RequestParams();
        params.addParam("AppId", appId);
        // Page index and size come from the caller's pagination object as decimal text, so a null
        // pagination throws here.
        params.addParam("PageNo", String.valueOf(pagination.getPageIndex()));
        params.addParam("PageSize", String.valueOf(pagination.getPageSize()));
        return params;
    }

    /**
     * Passes the stored pagination reference to the new page list instead of building one from
     * separate fields.
     */
    final NdPageList createPageList() {
        NdPageList nPageList = new NdPageList();
        nPageList.setPagination(pagination);
        return nPageList;
    }

    private void initCallbacks() {
        callbackChain = new DownloadHandler();
        callbackChain.setCompleteListener(new FourthCompleteListener(this));
        callbackChain.setBuildConnectListener(new FourthConnectListener(this));
        callbackChain.setErrorListener(new FourthErrorListener(this));
    }

    private byte[] buildPacket() {
        RequestPacket mNdCommPlatformProtocol = new RequestPacket(
                (byte) 0, command, appContext);
        // Encodes the parameters under command 0x14F.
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
     * 获取所有还没有成为玩家好友的玩家的列表
     */
    public int requestStrangersByAppId(NdPagination pagination, String appId,
            Context context, NdCallbackListener listener) {
        // pagination and appId are stored as given, with no null or range checks.
        this.pagination = pagination;
        this.appId = appId;
        appContext = context;
        this.listener = listener;
        initCallbacks();
        Logger.info(logTag, "begin request data!", appContext);
        // Returns the HttpManager id, which is also the key of this request's buffer in
        // pendingRequests.
        return sendRequest();
    }
}
