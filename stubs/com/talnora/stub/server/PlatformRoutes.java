/*
 * Stand-in for the publisher's platform server (floating button and platform centre). Paths (last segment) and answers,
 * JSON objects with string fields ("code" 1000 = success) unless noted; the lists come from platform-data.json beside this file:
 *   button_checkButton.shtml  float check: 1000 while floatOpen (keeps the online time it reports, "online" = oldUid_minutes_0-uid);
 *                             with "flag" it is the recharge check: 1000 while rechargeOpen and a userid is sent, else 1001
 *   game_gameList.shtml       home: {"code","result":[{gameCode,gameName,smallpic,androidDownload}]}
 *   cs_gameList, cs_serverList (by gameCode), cs_roleList (by gameCode, serverCode), event_eventList (by actType): {"code","result":[..]}
 *   cs_askQuestion.shtml      keeps the question: {"code","message"} (1001 without game or content)
 *   event_uploadImage.shtml   keeps the decoded picture: {"code","message": its address} (1001 when it is no Base64)
 *   event_saveInfo.shtml      keeps the entry when all fields are sent and its picture was uploaded, else 1001
 *   member_playerInfo.shtml   a LoginRoutes user: {"code","uid","accountName","memberLevel","currentExp","levelupExp","goldValue"}
 *   member_reward.shtml       plain text: 1000 daily reward given, 1001 already given today, 1002 other award type, 1017 unknown user
 *   app_installAccount.shtml  {"code","message","params": referrer part}
 *   announcement_info.shtml   {"code","activityCode","startTime","context","gameList":[game..]}
 */
