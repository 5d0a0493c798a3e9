// Stand-in for the app's maker's server, which can't be had: the in-memory state and the actions
// the app calls, with their rules (accounts, tokens, sync, friends, folder sharing, feedback,
// donations). BackendServer carries them over HTTP.
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Logger;

final class State {
    private static final Logger LOG = Logger.getLogger("server.BackendServer");

    /** A refused call: HTTP status and pt-BR message, the answer `{"message", "blocked"}`. */
    static final class ApiError extends RuntimeException {
        final int status;
        final boolean blocked;

        ApiError(int status, String message) {
            this(status, message, false);
        }

        ApiError(int status, String message, boolean blocked) {
            super(message);
            this.status = status;
            this.blocked = blocked;
        }
    }

    static final class Account {
        final int id;
        String name, email, whatsapp, color, salt, pinHash, resetCode;
        String plan = "gratis";
        long resetUntil;
        boolean blocked;

        Account(int id) {
            this.id = id;
        }
    }

    /** A task or folder as the app sent it; the server keeps the owner, members and change time. */
    static final class Item {
        final boolean folder;
        final int owner;
        final Set<Integer> members = new LinkedHashSet<>();
        Map<String, Object> json;
        long at;

        Item(boolean folder, int owner) {
            this.folder = folder;
            this.owner = owner;
        }

        String id() {
            return String.valueOf(json.get("id"));
        }
    }

    /** The user lost sight of a task or folder at server time `at`. */
    record Revoked(long at, boolean folder, String id) {}

    record Call(Account me, String token, Map<String, Object> body) {}

    interface Action {
        Map<String, Object> run(Call c);
    }

    static final class Donation {
        final int id, user;
        final double amount;
        boolean paid;

        Donation(int id, int user, double amount) {
            this.id = id;
            this.user = user;
            this.amount = amount;
        }
    }

    record Feedback(int user, Map<String, Object> item) {}

    /** Where the donation page lives, e.g. http://127.0.0.1:8080; set by BackendServer. */
    String origin = "";

    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Item> tasks = new LinkedHashMap<>();
    private final Map<String, Item> folders = new LinkedHashMap<>();
    private final Map<Integer, Set<Integer>> friends = new HashMap<>();
    private final Map<Integer, int[]> requests = new LinkedHashMap<>(); // id -> {from, to}
    private final Map<Integer, List<Revoked>> revoked = new HashMap<>();
    private final Map<String, Long> joined = new HashMap<>(); // "folderId:userId" -> when added
    private final List<Map<String, Object>> events = new ArrayList<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private final List<Donation> donations = new ArrayList<>();
    private final List<Map<String, Object>> announcements = new ArrayList<>();
    private int nextId = 1;
    private long lastTick;

    private final Set<String> open = Set.of("check_email", "register", "login", "forgot_pin", "reset_pin");
    private final Map<String, Action> actions = Map.ofEntries(
            Map.entry("check_email", this::checkEmail),
            Map.entry("register", this::register),
            Map.entry("login", this::login),
            Map.entry("forgot_pin", this::forgotPin),
            Map.entry("reset_pin", this::resetPin),
            Map.entry("me", c -> answer("user", user(c.me), "announcements", announcements)),
            Map.entry("logout", this::logout),
            Map.entry("sync", this::sync),
            Map.entry("update_profile", this::updateProfile),
            Map.entry("set_pin", this::setPin),
            Map.entry("delete_account", this::deleteAccount),
            Map.entry("user_lookup", this::userLookup),
            Map.entry("friends_list", this::friendsList),
            Map.entry("friends_invite", this::friendsInvite),
            Map.entry("friends_respond", this::friendsRespond),
            Map.entry("friends_cancel", this::friendsCancel),
            Map.entry("friends_remove", this::friendsRemove),
            Map.entry("folder_add", this::folderAdd),
            Map.entry("folder_remove", this::folderRemove),
            Map.entry("folder_members", c -> folderAnswer(visibleFolder(c))),
            Map.entry("feedback_send", this::feedbackSend),
            Map.entry("feedback_mine", this::feedbackMine),
            Map.entry("donate_link", this::donateLink),
            Map.entry("donations_mine", this::donationsMine));

