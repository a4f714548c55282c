/*
 * Stand-in for the game's SDK server (/sdk/...) and the login platform's server (/platform/...):
 * neither can be had here. A small JDK HttpServer on 127.0.0.1 whose answers are computed from the
 * requests it has seen: platform accounts register on first login, tokens are issued and checked,
 * orders are issued and a pay verify passes only once for an order it issued. Answers are JSON
 * {"errno":0,"errmsg":"...","data":{...}}. Every request is kept for whoever started it.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class StandInServer implements HttpHandler {
	private final HttpServer mServer;
	private final List<String> mPaths = new ArrayList<String>();
	private final List<Map<String, String>> mParams = new ArrayList<Map<String, String>>();

	private final Map<String, String> mPasswords = new HashMap<String, String>();	// account -> password
	private final Map<String, String> mPlatformUids = new HashMap<String, String>();	// account -> uid
	private final Map<String, String> mPlatformTokens = new HashMap<String, String>();	// uid -> token
	private final Map<String, String> mUserIds = new HashMap<String, String>();	// from:platform uid -> userid
	private final Set<String> mSdkUsers = new HashSet<String>();
	private final Map<String, Boolean> mOrders = new HashMap<String, Boolean>();	// order number -> paid
	private final Set<String> mUsedGiftCodes = new HashSet<String>();

	/**
	 * @param port	the port of the config's serverUrl and platformUrl
	 */
	public StandInServer(int port) throws IOException {
		mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		mServer.createContext("/", this);
		mServer.start();
	}

	public void stop() {
		mServer.stop(0);
	}

	/**
	 * The parameters of each request to that path (e.g. "/sdk/gamegiftuse"), oldest first.
	 */
	public synchronized List<Map<String, String>> requests(String path) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (int i = 0; i < mPaths.size(); i++) {
			if (mPaths.get(i).equals(path)) {
				list.add(mParams.get(i));
			}
		}
		return list;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		Map<String, String> params = new LinkedHashMap<String, String>();
		if (uri.getRawQuery() != null) {
			for (String pair : uri.getRawQuery().split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		byte[] body;
		int status = 200;
		try {
			JSONObject answer = answer(uri.getPath(), params);
			body = answer == null ? "not found".getBytes("UTF-8") : answer.toString().getBytes("UTF-8");
			status = answer == null ? 404 : 200;
		} catch (JSONException e) {
			body = e.toString().getBytes("UTF-8");
			status = 500;
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private synchronized JSONObject answer(String path, Map<String, String> p) throws JSONException {
		mPaths.add(path);
		mParams.add(p);
		JSONObject data = new JSONObject();
		switch (path) {
		case "/platform/login": {
			String account = value(p, "account");
			String password = value(p, "password");
			if (account.isEmpty() || password.isEmpty()) {
				return reply(1, "账号或密码为空", null);
			}
			if (!mPasswords.containsKey(account)) {
				mPasswords.put(account, password);
				mPlatformUids.put(account, String.valueOf(10001 + mPlatformUids.size()));
			} else if (!mPasswords.get(account).equals(password)) {
				return reply(2, "密码错误", null);
			}
			String uid = mPlatformUids.get(account);
			String token = UUID.randomUUID().toString();
			mPlatformTokens.put(uid, token);
			return reply(0, "登录成功", data.put("uid", uid).put("token", token));
		}
		case "/platform/stat/role":
			return reply(0, "ok", null);
		case "/sdk/login": {
			String from = value(p, "from");
			String platformUid;
			if ("google".equals(from) && !value(p, "account_name").isEmpty() && !value(p, "access_token").isEmpty()) {
				platformUid = value(p, "account_name");
			} else if ("xiaoyao".equals(from) && !value(p, "token").isEmpty() && value(p, "token").equals(mPlatformTokens.get(value(p, "uid")))) {
				platformUid = value(p, "uid");
			} else {
				return reply(1, "登录校验失败", null);
			}
			String key = from + ":" + platformUid;
			if (!mUserIds.containsKey(key)) {
				mUserIds.put(key, String.valueOf(200001 + mUserIds.size()));
			}
			String userId = mUserIds.get(key);
			mSdkUsers.add(userId);
			return reply(0, "ok", data.put("token", UUID.randomUUID().toString()).put("userid", userId).put("platform_userid", platformUid));
		}
		case "/sdk/order": {
			if (!mSdkUsers.contains(value(p, "uid"))) {
				return reply(1, "用户未登录", null);
			}
			int amount;
			try {
				amount = (int) Float.parseFloat(value(p, "amount"));
			} catch (NumberFormatException e) {
				return reply(2, "金额错误", null);
			}
			String orderNumber = "HT" + System.currentTimeMillis() + mOrders.size();
			mOrders.put(orderNumber, false);
			return reply(0, "ok", data.put("order_number", orderNumber).put("cp_server_order_id", value(p, "extinfo"))
					.put("sku", "gold_" + amount).put("type", 0).put("amount", amount));
		}
		case "/sdk/pay": {
			String orderNumber = value(p, "order_number");
			if (!Boolean.FALSE.equals(mOrders.get(orderNumber))) {
				return reply(1, "订单不存在或已支付", null);
			}
			String payload = new JSONObject(value(p, "original_json").isEmpty() ? "{}" : value(p, "original_json")).optString("developerPayload");
			if (!orderNumber.equals(payload)) {
				return reply(2, "订单与购买不符", null);
			}
			mOrders.put(orderNumber, true);
			return reply(0, "支付成功", null);
		}
		case "/sdk/gamegiftuse": {
			String code = value(p, "cardno");
			if (code.isEmpty()) {
				return reply(1, "礼包码为空", null);
			}
			if (!mUsedGiftCodes.add(code)) {
				return reply(2, "礼包码" + code + "已使用", null);
			}
			return reply(0, "礼包码" + code + "兑换成功", null);
		}
		case "/sdk/remote_log":
		case "/sdk/gamelevelchange":
			return reply(0, "ok", null);
		default:
			return null;
		}
	}

	private static String value(Map<String, String> p, String key) {
		return p.containsKey(key) ? p.get(key) : "";
	}

	private static JSONObject reply(int errno, String errmsg, JSONObject data) throws JSONException {
		JSONObject object = new JSONObject().put("errno", errno).put("errmsg", errmsg);
		return data == null ? object : object.put("data", data);
	}
}
