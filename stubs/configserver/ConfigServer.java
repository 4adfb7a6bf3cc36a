// Stand-in for the remote config server, which these machines can't reach: a loopback HTTP file
// server over the folder data/ beside this file. Every file goes out with its Content-Length; in
// .json files the text {base} becomes this server's own address, so the config's links point
// back at it. A run or test sets AdManager.remoteConfigUrl to url("config.json").
package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ConfigServer {
    public final HttpServer server;
    public final String base;

    public ConfigServer(String folderName) throws IOException {
        Path folder = Paths.get(folderName).toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (!file.startsWith(folder) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file);
                if (file.toString().endsWith(".json")) {
                    body = new String(body, StandardCharsets.UTF_8).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
                }
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    public String url(String fileName) {
        return base + "/" + fileName;
    }

    public void stop() {
        server.stop(0);
    }
}
