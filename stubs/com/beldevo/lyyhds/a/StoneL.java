// Stand-in for the app's native router library (libstone) together with the router it talks to.
// It plays one router kept in memory, starting from stubs/router.properties, answers from that
// state and changes it on each set. The JSON it takes and gives is what StoneOp reads.
package com.beldevo.lyyhds.a;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

public class StoneL {
	/** The router's state: the settings file's keys, changed by each set; "reboots" counts reboots. */
	public static Properties state;
	/** DHCP hosts by mac: hostname, ip, mac, brand, uplimit, downlimit. */
	public static Map<String, JsonObject> hosts;
	/** Macs of the hosts that the router blocks. */
	public static Set<String> blocked;
	private static String cookie;
	private static String sessionPwd;
	private static String script;
	private static boolean inited;

	static {
		reset();
	}

	/** Puts the router back to the state of its settings file, with no session. */
	public static synchronized void reset() {
		state = new Properties();
		try (InputStreamReader in = new InputStreamReader(
				StoneL.class.getClassLoader().getResourceAsStream("router.properties"), StandardCharsets.UTF_8)) {
			state.load(in);
		} catch (Exception e) {
			throw new IllegalStateException("router.properties", e);
		}
		state.setProperty("reboots", "0");
		hosts = new LinkedHashMap<String, JsonObject>();
		for (String host : state.getProperty("hosts").split(";")) {
			String[] f = host.split(",");
			JsonObject h = new JsonObject();
			h.addProperty("hostname", f[0]);
			h.addProperty("ip", f[1]);
			h.addProperty("mac", f[2]);
			h.addProperty("brand", f[3]);
			h.addProperty("uplimit", "0");
			h.addProperty("downlimit", "0");
			hosts.put(f[2], h);
		}
		blocked = new HashSet<String>();
		cookie = null;
		sessionPwd = null;
		script = null;
		inited = false;
	}

	/**
	 * Login: the router answers its model and a new session token for the right user and password.
	 */
	public static synchronized String stone_L_a(Context context, String user, String pswd, String ip, String fileName) {
		if (!state.getProperty("ip").equals(ip))
			return "{\"result\":2}";
		if (!state.getProperty("user").equals(user) || !state.getProperty("pwd").equals(pswd))
			return "{\"result\":1}";
		cookie = UUID.randomUUID().toString();
		sessionPwd = pswd;
		script = null;
		inited = false;
		JsonObject o = new JsonObject();
		o.addProperty("result", 0);
		o.addProperty("soft", state.getProperty("soft"));
		o.addProperty("hard", state.getProperty("hard"));
		o.addProperty("cookie", cookie);
		o.addProperty("authclass", state.getProperty("authclass"));
		return o.toString();
	}

	/** Loads the router script: its text when isScript, else the path of the local base script. */
	public static synchronized void stone_L_b(String hard, String soft, String scriptOrFile, boolean isScript) {
		script = isScript ? scriptOrFile : "file:" + scriptOrFile;
	}

	/** The loaded script: its text, or "file:" and the base script's path. */
	public static synchronized String loadedScript() {
		return script;
	}

	/** 0 while the session's password is still the router's, else 1. */
	public static synchronized int stone_L_d() {
		return sessionPwd != null && sessionPwd.equals(state.getProperty("pwd")) ? 0 : 1;
	}

