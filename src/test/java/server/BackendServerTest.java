/*
 * Checks the backend's rules end to end over real HTTP. Each test builds a BackendServer with port
 * argument 0, starts it, reads its address from baseUrl and stops it afterwards. Every request
 * goes through call, which posts a JSON envelope of "action" and "body" with an optional Bearer
 * token and parses the JSON reply into a Reply of status and map. ok adds the assertion of status
 * 200, and register, userId, sync and makeFriends build on ok. The tests cover sign-in and
 * blocking, PIN reset with the code written to the server log, incremental sync by server_time,
 * folder sharing and revocation, and friend requests.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The rules of the backend stand-in that the app relies on, over HTTP against an in-process server. */
public class BackendServerTest {
    private final HttpClient http = HttpClient.newHttpClient();
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer(0);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void signInNeedsTheRightPinAndALiveTokenOfAnUnblockedAccount() throws Exception {
        Reply reg = ok(null, "register", "name", "Ana Souza", "email", "ana@exemplo.com",
                "whatsapp", "11987654321", "pin", "1234", "avatar_color", "orange");
        // Two tokens of one account stand for two devices: "phone" from register here and "tablet"
        // from the login below.
        String phone = reg.str("token");
        assertEquals(true, reg.get("is_new"));
        assertEquals("Ana Souza", reg.obj("user").get("name"));
        assertEquals(true, reg.obj("user").get("has_pin"));
        // The same email cannot register twice, even under another name.
        assertEquals(409, call(null, "register", "name", "Ana", "email", "ana@exemplo.com", "pin", "1234").status);

        Reply known = ok(null, "check_email", "email", "ana@exemplo.com");
        assertEquals(true, known.get("exists"));
        assertEquals("Ana", known.get("first_name"));
        assertEquals(false, ok(null, "check_email", "email", "zz@exemplo.com").get("exists"));

        assertEquals(401, call(null, "me").status);
        assertEquals(401, call("not-a-token", "sync", "since", 0).status);
        // A refused call without a token still carries blocked = false, which tells a 401 apart
        // from the blocked 403 further down.
        assertEquals(false, call(null, "me").get("blocked"));

        // A wrong PIN is answered with 400, not 401, and the reply carries no token.
        Reply wrong = call(null, "login", "email", "ana@exemplo.com", "pin", "9999");
        assertEquals(400, wrong.status);
        assertEquals(null, wrong.get("token"));
        Reply login = ok(null, "login", "email", "ana@exemplo.com", "pin", "1234");
        String tablet = login.str("token");
        assertNotEquals(phone, tablet);
        assertEquals(false, login.get("is_new"));
        ok(phone, "me"); // several tokens per account

        // Logout ends only the token it is sent with: "phone" then gets 401 while "tablet" still
        // works.
        ok(phone, "logout");
        assertEquals(401, call(phone, "me").status);
        ok(tablet, "me");

        // Blocking is a server method, not an HTTP action; afterwards a live token gets 403 with
        // blocked = true and a non-empty message, and so does a login with the right PIN.
        server.block("ana@exemplo.com");
        Reply blocked = call(tablet, "sync", "since", 0);
        assertEquals(403, blocked.status);
        assertEquals(true, blocked.get("blocked"));
        assertFalse(blocked.str("message").isEmpty());
        Reply blockedLogin = call(null, "login", "email", "ana@exemplo.com", "pin", "1234");
        assertEquals(403, blockedLogin.status);
        assertEquals(true, blockedLogin.get("blocked"));
    }

    @Test
    public void forgottenPinIsResetWithTheCodeFromTheLog() throws Exception {
        List<String> log = new ArrayList<>();
        Handler handler = new Handler() {
            @Override public void publish(LogRecord r) { log.add(r.getMessage()); }
            @Override public void flush() {}
            @Override public void close() {}
        };
        Logger logger = Logger.getLogger("server.BackendServer");
        // The handler collects every message of the server's logger, so the reset code can be read
        // back; the finally below removes it so it stops collecting once the test ends.
        logger.addHandler(handler);
        try {
            register("Bia", "bia@exemplo.com", "11911112222");
            ok(null, "forgot_pin", "email", "bia@exemplo.com");
            String code = null;
            for (String line : log) {
                // matches() needs the whole message to fit the pattern; if several lines match,
                // the last code wins.
                Matcher m = Pattern.compile("reset code for bia@exemplo.com: (\\d{6})").matcher(line);
                if (m.matches()) code = m.group(1);
            }
            assertNotNull(log.toString(), code);
            // Picks a six-digit code that cannot equal the real one: 111111 if the real code
            // happens to be 000000, else 000000.
            String bad = code.equals("000000") ? "111111" : "000000";
            assertEquals(400, call(null, "reset_pin", "email", "bia@exemplo.com", "code", bad, "pin", "4321").status);

            Reply reset = ok(null, "reset_pin", "email", "bia@exemplo.com", "code", code, "pin", "4321");
            assertNotNull(reset.get("token"));
            // The PIN 1234 that register always sets no longer works after the reset.
            assertEquals(400, call(null, "login", "email", "bia@exemplo.com", "pin", "1234").status);
            ok(null, "login", "email", "bia@exemplo.com", "pin", "4321");
            // A code already used for a successful reset is refused with 400.
            assertEquals(400, call(null, "reset_pin", "email", "bia@exemplo.com", "code", code, "pin", "5555").status);
        } finally {
            logger.removeHandler(handler);
        }
    }