    /** Runs one action; actions other than the sign-in ones need a live token of an unblocked account. */
    synchronized Map<String, Object> handle(String action, String token, Map<String, Object> body) {
        Action a = actions.get(action);
        if (a == null) throw new ApiError(404, "Ação desconhecida: " + action);
        Account me = null;
        if (!open.contains(action)) {
            Integer id = token == null ? null : tokens.get(token);
            me = id == null ? null : accounts.get(id);
            if (me == null) throw new ApiError(401, "Sua sessão expirou. Entre de novo.");
            if (me.blocked) throw blocked();
        }
        return a.run(new Call(me, token, body));
    }

    synchronized void block(String email) {
        Account a = byEmail(email);
        if (a == null) throw new IllegalArgumentException("no account " + email);
        a.blocked = true;
    }

    synchronized void setPlan(String email, String status) {
        Account a = byEmail(email);
        if (a == null) throw new IllegalArgumentException("no account " + email);
        a.plan = status;
    }

    synchronized void announce(String title, String body) {
        announcements.add(answer("id", announcements.size() + 1, "title", title, "body", body));
    }

    /** The donation page's "pay" button: marks a pending donation paid. */
    synchronized Donation payDonation(int id, boolean pay) {
        for (Donation d : donations) {
            if (d.id == id) {
                if (pay) d.paid = true;
                return d;
            }
        }
        return null;
    }

    // ---- accounts and sign-in

    private Map<String, Object> checkEmail(Call c) {
        Account a = byEmail(str(c.body, "email"));
        Map<String, Object> r = answer("exists", a != null, "has_pin", a != null && a.pinHash != null);
        if (a != null) r.put("first_name", a.name.split(" ")[0]);
        return r;
    }

    private Map<String, Object> register(Call c) {
        String name = str(c.body, "name");
        String email = email(str(c.body, "email"));
        String pin = pin(str(c.body, "pin"));
        if (name.isEmpty()) throw new ApiError(400, "Informe seu nome.");
        if (byEmail(email) != null) throw new ApiError(409, "Este e-mail já tem conta. Entre com o seu PIN.");
        Account a = new Account(nextId++);
        a.name = name;
        a.email = email;
        a.whatsapp = str(c.body, "whatsapp");
        a.color = str(c.body, "avatar_color").isEmpty() ? "orange" : str(c.body, "avatar_color");
        setPin(a, pin);
        accounts.put(a.id, a);
        return signIn(a, true);
    }

    private Map<String, Object> login(Call c) {
        Account a = byEmail(str(c.body, "email"));
        if (a == null) throw new ApiError(404, "Não encontramos uma conta com este e-mail.");
        if (!pinMatches(a, str(c.body, "pin"))) throw new ApiError(400, "PIN incorreto.");
        if (a.blocked) throw blocked();
        return signIn(a, false);
    }

    private Map<String, Object> forgotPin(Call c) {
        Account a = byEmail(str(c.body, "email"));
        if (a == null) throw new ApiError(404, "Não encontramos uma conta com este e-mail.");
        a.resetCode = String.format("%06d", random.nextInt(1_000_000));
        a.resetUntil = System.currentTimeMillis() + 15 * 60_000;
        LOG.info("reset code for " + a.email + ": " + a.resetCode);
        return answer("message", "Enviamos um código de 6 dígitos para o seu e-mail.");
    }

    private Map<String, Object> resetPin(Call c) {
        Account a = byEmail(str(c.body, "email"));
        String code = str(c.body, "code");
        if (a == null || a.resetCode == null || !a.resetCode.equals(code) || System.currentTimeMillis() > a.resetUntil) {
            throw new ApiError(400, "Código inválido ou expirado.");
        }
        String pin = pin(str(c.body, "pin"));
        if (a.blocked) throw blocked();
        a.resetCode = null;
        setPin(a, pin);
        return signIn(a, false);
    }

