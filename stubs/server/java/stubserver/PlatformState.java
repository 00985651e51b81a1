package stubserver;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * What the platform stand-in keeps in memory: accounts, sessions, friendships, messages,
 * dynamics, scores, achievements and orders, and its own fixed values (the app it knows, its merchant).
 */
final class PlatformState {

	static final String NO_PHOTO = "ffffffffffffffffffffffffffffffff";
	static final Map<Integer, String> APP_NAMES = Collections.singletonMap(108801, "WordTutor"); // app id -> name
	static final String MERCHANT = "Stand-in Platform", SERVICE_PHONE = "400-000-0000";

	static final class User {
		String uin, userName, password, sign, nick = "", sex = "0", bornYear = "", bornMonth = "", bornDay = "";
		String province = "", city = "", trueName = "", emotion = "", phone = "", canAdd = "1", payPassword;
		String photo, photoSum = NO_PHOTO;
		int point;
		double balance;
		final Map<String, String> friends = new LinkedHashMap<String, String>(); // uin -> remark
		final Set<Integer> apps = new LinkedHashSet<Integer>();
		final List<String> topUps = new ArrayList<String>(); // "time,serial,type,amount"
	}

	static final class Msg {
		String id, from, to, content, time, title;
		int type, appId;
		boolean read;
	}

	static final class Board {
		String id, name, desc = "";
		final Map<String, String[]> scores = new LinkedHashMap<String, String[]>(); // uin -> {score, text, time}
	}

	static final class Achievement {
		String id, name, desc = "";
		int completValue;
		final Map<String, String[]> progress = new HashMap<String, String[]>(); // uin -> {value, text, time}
	}

	static final class Order {
		String serial, uin, productId, productName, price, originalPrice, count, description, time, requestUin;
		int appId, status;
		double amount;
	}

	static final AtomicInteger nextId = new AtomicInteger(100001);
	static final Map<String, User> byName = new HashMap<String, User>();
	static final Map<String, User> byUin = new HashMap<String, User>();
	static final Map<String, String> sessions = new HashMap<String, String>(); // sid -> uin
	static final Map<String, String[]> pendingBinds = new HashMap<String, String[]>(); // sid -> unbound {type:name, pass} (act 21)
	static final Map<String, List<String>> deviceAccounts = new HashMap<String, List<String>>(); // device -> user names, last first
	static final Map<Integer, String> templates = new HashMap<Integer, String>(); // template id -> text
	static final List<Msg> messages = new ArrayList<Msg>();
	static final List<Msg> dynamics = new ArrayList<Msg>();
	static final List<Msg> sysMessages = new ArrayList<Msg>();
	static final Map<String, String> friendRequests = new HashMap<String, String>(); // request id -> "from>to"
	static final Map<String, Board> boards = new LinkedHashMap<String, Board>();
	static final Map<String, Achievement> achievements = new LinkedHashMap<String, Achievement>();
	static final Map<String, Order> orders = new LinkedHashMap<String, Order>();
	static final Map<String, Order> anotherOrders = new LinkedHashMap<String, Order>();
	static final Map<String, String[]> thirdPartyBinds = new HashMap<String, String[]>(); // type:name -> {uin, pass}
	static final Map<Integer, String> thirdPlatforms = new LinkedHashMap<Integer, String>();
	static final Map<String, String[]> appVersions = new HashMap<String, String[]>(); // package -> {version, url, mustUpdate, log, size}
	static final List<String> feedback = new ArrayList<String>();
	static final List<String> thirdPartyPosts = new ArrayList<String>();

	static User newUser(String userName, String password, String nick) {
		User u = new User();
		u.uin = String.valueOf(nextId.getAndIncrement());
		u.userName = userName;
		u.password = password;
		u.nick = nick == null || nick.length() == 0 ? userName : nick;
		u.sign = md5(u.uin + ":" + System.nanoTime());
		byName.put(userName, u);
		byUin.put(u.uin, u);
		return u;
	}

	static String newSession(User u) {
		String sid = md5("session:" + u.uin + ":" + System.nanoTime());
		sessions.put(sid, u.uin);
		return sid;
	}

	static String newId() {
		return String.valueOf(nextId.getAndIncrement());
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static String md5(String text) {
		return md5(text.getBytes(StandardCharsets.UTF_8));
	}

	static String md5(byte[] data) {
		try {
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static int age(User u) {
		try {
			return Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date())) - Integer.parseInt(u.bornYear);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static String appName(int appId) {
		return APP_NAMES.containsKey(appId) ? APP_NAMES.get(appId) : "";
	}

	static boolean online(User u) {
		return sessions.containsValue(u.uin);
	}
}
