// Stand-in for the wallpaper server: serves the files of stubs/wallpapers (the category list
// wallpapers.json and the images it names) over HTTP on localhost.
package wallpaperserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class WallpaperServer {
	static final File FOLDER = new File("stubs/wallpapers");
	private static HttpServer server;

	public static synchronized void start(int port) throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			File file = new File(FOLDER, new File(exchange.getRequestURI().getPath()).getName());
			if (file.isFile()) {
				byte[] body = Files.readAllBytes(file.toPath());
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}
}
