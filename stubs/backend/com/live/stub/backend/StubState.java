// A stand-in for the app's backend (which can't be had here): its in-memory state, seed data and JSON views.
package com.live.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Everything the stand-in backend knows, kept in memory and changed only by requests: accounts and
 * their sessions, balances, media, follows, codes sent, orders, gifts sent and calls. Seed data
 * (broadcasters, gifts, commodities, banners, country codes, payment methods) comes from seed.json.
 * Callers hold the lock of this object.
 */
public final class StubState {
    /** A non-zero result of the envelope: 2 logged out, 8 too few diamonds, 20 wrong password, 1 other. */
    static final class Fail extends Exception {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Account {
        int uid;
        String nickname = "", portrait = "", intro = "", birthday = "";
        int gender = 1;
        String countryCode = "", phone = "", password = "", email = "";
        String facebookToken = "", googleId = "";
        long deposit, shells, income, vipEndTime, registerTime, lastActiveAt, lastHeartbeatAt;
        boolean isDND, created, broadcaster, ai;
        int charge, state, level, status;
        String geoCountry = "", geoProvince = "";
        String imToken = "", rtmToken = "";
        /** The IM id prefix of the app's region, from the channel its requests name (StubServer). */
        String imPrefix = "";
        boolean newUserPaid;
        final Set<Integer> following = new HashSet<>();
        final Set<Integer> blocked = new HashSet<>();
        final Map<Integer, Integer> tagCounts = new TreeMap<>();
    }

    static final class Media {
        int mid, owner, diamonds, playCount;
        String type = "photo", url = "", cover = "", title = "";
        boolean locked;
        long createdAt, updatedAt;
        final Set<Integer> unlockedBy = new HashSet<>();
        final Set<Integer> likedBy = new HashSet<>();
    }

    static final class Code {
        String to, code, type;
        long sentAt;
    }

    static final class Order {
        long oid;
        int uid, diamonds, vipDays, payType, channelType, status;
        // commodity: the product id the app buys it under (a commodity's uid, a subscription's cid)
        String commodity = "", currency = "", purchaseToken = "";
        long price, createdAt, paidAt;
        boolean subscription;
    }

    static final class Call {
        String channel, key = "";
        int caller, callee, price, minutes;
        /** Who pays by the minute: the caller, or the user when a broadcaster calls (StubCalls). */
        int payer;
        String status = "calling";
        long startAt, endAt, videoDiamonds, giftDiamonds;
        long keyExpireAt;
    }

    /** An account whose app has sent no heartbeat for this long is offline. */
    static final long OFFLINE_AFTER_MS = 10 * 60 * 1000;

    final String base;
    final JsonObject seed;
    final SecureRandom random = new SecureRandom();
    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<Integer, Media> media = new LinkedHashMap<>();
    final List<Code> codes = new ArrayList<>();
    final Map<String, Long> verified = new HashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<String, Call> calls = new LinkedHashMap<>();
    final Map<Integer, List<Map<String, Object>>> bills = new HashMap<>();
    final List<Map<String, Object>> giftsSent = new ArrayList<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    final Map<Integer, Integer> virtualCalls = new HashMap<>();
    int nextUid = 200001, nextMid = 50001, nextChannel = 70001, nextBill = 1, nextGiftOrder = 1;
    long nextOid = 900001;

