package com.nd.commplatform.update;

import com.nd.commplatform.entry.NdUserInfo;

/**
 * 好友资料：用户资料加上备注名和服务器给的更新时间
 */
public class Profile extends NdUserInfo {

	private String remarkName;

	private String updateTime;

	public Profile() {
	}

	public Profile(NdUserInfo info) {
		setUin(info.getUin());
		setNickName(info.getNickName());
		setBornYear(info.getBornYear());
		setBornMonth(info.getBornMonth());
		setBornDay(info.getBornDay());
		setSex(info.getSex());
		setProvince(info.getProvince());
		setCity(info.getCity());
		setTrueName(info.getTrueName());
		setPoint(info.getPoint());
		setEmotion(info.getEmotion());
		setCheckSum(info.getCheckSum());
	}

	public String getRemarkName() {
		return remarkName;
	}

	public void setRemarkName(String remarkName) {
		this.remarkName = remarkName;
	}

	String getUpdateTime() {
		return updateTime;
	}

	void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
}
