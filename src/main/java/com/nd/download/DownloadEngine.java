package com.nd.download;

import android.content.Context;
import android.os.Message;

import com.nd.commplatform.constants.ServiceConstants;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs GET downloads and POST requests on a small pool and reports each task's events to the
 * DownloadHandler bound to its id (arg1 = id). A failure is reported once, as what -1 with a
 * non-zero arg2; what 0 with arg2 0 only says that the connection object was built.
 */
final class DownloadEngine {

	static final Map<Integer, HttpURLConnection> connections = new ConcurrentHashMap<Integer, HttpURLConnection>();
	private static final Map<Integer, DownloadHandler> handlers = new ConcurrentHashMap<Integer, DownloadHandler>();
	private static final Set<Integer> postIds = ConcurrentHashMap.newKeySet();
	private static final Map<Integer, String> messages = new ConcurrentHashMap<Integer, String>();
	private static final AtomicInteger nextId = new AtomicInteger(1);
	private static final int TIMEOUT_MS = 30000;
	private static final int BUFFER_SIZE = 8192;

	private final ExecutorService pool = Executors.newFixedThreadPool(ServiceConstants.THREAD_COUNT);

	int startGet(String url, String target, DownloadHandler handler, Context context) {
		int id = nextId.getAndIncrement();
		handlers.put(id, handler);
		pool.execute(new RangeDownloadTask(this, id, context, url, handler, target));
		return id;
	}

	int startPost(String url, byte[] body, ResponseBuffer buffer, DownloadHandler handler, Context context) {
		int id = nextId.getAndIncrement();
		handlers.put(id, handler);
		postIds.add(id);
		pool.execute(new PostRequestTask(this, id, context, url, handler, body, buffer));
		return id;
	}

