/*
 * Stand-in for the app's server (the YAChatManage back end behind every URL in the code): a small
 * HTTPS server on a free loopback port, reading its answers from a data folder. The app keeps its
 * own https hosts; proxyHere() sets https.proxyHost/https.proxyPort to a tunnel (CONNECT) in front
 * of this server, and makes the JVM trust the certificate that keytool makes for those hosts once
 * per run. The server routes the request by its path:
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
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ChatServer {

    private static final String PASSWORD = "stubserver";
    /** One per JVM, so that every copy of this class that Robolectric loads shares what the JVM trusts. */
    private static final Path keyStore = Path.of(System.getProperty("java.io.tmpdir"), "chatserver-" + ProcessHandle.current().pid() + ".p12");

    private final Path data;
    private final HttpsServer server;
    private final ServerSocket tunnel;

    public ChatServer(Path data) throws IOException {
        this.data = data;
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", this::handle);
        server.start();
        tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        new Thread(this::acceptTunnels).start();
    }

    public void proxyHere() {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        System.setProperty("javax.net.ssl.trustStore", keyStore.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
    }

    public void stop() {
        server.stop(0);
        try {
            tunnel.close();
        } catch (IOException ignored) {
        }
    }

    /** A key and certificate for the app's hosts, made once per run with the JDK's keytool. */
    private static SSLContext sslContext() throws IOException {
        try {
            if (!Files.exists(keyStore)) {
                Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                        "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                        "-dname", "CN=app.example", "-ext", "SAN=dns:app.example,dns:app.chatshop.example",
                        "-storetype", "PKCS12", "-keystore", keyStore.toString(), "-storepass", PASSWORD)
                        .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool failed");
                }
                keyStore.toFile().deleteOnExit();
            }
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(keyStore)) {
                store.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    /** The proxy side: answers each CONNECT and then pipes its bytes to and from the HTTPS server. */
    private void acceptTunnels() {
        while (!tunnel.isClosed()) {
            try {
                Socket client = tunnel.accept();
                new Thread(() -> openTunnel(client)).start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void openTunnel(Socket client) {
        try (client; Socket target = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                head.append((char) b);
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Thread up = new Thread(() -> pipe(in, target));
            up.start();
            pipe(target.getInputStream(), client);
            up.join();
        } catch (IOException | InterruptedException ignored) {
        }
    }

    private static void pipe(InputStream in, Socket to) {
        try (to) {
            in.transferTo(to.getOutputStream());
        } catch (IOException ignored) {
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String url = "https://" + exchange.getRequestHeaders().getFirst("Host") + uri;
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
                body = qrCode(url);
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
        System.out.println("server: " + exchange.getRequestMethod() + " " + url + " -> " + status);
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
