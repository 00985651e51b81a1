// Stand-in for the platform SDK's servers (usercenter UP.aspx, FP.aspx, MP.aspx, AL.aspx,
// CommonPay/Pay.aspx and Credit.aspx on every platform host): they can't be had here.
//
// Wire format, shared with the SDK (com.nd.commplatform.protocol.RequestPacket / ResponseParser).
// HTTP POST, body = one packet; big-endian; str = u16 length + UTF-8 (DataOutputStream.writeUTF).
// Request:  "ND" | version 1 (u8) | flags (u8) | act (i16) | appId (i32) | str sessionId ("" = none)
//           | str keyId | bodyLen (i32) | body
//   flags bit0 0x01: body zlib-deflated; bit1 0x02: secure, keyId must name the current key (the
//   first 8 hex chars of MD5 of the hex key text), else the reply is 1002 with PubKey (also for act 16).
//   body: a UTF-8 JSON object of string values (maps; nulls left out), or raw JSON the caller built.
// Reply:    "ND" | version 1 | flags 0 | act (i16) | result code (i32) | str sessionId (set only by a
//           successful login or registration) | bodyLen (i32) | body (UTF-8 JSON object)
// Result codes: 0 ok, 1 unknown act, 2 session unknown or expired, 3 undecodable packet, 1002 stale
// key, otherwise act*1000+n (2001 wrong password, 2002 no such account, 22001 account exists,
// 104002 balance not enough, ...). HTTP status is 200 for every packet reply.
//
// Billing answers unpaid: a new account's balance is 0 and orders stay unpaid unless a test calls
// setBalance first (which the recharge records list as a top-up). The web pay page
// (WebPay/Recharge_Intro.aspx, GET or the SDK's POST) is a plain page naming the session's account,
// its balance and a pay-for-another order; it takes no payment. A sign-in needs a registered account
// and its password (or the AutoLoginSign the last sign-in handed out).
package stubserver;

import com.nd.commplatform.constants.ServiceConstants;
import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.PlatformState.*;

public final class PlatformHandlers {

	/** Acts answered without a session; icons too, so that a closed page's late icon request logs no one out. */
	private static final Set<Integer> OPEN_ACTS = new HashSet<Integer>(Arrays.asList(
			2, 3, 7, 13, 14, 15, 16, 17, 18, 19, 21, 22, 26, 52, 53, 202, 461, 462));

	static String key = ServiceConstants.HEX_PAYLOAD;

	/** Thrown by an act to answer with a result code. */
	private static final class Fail extends RuntimeException {
		final int code;
		Fail(int code) { this.code = code; }
	}

	// ---- what tests may set ----

	/** Sets the balance of a registered account (the only way money gets onto an account). */
	public static synchronized void setBalance(String userName, double balance) {
		User u = byName.get(userName);
		if (balance > u.balance) u.topUps.add(now() + "," + newId() + ",top-up," + money(balance - u.balance));
		u.balance = balance;
	}

	/** Holds a template for act 407: "{key}" takes the parameter's text, "{@key}" names the user whose uin it holds. */
	public static synchronized void addTemplate(int id, String text) {
		templates.put(id, text);
	}

	public static synchronized void addLeaderBoard(String id, String name) {
		Board b = new Board();
		b.id = id;
		b.name = name;
		boards.put(id, b);
	}

	public static synchronized void addAchievement(String id, String name, int completValue) {
		Achievement a = new Achievement();
		a.id = id;
		a.name = name;
		a.completValue = completValue;
		achievements.put(id, a);
	}

	/** Offers a third-party platform for login and binding (act 26). */
	public static synchronized void addThirdPlatform(int type, String name) {
		thirdPlatforms.put(type, name);
	}

	public static synchronized void setAppVersion(String pkg, String version, String url, int mustUpdate) {
		appVersions.put(pkg, new String[] { version, url, String.valueOf(mustUpdate), "", String.valueOf(AppHandlers.servedSize(url)) });
	}

	/** What acts 431 (share) and 432 (message) passed on to third-party platforms, one JSON text each. */
	public static synchronized List<String> thirdPartyPosts() {
		return new ArrayList<String>(thirdPartyPosts);
	}

	/** Rotates the key material; clients holding the old one get 1002 and the new PubKey. */
	public static synchronized void setKey(String hex) {
		key = hex;
	}

	/** Forgets every account, session, message, score and order. */
	public static synchronized void reset() {
		byName.clear(); byUin.clear(); sessions.clear(); pendingBinds.clear(); deviceAccounts.clear(); templates.clear(); messages.clear(); dynamics.clear();
		sysMessages.clear(); friendRequests.clear(); boards.clear(); achievements.clear(); orders.clear(); anotherOrders.clear();
		thirdPartyBinds.clear(); thirdPlatforms.clear(); appVersions.clear(); feedback.clear(); thirdPartyPosts.clear();
		key = ServiceConstants.HEX_PAYLOAD;
		fault = null;
	}

	/** For tests: the next request gets an empty 200 reply ("empty"), or until reset none gets any reply ("drop"). */
	public static volatile String fault;

	// ---- transport ----

