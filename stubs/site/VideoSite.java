/* Stand-in for the video site that the app downloads from (it can't be reached here): a small
 * HTTP server on this machine that serves the files of one folder, so a link such as
 * http://127.0.0.1:PORT/tiktok/NAME.mp4 downloads NAME.mp4 (an .html file is served as a web page). For tries:
 * java -cp target/classes site.VideoSite FOLDER PORT */
package site;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class VideoSite implements AutoCloseable {
    private final HttpServer server;

    /** Serves folder on 127.0.0.1; port 0 picks a free one. */
    public VideoSite(File folder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            File file = new File(folder, path.substring(path.lastIndexOf('/') + 1));
            if (!"GET".equals(exchange.getRequestMethod()) || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", file.getName().endsWith(".html") ? "text/html" : "video/mp4");
            exchange.sendResponseHeaders(200, file.length());
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(file.toPath(), out);
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The link at which the site serves a file of its folder. */
    public String link(String name) {
        return "http://127.0.0.1:" + port() + "/tiktok/" + name;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        VideoSite site = new VideoSite(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Serving " + args[0] + " at " + site.link("NAME.mp4"));
    }
}
