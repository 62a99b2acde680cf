/*
 * Stand-in for the app-list server that Home.UpdateAppData and HDHome.UpdateAppData post to, which
 * can't be had here. It answers a POST on both of their paths with the list in applist.json beside
 * it, on 127.0.0.1 port 80, the port that their URLs name; stubs/hosts points their host names here.
 * Start it from the project folder: java stubs/applist/AppListServer.java
 */
package applist;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AppListServer {
    static final String[] PATHS = {"/API/applist.php", "/wallpaper/API/Brightapplist.php"};

    public static HttpServer start(int port, Path list) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        for (String path : PATHS) {
            server.createContext(path, exchange -> {
                if (!"POST".equals(exchange.getRequestMethod())) {
                    exchange.sendResponseHeaders(405, -1);
                    exchange.close();
                    return;
                }
                byte[] body = Files.readAllBytes(list);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
        }
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(80, Paths.get("stubs", "applist", "applist.json"));
        System.out.println("app-list stand-in on 127.0.0.1:80");
    }
}
