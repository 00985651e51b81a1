/*
 * Holds a user's profile as strings and tracks, in a bit mask, which groups of data have been
 * filled in: base info through a valid nickname, points, and status text. The setters for those
 * three groups OR their bit into the mask through setMask, and nothing else assigns the mask, so
 * bits are only ever added. Province and city codes are turned into display names through AreaCsv.
 */
package com.nd.commplatform.entry;

import android.content.Context;

import com.nd.commplatform.widget.AreaCsv;

/**
 * 用户个人信息实体类
 * @see NdUserInfo#setMask(int)
 * @see NdUserInfo#getMask()
 */
public class NdUserInfo {
	
	/**
	 * 基本信息mask值
	 * @see NdUserInfo#setMask(int)
	 * @see NdUserInfo#getMask()
	 */
	public static final int MASK_BASE_INFO = 1;
	
	/**
	 * 积分信息mask值
	 * @see NdUserInfo#setMask(int)
	 * @see NdUserInfo#getMask()
	 */
	public static final int MASK_POINT	   = 2;
	
	/**
	 * 用户状态信息mask值
	 * @see NdUserInfo#setMask(int)
	 * @see NdUserInfo#getMask()
	 */
	public static final int MASK_EMOTION   = 4;
	
	/**
	 * 用户的账号
	 */
	private String uin;
	/**
	 * Set only through setNickName, so it keeps its previous value whenever that setter rejects
	 * its argument.
	 */
	private String nickName;
	/**
	 * 用户的性别
	 */
	private NdSex sex;
	/**
	 * 用户自己设定的状态信息（签名）
	 */
	private String emotion;
	private String bornYear;
	private String bornMonth;
	private String bornDay;
	/**
	 * 用户家所在的省份编号
	 */
	private String province;
	/**
	 * 用户家所在的城市编号
	 */
	private String city;
	private String trueName;
	/**
	 * 用户的当前点数
	 */
	private String point;
	
	/**
	 * 用户个人信息中成功取到的部分信息
	 */
	private int mask = 0;
	
	private String checkSum;
	/**
	 * 取得用户的生日日期
	 */
	public String getBornDay() {
		return bornDay;
	}
	/**
	 * 取得用户的生日月份
	 */
	public String getBornMonth() {
		return bornMonth;
	}
	/**
	 * 取得用户的生日年
	 */
	public String getBornYear() {
		return bornYear;
	}
	

	/**
	 * 取得用户的所在城市编号
	 * @return 返回null表示没有这个值
	 */
	public String getCity() {
		return city;
	}
	
	
	/**
	 * @return 该用户所在的城市名称
	 */
	public String getCityName(Context context) {
		// The name is looked up from the province and city codes together, not from the city code
		// alone.
		return AreaCsv.getInstance(context).getArea(this.province, this.city);
	}
	/**
	 * 取得用户的状态信息（签名）
	 */
	public String getEmotion() {
		return emotion;
	}
	/**
	 * 返回用户个人信息定义状态
	 */
	public int getMask() {
		return mask;
	}
	
	
	/**
	 * 取得用户的昵称
	 */
	public String getNickName() {
		return nickName;
	}
	/**
	 * 取得用户的当前点数
	 */
	public String getPoint() {
		return point;
	}
	/**
	 * 取得用户所在的省份编号
	 * @return 返回null表示没有这个值
	 */
	public String getProvince() {
		return province;
	}
	
	/**
	 * @return 用户所在的省份名称
	 */
	public String getProvinceName(Context context) {
		return AreaCsv.getInstance(context).getArea(this.province);
	}
	/**
	 * 取得用户的性别信息
	 * @return 如果没有设置该值，返回NULL
	 */
	public NdSex getSex() {
		return sex;
	}
	/**
	 * 取得用户的真实姓名
	 */
	public String getTrueName() {
		return trueName;
	}
	/**
	 * 取得用户的账号
	 * @return null表示没有设置这个值
	 */
	public String getUin() {
		return uin;
	}
	
	public void setBornDay(String bornDay) {
		this.bornDay = bornDay;
	}
	public void setBornMonth(String bornMonth) {
		this.bornMonth = bornMonth;
	}
	public void setBornYear(String bornYear) {
		this.bornYear = bornYear;
	}

	public void setCity(String city) {
		this.city = city;
	}
	public void setEmotion(String emotion) {
		this.emotion = emotion;
		// A null emotion clears the field but leaves MASK_EMOTION set if an earlier call set it,
		// because the mask is never reduced.
		if(emotion != null) {
			this.setMask(MASK_EMOTION);
		}
	}
	/**
	 * 更新用户个人信息获得部分有效标记
	 */
	public void setMask(int mask) {
		// ORs the bits in rather than replacing them: setMask(MASK_BASE_INFO) then
		// setMask(MASK_POINT) gives 1 | 2 = 3, and passing 0 changes nothing.
		this.mask = this.mask | mask;
	}
	public void setNickName(String nickName) {
		// Accepts 1 to 20 characters only; a null, empty or 21-character name is dropped, and
		// neither the field nor MASK_BASE_INFO changes.
		if(nickName != null && nickName.length() > 0 && nickName.length() <= 20) {
			this.nickName = nickName;
			this.setMask(MASK_BASE_INFO);
		}
	}
	public void setPoint(String point) {
		this.point = point;
		if(point != null) {
			this.setMask(MASK_POINT);
		}
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public void setSex(NdSex sex) {
		this.sex = sex;
	}
	
	
	public void setTrueName(String trueName) {
		// Null is stored as an empty string, so getTrueName returns null only before the first
		// setTrueName call.
		if(trueName == null) {
			this.trueName = "";
		}else{
			this.trueName = trueName;
		}
		
	}
	public void setUin(String uin) {
		this.uin = uin;
	}
	public void setCheckSum(String checkSum) {
		this.checkSum = checkSum;
	}
	public String  getCheckSum() {
		return  checkSum;
	}
}
