/*
 * Stand-in for Facebook's Graph API (graph.facebook.com), a sign-in service that can't be had here:
 * a JDK HTTP server on 127.0.0.1, and a Robolectric shadow of the served SDK's
 * GraphRequest.createConnection that opens the SDK's Graph requests on it rather than on the
 * internet. It knows the accounts that the device's Facebook login handed out (signIn), answers
 * GET me with the fields asked for, and anything else with the Graph API's error.
 */
package com.nornefen.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

@Implements(className = "com.facebook.GraphRequest")
public class FacebookGraph {
    private static final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    private static String base;

    /** An account signed in on the device: its user id and the access token that the Graph API takes. */
    public static String[] signIn(String name, String email) {
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(1_000_000_000L + (email.toLowerCase().hashCode() & 0x7fffffff)));
        user.addProperty("name", name);
        user.addProperty("email", email);
        String token = "EAA" + UUID.randomUUID().toString().replace("-", "");
        accounts.put(token, user);
        return new String[] {user.get("id").getAsString(), token};
    }

    /**
     * The SDK's connection, opened on this server. The SDK also sets a chunked streaming mode, which
     * the JDK's HttpURLConnection (unlike Android's) takes on a GET as a body to write: left out.
     */
    @Implementation
    protected static synchronized HttpURLConnection createConnection(URL url) throws IOException {
        if (base == null) {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            http.createContext("/", FacebookGraph::answer);
            http.start();
            base = "http://127.0.0.1:" + http.getAddress().getPort();
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(base + url.getFile()).openConnection();
        connection.setRequestProperty("User-Agent", "FBAndroidSDK");
        connection.setRequestProperty("Accept-Language", Locale.getDefault().toString());
        return connection;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        JsonObject query = new JsonObject();
        BackendServer.form(Objects.toString(exchange.getRequestURI().getRawQuery(), ""), query);
        JsonObject user = accounts.get(String.valueOf(BackendServer.str(query, "access_token")));
        boolean me = "GET".equals(exchange.getRequestMethod()) && exchange.getRequestURI().getPath().endsWith("/me");
        JsonObject reply = new JsonObject();
        int code = 200;
        if (me && user != null) {
            for (String field : String.valueOf(BackendServer.str(query, "fields")).split(",")) {
                if (user.has(field)) reply.add(field, user.get(field));
            }
        } else {
            code = 400;
            JsonObject error = new JsonObject();
            error.addProperty("message", me ? "Invalid OAuth access token." : "Unsupported request on this machine");
            error.addProperty("type", me ? "OAuthException" : "GraphMethodException");
            error.addProperty("code", me ? 190 : 100);
            reply.add("error", error);
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
