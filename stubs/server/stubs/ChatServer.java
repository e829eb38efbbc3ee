/*
 * Stand-in for the app's server (the YAChatManage back end behind every URL in the code): a small
 * HTTP server on a free loopback port, reading its answers from a data folder. The app keeps its
 * own hosts; proxyHere() sets http.proxyHost/http.proxyPort so that they reach this server, which
 * routes the request by its path:
 *   clientAPI/getAboutUs      the entries in <data>/aboutus/<platformId>.json, else result -1 and a msg
 *   clientAPI/checkQRCodeUrl  a PNG QR code of the request's URL
 *   resources/<path>          the file <data>/resources/<path>, else 404
 * It prints one line per request.
 */
package stubs;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

public class ChatServer {

    private final Path data;
    private final HttpServer server;

    public ChatServer(Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void proxyHere() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        String type = "application/json; charset=utf-8";
        byte[] body = null;
        try {
            if (path.endsWith("/clientAPI/getAboutUs")) {
                String platformId = param(uri, "platformId");
                Path file = data.resolve("aboutus").resolve(platformId + ".json");
                String json = Files.isRegularFile(file)
                        ? "{\"result\":\"1\",\"aboutUsList\":" + Files.readString(file) + "}"
                        : "{\"result\":\"-1\",\"msg\":\"该平台暂无内容\"}";
                body = json.getBytes(StandardCharsets.UTF_8);
            } else if (path.endsWith("/clientAPI/checkQRCodeUrl")) {
                type = "image/png";
                body = qrCode(uri.toString());
            } else if (path.contains("/resources/")) {
                Path file = data.resolve(path.substring(path.indexOf("/resources/") + 1));
                if (Files.isRegularFile(file)) {
                    type = Files.probeContentType(file);
                    body = Files.readAllBytes(file);
                }
            }
        } catch (WriterException e) {
            throw new IOException(e);
        }
        int status = body == null ? 404 : 200;
        System.out.println("server: " + exchange.getRequestMethod() + " " + uri + " -> " + status);
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static String param(URI uri, String name) {
        String query = uri.getQuery() == null ? "" : uri.getQuery();
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return "";
    }

    private static byte[] qrCode(String text) throws WriterException, IOException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