package com.talnora.stub.server;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlatformRoutes {

	public static boolean floatOpen = true;
	public static boolean rechargeOpen = true;
	/** uid -> minutes online, as the float check reports it */
	public static final Map<String, Long> online = Collections.synchronizedMap(new HashMap<String, Long>());
	public static final List<Map<String, String>> questions = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	public static final List<Map<String, String>> entries = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	/** file name -> picture */
	public static final Map<String, byte[]> images = Collections.synchronizedMap(new HashMap<String, byte[]>());
	/** uid -> {exp, gold, day of the last daily reward} */
	private static final Map<String, long[]> members = new HashMap<String, long[]>();
	private static final List<Map<String, String>> rows = new ArrayList<Map<String, String>>();

	static void register() throws Exception {
		String text = new String(Files.readAllBytes(Paths.get(StubServer.FOLDER + "platform-data.json")), "UTF-8");
		Matcher row = Pattern.compile("\\{[^{}]*\\}").matcher(text);
		while (row.find()) {
			Map<String, String> m = new LinkedHashMap<String, String>();
			Matcher kv = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"([^\"]*)\"").matcher(row.group());
			while (kv.find()) {
				m.put(kv.group(1), kv.group(2));
			}
			rows.add(m);
		}
		for (final String path : new String[] { "button_checkButton.shtml", "game_gameList.shtml", "cs_gameList.shtml",
				"cs_serverList.shtml", "cs_roleList.shtml", "event_eventList.shtml", "cs_askQuestion.shtml",
				"event_uploadImage.shtml", "event_saveInfo.shtml", "member_playerInfo.shtml", "member_reward.shtml",
				"app_installAccount.shtml", "announcement_info.shtml" }) {
			StubServer.route(path, new StubServer.Route() {
				@Override
				public String answer(Map<String, String> form) throws Exception {
					return PlatformRoutes.answer(path.substring(0, path.indexOf('.')), form);
				}
			});
		}
	}

	private static synchronized String answer(String path, Map<String, String> f) {
		String uid = v(f, "uid");
		if (path.equals("button_checkButton")) {
			if (f.containsKey("flag")) {
				return code(rechargeOpen && !v(f, "userid").isEmpty(), "recharge");
			}
			String[] parts = v(f, "online").split("_");
			if (parts.length > 2) {
				online.put(parts[0], Long.valueOf(parts[1]));
			}
			return code(floatOpen, "float button");
		}
		if (path.equals("game_gameList") || path.equals("cs_gameList")) {
			return list("game", f);
		}
		if (path.equals("cs_serverList")) {
			return list("server", f, "gameCode");
		}
		if (path.equals("cs_roleList")) {
			return list("role", f, "gameCode", "serverCode");
		}
		if (path.equals("event_eventList")) {
			return list("event", f, "actType");
		}
		if (path.equals("cs_askQuestion")) {
			if (v(f, "gameCode").isEmpty() || v(f, "content").trim().isEmpty()) {
				return code(false, "the game or the question is empty");
			}
			questions.add(f);
			return code(true, "Your question No." + questions.size() + " has been received");
		}
		if (path.equals("event_uploadImage")) {
			try {
				images.put(v(f, "fileName"), Base64.getMimeDecoder().decode(v(f, "encodeFile")));
			} catch (IllegalArgumentException e) {
				return code(false, "the picture is not Base64");
			}
			return code(!v(f, "fileName").isEmpty(), "http://127.0.0.1:" + StubServer.PORT + "/upload/" + v(f, "fileName"));
		}
		if (path.equals("event_saveInfo")) {
			String img = v(f, "imgSrc");
			for (String key : new String[] { "uid", "gameCode", "serverCode", "roleId", "actCode" }) {
				if (v(f, key).isEmpty()) {
					return code(false, key + " is empty");
				}
			}
			if (!images.containsKey(img.substring(img.lastIndexOf('/') + 1))) {
				return code(false, "the picture was not uploaded");
			}
			entries.add(f);
			return code(true, "saved");
		}
		if (path.equals("app_installAccount")) {
			return v(f, "userid").isEmpty() ? code(false, "userid is empty")
					: json(map("code", "1000", "message", "ok", "params", "%26utm_content%3D" + v(f, "userid")));
		}
		if (path.equals("announcement_info")) {
			for (Map<String, String> notice : rows) {
				if ("notice".equals(notice.get("list"))) {
					String games = "";
					for (Map<String, String> game : rows) {
						if ("game".equals(game.get("list")) && ("," + notice.get("games") + ",").contains("," + game.get("gameCode") + ",")) {
							games += (games.isEmpty() ? "" : ",") + json(game);
						}
					}
					Map<String, String> m = map("code", "1000");
					m.putAll(notice);
					m.remove("games");
					String s = json(m);
					return s.substring(0, s.length() - 1) + ",\"gameList\":[" + games + "]}";
				}
			}
			return code(false, "no announcement");
		}
		String name = LoginRoutes.userName(uid);
		long[] member = members.get(uid);
		if (name != null && member == null) {
			members.put(uid, member = new long[3]);
		}
		if (path.equals("member_reward")) {
			long today = System.currentTimeMillis() / 86400000L;
			if (name == null) {
				return "1017";
			}
			if (!"DAILY_LOGIN".equals(v(f, "awardType"))) {
				return "1002";
			}
			if (member[2] == today) {
				return "1001";
			}
			member[0] += 20;
			member[1] += 10;
			member[2] = today;
			return "1000";
		}
		// member_playerInfo
		if (name == null) {
			return code(false, "unknown user");
		}
		return json(map("code", "1000", "uid", uid, "accountName", name, "memberLevel", String.valueOf(1 + member[0] / 100),
				"currentExp", String.valueOf(member[0] % 100), "levelupExp", "100", "goldValue", String.valueOf(member[1])));
	}

	/** The rows of a list whose keys equal the posted ones. */
	private static String list(String kind, Map<String, String> f, String... keys) {
		StringBuilder result = new StringBuilder();
		for (Map<String, String> row : rows) {
			boolean match = kind.equals(row.get("list"));
			for (String key : keys) {
				match &= v(f, key).equals(row.get(key));
			}
			if (match) {
				result.append(result.length() == 0 ? "" : ",").append(json(row));
			}
		}
		return "{\"code\":\"1000\",\"result\":[" + result + "]}";
	}

	private static String code(boolean ok, String message) {
		return json(map("code", ok ? "1000" : "1001", "message", message));
	}

	private static Map<String, String> map(String... kv) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put(kv[i], kv[i + 1]);
		}
		return m;
	}

	/** A flat JSON object of strings, without the "list" key. */
	private static String json(Map<String, String> m) {
		StringBuilder s = new StringBuilder();
		for (Map.Entry<String, String> e : m.entrySet()) {
			if (!e.getKey().equals("list")) {
				s.append(s.length() == 0 ? "{" : ",").append('"').append(e.getKey()).append("\":\"")
						.append(e.getValue().replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
			}
		}
		return s.append('}').toString();
	}

	private static String v(Map<String, String> f, String key) {
		return f.get(key) == null ? "" : f.get(key);
	}
}
