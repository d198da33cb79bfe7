// Stand-in for the app's server (the real one cannot be had): a small HTTP server on 127.0.0.1
// that answers the app's webservice paths from the data in Store. Not part of the app.
package in.telnovex.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import in.telnovex.crypto.CryptoHelper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class StubServer {

    /** One webservice path. */
    public interface Endpoint {
        Reply handle(Call call) throws Exception;
    }

    /** The request as the endpoint sees it. */
    public static class Call {
        /** The decrypted Request as JSON; an empty object when Request is "". */
        public final JsonObject request;
        private final Store.User caller;

        Call(JsonObject request, Store.User caller) {
            this.request = request;
            this.caller = caller;
        }

        /** The user named by Keydata ("userId:token" from a login); null only on an open path. */
        public Store.User caller() {
            return caller;
        }

        /** The request's value for the key as text; "" when absent or null. */
        public String get(String key) {
            JsonElement value = request.get(key);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }
    }

    /** The reply {"Status": status, "Body": body}. */
    public static class Reply {
        public final String status;
        public final String body;

        public Reply(String status, String body) {
            this.status = status;
            this.body = body;
        }

        /** SUCCESS with the body encrypted. */
        public static Reply success(String plainBody) throws Exception {
            return new Reply("SUCCESS", encrypt(plainBody));
        }

        /** FAILURE with the body encrypted. */
        public static Reply failure(String plainBody) throws Exception {
            return new Reply("FAILURE", encrypt(plainBody));
        }

        /** FAILURE with the body as it is. */
        public static Reply failurePlain(String body) {
            return new Reply("FAILURE", body);
        }

        /** Only a status text and an empty body: the app shows the status text. */
        public static Reply status(String statusText) {
            return new Reply(statusText, "");
        }
    }

    private static StubServer shared;

    static final String NO_SESSION = "Session expired, please login again";

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /**
     * The paths that answer without a session (the login screen's); every other path refuses a
     * call whose Keydata names no logged-in user.
     */
    private final Set<String> openPaths = new HashSet<>();
    private final HttpServer http;

    public StubServer(int port) throws Exception {
        Store.load();
        LoginEndpoints.register(this);
        BalanceEndpoints.register(this);
        RechargeEndpoints.register(this);
        MoneyTransferEndpoints.register(this);
        ServicesEndpoints.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/webservices/", this::serve);
    }

    /** Registers an endpoint under a path such as "LoginUser.asmx/SelectUser" (any letter case). */
    public void add(String path, Endpoint endpoint) {
        endpoints.put(path.toLowerCase(), endpoint);
    }

    /** Registers an endpoint that answers callers with no session too. */
    public void addOpen(String path, Endpoint endpoint) {
        add(path, endpoint);
        openPaths.add(path.toLowerCase());
    }

    public void start() {
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/webservices/";
    }

    /** For tests: one server per JVM on a free port, started on the first call; its base URL. */
    public static synchronized String startShared() throws Exception {
        if (shared == null) {
            shared = new StubServer(0);
            shared.start();
        }
        return shared.baseUrl();
    }

    /** The last OTP "sent" to this mobile and not yet used, or null. */
    public static String lastOtp(String mobile) {
        return Store.lastOtp(mobile);
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("[stub] serving " + server.baseUrl());
    }

    static String encrypt(String text) throws Exception {
        return new CryptoHelper().encrypt(text);
    }

    private void serve(HttpExchange exchange) {
        String uri = exchange.getRequestURI().getPath();
        String path = uri.substring(uri.lastIndexOf("/webservices/") + "/webservices/".length());
        int code = 200;
        String json;
        try {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String request = query.getOrDefault("Request", "");
            String keydata = query.getOrDefault("Keydata", "");
            String plain = request.isEmpty() ? "" : new CryptoHelper().decrypt(request);
            System.out.println("[stub] " + path + " " + plain);
            Endpoint endpoint = endpoints.get(path.toLowerCase());
            Reply reply;
            if (endpoint == null) {
                code = 404;
                reply = Reply.status("Not found");
            } else {
                JsonObject requestJson = plain.isEmpty() ? new JsonObject() : JsonParser.parseString(plain).getAsJsonObject();
                Store.User caller = callerOf(keydata);
                reply = caller == null && !openPaths.contains(path.toLowerCase()) ? Reply.failure(NO_SESSION)
                        : endpoint.handle(new Call(requestJson, caller));
            }
            JsonObject out = new JsonObject();
            out.addProperty("Status", reply.status);
            out.addProperty("Body", reply.body);
            json = out.toString();
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            json = "{\"Status\":\"Server error\",\"Body\":\"\"}";
        }
        try {
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }

    /** Base64 values keep their '+' even when a client sent it unencoded. */
    private static Map<String, String> parseQuery(String rawQuery) throws Exception {
        Map<String, String> out = new HashMap<>();
        if (rawQuery == null) return out;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String value = URLDecoder.decode(pair.substring(eq + 1).replace("+", "%2B"), "UTF-8");
            out.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), value);
        }
        return out;
    }

    private static Store.User callerOf(String keydata) {
        try {
            String[] idToken = new CryptoHelper().decrypt(keydata).split(":", 2);
            return Store.userForToken(Integer.parseInt(idToken[0]), idToken[1]);
        } catch (Exception e) {
            return null;
        }
    }
}
