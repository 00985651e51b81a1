/*
 * Searches users by an account or nickname text, one page at a time, and reports an NdPageList of
 * NdStrangerUserInfo. searchUserByAccount fills the query fields, applying defaults for a blank
 * find type and a non-positive page. It then wires a new DownloadHandler to this instance and
 * posts the encoded packet, keeping the buffer in pendingRequests. handleResponse releases the
 * entry and either reports a bare page list or parses TotalCount and UserList into rows. A total
 * of 0 suppresses every row, even when UserList has content.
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
 * 根据帐号昵称查找用户
 */
public class SearchUserByAccountRequest extends BaseRequest {

    private String userName;
    private int pageIndex;
    private int pageSize;
    /**
     * Sent as FindType. It is "1" until a non-blank value is passed in.
     */
    private String findType;

    private final String logTag = "SearchUserByAccountAct";
    private final short command = 0x12F;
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

    public SearchUserByAccountRequest() {
        // Defaults are set here, and searchUserByAccount overrides them only with usable values.
        pageIndex = 1;
        findType = "1";
    }

    // 处理服务器返回的数据
    final void handleResponse(int id) {
        // id must be one stored by sendRequest, otherwise buffer is null and the next check
        // throws.
        ResponseBuffer buffer = (ResponseBuffer) pendingRequests.get(id);
        cancelRequest();
        if (null == buffer.getData() || 0 == buffer.getData().length) {
            // An empty body still gives the listener a page list that carries the requested
            // pagination.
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
                // Code 0 parses rows. Code 2 also clears PlatformConfig.busy. Other codes are
                // forwarded with the bare page list.
                switch (errorCode) {
                    case 0:
                        Logger.info(logTag, "success request data!",
                                appContext);
                        parseSearchResult(errorCode);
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

    private void parseSearchResult(int errorCode) {
        NdPageList searchResult = createPageList();

        // The total is read first because it decides, below, whether any row is parsed.
        String strTotalCount = responseReader.getValue("TotalCount");
        if (null == strTotalCount || strTotalCount.trim().equals("".trim())) {
            strTotalCount = "0";
        }

        int totalCount = Integer.parseInt(strTotalCount);
        searchResult.setTotalCount(totalCount);

        String str = responseReader.getValue("UserList");
        List list = new ArrayList();
        if (null != str) {
            String[] strInfos = str.split(";");
            // With TotalCount missing, blank or "0", the rows are skipped. For example, TotalCount
            // "0" with UserList "u1,n,1,p,c,20,ck" still reports an empty list.
            if (null != strInfos && strInfos.length > 0
                    && searchResult.getTotalCount() != 0) {
                for (String strInfo : strInfos) {
                    String[] strSplitInfo = strInfo.split(",");
                    // Records need at least seven fields: uin, nickname, sex, province, city, age
                    // and checksum. The checksum sits in field 6 and an optional online status in
                    // field 7.
                    if (strSplitInfo.length >= 7) {
                        NdStrangerUserInfo nUser = new NdStrangerUserInfo();

                        NdBaseUserInfo nBaseUser = new NdBaseUserInfo();
                        nBaseUser.setUin(strSplitInfo[0]);
                        nBaseUser.setCheckSum(strSplitInfo[6]);
                        nBaseUser.setNickName(strSplitInfo[1]);
                        nUser.setBaseUserInfo(nBaseUser);

                        // "1" maps to Male and "2" to Female. Anything else, including an empty
                        // field, stays NdSex.NULL.
                        NdSex sex = NdSex.NULL;
                        if (strSplitInfo[2].equals("1"))
                            sex = NdSex.Male;
                        else if (strSplitInfo[2].equals("2"))
                            sex = NdSex.Female;
                        nUser.setSex(sex);

                        nUser.setProvince(strSplitInfo[3]);
                        nUser.setCity(strSplitInfo[4]);
                        // Age has no blank default here, so an empty or non-numeric age makes
                        // parseInt throw NumberFormatException.
                        nUser.setAge(Integer.parseInt(strSplitInfo[5]));
                        // 在线状态字段可选
                        if (strSplitInfo.length > 7) {
                            String strStatus = strSplitInfo[7];
                            if ((strStatus == null)
                                    || (strStatus.trim().length() == 0))
                                strStatus = "0";
                            nUser.setOnlineStatus(Integer
                                    .parseInt(strStatus));
                        }
                        list.add(nUser);
                    }
                }
            }
        }

        // The list is attached even when empty, so the listener always gets a non-null list on
        // success.
        searchResult.setList(list);
        notifyCallback(errorCode, searchResult);
    }

    private HashMap buildParams() {
        Logger.info("TAG", "Set request parameters!", appContext);
        RequestParams params = new RequestParams();
        params.addParam("UserName", userName);
        params.addParam("PageNo", String.valueOf(pageIndex));
        params.addParam("PageSize", String.valueOf(pageSize));
        // All four values are always added. userName goes in as given, even if null or blank.
        params.addParam("FindType", findType);
        return params;
    }

    /**
     * Creates the result shell from the current pageIndex and pageSize. It is used on success and
     * failure alike.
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
        callbackChain.setCompleteListener(new FifthCompleteListener(this));
        callbackChain.setBuildConnectListener(new FifthConnectListener(this));
        callbackChain.setErrorListener(new ErrorListenerC(this));
    }

    private byte[] buildPacket() {
        RequestPacket mNdCommPlatformProtocol = new RequestPacket(
                (byte) 1, command, appContext);
        // Encodes the parameters under command 0x12F.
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
     * 按帐号查找玩家接口
     * 
     * @param userName
     *            查找条件
     * @param pageIndex
     *            当前页码
     * @param pageSize
     *            每页记录数
     * @param findType
     *            查找类型，为空时取默认值1
     */
    public int searchUserByAccount(String userName, String findType,
            int pageIndex, int pageSize, Context context,
            NdCallbackListener listener) {
        // A null or blank findType keeps the current value, which is "1" unless an earlier call
        // set another.
        if (null != findType && !findType.trim().equals("".trim())) {
            this.findType = findType;
        }

        this.userName = userName;
        // Zero or negative pages keep the previous pageIndex, 1 on a fresh instance. Page 1 is
        // accepted, unlike in FriendToFriendsRequest.
        if (pageIndex > 0) {
            this.pageIndex = pageIndex;
        }
        // pageSize is sent unchecked.
        this.pageSize = pageSize;
        appContext = context;
        this.listener = listener;
        initCallbacks();
        Logger.info(logTag, "begin request data!", appContext);
        return sendRequest();
    }

}
