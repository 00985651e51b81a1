/*
 * Asks a payment server whether the order for this device and payKey has been paid. queryPayLog
 * builds an XML request, encrypts it with TeaCipher, Base64-encodes it and hands it to
 * openPostConnection, which POSTs it and returns an open connection only on HTTP 200. The reply is
 * stripped of its response and result tags; a bare "1" marks the order paid and refreshes the
 * stored status through ServerCheck.
 */
package com.cymefen.wordtutor.network;

import android.content.Context;
import android.util.Log;

import com.cymefen.wordtutor.util.Base64;
import com.cymefen.wordtutor.util.PayUtils;
import com.cymefen.wordtutor.util.PaymentStore;
import com.cymefen.wordtutor.util.ServerCheck;
import com.cymefen.wordtutor.util.TeaCipher;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class PayLogClient
{
	/**
	 * Returns 1 when paid, 0 when the reply is anything else or reading it fails, and 2 when no
	 * connection could be opened in three tries.
	 */
	public static int queryPayLog(Context context, String payKey) {
		String msgOrder = PaymentStore.buildOrderId(PayUtils.getDeviceId(context), payKey);

		int status = 0;
		
		String msg = "<request><order_id>"+msgOrder+"</order_id><app_key>YOUR_APP_KEY</app_key></request>";
		
		Log.e("message", "request="+msg);
		
		TeaCipher teaCiphers = new TeaCipher();
		byte[] msgTea = teaCiphers.encrypt(msg.getBytes(), "YOUR_SECRET_KEY_".getBytes());

		String messageEncode = Base64.encodeBase64(msgTea);

		try {
			// Base64 output is ASCII, so decoding its default-charset bytes as UTF-8 leaves the
			// string unchanged.
			messageEncode = new String(messageEncode.getBytes(),"utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		Log.e("message", "request encode="+messageEncode);
		
		HttpURLConnection conn =null ;
		int mTry = 0 ;
		// Each try calls openPostConnection afresh; the loop stops at the first non-null
		// connection or after the third try.
		do {
			mTry++;
			conn =openPostConnection(messageEncode); // 构造URL
			if (conn!=null)
				break; // 若成功则跳出
		} while(mTry < 3);
		
		if(conn == null)
			return 2;

		// 下载内容
		try{

			StringBuffer writer = new StringBuffer();
			byte buff[] = new byte[1024];
			int size;
			InputStream dis = conn .getInputStream();
			while ( ( size = dis .read(buff)) != -1) {
				byte newBytes[] = new byte[size];
				for(int i = 0; i < size; i++) {
					newBytes[i] = buff[i];
				}
				String str = new String(newBytes,  "utf-8"). trim();
				writer.append(str);
			}
			dis.close();

			String mesage  = writer .toString();
			
			Log.e("mesage","all message="+ mesage );

			System.out.println( "mesage="+ mesage);
			// For "<response><result>1</result></response>" the four replacements leave "1";
			// anything else, such as spaces inside the result tags, gives status 0.
			String result = mesage.replace("<response>", "");
			result = result.replace("</response>", "");
			result = result.replace("<result>", "");
			result =  result.replace("</result>", "");
			
			if (result.equals("1"))
			{
				System.out.println( "mesage="+ result);
				status = 1;
				ServerCheck.refreshPayStatus(context, payKey);
			}
			else
			{
				System.out.println( "mesage="+ result);
				status = 0;
			}

		}catch(IOException e) {
			e.printStackTrace();
		} finally {
			// Runs after both a successful and a failed read, so the connection returned by
			// openPostConnection is closed before returning.
			conn.disconnect();
		}

		return status;
	}
	
	
	/**
	 * getResponseCode sends the request, so the body has to be written before it; a reply other
	 * than 200 or an I/O error gives null.
	 */
	private static HttpURLConnection openPostConnection(String msgPost)
	{
		// 声明远程连接
		HttpURLConnection conn =null ;
		URL url = null;
		try {
			url = new URL("http://api.vellazo.com/sdk/pay/queryAppPayLog");
			Log.e("url  startum=:", "http://api.vellazo.com/sdk/pay/queryAppPayLog");
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		
		if (url !=null){
			try {
				URL u = url ;
				conn = (HttpURLConnection) u.openConnection();
				// 连接服务器

				conn.setReadTimeout (10000);// 设置超时时间
				conn.setRequestProperty ("User-Agent",  "packageName=com.cymefen.wordtutor.core,channelID=64" );
				if(null != msgPost){
					conn.setDoOutput(true);
					PrintWriter out  = new PrintWriter(conn.getOutputStream());						
					out.write(msgPost);
					out.flush();
				}
				Log.e("ResponseCode:", " ResponseCode:" + conn.getResponseCode());  //响应代码 200 表示一切正常
				if (conn.getResponseCode() != 200){
					conn = null ;
					Log.e("no to link server", "reponse code not 200");
				}else{
					Log.e("file range", "" + conn.getRequestProperty("Range"));//获取Range 对应的 Value
					Log.e("file length", "" + conn.getRequestProperty("Length"));//获取Length 对应的 Value
				}

			} catch (IOException e) {
				e.printStackTrace();
				conn.disconnect();
				conn = null ;
			}
		}
		return conn ;
	}
}