    StubState(String base) {
        this.base = base;
        this.seed = JsonParser.parseString(readSeed().replace("{stub}", base)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("broadcasters")) {
            JsonObject b = e.getAsJsonObject();
            Account a = new Account();
            a.uid = b.get("uid").getAsInt();
            a.nickname = b.get("nickname").getAsString();
            a.portrait = b.get("portrait").getAsString();
            a.gender = b.get("gender").getAsInt();
            // The seed writes dates; the app reads a birthday as epoch milliseconds (DateUtils.getAge).
            a.birthday = String.valueOf(LocalDate.parse(b.get("birthday").getAsString()).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
            a.intro = b.get("intro").getAsString();
            a.charge = b.get("charge").getAsInt();
            a.state = b.get("state").getAsInt();
            a.level = b.get("level").getAsInt();
            a.geoCountry = b.get("geoCountry").getAsString();
            a.geoProvince = b.get("geoProvince").getAsString();
            a.ai = b.get("ai").getAsBoolean();
            a.broadcaster = true;
            a.status = 1;
            a.registerTime = now();
            a.lastActiveAt = a.state == 0 ? now() - OFFLINE_AFTER_MS : now();
            accounts.put(a.uid, a);
            for (JsonElement me : b.getAsJsonArray("media")) {
                JsonObject m = me.getAsJsonObject();
                addMedia(a.uid, m.get("type").getAsString(), m.get("url").getAsString(), m.get("cover").getAsString(),
                        m.has("title") ? m.get("title").getAsString() : "", m.get("locked").getAsBoolean(), m.get("diamonds").getAsInt());
            }
        }
    }

    /** seed.json from the project folder (the working directory), else from the class path. */
    private static String readSeed() {
        Path file = Paths.get(System.getProperty("user.dir"), "stubs", "backend", "seed.json");
        try {
            if (Files.exists(file)) {
                return Files.readString(file);
            }
            for (String name : new String[]{"/seed.json", "/stubs/backend/seed.json"}) {
                try (InputStream in = StubState.class.getResourceAsStream(name)) {
                    if (in != null) {
                        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("can't read the stub's seed.json", e);
        }
        throw new IllegalStateException("no seed.json at " + file + " or on the class path");
    }

    static long now() {
        return System.currentTimeMillis();
    }

    String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    // ---- accounts and sessions

    Account session(String appkey) {
        Integer uid = appkey == null || appkey.isEmpty() ? null : sessions.get(appkey);
        return uid == null ? null : accounts.get(uid);
    }

    Account account(int uid) throws Fail {
        Account a = accounts.get(uid);
        if (a == null) {
            throw new Fail(1, "No such user: " + uid);
        }
        return a;
    }

    Account account(String uid) throws Fail {
        try {
            return account(Integer.parseInt(uid.trim()));
        } catch (NumberFormatException e) {
            throw new Fail(1, "No such user: " + uid);
        }
    }

    Account newAccount() {
        Account a = new Account();
        a.uid = nextUid++;
        a.nickname = "User" + a.uid;
        a.created = true;
        a.registerTime = a.lastActiveAt = now();
        JsonObject start = seed.getAsJsonObject("newUser");
        a.deposit = start.get("diamonds").getAsLong();
        a.shells = start.get("shells").getAsLong();
        accounts.put(a.uid, a);
        return a;
    }

    /** A new account, signed in: the ApiKeyResult (for drivers and tests that start signed in). */
    public synchronized Map<String, Object> newSession() {
        return login(newAccount(), false);
    }

    /** Signs the account in: a fresh api key (and IM tokens); the ApiKeyResult the app stores. */
    Map<String, Object> login(Account a, boolean newCreated) {
        String appkey = token(16);
        sessions.put(appkey, a.uid);
        a.imToken = "im-" + a.uid + "-" + token(8);
        a.rtmToken = "rtm-" + a.uid + "-" + token(8);
        a.lastActiveAt = now();
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("uid", a.uid);
        r.put("appkey", appkey);
        r.put("token", a.rtmToken);
        r.put("expire", now() + 30L * 24 * 3600 * 1000);
        r.put("newCreated", newCreated);
        r.put("nickname", a.nickname);
        r.put("portrait", a.portrait);
        r.put("jpushAlias", "u" + a.uid);
        r.put("RTMToken", a.rtmToken);
        r.put("RCToken", Map.of("token", a.imToken));
        return r;
    }

    Account byPhone(String countryCode, String phone) {
        for (Account a : accounts.values()) {
            if (!a.phone.isEmpty() && a.countryCode.equals(countryCode) && a.phone.equals(phone)) {
                return a;
            }
        }
        return null;
    }

    Account byEmail(String email) {
        for (Account a : accounts.values()) {
            if (a.email.equalsIgnoreCase(email) && !email.isEmpty()) {
                return a;
            }
        }
        return null;
    }

    static String digits(String s) {
        return s.replaceAll("[^0-9]", "");
    }

    // ---- codes sent by SMS or email

    String sendCode(String to, String type) {
        Code c = new Code();
        c.to = to;
        c.type = type;
        c.code = String.format("%06d", random.nextInt(1_000_000));
        c.sentAt = now();
        codes.add(c);
        System.out.println("[stub] " + (to.contains("@") ? "email" : "sms") + " code for " + to + " (" + type + "): " + c.code);
        return c.code;
    }

    /** Checks the latest code sent to this address (valid 10 minutes); a match is used up. */
    void checkCode(String to, String code) throws Fail {
        for (int i = codes.size() - 1; i >= 0; i--) {
            Code c = codes.get(i);
            if (same(c.to, to)) {
                if (now() - c.sentAt > 10 * 60 * 1000) {
                    throw new Fail(1, "The code has expired, please send a new one");
                }
                if (!c.code.equals(code.trim())) {
                    throw new Fail(1, "Wrong verification code");
                }
                codes.remove(i);
                return;
            }
        }
        throw new Fail(1, "No code was sent to " + to);
    }

    private static boolean same(String a, String b) {
        return a.contains("@") ? a.equalsIgnoreCase(b.trim()) : digits(a).equals(digits(b)) && !digits(a).isEmpty();
    }

    /** GET /stub/codes?to=...: the latest code for that phone ("+86 138...") or email, or all recent codes. */
    Object codes(String to) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = codes.size() - 1; i >= 0; i--) {
            Code c = codes.get(i);
            if (to.isEmpty() || same(c.to, to)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("to", c.to);
                m.put("type", c.type);
                m.put("code", c.code);
                m.put("sentAt", c.sentAt);
                if (!to.isEmpty()) {
                    return m;
                }
                out.add(m);
            }
        }
        return to.isEmpty() ? out : null;
    }

    void markVerified(String to) {
        verified.put(to.contains("@") ? to.toLowerCase() : digits(to), now() + 10 * 60 * 1000);
    }

    void needVerified(String to) throws Fail {
        Long until = verified.get(to.contains("@") ? to.toLowerCase() : digits(to));
        if (until == null || until < now()) {
            throw new Fail(1, "Please verify " + to + " first");
        }
    }

    // ---- balances and bills

    void debit(Account a, long diamonds) throws Fail {
        if (a.deposit < diamonds) {
            throw new Fail(8, "Not enough diamonds");
        }
        a.deposit -= diamonds;
    }

    /** Credits earned shells (from gifts, calls, unlocked media) and writes a bill line. */
    void earn(Account a, long shells, String source) {
        if (shells <= 0) {
            return;
        }
        a.shells += shells;
        a.income += shells;
        bill(a, 3, "+" + shells, source);
    }

    void bill(Account a, int category, String score, String source) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("pid", nextBill++);
        b.put("createdAt", now());
        // The bill row shows this text as it comes (BillItemBinding): the date, as DateUtils writes one.
        b.put("updatedAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now())));
        b.put("userId", String.valueOf(a.uid));
        b.put("sourceId", source);
        b.put("score", score);
        b.put("remain", a.shells);
        b.put("categoryId", category);
        bills.computeIfAbsent(a.uid, k -> new ArrayList<>()).add(0, b);
    }

    /** POST /stub/credit?uid=&diamonds=&shells=: a top-up from outside (Play billing can't run here). */
    Object credit(int uid, long diamonds, long shells) {
        Account a = accounts.get(uid);
        if (a == null) {
            return null;
        }
        a.deposit += diamonds;
        a.shells += shells;
        return summary(a);
    }

    /** GET /stub/release?version=&name=&minName=&summary=&url=: a new release published; app/version answers it. */
    Object release(Map<String, String> given) {
        JsonObject v = seed.getAsJsonObject("version");
        for (String field : new String[]{"version", "name", "minName", "summary", "url"}) {
            if (given.containsKey(field)) {
                v.addProperty(field, given.get(field));
            }
        }
        return v;
    }

    Object accountList() {
        List<Object> out = new ArrayList<>();
        for (Account a : accounts.values()) {
            out.add(summary(a));
        }
        return out;
    }

    /** The reports the app posted (af/statistics, ad/statistics, call and user reports), of one kind or all. */
    Object reportList(String kind) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> r : reports) {
            if (kind.isEmpty() || kind.equals(r.get("kind"))) {
                out.add(r);
            }
        }
        return out;
    }

