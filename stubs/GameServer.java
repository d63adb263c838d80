/*
 * Stand-in for the XCraft game's web server, which cannot be reached here and is not rebuilt.
 * It serves only the pages the three programs read: the login form, the page after login with the
 * XCast and black-market buttons, the XCast page with the account's plants, and the black market,
 * which shows the next offer of the list on each load. Accounts, plants and offers come from a
 * plain text data file (see stubs/game-data.txt).
 *
 * Start: java stubs/GameServer.java DATAFILE [PORT]   (HTTPS on 127.0.0.1, port 8443 by default)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class GameServer {

	private static final char[] STORE_PASSWORD = "gameserver".toCharArray();

	private static final Map<String, String> passwords = new HashMap<>();
	private static final Map<String, List<String>> plants = new HashMap<>();
	private static final List<String> offers = new ArrayList<>();

	/** session id to logged-in account and the index of the next offer */
	private static final Map<String, String> sessionAccount = new HashMap<>();
	private static final Map<String, Integer> sessionOffer = new HashMap<>();

	public static void main(String[] args) throws Exception {
		for (String line : Files.readAllLines(Path.of(args[0]), StandardCharsets.UTF_8)) {
			if (line.isBlank() || line.startsWith("#")) {
				continue;
			}
			String[] parts = line.trim().split(" ", 3);
			if (parts[0].equals("account")) {
				passwords.put(parts[1], parts[2]);
			} else if (parts[0].equals("plant")) {
				plants.computeIfAbsent(parts[1], k -> new ArrayList<>()).add(parts[2]);
			} else if (parts[0].equals("offer")) {
				offers.add(line.trim().substring("offer ".length()));
			}
		}
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 8443;
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
		server.createContext("/", GameServer::handle);
		// a thread a connection: a connection the browser opens ahead and leaves idle blocks its thread
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		System.out.println("Game server stand-in on https://127.0.0.1:" + port + "/");
	}

	/** a self-signed certificate, made once with the JDK's keytool under target/ */
	private static SSLContext sslContext() throws Exception {
		Path store = Path.of("target", "gameserver.p12");
		if (!Files.exists(store)) {
			Files.createDirectories(store.getParent());
			new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
					"-genkeypair", "-keystore", store.toString(), "-storetype", "PKCS12",
					"-storepass", new String(STORE_PASSWORD), "-alias", "game", "-keyalg", "RSA",
					"-dname", "CN=game.example", "-validity", "3650").inheritIO().start().waitFor();
		}
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = Files.newInputStream(store)) {
			keyStore.load(in, STORE_PASSWORD);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, STORE_PASSWORD);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keys.getKeyManagers(), null, null);
		return context;
	}

	/** /PREFIX/ is the login form, /PREFIX/login takes it, /PREFIX/main, xcast and markt need a login */
	private static synchronized void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		int slash = path.indexOf('/', 1);
		if (slash < 0) {
			send(ex, 404, "Not found", "");
			return;
		}
		String prefix = path.substring(0, slash + 1);
		String pageName = path.substring(slash + 1);
		String session = session(ex);
		String account = sessionAccount.get(session);

		if (pageName.equals("login") && ex.getRequestMethod().equals("POST")) {
			Map<String, String> form = new HashMap<>();
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			for (String pair : body.split("&")) {
				String[] kv = pair.split("=", 2);
				form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
			String name = form.get("username");
			sessionAccount.remove(session);
			if (name == null || !passwords.containsKey(name) || !passwords.get(name).equals(form.get("password"))) {
				redirect(ex, prefix + "?failed");
				return;
			}
			String newSession = UUID.randomUUID().toString();
			sessionAccount.put(newSession, name);
			sessionOffer.put(newSession, 0);
			ex.getResponseHeaders().add("Set-Cookie", "SID=" + newSession + "; Path=/");
			redirect(ex, prefix + "main");
		} else if (pageName.isEmpty()) {
			String message = "failed".equals(ex.getRequestURI().getQuery()) ? "<p>Name oder Passwort falsch.</p>" : "";
			send(ex, 200, "Login", message
					+ "<form method=\"post\" action=\"login\">"
					+ "<input type=\"text\" name=\"username\">"
					+ "<input type=\"password\" name=\"password\">"
					+ "<input type=\"submit\" name=\"login\" value=\"Login\">"
					+ "</form>");
		} else if (account == null) {
			redirect(ex, prefix);
		} else if (pageName.equals("main")) {
			send(ex, 200, "Start", "<p>Willkommen, " + account + "</p>"
					+ "<form action=\"xcast\"><input type=\"submit\" value=\"XCast\"></form>"
					+ "<form action=\"markt\"><input type=\"submit\" value=\"zum Schwarzmarkt-Händler\"></form>");
		} else if (pageName.equals("xcast")) {
			StringBuilder list = new StringBuilder("<ul>");
			for (String plant : plants.getOrDefault(account, List.of())) {
				list.append("<li>").append(plant).append("</li>");
			}
			send(ex, 200, "XCast", list.append("</ul>").toString());
		} else if (pageName.equals("markt")) {
			int next = sessionOffer.get(session);
			sessionOffer.put(session, (next + 1) % offers.size());
			send(ex, 200, "Schwarzmarkt", "<p>" + offers.get(next) + "</p>");
		} else {
			send(ex, 404, "Not found", "");
		}
	}

	private static String session(HttpExchange ex) {
		String cookies = ex.getRequestHeaders().getFirst("Cookie");
		if (cookies != null) {
			for (String cookie : cookies.split(";")) {
				if (cookie.trim().startsWith("SID=")) {
					return cookie.trim().substring(4);
				}
			}
		}
		return "";
	}

	private static void send(HttpExchange ex, int status, String title, String body) throws IOException {
		byte[] bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
				+ body + "</body></html>").getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		ex.sendResponseHeaders(status, bytes.length);
		ex.getResponseBody().write(bytes);
		ex.close();
	}

	private static void redirect(HttpExchange ex, String location) throws IOException {
		ex.getResponseHeaders().set("Location", location);
		ex.sendResponseHeaders(303, -1);
		ex.close();
	}

}