    private Map<String, Object> logout(Call c) {
        tokens.remove(c.token);
        return answer("message", "Até logo!");
    }

    private Map<String, Object> updateProfile(Call c) {
        Account me = c.me;
        if (c.body.containsKey("name")) {
            if (str(c.body, "name").isEmpty()) throw new ApiError(400, "Informe seu nome.");
            me.name = str(c.body, "name");
        }
        if (c.body.containsKey("email")) {
            String email = email(str(c.body, "email"));
            Account other = byEmail(email);
            if (other != null && other != me) throw new ApiError(409, "Este e-mail já está em uso por outra conta.");
            me.email = email;
        }
        if (c.body.containsKey("whatsapp")) me.whatsapp = str(c.body, "whatsapp");
        if (!str(c.body, "avatar_color").isEmpty()) me.color = str(c.body, "avatar_color");
        return answer("user", user(me));
    }

    private Map<String, Object> setPin(Call c) {
        String pin = pin(str(c.body, "pin"));
        if (c.me.pinHash != null && !pinMatches(c.me, str(c.body, "current_pin"))) {
            throw new ApiError(400, "PIN atual incorreto.");
        }
        setPin(c.me, pin);
        return answer("user", user(c.me));
    }

    /** Drops the account, its tokens, friendships and requests, its private items and the folders it owns. */
    private Map<String, Object> deleteAccount(Call c) {
        int me = c.me.id;
        long now = tick();
        for (Item f : new ArrayList<>(folders.values())) {
            if (f.owner == me) {
                for (Item t : tasksIn(f)) drop(t, me, now);
                drop(f, me, now);
            } else if (f.members.remove(me)) {
                stamp(f, now);
            }
        }
        tasks.values().removeIf(t -> t.owner == me && !folders.containsKey(str(t.json, "projectId")));
        tokens.values().removeIf(id -> id == me);
        requests.values().removeIf(r -> r[0] == me || r[1] == me);
        for (int f : friendsOf(me)) friendsOf(f).remove(me);
        friends.remove(me);
        revoked.remove(me);
        accounts.remove(me);
        return answer("message", "Conta excluída.");
    }

    // ---- sync

    private Map<String, Object> sync(Call c) {
        int me = c.me.id;
        long since = number(c.body.get("since"));
        long now = tick();
        Set<String> resend = new HashSet<>();
        List<String> goneTasks = new ArrayList<>(), goneFolders = new ArrayList<>();
        for (Object p : list(c.body, "projects")) putFolder(me, obj(p), now, resend, goneFolders);
        for (Object t : list(c.body, "tasks")) putTask(me, obj(t), now, resend, goneTasks);
        for (Object e : list(c.body, "events")) events.add(answer("user_id", me, "event", obj(e)));
        long serverTime = tick();

        List<Object> outFolders = new ArrayList<>(), outTasks = new ArrayList<>();
        for (Item f : folders.values()) {
            if (canSee(me, f) && (newTo(me, f, since) || resend.contains(f.id()))) outFolders.add(f.json);
        }
        for (Item t : tasks.values()) {
            if (canSee(me, t) && (newTo(me, t, since) || resend.contains(t.id()))) outTasks.add(t.json);
        }
        for (Revoked r : revoked.getOrDefault(me, List.of())) {
            if (r.at() > since) (r.folder() ? goneFolders : goneTasks).add(r.id());
        }
        return answer(
                "tasks", outTasks,
                "projects", outFolders,
                "revoked", answer("tasks", goneTasks, "projects", goneFolders),
                "people", people(me),
                "friends", new TreeSet<>(friendsOf(me)),
                "me", me,
                "friend_requests", requests.values().stream().filter(r -> r[1] == me).count(),
                "server_time", serverTime,
                "subscription", answer("status", c.me.plan, "price_label", "Grátis"),
                "locked", false);
    }