    /**
     * Sets broadcasters online (1), busy (2) or offline (0): one uid, or every one with uid=all.
     * Offline stands for an app whose heartbeats stopped: its last activity is dated that far back.
     */
    Object presence(String uid, int state) {
        int changed = 0;
        for (Account a : accounts.values()) {
            if (a.broadcaster && (uid.equals("all") || String.valueOf(a.uid).equals(uid))) {
                if (state == 0 && a.state != 0) {
                    a.lastActiveAt = Math.min(a.lastActiveAt, now() - OFFLINE_AFTER_MS);
                } else if (state != 0) {
                    a.lastActiveAt = now();
                }
                a.state = state;
                changed++;
            }
        }
        return Map.of("changed", changed);
    }

    /** The user blocks every broadcaster, as the block endpoint blocks one; lists then hold none. */
    Object blockAll(int uid) {
        Account me = accounts.get(uid);
        if (me == null) {
            return null;
        }
        for (Account a : broadcasters(me)) {
            me.blocked.add(a.uid);
            me.following.remove(a.uid);
        }
        return Map.of("blocked", me.blocked.size());
    }

    private Map<String, Object> summary(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", a.uid);
        m.put("nickname", a.nickname);
        m.put("portrait", a.portrait);
        m.put("broadcaster", a.broadcaster);
        m.put("phone", a.phone.isEmpty() ? "" : "+" + a.countryCode + " " + a.phone);
        m.put("email", a.email);
        m.put("diamonds", a.deposit);
        m.put("shells", a.shells);
        m.put("isDND", a.isDND);
        m.put("vipEndTime", a.vipEndTime);
        m.put("signedIn", sessions.containsValue(a.uid));
        m.put("lastHeartbeatAt", a.lastHeartbeatAt);
        if (a.broadcaster) {
            m.put("tags", a.tagCounts);
        }
        return m;
    }