	static void handle(HttpExchange exchange) throws IOException {
		if (exchange.getRequestURI().getPath().endsWith("/WebPay/Recharge_Intro.aspx")) {
			webPay(exchange);
			return;
		}
		if (!"POST".equals(exchange.getRequestMethod())) {
			exchange.sendResponseHeaders(404, -1);
			return;
		}
		PlatformPacket p = PlatformPacket.read(PlatformPacket.readAll(exchange.getRequestBody()));
		if (p != null) p.device = exchange.getRemoteAddress().getAddress().getHostAddress();
		if ("drop".equals(fault)) return;
		if ("empty".equals(fault)) {
			fault = null;
			exchange.sendResponseHeaders(200, -1);
			return;
		}
		byte[] reply;
		synchronized (PlatformHandlers.class) {
			reply = answer(p);
		}
		exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
		exchange.sendResponseHeaders(200, reply.length);
		OutputStream out = exchange.getResponseBody();
		out.write(reply);
		out.close();
	}

	/** The web pay page: the session's account and balance, and the pay-for-another order a post asks for (Ver=3). */
	private static void webPay(HttpExchange exchange) throws IOException {
		PlatformPacket p = PlatformPacket.read(PlatformPacket.readAll(exchange.getRequestBody()));
		Matcher m = Pattern.compile("(?:^|&)SessionId=([^&]*)").matcher(String.valueOf(exchange.getRequestURI().getQuery()));
		StringBuilder html = new StringBuilder("<html><body>");
		synchronized (PlatformHandlers.class) {
			User me = byUin.get(sessions.get(m.find() ? m.group(1) : ""));
			Order o = p == null ? null : anotherOrders.get(p.body.optString("AgencyBuyOrderSerial"));
			if (me == null) html.append("<p>Not signed in.</p>");
			else html.append("<p>Account ").append(html(me.userName)).append(", balance ").append(money(me.balance)).append("</p>");
			if (o != null && me != null && me.uin.equals(o.requestUin)) {
				html.append("<p>Order ").append(o.serial).append(": ").append(html(o.productName)).append(", ").append(html(o.price))
						.append(" x ").append(html(o.count)).append("</p>");
			}
		}
		byte[] page = html.append("<p>This page takes no payment.</p></body></html>").toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		exchange.sendResponseHeaders(200, page.length);
		OutputStream out = exchange.getResponseBody();
		out.write(page);
		out.close();
	}