    @Test
    public void syncHandsEachChangeToAnotherDeviceOnceAfterSince() throws Exception {
        String phone = register("Caio", "caio@exemplo.com", "11933334444");
        String tablet = ok(null, "login", "email", "caio@exemplo.com", "pin", "1234").str("token");
        int me = userId(phone);

        Reply sent = sync(phone, 0, List.of(task("T1", "Comprar pão", null), task("T2", "Pagar a luz", null)), List.of());
        long phoneSince = sent.time();

        // A first sync from 0 returns both uploaded tasks in upload order, with ownerId filled in
        // by the server and a free subscription.
        Reply first = sync(tablet, 0, List.of(), List.of());
        assertEquals(List.of("T1", "T2"), ids(first.get("tasks")));
        assertEquals(me, ((Number) first.get("me")).intValue());
        assertEquals(me, ((Number) byId(first.get("tasks"), "T1").get("ownerId")).intValue());
        assertEquals("gratis", first.obj("subscription").get("status"));
        long tabletSince = first.time();
        // Syncing again from the returned server_time gives nothing, since nothing changed after
        // that cursor.
        assertEquals(List.of(), ids(sync(tablet, tabletSince, List.of(), List.of()).get("tasks")));

        // Only the changed task reaches the tablet, and only once.
        phoneSince = sync(phone, phoneSince, List.of(task("T1", "Comprar pão e leite", null)), List.of()).time();
        Reply change = sync(tablet, tabletSince, List.of(), List.of());
        assertEquals(List.of("T1"), ids(change.get("tasks")));
        assertEquals("Comprar pão e leite", byId(change.get("tasks"), "T1").get("title"));
        // server_time grows with each change, so each reply's time is the next request's since.
        assertTrue(change.time() > tabletSince);
        assertEquals(List.of(), ids(sync(tablet, change.time(), List.of(), List.of()).get("tasks")));

        // A deletion on the tablet goes back to the phone as a tombstone.
        Map<String, Object> gone = task("T2", "Pagar a luz", null);
        // A deletion is uploaded as the whole task with deleted set to true.
        gone.put("deleted", true);
        sync(tablet, change.time(), List.of(gone), List.of());
        // The phone's cursor was taken after its own T1 edit, so only the tablet's T2 tombstone
        // comes back.
        Reply back = sync(phone, phoneSince, List.of(), List.of());
        assertEquals(List.of("T2"), ids(back.get("tasks")));
        assertEquals(true, byId(back.get("tasks"), "T2").get("deleted"));
    }

