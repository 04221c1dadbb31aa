// Stand-in for the resource server behind http://resource.example (not reachable here). It answers
// /data/getOssUrlByDataId?dataId=ID with {"code":10000,"msg":...,"data":"<URL of ID's JSON>"} when its data folder
// holds ID.json, and with another code and a msg when it does not; it serves /oss/ID.json from that folder.
// Run: java stubs/resource/ResourceServer.java <data folder> <port>; the app reaches it through http.proxyHost/Port.
package resource;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ResourceServer {
    public static void main(String[] args) throws IOException {
        start(Paths.get(args[0]), Integer.parseInt(args[1]));
    }

    /** Serves the folder on the port (0 picks a free one) and returns the running server. */
    public static HttpServer start(Path dataFolder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/data/getOssUrlByDataId", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String id = query != null && query.startsWith("dataId=") ? query.substring(7) : "";
            String json;
            if (id.matches("[A-Za-z0-9_-]+") && Files.isRegularFile(dataFolder.resolve(id + ".json"))) {
                String host = exchange.getRequestHeaders().getFirst("Host");
                json = "{\"code\":10000,\"msg\":\"成功\",\"data\":\"http://" + host + "/oss/" + id + ".json\"}";
            } else {
                json = "{\"code\":40400,\"msg\":\"数据不存在\",\"data\":null}";
            }
            send(exchange, 200, json.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/oss/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring(5);
            Path file = dataFolder.resolve(name);
            if (name.matches("[A-Za-z0-9_-]+\\.json") && Files.isRegularFile(file)) {
                send(exchange, 200, Files.readAllBytes(file));
            } else {
                send(exchange, 404, "{}".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