	/**
	 * Runs one function of the loaded script with its JSON arguments. A router whose state has
	 * "down" set to true answers nothing.
	 */
	public static synchronized String stone_L_c(String function, String args) {
		if (Boolean.parseBoolean(state.getProperty("down")))
			return "";
		if (script == null)
			return "{\"result\":-1}";
		JsonObject a = parse(args);
		if (function.equals("_init")) {
			inited = cookie != null && cookie.equals(str(a, "auth"));
			return result(inited);
		}
		if (!inited)
			return result(false);
		switch (function) {
		case "_getwifiinfo": {
			JsonObject o = answer();
			o.addProperty("wifiname", state.getProperty("ssid"));
			o.addProperty("wifistatus", 1);
			o.addProperty("besee", 1);
			o.addProperty("pwdstatus", state.getProperty("wifipwd").isEmpty() ? 0 : 1);
			o.addProperty("wifipwd", state.getProperty("wifipwd"));
			return o.toString();
		}
		case "_setwifiinfo":
			if (str(a, "wifiname").isEmpty() || str(a, "wifipwd").length() < 8)
				return result(false);
			state.setProperty("ssid", str(a, "wifiname"));
			state.setProperty("wifipwd", str(a, "wifipwd"));
			return result(true);
		case "_setuserpwd":
			if (!str(a, "oldPassword").equals(state.getProperty("pwd")) || str(a, "newPassword").isEmpty()
					|| !str(a, "newPassword").equals(str(a, "confirmPassword")))
				return result(false);
			state.setProperty("pwd", str(a, "newPassword"));
			return result(true);
		case "_getwaninfo":
			return wan("mode", "user", "pwd", "ip", "mask", "gateway", "dns1", "dns2");
		case "_getpppoeinfo":
			return wan("mode", "user", "pwd");
		case "_getwanstaticinfo":
			return wan("mode", "ip", "mask", "gateway", "dns1", "dns2");
		case "_setwandynamic":
			state.setProperty("wan.mode", "dhcp");
			return result(true);
		case "_setpppoeinfo":
			if (str(a, "user").isEmpty() || str(a, "pwd").isEmpty())
				return result(false);
			state.setProperty("wan.mode", "pppoe");
			state.setProperty("wan.user", str(a, "user"));
			state.setProperty("wan.pwd", str(a, "pwd"));
			return result(true);
		case "_setwanstaticinfo":
			for (String key : new String[] { "ip", "mask", "gateway", "dns1" })
				if (!isIp(str(a, key)))
					return result(false);
			if (!str(a, "dns2").isEmpty() && !isIp(str(a, "dns2")))
				return result(false);
			state.setProperty("wan.mode", "static");
			for (String key : new String[] { "ip", "mask", "gateway", "dns1", "dns2" })
				state.setProperty("wan." + key, str(a, key));
			return result(true);
		case "_reboot":
			state.setProperty("reboots", String.valueOf(Integer.parseInt(state.getProperty("reboots")) + 1));
			return result(true);
		case "_getdhcphosts": {
			JsonObject o = answer();
			JsonArray list = new JsonArray();
			for (JsonObject h : hosts.values()) {
				JsonObject copy = h.deepCopy();
				copy.addProperty("block", blocked.contains(h.get("mac").getAsString()) ? 1 : 0);
				list.add(copy);
			}
			o.add("list", list);
			return o.toString();
		}
		case "_qosadd": {
			JsonObject h = hosts.get(macOf(a, args));
			if (h == null)
				return result(false);
			h.addProperty("uplimit", str(a, "uplimit"));
			h.addProperty("downlimit", str(a, "downlimit"));
			return result(true);
		}
		case "_qosdelete": {
			JsonObject h = hosts.get(macOf(a, args));
			if (h == null)
				return result(false);
			h.addProperty("uplimit", "0");
			h.addProperty("downlimit", "0");
			return result(true);
		}
		case "_filteradd":
			return result(hosts.containsKey(macOf(a, args)) && blocked.add(macOf(a, args)));
		case "_filterdelete":
			return result(blocked.remove(macOf(a, args)));
		case "_scandns": {
			JsonArray list = new JsonArray();
			for (String key : new String[] { "dns1", "dns2" }) {
				if (state.getProperty("wan." + key).isEmpty())
					continue;
				JsonObject e = new JsonObject();
				e.addProperty("label", key.toUpperCase());
				e.addProperty("address", state.getProperty("wan." + key));
				list.add(e);
			}
			return list.toString();
		}
		default:
			return "{\"result\":-1}";
		}
	}

	private static JsonObject parse(String args) {
		try {
			return JsonParser.parseString(args).getAsJsonObject();
		} catch (Exception e) {
			return new JsonObject();
		}
	}

	private static String str(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}

	/** A mac is sent plain or as a field of the bean's JSON. */
	private static String macOf(JsonObject a, String args) {
		return a.has("mac") ? str(a, "mac") : args;
	}

	private static JsonObject answer() {
		JsonObject o = new JsonObject();
		o.addProperty("result", 1);
		return o;
	}

	private static String result(boolean ok) {
		return ok ? "{\"result\":1}" : "{\"result\":0}";
	}

	private static String wan(String... keys) {
		JsonObject o = answer();
		for (String key : keys)
			o.addProperty(key, state.getProperty("wan." + key));
		return o.toString();
	}

	private static boolean isIp(String s) {
		String[] parts = s.split("\\.", -1);
		if (parts.length != 4)
			return false;
		for (String p : parts)
			if (!p.matches("\\d{1,3}") || Integer.parseInt(p) > 255)
				return false;
		return true;
	}
}
