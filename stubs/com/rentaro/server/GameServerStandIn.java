/*
 * Stand-in for the game's server: not the real one, which is not rebuilt here. It answers the
 * endpoints the client calls on EBConfig.SERVER_URI (develop: http://localhost:8080) with the JSON
 * shapes the client's classes read, deals random hands, and keeps everything in memory only.
 */
package com.rentaro.server;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import de.talvevex.gdxutilities.crypt.MD5;

import java.io.IOException;
import java.io.StringWriter;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class GameServerStandIn {

	public static final int PORT = 8080;

	/** Board size per street: preflop, flop, turn, river (PokerOptions.STREET_*_ID are the same numbers). */
	private static final int[] BOARD_SIZES = {0, 3, 4, 5};
	private static final List<String> POSTS = List.of("/device/register", "/equilationbundle/request", "/rangebundle/request", "/data/pull", "/data/push");

	private static final Random random = new SecureRandom();
	private static final AtomicInteger nextUid = new AtomicInteger(1);
	/** user -> password, from /login/create or from the first pull/push of a user not created here. */
	private static final Map<String, String> passwords = new ConcurrentHashMap<>();
	/** user -> {data, dataMd5, seed} of the last push. */
	private static final Map<String, String[]> storedData = new ConcurrentHashMap<>();

	private record Answer(int status, String body, String note) {
	}

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("Game server stand-in listening on http://localhost:" + PORT);
	}

	/** Starts the stand-in on localhost:8080; stop it with {@code server.stop(0)}. */
	public static HttpServer start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
		server.createContext("/", GameServerStandIn::handle);
		server.setExecutor(Executors.newCachedThreadPool(runnable -> {
			Thread thread = new Thread(runnable, "game-server-stand-in");
			thread.setDaemon(true);
			return thread;
		}));
		server.start();
		return server;
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String method = exchange.getRequestMethod();
		String path = exchange.getRequestURI().getPath();
		Answer answer;
		try {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			answer = route(method, path, body);
		} catch (RuntimeException e) {
			answer = new Answer(400, null, e.toString());
		} catch (IOException e) {
			answer = new Answer(500, null, e.toString());
		}
		byte[] bytes = answer.body() == null ? new byte[0] : answer.body().getBytes(StandardCharsets.UTF_8);
		if (answer.body() != null) {
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		}
		exchange.sendResponseHeaders(answer.status(), bytes.length == 0 ? -1 : bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
		System.out.println(method + " " + path + " " + answer.status() + (answer.note().isEmpty() ? "" : "  " + answer.note()));
	}

	private static Answer route(String method, String path, String body) throws IOException {
		if (path.equals("/login/create")) {
			return method.equals("GET") ? createLogin() : new Answer(405, null, "GET expected");
		}
		if (!POSTS.contains(path)) {
			return new Answer(404, null, "");
		}
		if (!method.equals("POST")) {
			return new Answer(405, null, "POST expected");
		}
		JsonValue request = body.isBlank() ? null : new JsonReader().parse(body);
		if (request == null || !request.isObject()) {
			return new Answer(400, null, "a JSON object body expected");
		}
		switch (path) {
		case "/device/register":
			return registerDevice(request);
		case "/equilationbundle/request":
			return equilationBundle(request);
		case "/rangebundle/request":
			return rangeBundle(request);
		case "/data/pull":
			return pull(request);
		default:
			return push(request);
		}
	}

	private static Answer registerDevice(JsonValue request) {
		String device = request.getString("deviceId", "?") + " " + request.getString("os", "?") + " " + request.getString("osVersion", "?");
		return new Answer(201, null, "device " + device);
	}

	private static Answer createLogin() throws IOException {
		String user = "user" + hex(6);
		String password = hex(12);
		passwords.put(user, password);
		StringWriter text = new StringWriter();
		writer(text).object().set("user", user).set("password", password).pop();
		return new Answer(201, text.toString(), "user " + user);
	}

	private static Answer equilationBundle(JsonValue request) throws IOException {
		// The client leaves out amount when it is 1 (its default), so 1 is the default here too.
		int amount = request.getInt("amount", 1);
		JsonValue ids = request.get("preparedQueryId");
		if (amount < 1 || amount > 100 || ids == null || !ids.isArray() || ids.size == 0) {
			return new Answer(400, null, "amount 1..100 and preparedQueryId [..] expected");
		}
		int[] queryIds = ids.asIntArray();
		for (int id : queryIds) {
			if (gameOf(id) == 0) {
				return new Answer(400, null, "unknown preparedQueryId " + id);
			}
		}
		StringWriter text = new StringWriter();
		JsonWriter json = writer(text).object().array("equilationList");
		for (int i = 0; i < amount; i++) {
			writeEquilation(json, queryIds[random.nextInt(queryIds.length)]);
		}
		json.pop().pop();
		return new Answer(200, text.toString(), amount + " for " + Arrays.toString(queryIds));
	}

	/** 1 Hold'em, 2 Omaha, 0 unknown (HandleResultState, TrainingSelectScreen). */
	private static int gameOf(int queryId) {
		if (queryId >= 30001 && queryId <= 30008) {
			return queryId <= 30004 ? 1 : 2;
		}
		if (queryId >= 1 && queryId < 20000) {
			return 1;
		}
		return queryId >= 20000 && queryId < 30000 ? 2 : 0;
	}

	/**
	 * Training ids go preflop, flop, turn, river per game. The client keeps no street for the level
	 * ids, so the stand-in takes it from their thousands digit: 1 preflop, 2 flop, 3 turn, 4 river,
	 * 5 preflop, 6 flop.
	 */
	private static int boardSizeOf(int queryId) {
		if (queryId > 30000) {
			return BOARD_SIZES[(queryId - 30001) % 4];
		}
		return BOARD_SIZES[((queryId % 10000) / 1000 + 3) % 4];
	}

	private static void writeEquilation(JsonWriter json, int queryId) throws IOException {
		int game = gameOf(queryId);
		int hole = game == 1 ? 2 : 4;
		int board = boardSizeOf(queryId);
		boolean drawing = board == 3 || board == 4;
		int[] deck = shuffledDeck();
		json.object().set("uid", nextUid.getAndIncrement()).set("streetId", board).set("gameUid", game);
		writeCards(json, "heroCards", deck, 0, hole);
		writeCards(json, "villainCards", deck, hole, hole);
		writeCards(json, "boardCards", deck, 2 * hole, board);
		json.set("heroEquity", random.nextInt(100001));
		// Preflop no five-card hand exists yet: rank 0 and pokerhand -1.
		json.set("heroHandrank", board == 0 ? 0 : random.nextInt(7463)).set("villainHandrank", board == 0 ? 0 : random.nextInt(7463));
		json.set("heroPokerhand", board == 0 ? -1 : random.nextInt(9)).set("villainPokerhand", board == 0 ? -1 : random.nextInt(9));
		json.set("heroFlushOuts", drawing ? random.nextInt(10) : 0).set("villainFlushOuts", drawing ? random.nextInt(10) : 0);
		json.set("heroStraightOuts", drawing ? random.nextInt(9) : 0).set("villainStraightOuts", drawing ? random.nextInt(9) : 0);
		json.pop();
	}

	private static Answer rangeBundle(JsonValue request) throws IOException {
		// street 0..3 = preflop, flop, turn, river (RangeSelectScreen); 0 is left out by the client.
		int street = request.getInt("street", 0);
		if (street < 0 || street > 3) {
			return new Answer(400, null, "street 0..3 expected");
		}
		int[] deck = shuffledDeck();
		int equity2 = random.nextInt(10001);
		StringWriter text = new StringWriter();
		JsonWriter json = writer(text).object();
		writeCards(json, "boardCards", deck, 0, BOARD_SIZES[street]);
		json.set("equity1", (10000 - equity2) / 10000f).set("equity2", equity2 / 10000f).pop();
		return new Answer(200, text.toString(), "street " + street + " variation " + request.getInt("variation", 0));
	}

	private static Answer pull(JsonValue request) throws IOException {
		String user = authorisedUser(request);
		if (user == null) {
			return new Answer(403, null, "user and password missing or wrong");
		}
		String[] stored = storedData.get(user);
		if (stored == null) {
			return new Answer(204, null, "user " + user + ", nothing stored");
		}
		StringWriter text = new StringWriter();
		writer(text).object().set("data", stored[0]).set("dataMd5", stored[1]).set("seed", stored[2]).pop();
		return new Answer(200, text.toString(), "user " + user + ", dataMd5 " + stored[1]);
	}

	private static Answer push(JsonValue request) {
		String user = authorisedUser(request);
		if (user == null) {
			return new Answer(403, null, "user and password missing or wrong");
		}
		String data = request.getString("data", null);
		if (data == null) {
			return new Answer(400, null, "data expected");
		}
		// Data stored since the client's pull (another oldDataMd5) is kept: 226 asks the client to
		// pull and merge again.
		String[] before = storedData.get(user);
		if (before != null && !before[1].equals(request.getString("oldDataMd5", null))) {
			return new Answer(226, null, "user " + user + ", oldDataMd5 differs");
		}
		String md5 = MD5.convert(data);
		storedData.put(user, new String[] {data, md5, request.getString("seed", null)});
		return new Answer(201, null, "user " + user + ", dataMd5 " + md5 + (before == null ? ", first push" : ""));
	}

	/** The user when user and password are given and match; a user not created here is taken as it comes. */
	private static String authorisedUser(JsonValue request) {
		String user = request.getString("user", null);
		String password = request.getString("password", null);
		if (user == null || password == null) {
			return null;
		}
		String known = passwords.putIfAbsent(user, password);
		return known == null || known.equals(password) ? user : null;
	}

	private static int[] shuffledDeck() {
		int[] deck = new int[52];
		for (int i = 0; i < 52; i++) {
			deck[i] = i + 1;
		}
		for (int i = 51; i > 0; i--) {
			int j = random.nextInt(i + 1);
			int card = deck[i];
			deck[i] = deck[j];
			deck[j] = card;
		}
		return deck;
	}

	private static void writeCards(JsonWriter json, String name, int[] deck, int from, int count) throws IOException {
		int[] cards = Arrays.copyOfRange(deck, from, from + count);
		Arrays.sort(cards);
		json.array(name);
		for (int card : cards) {
			json.value(card);
		}
		json.pop();
	}

	private static JsonWriter writer(StringWriter text) {
		JsonWriter json = new JsonWriter(text);
		json.setOutputType(JsonWriter.OutputType.json);
		return json;
	}

	private static String hex(int bytes) {
		byte[] value = new byte[bytes];
		random.nextBytes(value);
		return String.format("%0" + (2 * bytes) + "x", new BigInteger(1, value));
	}
}