	private static String html(String text) {
		return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static byte[] answer(PlatformPacket p) throws IOException {
		if (p == null) return PlatformPacket.reply(0, 3, null, new JSONObject());
		JSONObject out = new JSONObject();
		String[] sid = new String[1];
		int code = 0;
		try {
			if (((p.flags & 0x02) != 0 || p.act == 16) && !md5(key).substring(0, 8).equals(p.keyId)) {
				out.put("PubKey", key);
				throw new Fail(1002);
			}
			String uin = sessions.get(p.sessionId);
			User me = uin == null ? null : byUin.get(uin);
			if (me == null && !OPEN_ACTS.contains(p.act)) throw new Fail(2);
			dispatch(p, p.body, me, out, sid);
		} catch (Fail f) {
			code = f.code;
		} catch (JSONException | RuntimeException e) {
			code = 3;
		}
		return PlatformPacket.reply(p.act, code, sid[0], out);
	}

	// ---- acts ----

	private static void dispatch(PlatformPacket p, JSONObject in, User me, JSONObject out, String[] sid) throws JSONException {
		switch (p.act) {
		// accounts (UP.aspx)
		case 2: {
			User u = byName.get(in.optString("UserName"));
			if (u == null) throw new Fail(2002);
			String pass = in.optString("Password");
			if (!pass.equals("1".equals(in.optString("AutoLogin")) ? u.sign : u.password)) throw new Fail(2001);
			login(u, p, out, sid);
			break;
		}
		case 22: {
			String name = in.optString("UserName");
			User u = byName.get(name);
			if ("1".equals(in.optString("IsNewUser"))) {
				if (u != null) throw new Fail(22001);
				if (name.length() == 0 || in.optString("Password").length() == 0) throw new Fail(3);
				u = newUser(name, in.optString("Password"), in.optString("NickName"));
			} else if (u == null) {
				throw new Fail(2002);
			} else if (!u.password.equals(in.optString("Password"))) {
				throw new Fail(2001);
			}
			String[] pending = pendingBinds.remove(p.sessionId);
			if (pending != null) thirdPartyBinds.put(pending[0], new String[] { u.uin, pending[1] });
			login(u, p, out, sid);
			break;
		}
		case 21: {
			String account = in.optString("AccountType") + ":" + in.optString("AccountName");
			String[] bound = thirdPartyBind(account, in.optString("AccountPass"));
			if (bound == null) {
				// the unbound account waits with this session for act 22 to link it
				sid[0] = md5("pending:" + account + ":" + System.nanoTime());
				pendingBinds.put(sid[0], new String[] { account, in.optString("AccountPass") });
				out.put("ResultCode", "0").put("HasBind91", "0");
			} else {
				login(byUin.get(bound[0]), p, out, sid);
				out.put("HasBind91", "1");
			}
			break;
		}
		case 3:
			sessions.remove(p.sessionId);
			break;
		case 17:
			if (me != null) out.put("UserName", me.userName).put("AccountType", "0");
			break;
		case 4:
			me.nick = in.optString("NickName");
			break;
		case 6:
			me.phone = in.optString("PhoneNum");
			out.put("CanPayType", "1");
			break;
		case 7:
			out.put("HasPhoneNum", "0").put("UserName", "user" + nextId.get()).put("SmsServerPhoneNum", "");
			break;
		case 8:
			me.nick = in.optString("NickName", me.nick);
			me.bornYear = in.optString("BornYear", me.bornYear);
			me.bornMonth = in.optString("BornMonth", me.bornMonth);
			me.bornDay = in.optString("BornDay", me.bornDay);
			me.sex = in.optString("Sex", me.sex);
			me.province = in.optString("Province", me.province);
			me.city = in.optString("City", me.city);
			me.trueName = in.optString("TrueName", me.trueName);
			break;
		case 9:
			me.emotion = in.optString("Emotion");
			break;
		case 10: {
			User u = in.has("Uin") && byUin.containsKey(in.getString("Uin")) ? byUin.get(in.getString("Uin")) : me;
			if ("-1".equals(in.optString("CanAdd"))) out.put("CanAdd", u.canAdd);
			else me.canAdd = in.optString("CanAdd");
			break;
		}
		case 11: {
			User u = user(in.optString("Uin"), 11001);
			out.put("Uin", u.uin).put("NickName", u.nick).put("BornYear", u.bornYear).put("BornMonth", u.bornMonth)
					.put("BornDay", u.bornDay).put("Sex", u.sex).put("Province", u.province).put("City", u.city)
					.put("TrueName", u.trueName).put("Point", String.valueOf(u.point)).put("Emotion", u.emotion)
					.put("CheckSum", u.photoSum);
			break;
		}
		case 512: {
			// batch user info (request2.ListFlagTask): the act 11 fields for each uin in UinList
			JSONArray list = new JSONArray();
			for (String f : in.optString("UinList").split(",")) {
				User u = byUin.get(f);
				if (u == null) continue;
				list.put(new JSONObject().put("Uin", u.uin).put("NickName", u.nick).put("BornYear", u.bornYear)
						.put("BornMonth", u.bornMonth).put("BornDay", u.bornDay).put("Sex", u.sex).put("Province", u.province)
						.put("City", u.city).put("TrueName", u.trueName).put("Point", String.valueOf(u.point))
						.put("Emotion", u.emotion).put("CheckSum", u.photoSum));
			}
			out.put("UserList", list);
			break;
		}
		case 12:
			if (in.has("PhotoData")) {
				me.photo = in.getString("PhotoData");
				me.photoSum = md5(Base64.getDecoder().decode(me.photo));
			}
			out.put("CheckSum", me.photoSum);
			break;
		case 13:
		case 52: {
			User u = user(in.optString(p.act == 13 ? "Uin" : "Id"), p.act * 1000 + 1);
			if (u.photo != null && !u.photoSum.equals(in.optString("CheckSum"))) out.put(p.act == 13 ? "PhotoData" : "IconData", u.photo);
			out.put("CheckSum", u.photoSum);
			break;
		}
		case 14:
			out.put("CheckSum", NO_PHOTO);
			break;
		case 15: {
			String[] v = appVersions.get(in.optString("AppIdentifier"));
			if (v == null) v = new String[] { in.optString("AppVersion"), "", "0", "", "0" };
			out.put("AppVersion", v[0]).put("UpdateUrl", v[1]).put("MustUpdate", v[2]).put("AppName", appName(p.appId))
					.put("UpdateLog", v[3]).put("SoftSize", v[4]);
			break;
		}
		case 16: {
			List<String> names = deviceAccounts.get(p.device);
			out.put("HasPhoneNum", me != null && me.phone.length() > 0 ? "1" : "0").put("AppName", appName(p.appId))
					.put("AccountList", new JSONArray(names == null ? new ArrayList<String>() : names));
			break;
		}
		case 18:
			break;
		case 19:
			out.put("AppInfo", in.optString("InfoType") + ":" + in.optString("InfoId"))
					.put("AppUrl", "http://service.platform.example/app/" + in.optString("InfoId")).put("DateTime", now());
			break;
		case 20: {
			String account = in.optString("AccountType") + ":" + in.optString("AccountName");
			String[] bound = thirdPartyBind(account, in.optString("AccountPass"));
			if (bound != null && !bound[0].equals(me.uin)) throw new Fail(22001);
			thirdPartyBinds.put(account, new String[] { me.uin, in.optString("AccountPass") });
			break;
		}
		case 23: {
			User u = byName.get(in.optString("UserName"));
			if (u == null) throw new Fail(2002);
			if (!u.password.equals(in.optString("Password"))) throw new Fail(2001);
			break;
		}
		case 25: {
			JSONArray list = new JSONArray();
			for (String k : thirdPartyBinds.keySet()) {
				String[] t = k.split(":", 2);
				if (thirdPartyBinds.get(k)[0].equals(me.uin)) list.put(new JSONObject().put("AccountType", Integer.parseInt(t[0])).put("AccountName", t[1]));
			}
			out.put("AccountList", list);
			break;
		}
		case 24: {
			// my friends on a third-party platform: the other users bound there
			JSONArray list = new JSONArray();
			for (String k : thirdPartyBinds.keySet()) {
				String[] t = k.split(":", 2);
				User u = byUin.get(thirdPartyBinds.get(k)[0]);
				if (t[0].equals(in.optString("AccountType")) && u != me) list.put(new JSONObject().put("Id", t[1]).put("NickName", u.nick).put("IconUrl", ""));
			}
			pageArray(list, in, out, "ThirdPlatformUserList");
			break;
		}
		case 26: {
			JSONArray list = new JSONArray();
			for (Integer type : thirdPlatforms.keySet()) {
				list.put(new JSONObject().put("PlatformType", type).put("PlatformName", thirdPlatforms.get(type)).put("CheckSum", NO_PHOTO));
			}
			out.put("ThirdPlatformList", list);
			break;
		}
		case 53:
			out.put("ModuleList", new JSONArray());
			break;
		// friends (FP.aspx)
		case 301:
			out.put("UploadContactTime", now());
			break;
		case 303:
		case 304: {
			List<String> found = new ArrayList<String>();
			for (User u : byUin.values()) {
				if (u == me) continue;
				boolean match;
				if (p.act == 303) {
					String what = in.optString("UserName");
					match = ("2".equals(in.optString("FindType")) ? u.nick : u.userName).contains(what);
				} else {
					int age = age(u);
					match = age >= in.optInt("AgeBegin", 0) && age <= in.optInt("AgeEnd", 200)
							&& (!in.has("Sex") || "0".equals(in.getString("Sex")) || in.getString("Sex").equals(u.sex))
							&& (!in.has("Province") || in.getString("Province").equals(u.province))
							&& (!in.has("City") || in.getString("City").equals(u.city));
				}
				if (match) found.add(userRecord(u));
			}
			page(found, in, out, "UserList");
			break;
		}
		case 305: {
			User u = user(in.optString("FriendUin"), 305003);
			if (me.friends.containsKey(u.uin)) throw new Fail(305001);
			// the added user's CanAdd: 0 anyone (friends now), 1 needs approval (a request message), 2 nobody
			if ("0".equals(u.canAdd)) befriend(me, u);
			if ("1".equals(u.canAdd)) {
				String id = newId();
				friendRequests.put(id, me.uin + ">" + u.uin);
				String tag = "|" + id + "|" + me.uin + ">";
				sysMessage(u.uin, p.appId, "", "<1|" + me.uin + ">" + me.nick + "</>: " + in.optString("Note")
						+ " <101|1" + tag + "Accept</> <101|2" + tag + "Refuse</>");
			}
			out.put("RequestResult", String.valueOf(Integer.parseInt(u.canAdd) + 1));
			break;
		}
		case 306: {
			List<String> found = new ArrayList<String>();
			for (String f : me.friends.keySet()) {
				User u = byUin.get(f);
				if (u.userName.contains(in.optString("UserName")) || u.nick.contains(in.optString("UserName"))) found.add(friendRecord(u));
			}
			page(found, in, out, "FriendList");
			break;
		}
		case 307:
			if (me.friends.remove(in.optString("FriendUin")) == null) throw new Fail(307001);
			byUin.get(in.optString("FriendUin")).friends.remove(me.uin);
			break;
		case 308: {
			List<String> found = new ArrayList<String>();
			for (String f : friend(me, in).friends.keySet()) found.add(friendRecord(byUin.get(f)));
			page(found, in, out, "FriendList");
			break;
		}
		case 309: {
			Set<String> seen = new HashSet<String>();
			List<String> found = new ArrayList<String>();
			for (String f : me.friends.keySet()) {
				for (String ff : byUin.get(f).friends.keySet()) {
					if (!ff.equals(me.uin) && !me.friends.containsKey(ff) && seen.add(ff)) found.add(userRecord(byUin.get(ff)));
				}
			}
			page(found, in, out, "FriendList");
			break;
		}
		case 311:
			for (String f : in.optString("UinList").split(",")) {
				if (byUin.containsKey(f)) sysMessage(f, p.appId, "", in.optString("Note"));
			}
			break;
		case 312: {
			List<String> added = new ArrayList<String>();
			for (String f : in.optString("UinList").split(",")) {
				if (byUin.containsKey(f) && !f.equals(me.uin) && !me.friends.containsKey(f)) {
					befriend(me, byUin.get(f));
					added.add(f);
				}
			}
			out.put("UinList", join(added, ","));
			break;
		}
		case 313:
			friend(me, in);
			me.friends.put(in.getString("FriendUin"), in.optString("Remark"));
			break;
		case 314:
			out.put("Remark", me.friends.get(friend(me, in).uin));
			break;
		case 315: {
			JSONArray list = new JSONArray();
			for (String f : me.friends.keySet()) list.put(new JSONObject().put("Uin", f).put("Comment", me.friends.get(f)).put("UpdateTime", now()));
			out.put("FriendList", list);
			break;
		}
		case 331: {
			JSONArray list = new JSONArray();
			// my own uin lists my apps (the app-center tab and my-info page)
			for (Integer app : (me.uin.equals(in.optString("FriendUin")) ? me : friend(me, in)).apps) {
				list.put(new JSONObject().put("Id", String.valueOf(app)).put("Name", appName(app)).put("CheckSum", NO_PHOTO)
						.put("Desc", "").put("Grade", "0").put("Opinion", ""));
			}
			pageArray(list, in, out, "AppList");
			break;
		}
		case 332:
		case 333:
		case 334:
		case 335: {
			int app = in.optInt("AppId", p.appId);
			List<String> found = new ArrayList<String>();
			for (User u : byUin.values()) {
				if (u == me) continue;
				boolean friend = me.friends.containsKey(u.uin), plays = u.apps.contains(app);
				if (p.act == 332 && plays) found.add(userRecord(u));
				if (p.act == 333 && friend && plays) found.add(friendRecord(u));
				if (p.act == 334 && friend && !plays) found.add(friendRecord(u));
				if (p.act == 335 && !friend && plays) found.add(userRecord(u));
			}
			page(found, in, out, p.act == 333 || p.act == 334 ? "FriendList" : "UserList");
			break;
		}
		// messages and dynamics (MP.aspx)
		case 401:
		case 408: {
			JSONArray list = new JSONArray();
			for (Msg d : dynamics) {
				if (!me.friends.containsKey(d.from)) continue;
				User u = byUin.get(d.from);
				list.put(new JSONObject().put("MsgId", d.id).put("FriendUin", d.from).put("NickName", u.nick).put("CheckSum", u.photoSum)
						.put("SendTime", d.time).put("Content", d.content).put("Type", d.type));
			}
			pageArray(list, in, out, "MsgList");
			if (p.act == 401) counts(me, out);
			break;
		}
		case 402:
		case 403: {
			User u = friend(me, in);
			JSONArray list = new JSONArray();
			for (Msg d : dynamics) {
				if (!d.from.equals(u.uin) || p.act == 403 && (d.appId != in.optInt("AppId") || d.type != in.optInt("Type", d.type))) continue;
				list.put(new JSONObject().put("MsgId", d.id).put("Content", d.content).put("Type", d.type).put("SendTime", d.time));
			}
			pageArray(list, in, out, "MsgList");
			break;
		}
		case 404: {
			Msg d = find(dynamics, in.optString("MsgId"), 404001);
			out.put("Content", d.content);
			break;
		}
		case 405:
			counts(me, out);
			break;
		case 406:
			dynamic(me, p.appId, 2, "AppId=" + in.optString("AppId"));
			break;
		case 407: {
			String text = templates.get(in.optInt("TemplateId", -1));
			if (text == null) throw new Fail(407001);
			if (!(in.opt("ParamList") instanceof JSONObject)) throw new Fail(407002);
			JSONObject params = in.getJSONObject("ParamList");
			for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
				String k = keys.next(), v = params.getString(k);
				if (text.contains("{@" + k + "}")) {
					User u = user(v, 407003);
					text = text.replace("{@" + k + "}", "<1|" + u.uin + ">" + u.nick + "</>");
				}
				text = text.replace("{" + k + "}", v);
			}
			dynamic(me, p.appId, 1, text);
			break;
		}
		case 411: {
			User u = user(in.optString("FriendUin"), 411002);
			if (u == me) throw new Fail(411003);
			if (in.optString("Content").length() == 0) throw new Fail(411001);
			Msg m = new Msg();
			m.id = newId(); m.from = me.uin; m.to = u.uin; m.content = in.getString("Content"); m.time = now();
			messages.add(m);
			out.put("MsgId", m.id);
			break;
		}
		case 412: {
			JSONArray list = new JSONArray();
			List<String> peers = new ArrayList<String>();
			for (int i = messages.size() - 1; i >= 0; i--) {
				Msg m = messages.get(i);
				String peer = m.to.equals(me.uin) ? m.from : m.from.equals(me.uin) ? m.to : null;
				if (peer == null || peers.contains(peer)) continue;
				peers.add(peer);
				int unread = 0;
				for (Msg n : messages) if (n.from.equals(peer) && n.to.equals(me.uin) && !n.read) unread++;
				User u = byUin.get(peer);
				list.put(new JSONObject().put("MsgId", m.id).put("Uin", peer).put("NickName", u.nick).put("CheckSum", u.photoSum)
						.put("Content", m.content).put("SendTime", m.time).put("NewCount", unread).put("State", unread > 0 ? 0 : 1));
			}
			pageArray(list, in, out, "MsgList");
			break;
		}
		case 413: {
			String peer = in.optString("FriendUin");
			JSONArray list = new JSONArray();
			for (Msg m : messages) {
				if (m.from.equals(me.uin) && m.to.equals(peer) || m.from.equals(peer) && m.to.equals(me.uin)) {
					if (m.to.equals(me.uin)) m.read = true;
					list.put(new JSONObject().put("MsgId", m.id).put("Uin", m.from).put("Content", m.content).put("SendTime", m.time));
				}
			}
			pageArray(list, in, out, "MsgList");
			break;
		}
		case 602: {
			// delete one of my messages (act.dynamic.DeleteMessageAct)
			boolean removed = false;
			for (int i = messages.size() - 1; i >= 0; i--) {
				Msg m = messages.get(i);
				if (m.id.equals(in.optString("MsgId")) && (m.from.equals(me.uin) || m.to.equals(me.uin))) {
					messages.remove(i);
					removed = true;
				}
			}
			if (!removed) throw new Fail(602001);
			break;
		}
		case 421: {
			JSONArray list = new JSONArray();
			for (Msg m : sysMessages) {
				if (!m.to.equals(me.uin)) continue;
				list.put(new JSONObject().put("MsgId", m.id).put("Sender", appName(m.appId)).put("AppId", m.appId).put("CheckSum", NO_PHOTO)
						.put("Content", m.content).put("SendTime", m.time).put("State", m.read ? 1 : 0));
			}
			pageArray(list, in, out, "MsgList");
			break;
		}
		case 422: {
			Msg m = find(sysMessages, in.optString("MsgId"), 422001);
			m.read = true;
			out.put("MsgId", m.id).put("Title", m.title).put("Content", m.content);
			break;
		}
		case 431:
		case 432:
			if (!in.optString("Content").isEmpty() && !bound(me, in.optString("AccountType"))) throw new Fail(p.act * 1000 + 1);
			thirdPartyPosts.add(new JSONObject(in.toString()).put("Uin", me.uin).put("Act", p.act).toString());
			break;
		case 451: {
			// an answer to an add-me request: 101|1|requestId|uin accepts, 101|2|... refuses
			String[] tag = in.optString("CommandTag").split("\\|");
			if ("101".equals(tag[0]) && (tag.length < 4 || !(tag[3] + ">" + me.uin).equals(friendRequests.remove(tag[2])))) {
				out.put("ErrorCode", "1");
				break;
			}
			if ("101".equals(tag[0]) && "1".equals(tag[1])) befriend(me, byUin.get(tag[3]));
			out.put("ErrorCode", "0");
			break;
		}
		case 461:
			out.put("Merchant", MERCHANT).put("ServicePhone", SERVICE_PHONE);
			break;
		case 462:
			feedback.add(in.toString());
			break;
		// leaderboards and achievements (AL.aspx)
		case 501: {
			JSONArray list = in.getJSONArray("LeaderBoardList");
			for (int i = 0; i < list.length(); i++) {
				JSONObject s = list.getJSONObject(i);
				Board b = boards.get(s.optString("LeaderBoardId"));
				if (b == null) throw new Fail(501001);
				String[] old = b.scores.get(me.uin);
				long score = s.optLong("CurrentScore");
				if (old == null || score > Long.parseLong(old[0])) b.scores.put(me.uin, new String[] { String.valueOf(score), s.optString("DisplayText"), now() });
			}
			break;
		}
		case 502: {
			JSONArray list = new JSONArray();
			for (Board b : boards.values()) {
				list.put(new JSONObject().put("LeaderBoardId", b.id).put("LeaderBoardName", b.name).put("Description", b.desc).put("CheckSum", NO_PHOTO));
			}
			out.put("LeaderBoardList", list).put("TotalCount", String.valueOf(list.length()));
			break;
		}
		case 503: {
			Board b = boards.get(in.optString("LeaderBoardId"));
			if (b == null) throw new Fail(503001);
			String who = in.optString("Uin", me.uin);
			List<String> ranked = new ArrayList<String>(b.scores.keySet());
			// the friends board (Type 1) ranks only the user and the user's friends
			if ("1".equals(in.optString("Type"))) ranked.removeIf(u -> !u.equals(who) && !byUin.get(who).friends.containsKey(u));
			ranked.sort((x, y) -> Long.compare(Long.parseLong(b.scores.get(y)[0]), Long.parseLong(b.scores.get(x)[0])));
			JSONArray list = new JSONArray();
			for (String u : ranked) list.put(rank(b, u, ranked));
			pageArray(list, in, out, "UserLeaderBoardList");
			if (b.scores.containsKey(who)) out.put("MyLeaderBoard", rank(b, who, ranked));
			break;
		}
		case 510: {
			JSONArray list = in.getJSONArray("AchievementList");
			for (int i = 0; i < list.length(); i++) {
				JSONObject s = list.getJSONObject(i);
				Achievement a = achievements.get(s.optString("AchievementId"));
				if (a == null) throw new Fail(511001);
				a.progress.put(me.uin, new String[] { s.optString("CurrentValue"), s.optString("DisplayText"), now() });
			}
			break;
		}
		case 511: {
			String who = in.optString("Uin", me.uin);
			JSONArray list = new JSONArray();
			for (Achievement a : achievements.values()) {
				String[] done = a.progress.get(who);
				int value = done == null ? 0 : (int) Double.parseDouble(done[0].isEmpty() ? "0" : done[0]);
				JSONObject o = new JSONObject().put("AchievementId", a.id).put("AchievementName", a.name).put("Description", a.desc)
						.put("IsUnlock", value >= a.completValue ? 1 : 0).put("CheckSum", NO_PHOTO)
						.put("CurrentValue", String.valueOf(value)).put("CompletValue", String.valueOf(a.completValue));
				if (done != null) o.put("DisplayText", done[1]).put("UpdateTime", done[2]);
				list.put(o);
			}
			pageArray(list, in, out, "AchievementList");
			break;
		}
		// pay (CommonPay/Pay.aspx, Credit.aspx)
		case 101:
			if (me.payPassword != null && !me.payPassword.equals(in.optString("PayPassword"))) throw new Fail(101001);
			out.put("NeedCheckPayPassword", "0");
			break;
		case 103:
			out.put("NeedCheckPayPassword", me.payPassword == null ? "0" : "1").put("Balance", money(me.balance));
			break;
		case 104: {
			String serial = in.optString("CooOrderSerial");
			Order o = orders.get(serial);
			int result = 0;
			if (o != null && o.status == 3) {
				result = 104003;
			} else {
				if (o == null) {
					o = order(in, me, p.appId);
					orders.put(serial, o);
				}
				if (o.amount > me.balance + 1e-9) {
					result = 104002;
				} else {
					me.balance -= o.amount;
					o.status = 3;
					o.time = now();
				}
			}
			out.put("ResultCode", String.valueOf(result)).put("Balance", money(me.balance));
			break;
		}
		case 105: {
			List<String> found = new ArrayList<String>();
			for (Order o : orders.values()) {
				if (o.uin.equals(me.uin) && o.status == 3 && (!in.has("AppId") || in.optInt("AppId") == o.appId)) {
					found.add(o.serial + "," + o.appId + "," + o.time + "," + o.productName + "," + o.count + "," + money(o.amount));
				}
			}
			page(found, in, out, "Data");
			break;
		}
		case 106: {
			Order o = new Order();
			o.serial = newId();
			o.uin = me.uin;
			o.productId = in.optString("GoodsId");
			o.productName = in.optString("GoodsName");
			o.price = in.optString("GoodsPrice");
			o.originalPrice = in.optString("GoodsOrginalPrice");
			o.count = in.optString("GoodsCount");
			o.description = in.optString("PayDescription");
			JSONArray asked = in.optJSONArray("RequestInfo");
			JSONArray info = new JSONArray();
			for (int i = 0; asked != null && i < asked.length(); i++) {
				JSONObject r = asked.getJSONObject(i);
				boolean known = byUin.containsKey(r.optString("RequestUin"));
				if (known) {
					o.requestUin = r.optString("RequestUin");
					// the action tag (4|serial) opens the SDK's web pay page for the order
					sysMessage(o.requestUin, p.appId, "PayForAnother", in.optString("RequestText") + " <4|" + o.serial + ">" + o.productName + "</>");
				}
				info.put(new JSONObject().put("CooOrderSerial", r.optString("CooOrderSerial")).put("RequestUin", r.optString("RequestUin"))
						.put("IsSucceed", known ? 1 : 0));
			}
			anotherOrders.put(o.serial, o);
			out.put("OrderSerial", o.serial).put("RequestInfo", info);
			break;
		}
		case 107: {
			Order o = anotherOrders.get(in.optString("OrderSerial"));
			if (o == null) throw new Fail(107001);
			out.put("OrderSerial", o.serial).put("RequestUin", o.uin).put("GoodsId", o.productId).put("GoodsName", o.productName)
					.put("GoodsPrice", o.price).put("GoodsOrginalPrice", o.originalPrice).put("GoodsCount", o.count)
					.put("PayDescription", o.description).put("Status", o.status);
			break;
		}
		case 108: {
			Order o = orders.get(in.optString("CooOrderSerial"));
			out.put("OrderStatus", String.valueOf(o == null || !o.uin.equals(me.uin) ? 0 : o.status));
			break;
		}
		case 202:
			out.put("HelpText", "");
			break;
		case 206:
			out.put("Gateway", "").put("Content", "");
			break;
		case 207:
			throw new Fail(207001);
		case 208:
			out.put("PayUrl", "http://service.platform.example/usercenter/CommonPay/Alipay.aspx?Fee=" + in.optString("Fee"));
			break;
		case 209: {
			List<String> found = new ArrayList<String>();
			for (String r : me.topUps) if (r.replace("-", "").startsWith(in.optString("QueryMonth"))) found.add(r);
			page(found, in, out, "Data");
			break;
		}
		default:
			throw new Fail(1);
		}
	}

