/*
 * Runs a prepared HTTP POST off the main thread. Back on the main thread, it either follows a 3xx
 * redirect in the owner's WebView or hands the response to the owner to load. The arguments must
 * be the HttpPost first and a DefaultHttpClient second. Cookies from the client are synced to the
 * owner before the response is used, and a failed request shows the page's error view.
 */
package com.nd.commplatform.payment;

import android.os.AsyncTask;
import android.webkit.WebViewClient;

import com.nd.commplatform.res.LabelStringIds;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

final class PostRedirectTask extends AsyncTask<Object, Object, Object> {
	
	final WebPayView owner;

	PostRedirectTask(WebPayView owner) {
		this.owner = owner;
	}
	
	/**
	 * Set in doInBackground and read in onPostExecute for the cookie sync, so the task keeps the
	 * client between the two.
	 */
	private DefaultHttpClient httpClient;

	protected Object doInBackground(Object... arg0) {
		HttpPost httpPost = (HttpPost) arg0[0];
		httpClient = (DefaultHttpClient) arg0[1];
		try {
			HttpResponse response = httpClient.execute(httpPost);
			// the body is read on the main thread after the finally below closes the connection
			if (response.getEntity() != null) response.setEntity(new BufferedHttpEntity(response.getEntity()));
			return response;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs on success and on failure alike, so the connection manager is shut down before
			// onPostExecute sees the result.
			httpClient.getConnectionManager().shutdown();
		}
		// Reached only after an exception, and the null result sends onPostExecute into its error
		// branch.
		return null;
	}

	protected void onPostExecute(Object result) {
		HttpResponse response = (HttpResponse) result;
		if (response != null) {
			int response_code = response.getStatusLine().getStatusCode();
			
			// 保存cookies
			owner.syncCookies(httpClient);

			String response_code_string = String.valueOf(response_code);
			// Only the first digit of the status decides a redirect; for example, 302 gives "3".
			if (response_code_string.length() > 1) {
				String http_status = response_code_string.charAt(0) + "";
				if (http_status.equals("3")) {
					String nextUrl = null;

					Header[] locations = response.getHeaders("location");
					// Only the first Location header is used.
					if (locations != null && locations.length > 0)
						nextUrl = locations[0].getValue();

					if (nextUrl != null) {
						StringBuilder sb = new StringBuilder();
						// Absolute URLs are loaded as given, while a relative one is resolved
						// against the owner's base URL.
						if (nextUrl.indexOf("http") == 0 || nextUrl.indexOf("https") == 0) {
							sb.append(nextUrl);
						} else {
							sb.append(owner.resolveUrl(owner.baseUrl, nextUrl));
						}
						owner.webView.loadUrl(sb.toString());
						// Returning here skips loadResponse, because the redirect target is loaded
						// instead.
						return;
					}
				}
			}
			// Non-redirect statuses, and a 3xx without a Location header, go to loadResponse.
			owner.loadResponse(response);
		} else {
			// The post failed: the page's error view replaces the loading bar.
			owner.webViewClient.onReceivedError(owner.webView, WebViewClient.ERROR_CONNECT,
					owner.getContext().getString(LabelStringIds.requestFailed), owner.baseUrl);
		}
	}

}