    // ---- media

    Media addMedia(int owner, String type, String url, String cover, String title, boolean locked, int diamonds) {
        Media m = new Media();
        m.mid = nextMid++;
        m.owner = owner;
        m.type = type.toLowerCase().startsWith("v") ? "video" : "photo";
        m.url = url;
        m.cover = cover.isEmpty() ? url : cover;
        m.title = title;
        m.locked = locked;
        m.diamonds = diamonds;
        m.createdAt = m.updatedAt = now();
        media.put(m.mid, m);
        return m;
    }

    /** An object path or URL as the app sends it, as a URL that loads from this stub. */
    String objectUrl(String path) {
        if (path.isEmpty() || path.matches("^[a-zA-Z]+://.*")) {
            return path;
        }
        return base + path.replaceAll("^/+", "");
    }

    List<Media> mediaOf(int owner, String type, boolean withLocked) {
        List<Media> out = new ArrayList<>();
        for (Media m : media.values()) {
            if (m.owner == owner && (withLocked || !m.locked)
                    && (type.isEmpty() || type.equals("all") || m.type.equals(type.toLowerCase().startsWith("v") ? "video" : "photo"))) {
                out.add(m);
            }
        }
        return out;
    }

    boolean canSee(Media m, Account viewer) {
        return !m.locked || viewer != null && (viewer.uid == m.owner || m.unlockedBy.contains(viewer.uid));
    }

    Map<String, Object> mediaView(Media m, Account viewer) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("uid", m.mid);
        v.put("userId", m.owner);
        v.put("type", m.type);
        v.put("url", m.url);
        v.put("cover", m.cover);
        v.put("diamonds", m.diamonds);
        v.put("locked", m.locked);
        v.put("pay", viewer != null && m.unlockedBy.contains(viewer.uid));
        v.put("unlockCount", m.unlockedBy.size());
        v.put("likeCount", String.valueOf(m.likedBy.size()));
        v.put("playCount", m.playCount);
        v.put("createdAt", String.valueOf(m.createdAt));
        v.put("updatedAt", String.valueOf(m.updatedAt));
        return v;
    }