	// ---- helpers ----

	private static void login(User u, PlatformPacket p, JSONObject out, String[] sid) throws JSONException {
		sid[0] = newSession(u);
		u.apps.add(p.appId);
		List<String> names = deviceAccounts.get(p.device);
		if (names == null) deviceAccounts.put(p.device, names = new ArrayList<String>());
		names.remove(u.userName);
		names.add(0, u.userName);
		out.put("ResultCode", "0").put("Uin", u.uin).put("UserName", u.userName).put("NickName", u.nick)
				.put("PayUserName", u.userName).put("PhoneNum", u.phone).put("LastUploadContactTime", "")
				.put("AutoLoginSign", u.sign).put("MaxUserCount", "0").put("CheckSum", u.photoSum).put("IsOwner", "0");
	}

	private static User user(String uin, int failCode) {
		User u = byUin.get(uin);
		if (u == null) throw new Fail(failCode);
		return u;
	}

	private static User friend(User me, JSONObject in) {
		String uin = in.optString("FriendUin");
		if (!me.friends.containsKey(uin)) throw new Fail(313001);
		return byUin.get(uin);
	}

	private static void befriend(User a, User b) {
		a.friends.put(b.uin, "");
		b.friends.put(a.uin, "");
	}

	private static boolean bound(User me, String type) {
		for (String k : thirdPartyBinds.keySet()) if (k.startsWith(type + ":") && thirdPartyBinds.get(k)[0].equals(me.uin)) return true;
		return false;
	}