    @Test
    public void sharedFolderIsSeenByItsMembersAndRevokedFromOneRemoved() throws Exception {
        String ana = register("Ana", "ana@exemplo.com", "11987654321");
        String bia = register("Bia", "bia@exemplo.com", "11911112222");
        int anaId = userId(ana), biaId = userId(bia);
        // folder_add with a non-friend is refused (see the friend test), so the two accounts
        // become friends first.
        makeFriends(ana, bia, biaId);
        long biaSince = sync(bia, 0, List.of(), List.of()).time();

        long anaSince = sync(ana, 0, List.of(task("T1", "Ler contrato", "F1"), task("P1", "Particular", null)),
                List.of(folder("F1", "Trabalho"))).time();
        // Member ids are sent and echoed as strings; "members" holds objects whose "id" is that
        // string.
        Reply share = ok(ana, "folder_add", "folder_uid", "F1", "user_ids", List.of(String.valueOf(biaId)));
        assertEquals(List.of(String.valueOf(biaId)), share.obj("folder").get("members"));
        assertEquals(true, share.obj("folder").get("shared"));
        assertEquals(List.of(String.valueOf(biaId)), ids(share.get("members")));
        assertEquals(anaId, ((Number) share.obj("owner").get("id")).intValue());

        // From her next sync Bia sees the folder and its older task, not Ana's private one.
        Reply seen = sync(bia, biaSince, List.of(), List.of());
        // The task without projectId stays private to its owner; "people" is keyed by user id as
        // text and includes the owner.
        assertEquals(List.of("F1"), ids(seen.get("projects")));
        assertEquals(List.of("T1"), ids(seen.get("tasks")));
        assertTrue(seen.obj("people").containsKey(String.valueOf(anaId)));

        // A task Bia adds to the folder reaches Ana.
        biaSince = sync(bia, seen.time(), List.of(task("T2", "Revisar cláusulas", "F1")), List.of()).time();
        // The owner's cursor predates the share but T1 was her own upload before it, so only the
        // member's T2 arrives.
        assertEquals(List.of("T2"), ids(sync(ana, anaSince, List.of(), List.of()).get("tasks")));

        // Ana removes Bia: the folder and its tasks are revoked on Bia's next sync.
        ok(ana, "folder_remove", "folder_uid", "F1", "user_id", biaId);
        Reply out = sync(bia, biaSince, List.of(), List.of());
        assertEquals(List.of("F1"), out.obj("revoked").get("projects"));
        // Revocation lists the folder and every task in it, including the one the removed member
        // added herself.
        assertEquals(List.of("T1", "T2"), out.obj("revoked").get("tasks"));
        assertEquals(List.of(), ids(out.get("tasks")));
        // A full sync from 0 after removal shows neither the folder nor its tasks, and
        // folder_members answers 404 to a former member.
        Reply fresh = sync(bia, 0, List.of(), List.of());
        assertEquals(List.of(), ids(fresh.get("projects")));
        assertEquals(List.of(), ids(fresh.get("tasks")));
        assertEquals(404, call(bia, "folder_members", "folder_uid", "F1").status);
    }

    @Test
    public void friendRequestBecomesAFriendshipOnlyWhenAccepted() throws Exception {
        String ana = register("Ana", "ana@exemplo.com", "11987654321");
        String bia = register("Bia", "bia@exemplo.com", "11911112222");
        String caio = register("Caio", "caio@exemplo.com", "11933334444");
        int anaId = userId(ana), biaId = userId(bia), caioId = userId(caio);
        sync(ana, 0, List.of(), List.of(folder("F1", "Casa")));

        // The WhatsApp number is looked up with punctuation added, yet finds the account
        // registered as 11911112222.
        Reply found = ok(ana, "user_lookup", "query", "(11) 91111-2222");
        assertEquals(biaId, ((Number) found.obj("user").get("id")).intValue());
        assertEquals("none", found.get("relation"));

        assertEquals("sent", ok(ana, "friends_invite", "user_id", biaId).get("status"));
        assertEquals("sent", ok(ana, "user_lookup", "query", "bia@exemplo.com").get("relation"));
        assertEquals("received", ok(bia, "user_lookup", "query", "ana@exemplo.com").get("relation"));
        assertEquals(List.of(), ok(ana, "friends_list").get("friends"));
        assertEquals(1, ((List<?>) ok(ana, "friends_list").get("outgoing")).size());
        // In a sync reply, friend_requests is a count of pending incoming requests.
        assertEquals(1L, ((Number) sync(bia, 0, List.of(), List.of()).get("friend_requests")).longValue());
        // Sharing a folder with someone who is not yet a friend gives 400.
        assertEquals(400, call(ana, "folder_add", "folder_uid", "F1", "user_ids", List.of(biaId)).status);

        // Declined: still not friends, and the request is gone.
        ok(bia, "friends_respond", "request_id", incomingRequest(bia), "accept", false);
        assertEquals(List.of(), ok(ana, "friends_list").get("friends"));
        assertEquals(List.of(), ok(bia, "friends_list").get("incoming"));

        // Accepted: friends on both sides.
        ok(ana, "friends_invite", "user_id", biaId);
        // incomingRequest takes the first pending request, so it relies on there being exactly
        // one.
        ok(bia, "friends_respond", "request_id", incomingRequest(bia), "accept", true);
        assertEquals(List.of(String.valueOf(biaId)), ids(ok(ana, "friends_list").get("friends")));
        Reply biaSync = sync(bia, 0, List.of(), List.of());
        // Sync lists friends as plain numeric ids, unlike friends_list, whose entries are objects
        // with an "id" as text.
        assertEquals(List.of(anaId), ints(biaSync.get("friends")));
        assertEquals(0L, ((Number) biaSync.get("friend_requests")).longValue());
        ok(ana, "folder_add", "folder_uid", "F1", "user_ids", List.of(biaId));

        // Inviting someone who had already asked makes friends at once.
        assertEquals("sent", ok(caio, "friends_invite", "user_id", anaId).get("status"));
        // Inviting someone whose own request is still pending makes the two friends at once
        // instead of sending a new request.
        assertEquals("friends", ok(ana, "friends_invite", "user_id", caioId).get("status"));
        assertEquals("friends", ok(caio, "user_lookup", "query", "ana@exemplo.com").get("relation"));
    }

