// Stand-in for the app's own servers (they can't be had here), routed here by StubServer:
// - server.example:7500/app/index.php/app/...: version info, course catalogue and course downloads
//   (the files made by stubs/server/courses/make_courses.py), and the purchase records the app reports;
// - update.example:7500: the update check; pay.example:7500: orders for the pay plug-in;
// - api.vellazo.com: the pay SDK's pay-log query (a billing check: unpaid unless a test calls setVellazoPaid);
// - home.putclub.com: the study feed and the rank lists, made from the study records held here.
// Replies are compact and plain ASCII (JSON strings escaped): the app reads them in 1024-byte pieces and
// trims each piece.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AppHandlers {

	static final File COURSES = new File(System.getProperty("stubserver.courses", "stubs/server/courses"));
	static final String APP = "/app/index.php/app/";
	static final String APK_URL = "http://server.example:7500" + APP + "download/word_tutor.apk";
	static final byte[] PAY_LOG_KEY = "YOUR_SECRET_KEY_".getBytes(StandardCharsets.US_ASCII);
	static final String PAY_LOG_APP_KEY = "YOUR_APP_KEY";

	/** Newest app version held by the server (the app's own versionCode 8: no update). */
	static int version;
	static String versionNotes;
	static String adPrice;
	/** deviceId -> recorded indents (upScoreData) in order, with their pay type. */
	static final Map<String, Map<String, String>> scoreRecords = new HashMap<String, Map<String, String>>();
	/** indent -> deviceId (upDataNew). */
	static final Map<String, String> dataRecords = new HashMap<String, String>();
	/** order id -> form of the CreateOrder request. */
	static final Map<String, Map<String, String>> orders = new LinkedHashMap<String, Map<String, String>>();
	static final Set<String> vellazoPaid = new HashSet<String>();
	static final List<String[]> studyRecords = new ArrayList<String[]>();
	static int orderCount;

	static {
		reset();
	}

	/** Back to the state the server starts with. */
	public static synchronized void reset() {
		version = 8;
		versionNotes = "";
		adPrice = "5.0";
		scoreRecords.clear();
		dataRecords.clear();
		orders.clear();
		vellazoPaid.clear();
		studyRecords.clear();
		long now = System.currentTimeMillis() / 1000;
		addStudyRecord("小明", 100001, "中学生单词本", 1, 4, now - 120);
		addStudyRecord("Lily", 100002, "商务英语单词本", 2, 4, now - 600);
		addStudyRecord("小明", 100001, "中学生单词本", 2, 4, now - 3 * 86400);
	}

	/** Makes the server hold a newer app version (getversion and the update check). */
	public static synchronized void setVersion(int newVersion, String notes) {
		version = newVersion;
		versionNotes = notes;
	}

	public static synchronized void setAdPrice(String price) {
		adPrice = price;
	}

	/** A test's own call: the pay SDK reports this order as paid. */
	public static synchronized void setVellazoPaid(String orderId) {
		vellazoPaid.add(orderId);
	}

	/** A user finished a gate of a course (words = the gate's word count) at epoch second time. */
	public static synchronized void addStudyRecord(String user, int testId, String testName, int gate, int words, long time) {
		studyRecords.add(new String[] {String.valueOf(studyRecords.size() + 1), user, String.valueOf(testId), testName,
				String.valueOf(gate), String.valueOf(words), String.valueOf(time)});
	}

	public static synchronized Map<String, String> getOrder(String orderId) {
		return orders.get(orderId);
	}

	static void handle(HttpExchange exchange) throws IOException {
		String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
		String path = exchange.getRequestURI().getPath();
		byte[] body = readAll(exchange.getRequestBody());
		if (host.equals("server.example") && path.startsWith(APP)) {
			app(exchange, path.substring(APP.length()), form(exchange.getRequestURI().getRawQuery()), body);
		} else if (host.equals("update.example") && path.equals("/upgrade/index.php/client/update")) {
			reply(exchange, 200, update(form(new String(body, StandardCharsets.UTF_8))));
		} else if (host.equals("pay.example") && path.equals("/AppManager/index.php/AliyPay/pay/CreateOrder")) {
			reply(exchange, 200, createOrder(form(new String(body, StandardCharsets.UTF_8))));
		} else if (host.equals("api.vellazo.com") && path.equals("/sdk/pay/queryAppPayLog")) {
			reply(exchange, 200, "<response><result>" + payLog(new String(body, StandardCharsets.US_ASCII)) + "</result></response>");
		} else if (host.equals("home.putclub.com") && path.equals("/source/space_bdc_android_api.php")) {
			reply(exchange, 200, studyFeed());
		} else if (host.equals("home.putclub.com") && path.equals("/source/bdc_app/rank_android_api.php")) {
			reply(exchange, 200, rankLists());
		} else {
			exchange.sendResponseHeaders(404, -1);
		}
	}

	private static void app(HttpExchange exchange, String call, Map<String, String> query, byte[] body) throws IOException {
		Map<String, String> f = form(new String(body, StandardCharsets.UTF_8));
		if (call.equals("getversion")) {
			synchronized (AppHandlers.class) {
				reply(exchange, 200, "{\"version\":" + version + ",\"decription\":" + json(versionNotes) + "}");
			}
		} else if (call.equals("updbNew")) {
			File catalogue = new File(COURSES, "wt_server.db");
			if (query.get("channel") == null || !catalogue.isFile()) reply(exchange, 200, "false");
			else send(exchange, 200, Files.readAllBytes(catalogue.toPath()), null);
		} else if (call.startsWith("download/") && call.indexOf('/', 9) < 0) {
			download(exchange, new File(COURSES, call.substring(9)));
		} else if (call.equals("upDataNew")) {
			reply(exchange, 200, recordData(f.get("ms_id"), f.get("indent"), f.get("status")));
		} else if (call.equals("upScoreData")) {
			reply(exchange, 200, recordScore(f.get("ms_id"), f.get("indent"), f.get("type")));
		} else if (call.equals("judData")) {
			reply(exchange, 200, judgeData(f.get("ms_id"), f.get("indent")));
		} else if (call.equals("judScoreData")) {
			reply(exchange, 200, judgeScore(f.get("ms_id"), f.get("indent")));
		} else if (call.equals("judAllScoreData")) {
			reply(exchange, 200, allScores(f.get("ms_id")));
		} else if (call.equals("getAdPriceNew")) {
			synchronized (AppHandlers.class) {
				reply(exchange, 200, adPrice == null ? "false" : adPrice);
			}
		} else {
			exchange.sendResponseHeaders(404, -1);
		}
	}

	/** The length of the file this server serves at a download address (0 for any other address). */
	static long servedSize(String url) {
		String prefix = "http://server.example:7500" + APP + "download/";
		return url.startsWith(prefix) ? new File(COURSES, url.substring(prefix.length())).length() : 0;
	}

	/** The whole file with 200, or the asked range with 206; Content-Range and Content-Length on both. */
	private static void download(HttpExchange exchange, File file) throws IOException {
		if (!file.isFile()) {
			exchange.sendResponseHeaders(404, -1);
			return;
		}
		byte[] data = Files.readAllBytes(file.toPath());
		int total = data.length, start = 0, end = total - 1, code = 200;
		String range = exchange.getRequestHeaders().getFirst("Range");
		Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim());
		if (m != null && m.matches() && !m.group(1).isEmpty()) {
			start = Integer.parseInt(m.group(1));
			if (!m.group(2).isEmpty()) end = Math.min(end, Integer.parseInt(m.group(2)));
			code = 206;
		}
		if (start > end) {
			exchange.getResponseHeaders().set("Content-Range", "bytes */" + total);
			exchange.sendResponseHeaders(416, -1);
			return;
		}
		byte[] part = new byte[end - start + 1];
		System.arraycopy(data, start, part, 0, part.length);
		send(exchange, code, part, "bytes " + start + "-" + end + "/" + total);
	}

	private static synchronized String recordData(String device, String indent, String status) {
		if (device == null || indent == null || !"1".equals(status)) return "false";
		String owner = dataRecords.get(indent);
		if (owner != null && !owner.equals(device)) return "false";
		dataRecords.put(indent, device);
		return "true";
	}

	/** true: recorded for this device; false: recorded for another device; empty: not recorded. */
	private static synchronized String judgeData(String device, String indent) {
		String owner = indent == null ? null : dataRecords.get(indent);
		return owner == null ? "" : String.valueOf(owner.equals(device));
	}

	private static synchronized String recordScore(String device, String indent, String type) {
		if (device == null || indent == null || !("SCORE_PAY".equals(type) || "GFAN_ALL".equals(type))) return "false";
		Map<String, String> records = scoreRecords.get(device);
		if (records == null) scoreRecords.put(device, records = new LinkedHashMap<String, String>());
		records.put(indent, type);
		return "true";
	}

	private static synchronized String judgeScore(String device, String indent) {
		Map<String, String> records = scoreRecords.get(device);
		return String.valueOf(records != null && records.containsKey(indent));
	}

	private static synchronized String allScores(String device) {
		Map<String, String> records = scoreRecords.get(device);
		StringBuilder sb = new StringBuilder();
		if (records != null) for (String indent : records.keySet()) sb.append(sb.length() == 0 ? "" : ";").append(indent);
		return sb.toString();
	}

	/** The update check: empty when the client is up to date. */
	private static synchronized String update(Map<String, String> f) {
		int clientVersion;
		try {
			clientVersion = Integer.parseInt(f.get("v"));
		} catch (NumberFormatException e) {
			return "";
		}
		File apk = new File(COURSES, "word_tutor.apk");
		if (version <= clientVersion || !apk.isFile()) return "";
		return "{\"UPDATE\":1,\"DESC\":" + json(versionNotes) + ",\"SIZE\":" + apk.length() + ",\"URL\":" + json(APK_URL)
				+ ",\"V\":" + version + "}";
	}

	private static synchronized String createOrder(Map<String, String> f) {
		try {
			Double.parseDouble(f.get("total_price"));
		} catch (RuntimeException e) {
			return "{\"STATUS\":0,\"ORDER_INFO\":\"\"}";
		}
		String id = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++orderCount);
		orders.put(id, f);
		return "{\"STATUS\":1,\"ORDER_INFO\":" + json(id) + "}";
	}

	/** 1 = paid, 0 = not paid or not readable. */
	private static synchronized int payLog(String body) {
		byte[] xml;
		try {
			xml = AppTea.decrypt(Base64.getMimeDecoder().decode(body.trim()), PAY_LOG_KEY);
		} catch (IllegalArgumentException e) {
			return 0;
		}
		if (xml == null) return 0;
		String request = new String(xml, StandardCharsets.UTF_8);
		Matcher order = Pattern.compile("<order_id>(.*?)</order_id>").matcher(request);
		Matcher appKey = Pattern.compile("<app_key>(.*?)</app_key>").matcher(request);
		return order.find() && appKey.find() && appKey.group(1).equals(PAY_LOG_APP_KEY) && vellazoPaid.contains(order.group(1)) ? 1 : 0;
	}

	/** Who studies what, newest first; timelag = seconds since. */
	private static synchronized String studyFeed() {
		long now = System.currentTimeMillis() / 1000;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		List<String[]> records = new ArrayList<String[]>(studyRecords);
		records.sort((x, y) -> Long.compare(Long.parseLong(y[6]), Long.parseLong(x[6])));
		StringBuilder sb = new StringBuilder("[");
		for (String[] r : records) {
			long time = Long.parseLong(r[6]);
			sb.append(sb.length() == 1 ? "" : ",").append("{\"id\":").append(json(r[0])).append(",\"u_id\":")
					.append(json(String.valueOf(Math.abs(r[1].hashCode())))).append(",\"u_name\":").append(json(r[1]))
					.append(",\"test_id\":").append(json(r[2])).append(",\"test_name\":").append(json(r[3]))
					.append(",\"gate_id\":").append(json(r[4])).append(",\"time\":").append(json(format.format(new Date(time * 1000))))
					.append(",\"complete\":").append(json("完成了")).append(",\"timestamp\":").append(json(r[6]))
					.append(",\"timelag\":").append(json(String.valueOf(now - time))).append(",\"status\":\"1\"}");
		}
		return sb.append("]").toString();
	}

	/** Users ranked by words learnt / gates passed in the last day / week: {time: the count, name}. */
	private static synchronized String rankLists() {
		return "{\"wordlday\":" + rank(86400, true) + ",\"gatelday\":" + rank(86400, false) + ",\"word1week\":"
				+ rank(7 * 86400, true) + ",\"gate1week\":" + rank(7 * 86400, false) + "}";
	}

	private static String rank(long seconds, boolean words) {
		long since = System.currentTimeMillis() / 1000 - seconds;
		final Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
		for (String[] r : studyRecords) {
			if (Long.parseLong(r[6]) < since) continue;
			Integer count = counts.get(r[1]);
			counts.put(r[1], (count == null ? 0 : count) + (words ? Integer.parseInt(r[5]) : 1));
		}
		List<String> users = new ArrayList<String>(counts.keySet());
		users.sort((a, b) -> counts.get(b) - counts.get(a));
		StringBuilder sb = new StringBuilder("[");
		for (String user : users) {
			sb.append(sb.length() == 1 ? "" : ",").append("{\"time\":").append(json(String.valueOf(counts.get(user))))
					.append(",\"name\":").append(json(user)).append("}");
		}
		return sb.append("]").toString();
	}

	/** A JSON string with everything but printable ASCII (and the space) escaped. */
	static String json(String s) {
		StringBuilder sb = new StringBuilder("\"");
		for (char c : String.valueOf(s).toCharArray()) {
			if (c > ' ' && c < 127 && c != '"' && c != '\\') sb.append(c);
			else sb.append(String.format("\\u%04x", (int) c));
		}
		return sb.append('"').toString();
	}

	static Map<String, String> form(String s) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		if (s == null) return map;
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return map;
	}

	private static void reply(HttpExchange exchange, int code, String text) throws IOException {
		send(exchange, code, text.getBytes(StandardCharsets.UTF_8), null);
	}

	private static void send(HttpExchange exchange, int code, byte[] data, String contentRange) throws IOException {
		if (contentRange != null) exchange.getResponseHeaders().set("Content-Range", contentRange);
		exchange.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
		OutputStream out = exchange.getResponseBody();
		out.write(data);
		out.flush();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
		return out.toByteArray();
	}
}
