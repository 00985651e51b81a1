/*
 * Searches users by age range and sex, optionally narrowed by province and city, and reports one
 * page as an NdPageList of NdStrangerUserInfo. searchUserByAgeSex stores the criteria, clamps the
 * page to at least 1, wires a fresh DownloadHandler to this instance, and posts the encoded
 * packet, keeping its buffer in pendingRequests. handleResponse releases the entry and either
 * reports a bare page list or parses TotalCount and UserList. Rows are parsed only when the total
 * is non-zero. Province and city are omitted from the request when blank.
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
 * 按性别，年龄，省份，城市找用户
 */
public class SearchUserByAgeSexRequest extends BaseRequest {

    /**
     * Age bounds are kept as text and sent without parsing or ordering checks.
     */
    private String ageBegin;
    private String ageEnd;
    private String sex;
    private String province;
    private String city;
    /**
     * Always at least 1 after searchUserByAgeSex runs, and 1 from the constructor before that.
     */
    private int pageIndex;
    private int pageSize;

    private final String logTag = "SearchUserByAgeSexAct";
    private final short command = 0x130;
    /**
     * Latest post id. cancelRequest removes the buffer entry by this value.
     */
    int requestId;

    private DownloadHandler callbackChain;
    private ResponseParser responseReader;
    /**
     * Request id to ResponseBuffer, added in sendRequest and removed in cancelRequest.
     */
    private HashMap pendingRequests = new HashMap();

    public SearchUserByAgeSexRequest() {
        pageIndex = 1;
    }

    // 处理服务器返回的数据
    final void handleResponse(int id) {
        // id must have been registered by sendRequest, or buffer is null and the next check
        // throws.
        ResponseBuffer buffer = (ResponseBuffer) pendingRequests.get(id);
        cancelRequest();
        if (null == buffer.getData() || 0 == buffer.getData().length) {
            // An empty body is reported as -3, together with a page list that carries the
            // requested pagination.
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
                // Code 0 parses rows. Code 2 additionally clears PlatformConfig.busy. Other codes
                // are forwarded with the bare page list.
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

        // A missing or blank TotalCount becomes 0. It must be set before the row loop, because
        // that loop checks it.
        String strTotalCount = responseReader.getValue("TotalCount");
        if (null == strTotalCount || strTotalCount.trim().equals("".trim())) {
            strTotalCount = "0";
        }

        int totalCount = Integer.parseInt(strTotalCount);
        searchResult.setTotalCount(totalCount);

        List list = new ArrayList();
        String str = responseReader.getValue("UserList");
        if (null != str) {
            String[] strInfos = str.split(";");
            // When the total is 0, every UserList record is ignored and the list stays empty.
            if (null != strInfos && strInfos.length > 0
                    && searchResult.getTotalCount() != 0) {
                for (String strInfo : strInfos) {
                    String[] strSplitInfo = strInfo.split(",");
                    // A record needs at least seven comma-separated fields, with the checksum in
                    // field 6. Shorter records are skipped without notice.
                    if (strSplitInfo.length >= 7) {
                        NdStrangerUserInfo nUser = new NdStrangerUserInfo();
                        NdBaseUserInfo nBaseUser = new NdBaseUserInfo();

                        nBaseUser.setUin(strSplitInfo[0]);
                        nBaseUser.setNickName(strSplitInfo[1]);
                        nBaseUser.setCheckSum(strSplitInfo[6]);
                        nUser.setBaseUserInfo(nBaseUser);

                        // Sex text "1" maps to Male and "2" to Female. Any other value leaves
                        // NdSex.NULL.
                        NdSex sex = NdSex.NULL;
                        if (strSplitInfo[2].equals("1"))
                            sex = NdSex.Male;
                        else if (strSplitInfo[2].equals("2"))
                            sex = NdSex.Female;

                        nUser.setSex(sex);
                        nUser.setProvince(strSplitInfo[3]);
                        nUser.setCity(strSplitInfo[4]);
                        // The age field has no blank default here, so empty or non-numeric text
                        // makes parseInt throw.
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

        // Even an empty list is attached before the callback.
        searchResult.setList(list);
        notifyCallback(errorCode, searchResult);
    }

    private HashMap buildParams() {
        Logger.info("TAG", "Set request parameters!", appContext);
        RequestParams params = new RequestParams();
        // Age bounds and sex are always added as given. Only province and city are checked for
        // blanks.
        params.addParam("AgeBegin", ageBegin);
        params.addParam("AgeEnd", ageEnd);
        params.addParam("Sex", sex);
        // A null or blank province is left out of the request entirely, not sent as an empty
        // value. City is handled the same way.
        if (null != province && province.trim().length() != 0) {
            params.addParam("Province", province);
        }
        if (null != city && city.trim().length() != 0) {
            params.addParam("City", city);
        }
        // Page values go out as decimal text, taken after the clamping done in searchUserByAgeSex.
        params.addParam("PageNo", String.valueOf(pageIndex));
        params.addParam("PageSize", String.valueOf(pageSize));
        return params;
    }

    /**
     * Shell page list built from the current pageIndex and pageSize, used on every reply path.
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
        callbackChain.setCompleteListener(new CompleteListenerD(this));
        callbackChain.setBuildConnectListener(new ConnectListenerD(this));
        callbackChain.setErrorListener(new ErrorListenerD(this));
    }

    private byte[] buildPacket() {
        RequestPacket mNdCommPlatformProtocol = new RequestPacket(
                (byte) 0, command, appContext);
        // Encodes the parameters under command 0x130.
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
     * 根据年龄、性别、省份、城市信息（省份、城市可选） 查找玩家。
     * 
     * @param ageBegin
     *            开始年龄
     * @param ageEnd
     *            结束年龄
     * @param sex
     *            1：男、2：女
     * @param province
     *            省份
     * @param city
     *            城市
     * @param pageIndex
     *            页码
     * @param pageSize
     *            每页记录数
     */
    public int searchUserByAgeSex(String ageBegin, String ageEnd, String sex,
            String province, String city, int pageIndex, int pageSize,
            Context context, NdCallbackListener listener) {
        this.ageBegin = ageBegin;
        this.ageEnd = ageEnd;
        this.sex = sex;
        this.province = province;
        this.city = city;
        // Clamps the page: 0 or -2 both become 1, and 4 stays 4. Earlier values are never kept,
        // unlike in the other search requests.
        this.pageIndex = pageIndex > 1 ? pageIndex : 1;
        // pageSize is sent without any check.
        this.pageSize = pageSize;
        appContext = context;
        this.listener = listener;
        initCallbacks();
        Logger.info(logTag, "begin request data!", appContext);
        return sendRequest();
    }

}
