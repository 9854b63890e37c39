// Stand-in for the maker's cloud server, listening on this machine. It serves what the app's own
// code asks for: over TCP (e.ConnectionThread) the download address and MD5 of a router model's
// script; over HTTP the script files, the firmware check, the app update check, downloads, and the
// msg= posts of crash reports and feedback, which it keeps. Its answers come from cloud.properties.
package cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class CloudServer {
	public static final Properties settings = new Properties();
	/** The msg= posts that arrived, in order. */
	public static final List<String> posts = new ArrayList<String>();
	private static HttpServer http;
	private static ServerSocket tcp;
	private static int httpPort;

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
	}

	/** Starts both listeners (again after a stop), with the settings of cloud.properties. */
	public static synchronized void start(int tcpPort, int httpPort) throws IOException {
		if (http != null)
			return;
		settings.clear();
		try (InputStreamReader in = new InputStreamReader(resource("cloud.properties"), StandardCharsets.UTF_8)) {
			settings.load(in);
		}
		posts.clear();
		CloudServer.httpPort = httpPort;
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
		http.createContext("/", CloudServer::serve);
		http.start();
		tcp = new ServerSocket(tcpPort, 50, java.net.InetAddress.getByName("127.0.0.1"));
		Thread t = new Thread(CloudServer::acceptLoop, "cloud-tcp");
		t.setDaemon(true);
		t.start();
	}

	public static synchronized void stop() throws IOException {
		if (http == null)
			return;
		http.stop(0);
		tcp.close();
		http = null;
	}

	private static void acceptLoop() {
		ServerSocket server = tcp;
		while (!server.isClosed()) {
			try (Socket s = server.accept()) {
				DataInputStream in = new DataInputStream(s.getInputStream());
				DataOutputStream out = new DataOutputStream(s.getOutputStream());
				// frame 1, the command: byte, byte, short, byte, device id
				in.readInt();
				in.readByte(); in.readByte(); in.readShort(); in.readByte(); in.readUTF();
				// frame 2, the request: code, byte, hard, soft, extra
				in.readInt();
				short code = in.readShort();
				in.readByte();
				String name = in.readUTF() + "-" + in.readUTF() + ".rm";
				byte[] script = code == 275 ? read(resource("scripts/" + name)) : null;
				out.writeUTF(script == null ? "" : "http://127.0.0.1:" + httpPort + "/script/" + name);
				byte[] md5 = script == null ? new byte[0] : md5(script);
				out.writeShort(md5.length);
				out.write(md5);
				out.flush();
			} catch (IOException e) {
				// a closed listener ends the loop; a broken connection is dropped
			}
		}
	}

	private static void serve(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> query = query(ex.getRequestURI().getRawQuery());
		byte[] body = null;
		if (path.startsWith("/script/")) {
			body = read(resource("scripts/" + path.substring(8)));
		} else if (path.startsWith("/files/")) {
			body = read(resource("files/" + path.substring(7)));
		} else if (path.equals("/firmware")) {
			String hard = query.get("hard");
			String newest = settings.getProperty("firmware." + hard, "");
			if (!newest.isEmpty() && compare(newest, query.get("soft")) > 0) {
				String file = hard + "-" + newest + ".bin";
				byte[] data = read(resource("files/" + file));
				body = ("{\"result\":1,\"version\":\"" + newest + "\",\"url\":\"" + url("/files/" + file)
						+ "\",\"md5\":\"" + (data == null ? "" : hex(md5(data))) + "\"}").getBytes(StandardCharsets.UTF_8);
			} else {
				body = "{\"result\":0}".getBytes(StandardCharsets.UTF_8);
			}
		} else if (path.equals("/update")) {
			String file = settings.getProperty("app.file");
			byte[] data = read(resource("files/" + file));
			body = ("{\"version\":\"" + settings.getProperty("app.version") + "\",\"message\":\""
					+ settings.getProperty("app.message") + "\",\"url\":\"" + url("/files/" + file) + "\",\"md5\":\""
					+ (data == null ? "" : hex(md5(data))) + "\"}").getBytes(StandardCharsets.UTF_8);
		} else if (path.equals("/msg")) {
			String form = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8);
			String msg = query(form).get("msg");
			if (msg != null) {
				synchronized (posts) {
					posts.add(msg);
				}
				body = "ok".getBytes(StandardCharsets.UTF_8);
			}
		}
		if (body == null) {
			ex.sendResponseHeaders(404, -1);
		} else {
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
		}
		ex.close();
	}

	private static String url(String path) {
		return "http://127.0.0.1:" + httpPort + path;
	}

	private static InputStream resource(String name) {
		return CloudServer.class.getResourceAsStream(name);
	}

	private static byte[] read(InputStream in) throws IOException {
		if (in == null)
			return null;
		try (InputStream s = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = s.read(buf)) != -1;)
				out.write(buf, 0, n);
			return out.toByteArray();
		}
	}

	private static Map<String, String> query(String raw) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		if (raw != null)
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		return map;
	}

	/** Compares dotted versions number by number: 1.0.10 is newer than 1.0.9. */
	static int compare(String a, String b) {
		String[] x = a.split("\\."), y = (b == null ? "" : b).split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
			int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
			if (p != q)
				return p < q ? -1 : 1;
		}
		return 0;
	}

	private static byte[] md5(byte[] data) {
		try {
			return MessageDigest.getInstance("MD5").digest(data);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static String hex(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (byte x : b)
			sb.append(String.format("%02x", x));
		return sb.toString();
	}
}