    // ---- views of an account, in the bean shapes the app reads

    int followers(Account a) {
        int n = 0;
        for (Account o : accounts.values()) {
            if (o.following.contains(a.uid)) {
                n++;
            }
        }
        return n;
    }

    /** 0 neither follows, 1 the viewer follows, 2 the other follows the viewer, 3 both. */
    int followState(Account viewer, Account other) {
        if (viewer == null) {
            return 0;
        }
        return (viewer.following.contains(other.uid) ? 1 : 0) | (other.following.contains(viewer.uid) ? 2 : 0);
    }

    static String age(String birthday) {
        try {
            LocalDate born;
            if (birthday.matches("-?\\d+")) {
                long t = Long.parseLong(birthday);
                born = java.time.Instant.ofEpochMilli(t < 100_000_000_000L ? t * 1000 : t).atZone(ZoneOffset.UTC).toLocalDate();
            } else {
                born = LocalDate.parse(birthday.length() > 10 ? birthday.substring(0, 10) : birthday);
            }
            return String.valueOf(Math.max(0, Period.between(born, LocalDate.now(ZoneOffset.UTC)).getYears()));
        } catch (RuntimeException e) {
            return "";
        }
    }

    boolean isVip(Account a) {
        return a.vipEndTime > now();
    }

    /** Broadcaster (com.live.base.bean.Broadcaster) as seen by the viewer. */
    Map<String, Object> broadcaster(Account a, Account viewer, boolean withMedia) {
        boolean self = viewer != null && viewer.uid == a.uid;
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("uid", String.valueOf(a.uid));
        v.put("nickname", a.nickname);
        v.put("portrait", a.portrait);
        v.put("photo", a.portrait);
        v.put("intro", a.intro);
        v.put("gender", a.gender);
        v.put("birthday", a.birthday);
        v.put("birAge", age(a.birthday));
        v.put("charge", a.charge);
        // The price table that Broadcaster.getCharge looks the charge up in: the stub's charge is
        // already the amount, so its table is empty.
        v.put("charges", new ArrayList<>());
        v.put("auth", a.broadcaster ? 2 : 0);
        v.put("status", a.status);
        v.put("state", a.state);
        v.put("level", a.level);
        v.put("like", followState(viewer, a) & 1);
        v.put("likeCount", followers(a));
        v.put("followCount", a.following.size());
        v.put("lastActiveAt", sinceActive(a));
        v.put("registerTime", a.registerTime);
        v.put("isDND", a.isDND);
        v.put("created", a.created);
        v.put("activated", !a.nickname.isEmpty());
        v.put("videoCount", mediaOf(a.uid, "video", true).size());
        if (self) {
            v.put("deposit", a.deposit);
            v.put("shells", a.shells);
            v.put("income", a.income);
            v.put("vipEndTime", a.vipEndTime);
            // The app puts the "+" in front (login_sign_area "+%1$s").
            v.put("phone", a.phone.isEmpty() ? "" : a.countryCode + " " + a.phone);
            v.put("totalInpour", totalPaid(a));
        }
        if (withMedia) {
            List<Object> photos = new ArrayList<>();
            List<Object> videos = new ArrayList<>();
            for (Media m : mediaOf(a.uid, "all", true)) {
                (m.type.equals("video") ? videos : photos).add(mediaView(m, viewer));
            }
            v.put("photos", photos);
            v.put("videos", videos);
        }
        return v;
    }

    /**
     * lastActiveAt as the app reads it (DurationThreshold): milliseconds since the account was last
     * active. Online and busy broadcasters are active now (their apps keep beating); others since
     * their last heartbeat, login or going offline.
     */
    long sinceActive(Account a) {
        return a.broadcaster && a.state != 0 ? 0 : Math.max(0, now() - a.lastActiveAt);
    }

    long totalPaid(Account a) {
        long sum = 0;
        for (Order o : orders.values()) {
            if (o.uid == a.uid && o.status == 1) {
                sum += o.price;
            }
        }
        return sum;
    }

