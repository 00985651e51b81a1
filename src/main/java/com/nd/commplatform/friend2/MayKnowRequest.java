package com.nd.commplatform.friend2;

import android.content.Context;

import com.nd.commplatform.Logger;
import com.nd.commplatform.util.RequestParams;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.NdBaseUserInfo;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdSex;
import com.nd.commplatform.entry.NdStrangerUserInfo;
import com.nd.commplatform.request2.BaseRequest;
import com.nd.download.BuildConnectListener;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ProcessCompleteListener;
import com.nd.download.ProcessErrorListener;
import com.nd.download.ResponseBuffer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//或许认识
public class MayKnowRequest extends BaseRequest {

    private final String logTag = "ND2MayKnowAct";
    private ResponseParser responseParser;
    private final short requestCode = 0x0135;
    int requestId;
    private HashMap pendingRequests;
    private NdPagination pagination;
    private DownloadHandler requestListener;

    public MayKnowRequest() {
        pendingRequests = new HashMap();
    }

    final void onRequestComplete(int requestId) {
        ResponseBuffer responseBuffer = (ResponseBuffer) pendingRequests.get(requestId);
        cancelRequest();
        if (responseBuffer.getData() == null || responseBuffer.getData().length == 0) {
            notifyCallback(-3, createPageList());
        } else {
            responseParser = new ResponseParser(responseBuffer.getData());
            if (!responseParser.isValid()) {
                Logger.error("ND2MayKnowAct", "Invalid data!", appContext);
                notifyCallback(-3, createPageList());
            } else {
                int resultCode = responseParser.getResultCode();
                switch (resultCode) {
                    case 0:
                        Logger.info("ND2MayKnowAct", "success request data!", appContext);
                        parseFriendList(resultCode);
                        break;
                    case 2:
                        Logger.error("ND2MayKnowAct", "this error code is " + resultCode, appContext);
                        PlatformConfig.busy = false;
                        notifyCallback(resultCode, createPageList());
                        break;
                    default:
                        Logger.error("ND2MayKnowAct", "this error code is " + resultCode, appContext);
                        notifyCallback(resultCode, createPageList());
                        break;
                }
            }
        }
    }

    private void parseFriendList(int resultCode) {
        List list = new ArrayList();
        String friendList = responseParser.getString("FriendList");
        if (friendList != null) {
            String[] friends = friendList.split(";");
            if (friends != null && friends.length > 0) {
                for (String str : friends) {
                    if (-1 != str.indexOf(",")) {
                        String[] singleDatas = str.split(",");
                        if (singleDatas.length >= 7) {
                            NdStrangerUserInfo info = new NdStrangerUserInfo();
                            NdBaseUserInfo base = new NdBaseUserInfo();
                            base.setUin(singleDatas[0]);
                            base.setNickName(singleDatas[1]);
                            base.setCheckSum(singleDatas[6]);
                            info.setBaseUserInfo(base);
                            String sex = singleDatas[2];
                            NdSex nSex = NdSex.NULL;
                            if (null != sex) {
                                if (sex.equals("1")) {
                                    nSex = NdSex.Male;
                                } else {
                                    if (sex.equals("2")) {
                                        nSex = NdSex.Female;
                                    }
                                }
                            }
                            info.setSex(nSex);
                            info.setProvince(singleDatas[3]);
                            info.setCity(singleDatas[4]);
                            String age = singleDatas[5];
                            if (age == null || age.trim().equals("".trim())) {
                                age = "0";
                            }
                            info.setAge(Integer.parseInt(age));
                            if (singleDatas.length >= 8) {
                                String onlineStatus = singleDatas[7];
                                if (onlineStatus == null || onlineStatus.trim().length() == 0) {
                                    onlineStatus = "0";
                                }
                                info.setOnlineStatus(Integer.parseInt(onlineStatus));
                            }
                            list.add(info);
                        }
                    }
                }
            }
        }
        String totalCount = responseParser.getString("TotalCount");
        // 总记录数
        if (totalCount == null || totalCount.trim().equals("".trim())) {
            totalCount = "0";
        }
        NdPageList pageList = createPageList();
        pageList.setList(list);
        pageList.setTotalCount(Integer.parseInt(totalCount));
        notifyCallback(resultCode, pageList);
    }

    private HashMap buildRequestParams() {
        Logger.info("TAG", "Set request parameters!", appContext);
        RequestParams requestParam = new RequestParams();
        requestParam.addParam("PageNo", String.valueOf(pagination.getPageIndex()));
        requestParam.addParam("PageSize", String.valueOf(pagination.getPageSize()));
        return requestParam;
    }

    final NdPageList createPageList() {
        NdPageList pageList = new NdPageList();
        pageList.setPagination(pagination);
        return pageList;
    }

    private void initListeners() {
        requestListener = new DownloadHandler();
        requestListener.setCompleteListener(new ProcessCompleteListener() {
            @Override
            public void onProcessComplete(int taskId, int type) {
                if (taskId == requestId) {
                    onRequestComplete(taskId);
                }
            }
        });
        requestListener.setBuildConnectListener(new BuildConnectListener() {
            @Override
            public void onBuildConnect(int taskId, int type) {
                if (type != 0) {
                    if (taskId == requestId) {
                        notifyCallback(-2, createPageList());
                    }
                }
            }
        });
        requestListener.setErrorListener(new ProcessErrorListener() {
            @Override
            public void onProcessError(int taskId, int arg, Exception e) {
                if (taskId == requestId) {
                    if (arg != 0) {
                        notifyCallback(-2, createPageList());
                    }
                }
            }
        });
    }

    private byte[] buildRequestBody() {
        RequestPacket req = new RequestPacket((byte) 0, requestCode, appContext);
        return req.build(buildRequestParams());
    }

    private int sendRequest() {
        ResponseBuffer responseBuffer = new ResponseBuffer();
        requestId = HttpManager.getInstance().startPost(
                "http://service.platform.example/usercenter/FP.aspx",
                buildRequestBody(),
                responseBuffer,
                requestListener,
                appContext);
        pendingRequests.put(requestId, responseBuffer);
        return requestId;

    }

    private void cancelRequest() {
        try {
            HttpManager.getInstance().bindHandler(requestId, requestListener);
            pendingRequests.remove(requestId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int request(NdPagination mPage, Context context, NdCallbackListener ndCallbackListener) {
        pagination = mPage;
        appContext = context;
        listener = ndCallbackListener;
        initListeners();
        Logger.info(logTag, "begin request data!", context);
        return sendRequest();
    }
}
