// Stand-in for Segment's HTTP API: takes the batches that the analytics client posts to /v1/import.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Keeps every message it receives, with the write key of its batch, and prints each one.
 */
public class SegmentStandIn implements AutoCloseable {
    private final HttpServer server;
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<String> writeKeys = new ArrayList<>();

    /**
     * Listens on 127.0.0.1 at the given port; 0 takes any free one.
     */
    public SegmentStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v1/import", this::receive);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void receive(HttpExchange exchange) throws IOException {
        // The client sends the write key as the user name of basic authentication.
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String writeKey = new String(Base64.getDecoder().decode(auth.substring("Basic ".length())),
                StandardCharsets.UTF_8).split(":")[0];
        JsonObject batch = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(),
                StandardCharsets.UTF_8)).getAsJsonObject();
        synchronized (this) {
            for (JsonElement element : batch.getAsJsonArray("batch")) {
                JsonObject message = element.getAsJsonObject();
                JsonElement name = message.has("event") ? message.get("event") : message.get("groupId");
                System.out.println("Segment received " + message.get("type").getAsString()
                        + (name == null ? "" : " " + name.getAsString()) + " for user "
                        + message.get("userId").getAsString() + " (write key " + writeKey + ")");
                messages.add(message);
                writeKeys.add(writeKey);
            }
            notifyAll();
        }
        byte[] reply = "{\"success\":true}".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /**
     * Waits until at least count messages have arrived or the time is up; returns those received.
     */
    public synchronized List<JsonObject> awaitMessages(int count, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (messages.size() < count && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        return new ArrayList<>(messages);
    }

    /**
     * The write key of each received message's batch, in the order of the messages.
     */
    public synchronized List<String> writeKeys() {
        return new ArrayList<>(writeKeys);
    }

    /**
     * Lets an exchange in progress finish (for at most a second), so that no client sees its batch
     * fail and retries it.
     */
    @Override
    public void close() {
        server.stop(1);
    }
}
