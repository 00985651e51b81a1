package com.cymefen.download;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * checks the update server for new version information
 * 
 */
public final class UpdateChecker implements Downloadable
{
	public Context context;
	private Integer localVersion;
	UpdateCallback callback = null;
	String response;

	public static String url;
	public static int updateFlag = 0;
	public static long size;
	public static String description;
	public static int updateVersion;
	
	public UpdateChecker(Context context, Integer id, UpdateCallback callback)
	{
		this.context = context;
		this.callback = callback;
		this.localVersion = getLocalVersion();
		new UpdateCheckTask(this).execute(new Integer[] { id, localVersion, 1 });
	}

	/**
	 * @return local version code, 0 if the package is not found
	 * 
	 */
	private Integer getLocalVersion()
	{
		Integer local = 0;
		PackageManager pm = context.getPackageManager();
		try
		{
			local = pm.getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		return local;
	}

	/**
	 * check the outer network url is available
	 * 
	 * @return the url, or null if it can not be reached
	 */
	private static String checkServerUrl()
	{
		String url = "http://update.example:7500/upgrade/index.php/client/update";
		try
		{
			url = "http://update.example:7500/upgrade/index.php/client/update";
			HttpURLConnection conn = (HttpURLConnection) new URL(url)
					.openConnection();
			int timeout = 5000;
			conn.setConnectTimeout(timeout);
			conn.connect();
			conn.disconnect();
		} catch (MalformedURLException e)
		{
			e.printStackTrace();
			url = null;
		} catch (IOException e)
		{
			e.printStackTrace();
			url = null;
		}
		return url;
	}

	/**
	 * connect server ,and get update information from it
	 * 
	 * @param params
	 * @return the response body, or an empty string on failure
	 */
	static String requestUpdateInfo(List<BasicNameValuePair> params)
	{
		String url = checkServerUrl();
		if (null != url)
		{
			HttpPost httpPost = new HttpPost(url);

			String strResult = "";

			try
			{
				httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
				DefaultHttpClient httpClient = new DefaultHttpClient();
				HttpResponse httpResponse = httpClient.execute(httpPost);
				if (httpResponse.getStatusLine().getStatusCode() == 200)
				{
					strResult = EntityUtils.toString(httpResponse.getEntity(),
							HTTP.UTF_8);
					return strResult;
				}
			} catch (UnsupportedEncodingException e)
			{
				;
			} catch (ClientProtocolException e)
			{
				;
			} catch (IOException e)
			{
				;
			}
		}

		return "";
	}

	/**
	 * parse json data
	 * 
	 * @param json
	 * @return the parsed object, or null
	 */
	static JSONObject parseUpdateJson(String json)
	{
		JSONObject result = null;
		if (null != json && !json.equals(""))
		{
			try
			{
				result = new JSONObject(json);
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		return result;
	}
}
