// Stand-in for the app's maker's server, which can't be had: a small working replacement on the
// JDK's HTTP server, bound to 127.0.0.1 only. Every call is `POST /api` with
// `{"action": "<name>", "body": {...}}` and `Authorization: Bearer <token>` once signed in; the
// answer is HTTP 200 with the answer's fields, or 4xx with {"message": "<pt-BR>", "blocked": bool}.
// The actions and their rules are in State. Start: java -cp <classes> server.BackendServer 8080
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class BackendServer {
    private static final Logger LOG = Logger.getLogger("server.BackendServer");

    private final HttpServer http;
    private final State state = new State();

    /** Binds to 127.0.0.1:port (0 = any free port); call start() to serve. */
    public BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api", this::api);
        http.createContext("/donate", this::donate);
        state.origin = "http://127.0.0.1:" + port();
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's setting points at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api";
    }

    /** Blocks an account: its calls answer 403 with blocked=true from now on. */
    public void block(String email) {
        state.block(email);
    }

    /** Sets the subscription status the account's answers carry ("gratis" by default, "bloqueado" makes it read-only). */
    public void setPlan(String email, String status) {
        state.setPlan(email, status);
    }

    /** Adds an announcement that `me` hands to every user. */
    public void announce(String title, String body) {
        state.announce(title, body);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.start();
        LOG.info("backend stand-in listening at " + server.baseUrl());
    }

    @SuppressWarnings("unchecked")
    private void api(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        try {
            if (!ex.getRequestURI().getPath().matches("/api/?")) throw new State.ApiError(404, "Endereço não encontrado.");
            if (!"POST".equals(ex.getRequestMethod())) throw new State.ApiError(405, "Use POST.");
            Object request;
            try {
                request = Json.parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                throw new State.ApiError(400, "Pedido inválido.");
            }
            if (!(request instanceof Map<?, ?> call) || !(call.get("action") instanceof String action)) {
                throw new State.ApiError(400, "Pedido sem ação.");
            }
            Object body = call.get("body") == null ? new LinkedHashMap<String, Object>() : call.get("body");
            if (!(body instanceof Map)) throw new State.ApiError(400, "Pedido inválido.");
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            answer = state.handle(action, token, (Map<String, Object>) body);
        } catch (State.ApiError e) {
            status = e.status;
            answer = State.answer("message", e.getMessage(), "blocked", e.blocked);
        } catch (RuntimeException e) {
            LOG.log(Level.WARNING, "action failed", e);
            status = 500;
            answer = State.answer("message", "Erro no servidor. Tente de novo.", "blocked", false);
        }
        send(ex, status, "application/json; charset=utf-8", Json.write(answer));
    }

    /** The page a donation link opens: GET shows the amount, POST (its button) pays it. */
    private void donate(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getQuery();
        int id = -1;
        for (String part : query == null ? new String[0] : query.split("&")) {
            if (part.matches("id=\\d{1,9}")) id = Integer.parseInt(part.substring(3));
        }
        State.Donation d = state.payDonation(id, "POST".equals(ex.getRequestMethod()));
        if (d == null) {
            send(ex, 404, "text/html; charset=utf-8", "<p>Doação não encontrada.</p>");
            return;
        }
        String amount = String.format(Locale.US, "R$ %.2f", d.amount).replace('.', ',');
        String page = d.paid
                ? "<p>Obrigado! Doação de " + amount + " recebida.</p>"
                : "<p>Doação de " + amount + "</p><form method=\"post\" action=\"/donate?id=" + d.id
                        + "\"><button>Pagar</button></form>";
        send(ex, 200, "text/html; charset=utf-8", "<!doctype html><meta charset=\"utf-8\">" + page);
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