    /** Only the owner writes a folder; other writes are answered with the server's copy or a revocation. */
    private void putFolder(int me, Map<String, Object> p, long now, Set<String> resend, List<String> gone) {
        String id = str(p, "id");
        if (id.isEmpty()) return;
        Item old = folders.get(id);
        if (old != null && old.owner != me) {
            if (canSee(me, old)) resend.add(id);
            else gone.add(id);
            return;
        }
        Item f = old != null ? old : new Item(true, me);
        f.json = new LinkedHashMap<>(p);
        folders.put(id, f);
        stamp(f, now);
    }

    /** Anyone who sees a task (and the folder it goes to, unless it stays in it) may write it; the last write wins. */
    private void putTask(int me, Map<String, Object> t, long now, Set<String> resend, List<String> gone) {
        String id = str(t, "id");
        if (id.isEmpty()) return;
        Item old = tasks.get(id);
        Item folder = folders.get(str(t, "projectId"));
        // One of a task's people may write it (complete it) in its folder without seeing that folder.
        boolean stays = old != null && str(old.json, "projectId").equals(str(t, "projectId"));
        if ((old != null && !canSee(me, old)) || (folder != null && !stays && !canSee(me, folder))) {
            if (old != null && canSee(me, old)) resend.add(id);
            else gone.add(id);
            return;
        }
        Set<Integer> before = old == null ? Set.of() : viewers(old);
        Item task = old != null ? old : new Item(false, me);
        task.json = new LinkedHashMap<>(t);
        task.json.put("ownerId", task.owner);
        task.at = now;
        tasks.put(id, task);
        for (int u : before) if (!canSee(u, task)) revoked(u).add(new Revoked(now, false, id));
    }

    // ---- friends

    private Map<String, Object> userLookup(Call c) {
        String q = str(c.body, "query").toLowerCase(Locale.ROOT);
        String digits = q.replaceAll("\\D", "");
        Account found = null;
        for (Account a : accounts.values()) {
            String phone = a.whatsapp == null ? "" : a.whatsapp.replaceAll("\\D", "");
            boolean phoneMatch = digits.length() >= 10 && phone.length() >= 10 && (phone.endsWith(digits) || digits.endsWith(phone));
            if (q.contains("@") ? a.email.equals(q) : phoneMatch) found = a;
        }
        if (found == null) throw new ApiError(404, "Ninguém encontrado.");
        int me = c.me.id, other = found.id;
        String relation = other == me ? "self"
                : friendsOf(me).contains(other) ? "friends"
                : requestBetween(me, other) != null ? "sent"
                : requestBetween(other, me) != null ? "received" : "none";
        return answer("user", person(found), "relation", relation);
    }

    private Map<String, Object> friendsList(Call c) {
        int me = c.me.id;
        List<Object> list = new ArrayList<>(), incoming = new ArrayList<>(), outgoing = new ArrayList<>();
        for (int f : new TreeSet<>(friendsOf(me))) {
            Map<String, Object> p = person(accounts.get(f));
            p.put("shared_folders", folders.values().stream().filter(x -> canSee(me, x) && canSee(f, x)).count());
            list.add(p);
        }
        requests.forEach((id, r) -> {
            if (r[1] == me) incoming.add(answer("request_id", id, "user", person(accounts.get(r[0]))));
            if (r[0] == me) outgoing.add(answer("request_id", id, "user", person(accounts.get(r[1]))));
        });
        return answer("friends", list, "incoming", incoming, "outgoing", outgoing);
    }

    /** Sends a request, or makes friends at once when the other person had already asked. */
    private Map<String, Object> friendsInvite(Call c) {
        int me = c.me.id;
        int other = integer(c.body.get("user_id"));
        if (!accounts.containsKey(other)) throw new ApiError(404, "Conta não encontrada.");
        if (other == me) throw new ApiError(400, "Você não pode convidar a si mesmo.");
        if (friendsOf(me).contains(other)) return answer("status", "friends", "message", "Vocês já são amigos.");
        Integer theirs = requestBetween(other, me);
        if (theirs != null) {
            requests.remove(theirs);
            befriend(me, other);
            return answer("status", "friends", "message", "Agora vocês são amigos!");
        }
        if (requestBetween(me, other) != null) return answer("status", "sent", "message", "Convite já enviado.");
        requests.put(nextId++, new int[] {me, other});
        return answer("status", "sent", "message", "Convite enviado.");
    }