    /** SimpleBroadcaster, GetHostListModel and FollowListModel share these fields. */
    Map<String, Object> brief(Account a, Account viewer) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("uid", String.valueOf(a.uid));
        v.put("nickname", a.nickname);
        v.put("portrait", a.portrait);
        v.put("gender", a.gender);
        v.put("birthday", a.birthday);
        v.put("charge", String.valueOf(a.charge));
        v.put("auth", a.broadcaster ? 2 : 0);
        v.put("intro", a.intro);
        v.put("likeCount", followers(a));
        v.put("lastActiveAt", sinceActive(a));
        return v;
    }

    /** RecommendResponse.broadcasters items (AnchorInfo). */
    Map<String, Object> anchor(Account a) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("uid", String.valueOf(a.uid));
        v.put("nickname", a.nickname);
        v.put("portrait", a.portrait);
        v.put("intro", a.intro);
        v.put("auth", 2);
        v.put("state", a.state);
        v.put("likeCount", followers(a));
        v.put("lastActiveAt", sinceActive(a));
        return v;
    }

    /** Broadcasters the viewer hasn't blocked: online ones first, then by followers. */
    List<Account> broadcasters(Account viewer) {
        List<Account> out = new ArrayList<>();
        for (Account a : accounts.values()) {
            if (a.broadcaster && (viewer == null || !viewer.blocked.contains(a.uid))) {
                out.add(a);
            }
        }
        out.sort((x, y) -> {
            int online = Boolean.compare(y.state == 1, x.state == 1);
            return online != 0 ? online : Integer.compare(followers(y), followers(x));
        });
        return out;
    }

    static <T> List<T> page(List<T> all, int begin, int count) {
        int from = Math.max(0, Math.min(begin, all.size()));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(0, count))));
    }

    // ---- seed lookups

    JsonObject gift(int uid) throws Fail {
        for (JsonElement e : seed.getAsJsonArray("gifts")) {
            if (e.getAsJsonObject().get("uid").getAsInt() == uid) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(1, "No such gift: " + uid);
    }

    JsonObject seedItem(String list, String idField, String id) throws Fail {
        for (JsonElement e : seed.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(idField).getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(1, "No such item: " + id);
    }

    JsonArray seedArray(String name) {
        return seed.getAsJsonArray(name).deepCopy();
    }

    // ---- orders

    Order newOrder(Account a) {
        Order o = new Order();
        o.oid = nextOid++;
        o.uid = a.uid;
        o.createdAt = now();
        orders.put(o.oid, o);
        return o;
    }

    /** Pays the order: credits its diamonds (and VIP days) to its owner, once. */
    void pay(Order o, String purchaseToken) {
        if (o.status == 1) {
            return;
        }
        Account a = accounts.get(o.uid);
        boolean firstTopUp = totalPaid(a) == 0;
        o.status = 1;
        o.paidAt = now();
        o.purchaseToken = purchaseToken;
        a.deposit += o.diamonds;
        if (o.vipDays > 0 && (o.subscription || firstTopUp)) {
            a.vipEndTime = Math.max(a.vipEndTime, now()) + o.vipDays * 24L * 3600 * 1000;
        }
        System.out.println("[stub] order " + o.oid + " paid: user " + a.uid + " +" + o.diamonds + " diamonds"
                + (o.vipDays > 0 ? ", VIP " + o.vipDays + " days" : ""));
    }

    /** GET /stub/orders: every order with its product, payment and state (status 1: paid). */
    Object orderList() {
        List<Object> out = new ArrayList<>();
        for (Order o : orders.values()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("oid", o.oid);
            m.put("uid", o.uid);
            m.put("product", o.commodity);
            m.put("subscription", o.subscription);
            m.put("payType", o.payType);
            m.put("status", o.status);
            m.put("diamonds", o.diamonds);
            m.put("vipDays", o.vipDays);
            out.add(m);
        }
        return out;
    }

    /** GET /stub/pay?oid=: the third-party payment page, paid on opening. */
    Object payThirdParty(long oid) {
        Order o = orders.get(oid);
        if (o == null) {
            return null;
        }
        pay(o, "web-" + oid);
        return Boolean.TRUE;
    }
}
