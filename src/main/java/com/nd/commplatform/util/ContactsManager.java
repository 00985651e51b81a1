package com.nd.commplatform.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the phone's contacts (name and number) and remembers which were uploaded, so that only new
 * or changed ones need to go again.
 */
public class ContactsManager {

	private static final String PREFS = "nd_contacts_uploaded";

	private static ContactsManager instance;

	private final Context context;

	// 号码 -> 姓名
	private LinkedHashMap contacts;

	private ContactsManager(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized ContactsManager getInstance(Context context, boolean reload) {
		if (instance == null) {
			instance = new ContactsManager(context);
		}
		if (reload) {
			instance.contacts = null;
		}
		return instance;
	}

	private LinkedHashMap readContacts() {
		if (contacts == null) {
			contacts = new LinkedHashMap();
			Cursor cursor = null;
			try {
				cursor = context.getContentResolver().query(
						ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
								ContactsContract.CommonDataKinds.Phone.NUMBER }, null, null, null);
				while (cursor != null && cursor.moveToNext()) {
					contacts.put(cursor.getString(1), cursor.getString(0));
				}
			} catch (SecurityException e) {
				// 没有读通讯录的权限时按空通讯录处理
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return contacts;
	}

	private static String entry(Object number, Object name) {
		return number + "\n" + name;
	}

	/**
	 * Contacts not uploaded yet in their current form.
	 */
	public List getPendingContacts(Context context) {
		Set uploaded = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
				.getStringSet("Uploaded", new HashSet());
		List pending = new ArrayList();
		Iterator it = readContacts().entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry e = (Map.Entry) it.next();
			if (!uploaded.contains(entry(e.getKey(), e.getValue()))) {
				pending.add(e.getKey());
			}
		}
		return pending;
	}

	public String getContactsHash(Context context) {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			Iterator it = readContacts().entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry e = (Map.Entry) it.next();
				md5.update(entry(e.getKey(), e.getValue()).getBytes("UTF-8"));
			}
			StringBuilder hex = new StringBuilder();
			byte[] digest = md5.digest();
			for (int i = 0; i < digest.length; i++) {
				hex.append(String.format("%02x", digest[i] & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			return null;
		}
	}

	// uploadAll 为 false 时只取未上传过的联系人
	public HashMap getAllContacts(boolean uploadAll) {
		return toParams(uploadAll ? new ArrayList(readContacts().keySet()) : getPendingContacts(context));
	}

	public HashMap getChangedContacts(boolean uploadAll) {
		return getAllContacts(false);
	}

	public void markUploaded(Context context) {
		Set uploaded = new HashSet();
		Iterator it = readContacts().entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry e = (Map.Entry) it.next();
			uploaded.add(entry(e.getKey(), e.getValue()));
		}
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
		editor.putStringSet("Uploaded", uploaded).commit();
	}

	private HashMap toParams(List numbers) {
		JSONArray array = new JSONArray();
		try {
			for (int i = 0; i < numbers.size(); i++) {
				JSONObject contact = new JSONObject();
				contact.put("Name", readContacts().get(numbers.get(i)));
				contact.put("PhoneNum", numbers.get(i));
				array.put(contact);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HashMap params = new HashMap();
		params.put("Contacts", array.toString());
		return params;
	}
}