    private Map<String, Object> friendsRespond(Call c) {
        int id = integer(c.body.get("request_id"));
        int[] r = requests.get(id);
        if (r == null || r[1] != c.me.id) throw new ApiError(404, "Convite não encontrado.");
        requests.remove(id);
        if (!Boolean.TRUE.equals(c.body.get("accept"))) return answer("message", "Convite recusado.");
        befriend(r[0], r[1]);
        return answer("message", "Agora vocês são amigos!");
    }

    private Map<String, Object> friendsCancel(Call c) {
        int id = integer(c.body.get("request_id"));
        int[] r = requests.get(id);
        if (r == null || r[0] != c.me.id) throw new ApiError(404, "Convite não encontrado.");
        requests.remove(id);
        return answer("message", "Convite cancelado.");
    }

    private Map<String, Object> friendsRemove(Call c) {
        int other = integer(c.body.get("user_id"));
        if (!friendsOf(c.me.id).remove(other)) throw new ApiError(404, "Vocês não são amigos.");
        friendsOf(other).remove(c.me.id);
        return answer("message", "Amizade desfeita.");
    }

    // ---- folder sharing

    /** The owner shares a folder with friends; they see it and its tasks from their next sync. */
    private Map<String, Object> folderAdd(Call c) {
        Item f = visibleFolder(c);
        if (f.owner != c.me.id) throw new ApiError(403, "Só o dono da pasta pode compartilhá-la.");
        List<Integer> ids = new ArrayList<>();
        for (Object o : list(c.body, "user_ids")) ids.add(integer(o));
        if (ids.isEmpty()) throw new ApiError(400, "Escolha ao menos uma pessoa.");
        for (int id : ids) {
            if (!friendsOf(c.me.id).contains(id)) throw new ApiError(400, "Só dá para compartilhar pastas com amigos.");
        }
        long now = tick();
        for (int id : ids) if (f.members.add(id)) joined.put(f.id() + ":" + id, now);
        stamp(f, now);
        Map<String, Object> r = folderAnswer(f);
        r.put("message", "Pasta compartilhada.");
        return r;
    }

    /** The owner removes a member (user_id), or a member leaves (no user_id); the one out has it revoked. */
    private Map<String, Object> folderRemove(Call c) {
        Item f = visibleFolder(c);
        int me = c.me.id;
        int out = c.body.get("user_id") == null ? me : integer(c.body.get("user_id"));
        if (out == me && f.owner == me) throw new ApiError(400, "O dono não pode sair da própria pasta.");
        if (out != me && f.owner != me) throw new ApiError(403, "Só o dono da pasta pode remover pessoas.");
        if (!f.members.contains(out)) throw new ApiError(404, "Esta pessoa não está na pasta.");
        List<Item> seen = tasksIn(f);
        seen.add(f);
        long now = tick();
        f.members.remove(out);
        stamp(f, now);
        for (Item it : seen) if (!canSee(out, it)) revoked(out).add(new Revoked(now, it.folder, it.id()));
        if (out == me) return answer("message", "Você saiu da pasta.");
        Map<String, Object> r = folderAnswer(f);
        r.put("message", "Pessoa removida da pasta.");
        return r;
    }

    private Item visibleFolder(Call c) {
        Item f = folders.get(str(c.body, "folder_uid"));
        if (f == null || !canSee(c.me.id, f)) throw new ApiError(404, "Pasta não encontrada. Sincronize e tente de novo.");
        return f;
    }

    private Map<String, Object> folderAnswer(Item f) {
        List<Object> members = new ArrayList<>();
        for (int m : f.members) members.add(person(accounts.get(m)));
        return answer("folder", f.json, "owner", person(accounts.get(f.owner)), "members", members);
    }