	/** A third-party account's bind, or null if unbound; an empty password, or not the one it was bound with, is refused. */
	private static String[] thirdPartyBind(String account, String pass) {
		String[] bound = thirdPartyBinds.get(account);
		if (pass.length() == 0 || bound != null && !bound[1].equals(pass)) throw new Fail(2001);
		return bound;
	}

	private static Msg find(List<Msg> list, String id, int failCode) {
		for (Msg m : list) if (m.id.equals(id)) return m;
		throw new Fail(failCode);
	}

	private static void dynamic(User me, int appId, int type, String content) {
		Msg d = new Msg();
		d.id = newId(); d.from = me.uin; d.appId = appId; d.type = type; d.content = content; d.time = now();
		dynamics.add(d);
	}

	private static void sysMessage(String to, int appId, String title, String content) {
		Msg m = new Msg();
		m.id = newId(); m.from = "0"; m.to = to; m.appId = appId; m.title = title; m.content = content; m.time = now();
		sysMessages.add(m);
	}

	private static void counts(User me, JSONObject out) throws JSONException {
		int msgs = 0, sys = 0;
		for (Msg m : messages) if (m.to.equals(me.uin) && !m.read) msgs++;
		for (Msg m : sysMessages) if (m.to.equals(me.uin) && !m.read) sys++;
		out.put("NewMsgCount", String.valueOf(msgs)).put("NewSysMsgCount", String.valueOf(sys));
	}

