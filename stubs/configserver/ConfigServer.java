// Stand-in for the app's remote config server (https://www.api-server.example/), which is not
// served here: a small working HTTP server on this machine. It reads the app's requests as
// HeaderInterceptor and AdDataLoader send them (hashed path, package-name and iv headers, AES/CBC
// encrypted JSON body), decrypts them and answers ad slots ("ads"), config ("control") and update
// data ("update") for the request's channel from its data file, config-data.json next to this file
// (another one by -Dconfigserver.data=PATH). Start: ConfigServer.start(port), or
// java -cp target/classes:<gson jar> configserver.ConfigServer [port]; then point the app at the
// printed URL with -Dconfig.server.url=URL.
package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ConfigServer {

    /** The key the app's CryptoUtils encrypts with. */
    private static final String KEY = "m3ss4ng3rC0nf1gK";

    private static HttpServer server;

    /** Starts the server once per process on 127.0.0.1 (port 0: any free port); returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", ConfigServer::handle);
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        System.out.println("config server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    /** The plain text of a body the app encrypted with the given iv. */
    public static String decrypt(String body, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(body.trim())), StandardCharsets.UTF_8);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 404;
        String answer = "{\"code\":404}";
        try {
            String pkg = exchange.getRequestHeaders().getFirst("package-name");
            String path = exchange.getRequestURI().getPath();
            JsonObject request = JsonParser.parseString(decrypt(read(exchange.getRequestBody()),
                    exchange.getRequestHeaders().getFirst("iv"))).getAsJsonObject();
            String kind = path.equals("/" + md5(pkg + "/adp/data/list")) ? "ads"
                    : path.equals("/" + md5(pkg + "/apii/data/list")) ? request.get("type").getAsString() : null;
            JsonElement channel = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(
                    System.getProperty("configserver.data", "stubs/configserver/config-data.json"))),
                    StandardCharsets.UTF_8)).getAsJsonObject().get(request.get("channel").getAsString());
            if (kind != null && channel != null && channel.getAsJsonObject().has(kind)) {
                status = 200;
                answer = channel.getAsJsonObject().get(kind).toString();
            }
            System.out.println("config server: " + kind + " for " + request + " -> " + status);
        } catch (Exception e) {
            status = 400;
            answer = "{\"code\":400}";
            System.out.println("config server: unreadable request " + e);
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