    // ---- feedback and donations

    private Map<String, Object> feedbackSend(Call c) {
        String message = str(c.body, "message");
        if (message.isEmpty()) throw new ApiError(400, "Escreva sua mensagem.");
        feedback.add(new Feedback(c.me.id, answer(
                "id", feedback.size() + 1, "kind", str(c.body, "kind"), "title", str(c.body, "title"),
                "message", message, "area", str(c.body, "area"), "platform", str(c.body, "platform"),
                "status", "recebido", "created_at", System.currentTimeMillis())));
        return answer("message", "Recebemos! Obrigado pela sua mensagem.");
    }

    private Map<String, Object> feedbackMine(Call c) {
        List<Object> items = new ArrayList<>();
        for (Feedback f : feedback) if (f.user() == c.me.id) items.add(f.item());
        return answer("items", items);
    }

    /** Records a pending donation and answers the page that pays it. */
    private Map<String, Object> donateLink(Call c) {
        double amount;
        try {
            amount = Double.parseDouble(str(c.body, "amount").replace(',', '.'));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (!(amount > 0 && amount < 100_000)) throw new ApiError(400, "Valor inválido.");
        Donation d = new Donation(donations.size() + 1, c.me.id, amount);
        donations.add(d);
        String value = String.format(Locale.US, "%.2f", amount);
        return answer("url", origin + "/donate?id=" + d.id + "&amount=" + value);
    }

    private Map<String, Object> donationsMine(Call c) {
        double total = 0;
        int count = 0;
        for (Donation d : donations) {
            if (d.user == c.me.id && d.paid) {
                total += d.amount;
                count++;
            }
        }
        return answer("total", total, "count", count);
    }

    // ---- rules shared by the actions

    /**
     * Who sees an item: a folder's owner and members; a task in a known folder, the folder's; else its owner.
     * A task's people (done together with) see it too.
     */
    private Set<Integer> viewers(Item it) {
        Item f = it.folder ? it : folders.get(str(it.json, "projectId"));
        Set<Integer> s = new HashSet<>(f == null ? Set.of() : f.members);
        s.add(f == null ? it.owner : f.owner);
        if (!it.folder) for (Object p : list(it.json, "people")) s.add(integer(p));
        return s;
    }

    /** Changed after `since`, or in a folder the user joined after `since` (so its old tasks come too). */
    private boolean newTo(int user, Item it, long since) {
        Item f = it.folder ? it : folders.get(str(it.json, "projectId"));
        return it.at > since || (f != null && joined.getOrDefault(f.id() + ":" + user, 0L) > since);
    }

    private boolean canSee(int user, Item it) {
        return viewers(it).contains(user);
    }

    private List<Item> tasksIn(Item f) {
        List<Item> list = new ArrayList<>();
        for (Item t : tasks.values()) if (f.id().equals(str(t.json, "projectId"))) list.add(t);
        return list;
    }

    /** Writes the server-kept fields into a folder's JSON and marks it changed. */
    private void stamp(Item f, long now) {
        List<String> members = new ArrayList<>();
        for (int m : f.members) members.add(String.valueOf(m));
        f.json.put("ownerId", f.owner);
        f.json.put("members", members);
        f.json.put("shared", !members.isEmpty());
        f.at = now;
    }

    /** Removes an item; everyone but `by` who saw it has it revoked. */
    private void drop(Item it, int by, long now) {
        for (int u : viewers(it)) if (u != by) revoked(u).add(new Revoked(now, it.folder, it.id()));
        (it.folder ? folders : tasks).remove(it.id());
    }

    private List<Revoked> revoked(int user) {
        return revoked.computeIfAbsent(user, k -> new ArrayList<>());
    }

    /** Everyone the user deals with: friends, request partners and people in folders the user sees. */
    private Map<String, Object> people(int me) {
        Set<Integer> ids = new TreeSet<>(friendsOf(me));
        for (int[] r : requests.values()) if (r[0] == me || r[1] == me) ids.add(r[0] == me ? r[1] : r[0]);
        for (Item f : folders.values()) {
            if (canSee(me, f)) {
                ids.add(f.owner);
                ids.addAll(f.members);
            }
        }
        ids.remove(me);
        Map<String, Object> out = new LinkedHashMap<>();
        for (int id : ids) if (accounts.containsKey(id)) out.put(String.valueOf(id), person(accounts.get(id)));
        return out;
    }

    private Set<Integer> friendsOf(int user) {
        return friends.computeIfAbsent(user, k -> new HashSet<>());
    }

    private void befriend(int a, int b) {
        friendsOf(a).add(b);
        friendsOf(b).add(a);
        requests.values().removeIf(r -> (r[0] == a && r[1] == b) || (r[0] == b && r[1] == a));
    }

    private Integer requestBetween(int from, int to) {
        for (Map.Entry<Integer, int[]> e : requests.entrySet()) {
            if (e.getValue()[0] == from && e.getValue()[1] == to) return e.getKey();
        }
        return null;
    }

    private Map<String, Object> signIn(Account a, boolean isNew) {
        byte[] raw = new byte[32];
        random.nextBytes(raw);
        String token = HexFormat.of().formatHex(raw);
        tokens.put(token, a.id);
        return answer("token", token, "user", user(a), "is_new", isNew);
    }

    private Map<String, Object> user(Account a) {
        return answer("id", a.id, "name", a.name, "email", a.email, "whatsapp", a.whatsapp,
                "has_pin", a.pinHash != null, "avatar_color", a.color,
                "subscription", answer("status", a.plan, "price_label", "Grátis"));
    }

    private Map<String, Object> person(Account a) {
        return answer("id", a.id, "name", a.name, "color", a.color, "contact", a.email);
    }

    private Account byEmail(String email) {
        String e = email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
        for (Account a : accounts.values()) if (a.email.equals(e)) return a;
        return null;
    }

    private void setPin(Account a, String pin) {
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        a.salt = HexFormat.of().formatHex(salt);
        a.pinHash = hash(a.salt, pin);
    }

    private static boolean pinMatches(Account a, String pin) {
        return a.pinHash != null && MessageDigest.isEqual(
                a.pinHash.getBytes(StandardCharsets.UTF_8), hash(a.salt, pin).getBytes(StandardCharsets.UTF_8));
    }

    private static String hash(String salt, String pin) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(sha.digest((salt + ":" + pin).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ApiError blocked() {
        return new ApiError(403, "Conta bloqueada. Fale com o suporte.", true);
    }

    /** A strictly rising server clock in ms, so `since` never misses or repeats a change. */
    private long tick() {
        lastTick = Math.max(System.currentTimeMillis(), lastTick + 1);
        return lastTick;
    }

    // ---- reading request fields

    static Map<String, Object> answer(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    private static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (v instanceof Map || v instanceof List) throw new ApiError(400, "Campo inválido: " + key);
        return v == null ? "" : String.valueOf(v).trim();
    }

    private static String email(String e) {
        String email = e.toLowerCase(Locale.ROOT);
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "E-mail inválido.");
        return email;
    }

    private static String pin(String pin) {
        if (!pin.matches("\\d{4}")) throw new ApiError(400, "O PIN deve ter 4 números.");
        return pin;
    }

    private static long number(Object v) {
        if (v == null) return 0;
        if (v instanceof Number n) return n.longValue();
        try {
            return (long) Double.parseDouble(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Número inválido: " + v);
        }
    }

    private static int integer(Object v) {
        if (v == null) throw new ApiError(400, "Campo obrigatório ausente.");
        return (int) number(v);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (v == null) return List.of();
        if (!(v instanceof List)) throw new ApiError(400, "Lista inválida: " + key);
        return (List<Object>) v;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> obj(Object v) {
        if (!(v instanceof Map)) throw new ApiError(400, "Objeto inválido.");
        return (Map<String, Object>) v;
    }
}