	private static Order order(JSONObject in, User me, int appId) {
		Order o = new Order();
		o.serial = in.optString("CooOrderSerial");
		o.uin = me.uin;
		o.appId = appId;
		o.productId = in.optString("ProductId");
		o.productName = in.optString("ProductName");
		o.price = in.optString("ProductPrice");
		o.originalPrice = in.optString("ProductOrginalPrice");
		o.count = in.optString("ProductCount");
		o.description = in.optString("PayDescription");
		o.amount = Double.parseDouble(o.price) * Integer.parseInt(o.count);
		return o;
	}

	private static JSONObject rank(Board b, String uin, List<String> ranked) throws JSONException {
		User u = byUin.get(uin);
		String[] s = b.scores.get(uin);
		return new JSONObject().put("Uin", uin).put("NickName", u.nick).put("CheckSum", u.photoSum).put("Score", s[0])
				.put("UserRank", String.valueOf(ranked.indexOf(uin) + 1)).put("UpdateTime", s[2]).put("DisplayText", s[1]);
	}

	/** uin,nick,sex,province,city,age,checksum,online */
	private static String userRecord(User u) {
		return u.uin + "," + u.nick + "," + u.sex + "," + u.province + "," + u.city + "," + age(u) + "," + u.photoSum + "," + (online(u) ? 1 : 0);
	}