	static HttpURLConnection access$1900(Context context, String url, HashMap headers, int id, DownloadHandler handler) {
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
			con.setConnectTimeout((int) ServiceConstants.CONNECT_TIMEOUT_MS);
			con.setReadTimeout(TIMEOUT_MS);
			if (postIds.contains(id)) {
				con.setDoOutput(true);
				con.setRequestProperty("Content-Type", "application/octet-stream");
			}
			access$2100(0, id, 0, null, handler);
			return con;
		} catch (IOException e) {
			access$2200(id, e, -1, handler);
			return null;
		}
	}

	static void access$2500(OutputStream out, ByteArrayInputStream in, int id, long length, DownloadHandler handler) throws IOException {
		byte[] buf = new byte[BUFFER_SIZE];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
		out.flush();
		out.close();
	}

	static void access$2400(int id, Map<String, List<String>> headers) {
		List<String> cookies = headers.get("Set-Cookie");
		if (cookies != null && !cookies.isEmpty()) {
			com.nd.commplatform.constants.PlatformConfig.cookie = cookies.get(0);
		}
	}

	static void access$2100(int what, int id, int arg2, Object obj, DownloadHandler handler) {
		DownloadHandler bound = handlers.get(id);
		if (bound == null) {
			return;
		}
		if (what == -1 && obj != null && !(obj instanceof Exception)) {
			obj = new Exception(String.valueOf(obj), obj instanceof Throwable ? (Throwable) obj : null);
		}
		Message.obtain(bound, what, id, arg2, obj).sendToTarget();
	}

	static void access$2200(int id, Exception e, int code, DownloadHandler handler) {
		access$2100(-1, id, code, e, handler);
	}

	static void access$2300(int status, HttpURLConnection con, int id, ResponseBuffer buffer, long length, DownloadHandler handler) throws IOException {
		if (status != HttpURLConnection.HTTP_OK) {
			access$2100(-1, id, status, null, handler);
			return;
		}
		InputStream in = con.getInputStream();
		try {
			byte[] buf = new byte[BUFFER_SIZE];
			long done = 0;
			int n;
			while ((n = in.read(buf)) > 0) {
				buffer.write(buf, 0, n);
				done += n;
				access$2100(4, id, 0, new Long[] { done, length }, handler);
			}
		} finally {
			in.close();
		}
		access$2100(3, id, status, null, handler);
	}

	static String access$1800(String url, String target, HttpURLConnection con) {
		if (target != null && target.length() > 0 && !new File(target).isDirectory() && !target.endsWith(File.separator)) {
			return target;
		}
		String path = URI_PATH(url);
		String name = path.substring(path.lastIndexOf('/') + 1);
		return new File(target == null ? "" : target, name).getPath();
	}

	private static String URI_PATH(String url) {
		try {
			return new URL(url).getPath();
		} catch (IOException e) {
			return url;
		}
	}

	static long getResumeOffset(String path, boolean force, int id, DownloadHandler handler) {
		File file = new File(path);
		File dir = file.getAbsoluteFile().getParentFile();
		if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
			access$2200(id, new IOException("cannot make " + dir), -1, handler);
			return -1L;
		}
		return force || !file.exists() ? 0L : file.length();
	}

	static RandomAccessFile openTargetFile(String path, int id, DownloadHandler handler) {
		try {
			return new RandomAccessFile(path, "rw");
		} catch (IOException e) {
			access$2200(id, e, -1, handler);
			return null;
		}
	}

	static int access$1400(int id, HttpURLConnection con, DownloadHandler handler) throws IOException {
		return con.getResponseCode();
	}

	static HttpURLConnection access$2000(String url, HttpURLConnection con, int status, int id, DownloadHandler handler,
			String method, Map<String, List<String>> requestProperties) throws IOException {
		for (int hops = 0; hops < 5 && (status == 301 || status == 302 || status == 303 || status == 307 || status == 308); hops++) {
			String location = con.getHeaderField("Location");
			if (location == null) {
				break;
			}
			URL next = new URL(con.getURL(), location);
			con.disconnect();
			con = (HttpURLConnection) next.openConnection();
			con.setConnectTimeout((int) ServiceConstants.CONNECT_TIMEOUT_MS);
			con.setReadTimeout(TIMEOUT_MS);
			con.setInstanceFollowRedirects(false);
			con.setRequestMethod(method);
			for (Map.Entry<String, List<String>> e : requestProperties.entrySet()) {
				if (e.getKey() != null) {
					for (String value : e.getValue()) {
						con.addRequestProperty(e.getKey(), value);
					}
				}
			}
			connections.put(id, con);
			status = con.getResponseCode();
		}
		return con;
	}

	static void access$2600(String path, RandomAccessFile file, HttpURLConnection con, long offset, int id, DownloadHandler handler) throws IOException {
		int status = con.getResponseCode();
		if (status == HttpURLConnection.HTTP_PARTIAL) {
			file.seek(offset);
		} else if (status == HttpURLConnection.HTTP_OK) {
			offset = 0;
			file.setLength(0);
			file.seek(0);
		} else {
			access$2100(-1, id, status, null, handler);
			return;
		}
		long length = con.getContentLengthLong();
		long total = length < 0 ? -1 : offset + length;
		long done = offset;
		int percent = -1;
		InputStream in = con.getInputStream();
		try {
			byte[] buf = new byte[BUFFER_SIZE];
			int n;
			while ((n = in.read(buf)) > 0) {
				file.write(buf, 0, n);
				done += n;
				if (total > 0 && (int) (done * 100 / total) != percent) {
					percent = (int) (done * 100 / total);
					access$2100(1, id, percent, null, handler);
					access$2100(2, id, percent, null, handler);
				}
				access$2100(4, id, 0, new Long[] { done, total }, handler);
			}
		} finally {
			in.close();
		}
		messages.put(id, path);
		access$2100(3, id, status, null, handler);
	}

	static void access$2700(HttpURLConnection con, int id) {
		if (con != null) {
			con.disconnect();
		}
		connections.remove(id);
		postIds.remove(id);
		handlers.remove(id);
	}

	static String getMessage(int id) {
		return messages.get(id);
	}

	static HttpURLConnection getConnection(int id) {
		return connections.get(id);
	}

	/**
	 * Rebinds a running task to another handler; null cancels it and drops its later events.
	 * Unknown or finished ids are ignored.
	 */
	static void bindHandler(int id, DownloadHandler handler) {
		if (!handlers.containsKey(id)) {
			return;
		}
		if (handler != null) {
			handlers.put(id, handler);
			return;
		}
		handlers.remove(id);
		HttpURLConnection con = connections.remove(id);
		if (con != null) {
			con.disconnect();
		}
	}

	/**
	 * Cancels every task; the engine stays usable for new ones.
	 */
	static void release() {
		for (Integer id : handlers.keySet()) {
			bindHandler(id, null);
		}
		postIds.clear();
	}
}