    // ---- helpers

    private record Reply(int status, Map<String, Object> json) {
        /**
         * A key missing from the reply gives null.
         */
        Object get(String key) {
            return json.get(key);
        }

        /**
         * String.valueOf turns a missing key into the text "null" rather than throwing.
         */
        String str(String key) {
            return String.valueOf(json.get(key));
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> obj(String key) {
            return (Map<String, Object>) json.get(key);
        }

        long time() {
            // Unboxing throws NullPointerException on a reply without server_time, such as an
            // error reply.
            return ((Number) json.get("server_time")).longValue();
        }
    }

    @SuppressWarnings("unchecked")
    private Reply call(String token, String action, Object... fields) throws Exception {
        Map<String, Object> body = new LinkedHashMap<>();
        // fields alternate key and value; an odd count throws ArrayIndexOutOfBoundsException, and
        // a repeated key keeps its last value while the LinkedHashMap keeps insertion order.
        for (int i = 0; i < fields.length; i += 2) body.put((String) fields[i], fields[i + 1]);
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.baseUrl()))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(Json.write(Map.of("action", action, "body", body))));
        // With no token the request goes out without an Authorization header.
        if (token != null) request.header("Authorization", "Bearer " + token);
        HttpResponse<String> response = http.send(request.build(), HttpResponse.BodyHandlers.ofString());
        // The reply body is cast to a map, so every reply must be a JSON object, error replies
        // included.
        return new Reply(response.statusCode(), (Map<String, Object>) Json.parse(response.body()));
    }

    private Reply ok(String token, String action, Object... fields) throws Exception {
        Reply r = call(token, action, fields);
        // The failure message holds the action and the server's JSON, so a wrong status shows why.
        assertEquals(action + " " + r.json(), 200, r.status());
        return r;
    }

    private String register(String name, String email, String whatsapp) throws Exception {
        // Every account registered here gets PIN 1234 and avatar colour "orange", which the login
        // calls rely on.
        return ok(null, "register", "name", name, "email", email, "whatsapp", whatsapp,
                "pin", "1234", "avatar_color", "orange").str("token");
    }

    private int userId(String token) throws Exception {
        return ((Number) ok(token, "me").obj("user").get("id")).intValue();
    }

    private Reply sync(String token, long since, List<?> tasks, List<?> projects) throws Exception {
        // Events are always sent empty; only tasks and projects vary.
        return ok(token, "sync", "since", since, "tasks", tasks, "projects", projects, "events", List.of());
    }

    private void makeFriends(String from, String to, int toId) throws Exception {
        ok(from, "friends_invite", "user_id", toId);
        ok(to, "friends_respond", "request_id", incomingRequest(to), "accept", true);
    }

    @SuppressWarnings("unchecked")
    private Object incomingRequest(String token) throws Exception {
        List<Object> incoming = (List<Object>) ok(token, "friends_list").get("incoming");
        // Throws IndexOutOfBoundsException when there is no pending request.
        return ((Map<String, Object>) incoming.get(0)).get("request_id");
    }

    private static Map<String, Object> task(String id, String title, String projectId) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", id);
        t.put("title", title);
        // A task with no folder leaves projectId out entirely rather than sending null.
        if (projectId != null) t.put("projectId", projectId);
        t.put("labels", List.of());
        t.put("priority", 4);
        t.put("completed", false);
        // updatedAt is the current wall-clock time, so each call gives the task a newer stamp.
        t.put("updatedAt", System.currentTimeMillis());
        t.put("deleted", false);
        return t;
    }

    private static Map<String, Object> folder(String id, String name) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", id);
        f.put("name", name);
        f.put("color", "blue");
        f.put("order", 1.5);
        f.put("updatedAt", System.currentTimeMillis());
        f.put("deleted", false);
        return f;
    }

    /** The "id"s of a list of objects, as text. */
    private static List<String> ids(Object list) {
        List<String> out = new ArrayList<>();
        // Ids are compared as text, so numeric and string ids both come out the same way, e.g. 7
        // as "7".
        for (Object o : (List<?>) list) out.add(String.valueOf(((Map<?, ?>) o).get("id")));
        return out;
    }

    private static List<Integer> ints(Object list) {
        List<Integer> out = new ArrayList<>();
        for (Object o : (List<?>) list) out.add(((Number) o).intValue());
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> byId(Object list, String id) {
        // A missing id fails the test with the whole list in the message.
        for (Object o : (List<?>) list) if (id.equals(((Map<?, ?>) o).get("id"))) return (Map<String, Object>) o;
        throw new AssertionError("no " + id + " in " + list);
    }
}