	/** uin,nick,point,emotion,checksum,online */
	private static String friendRecord(User u) {
		return u.uin + "," + u.nick + "," + u.point + "," + u.emotion + "," + u.photoSum + "," + (online(u) ? 1 : 0);
	}

	private static String money(double amount) {
		return String.format(Locale.US, "%.2f", amount);
	}

	/** The records of page PageNo (from 1) of size PageSize, joined with ';', plus TotalCount. */
	private static void page(List<String> records, JSONObject in, JSONObject out, String key) throws JSONException {
		out.put("TotalCount", String.valueOf(records.size()));
		out.put(key, join(slice(records, in), ";"));
	}

	private static void pageArray(JSONArray all, JSONObject in, JSONObject out, String key) throws JSONException {
		List<Object> items = new ArrayList<Object>();
		for (int i = 0; i < all.length(); i++) items.add(all.get(i));
		out.put("TotalCount", String.valueOf(items.size()));
		out.put(key, new JSONArray(slice(items, in)));
	}

	private static <T> List<T> slice(List<T> all, JSONObject in) {
		int size = in.optInt("PageSize", 0);
		if (size <= 0) return all;
		int from = Math.max(0, in.optInt("PageNo", 1) - 1) * size;
		return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
	}

	private static String join(List<String> parts, String sep) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < parts.size(); i++) sb.append(i == 0 ? "" : sep).append(parts.get(i));
		return sb.toString();
	}
}
