package com.nd.commplatform.update;

import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.NdSex;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好友资料的本地保存：联系人目录下每个登录用户一个文件 friends_UIN
 */
public class ProfileStorage {

	private static File fileOf(String uin) {
		return new File(PlatformConfig.getContactDir(), "friends_" + uin);
	}

	static List load(String uin) {
		List list = new ArrayList();
		File file = fileOf(uin);
		if (!file.exists()) {
			return list;
		}
		try {
			FileInputStream in = new FileInputStream(file);
			byte[] data = new byte[(int) file.length()];
			int n = 0;
			while (n < data.length) {
				int r = in.read(data, n, data.length - n);
				if (r < 0) break;
				n += r;
			}
			in.close();
			JSONArray array = new JSONArray(new String(data, 0, n, "UTF-8"));
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				Profile p = new Profile();
				p.setUin(o.optString("Uin"));
				p.setNickName(o.optString("NickName"));
				p.setEmotion(o.optString("Emotion"));
				p.setPoint(o.optString("Point"));
				p.setCheckSum(o.optString("CheckSum"));
				p.setSex(NdSex.valueOf(o.optString("Sex", "NULL")));
				p.setBornYear(o.optString("BornYear", null));
				p.setBornMonth(o.optString("BornMonth", null));
				p.setBornDay(o.optString("BornDay", null));
				p.setProvince(o.optString("Province", null));
				p.setCity(o.optString("City", null));
				p.setTrueName(o.optString("TrueName", null));
				p.setRemarkName(o.has("Remark") ? o.optString("Remark") : null);
				p.setUpdateTime(o.optString("UpdateTime"));
				list.add(p);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	static void save(String uin, List profiles) {
		try {
			JSONArray array = new JSONArray();
			for (int i = 0; i < profiles.size(); i++) {
				Profile p = (Profile) profiles.get(i);
				JSONObject o = new JSONObject();
				o.put("Uin", p.getUin());
				o.put("NickName", p.getNickName());
				o.put("Emotion", p.getEmotion());
				o.put("Point", p.getPoint());
				o.put("CheckSum", p.getCheckSum());
				o.put("Sex", p.getSex() == null ? "NULL" : p.getSex().name());
				o.put("BornYear", p.getBornYear());
				o.put("BornMonth", p.getBornMonth());
				o.put("BornDay", p.getBornDay());
				o.put("Province", p.getProvince());
				o.put("City", p.getCity());
				o.put("TrueName", p.getTrueName());
				o.put("Remark", p.getRemarkName());
				o.put("UpdateTime", p.getUpdateTime());
				array.put(o);
			}
			File file = fileOf(uin);
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(array.toString().getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// 删除所有保存的好友资料
	public static void clear() {
		File[] files = new File(PlatformConfig.getContactDir()).listFiles();
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {
			if (files[i].getName().startsWith("friends_")) {
				files[i].delete();
			}
		}
	}
}
