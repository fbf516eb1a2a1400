// A stand-in for the app's backend (which can't be had here): the endpoints the app calls, read from its Api interfaces.
package com.live.stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.live.stub.backend.StubServer.Req;
import com.live.stub.backend.StubState.Account;
import com.live.stub.backend.StubState.Call;
import com.live.stub.backend.StubState.Fail;
import com.live.stub.backend.StubState.Media;
import com.live.stub.backend.StubState.Order;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each endpoint under /api/: paths, methods and parameters as the app's Retrofit interfaces send
 * them (form fields, query or JSON body alike), answers in the shapes of the app's beans. "auth"
 * endpoints need the appkey header of a signed-in account (else result 2).
 */
final class StubRoutes {
    private final StubState st;
    private final StubIm im;

    StubRoutes(StubState state, StubIm im) {
        this.st = state;
        this.im = im;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    void register(StubServer s) {
        // ---- start-up: location, config, version
        s.open("GET", "common/ip2location", this::ipLocation);
        s.open("GET", "app/config", r -> map("config", config()));
        s.open("GET", "app/version", this::version);

        // ---- accounts (login/api/AccountApi, PhoneApi; base ApiService.bindVisitor; mine AccountApi.logout)
        s.open("GET", "phoneNumber/getCountryCode", r -> st.seedArray("countryCodes"));
        s.open("POST", "phoneNumber/sendSms", this::sendSms);
        s.open("POST", "phoneNumber/verify", r -> {
            String to = phoneLabel(r);
            st.checkCode(to, r.need("code"));
            st.markVerified(to);
            return "Verified";
        });
        s.open("POST", "phoneNumber/register", this::registerByPhone);
        s.open("POST", "phoneNumber/changePassword", this::changePassword);
        s.auth("POST", "phoneNumber/bind", this::bindPhone);
        s.open("POST", "email/send", r -> {
            String email = r.need("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new Fail(1, "Invalid email address");
            }
            st.sendCode(email, r.s("type"));
            return "The code has been sent to " + email;
        });
        s.open("POST", "email/verify", r -> {
            st.checkCode(r.need("email"), r.need("code"));
            st.markVerified(r.s("email"));
            return "Verified";
        });
        s.open("POST", "account/login", this::login);
        s.open("POST", "account/register", this::registerThirdParty);
        s.auth("POST", "account/bindVisitor", r -> {
            String email = r.need("email");
            Account other = st.byEmail(email);
            if (other != null && other != r.me) {
                throw new Fail(1, "This email is bound to another account");
            }
            r.me.email = email;
            return "Bound";
        });
        s.auth("GET", "account/logout", r -> {
            st.sessions.remove(r.header("appkey"));
            return "Logged out";
        });

        // ---- profile and balances
        s.auth("GET", "v3.1.0/account", r -> st.broadcaster(r.me, r.me, true));
        s.auth("POST", "v3.1.0/account", this::updateProfile);
        s.auth("GET", "account/show/new", r -> st.broadcaster(target(r), r.me, true));
        s.auth("GET", "account/chatuserinfo", r -> chatUser(target(r), r.me));
        s.auth("POST", "account/heartbeat", r -> {
            r.me.lastHeartbeatAt = r.me.lastActiveAt = StubState.now();
            r.me.state = 1;
            return "ok";
        });
        s.auth("POST", "account/shellsToDiamonds", this::shellsToDiamonds);
        s.auth("GET", "account/getShellDetail", r ->
                StubState.page(st.bills.getOrDefault(r.me.uid, new ArrayList<>()), r.i("begin", 0), 20));
        s.auth("POST", "af/statistics", r -> report(r, "af"));
        s.auth("POST", "ad/statistics", r -> report(r, "ad"));

        // ---- broadcasters, lists, follows, search
        s.auth("GET", "getHostList", r -> {
            List<Object> out = new ArrayList<>();
            for (Account a : StubState.page(st.broadcasters(r.me), r.i("begin", 0), r.i("count", 20))) {
                out.add(st.broadcaster(a, r.me, false));
            }
            return out;
        });
        s.auth("GET", "getHotList", r -> {
            List<Object> out = new ArrayList<>();
            for (Account a : StubState.page(st.broadcasters(r.me), 0, 10)) {
                out.add(st.broadcaster(a, r.me, false));
            }
            return map("broadcasters", out);
        });
        s.auth("GET", "getRecommendations", r -> {
            List<Object> out = new ArrayList<>();
            for (Account a : StubState.page(st.broadcasters(r.me), r.i("offset", 0), r.i("limit", 18))) {
                out.add(st.anchor(a));
            }
            return map("broadcasters", out);
        });
        s.auth("GET", "user/startTextMatch", this::textMatch);
        s.open("GET", "getBanners", r -> st.seedArray("banners"));
        s.auth("GET", "user/isFollow", r -> {
            Account a = target(r);
            Map<String, Object> v = st.brief(a, r.me);
            v.put("state", String.valueOf(st.followState(r.me, a)));
            return v;
        });
        s.auth("POST", "user/follow", r -> {
            Account a = target(r);
            if (a == r.me) {
                throw new Fail(1, "You can't follow yourself");
            }
            if (r.s("state").equals("1")) {
                r.me.following.add(a.uid);
            } else {
                r.me.following.remove(a.uid);
            }
            return "ok";
        });
        // As the app reads them (FollowActivity): followerList is whom I follow (I am the
        // follower; it offers unfollow), followedList is who follows me (the "Followers" page).
        s.auth("GET", "user/followerList", r -> {
            List<Account> list = new ArrayList<>();
            for (int uid : r.me.following) {
                list.add(st.account(uid));
            }
            return followList(list, r);
        });
        s.auth("GET", "user/followedList", r -> {
            List<Account> list = new ArrayList<>();
            for (Account a : st.accounts.values()) {
                if (a.following.contains(r.me.uid)) {
                    list.add(a);
                }
            }
            return followList(list, r);
        });
        s.auth("POST", "account/host/search", r -> {
            String text = r.s("text").toLowerCase();
            List<Object> out = new ArrayList<>();
            for (Account a : st.broadcasters(r.me)) {
                if (!text.isEmpty() && (a.nickname.toLowerCase().contains(text) || String.valueOf(a.uid).equals(text))) {
                    out.add(map("uid", a.uid, "nickname", a.nickname, "portrait", a.portrait, "balance", a.charge));
                }
            }
            return out;
        });
        s.auth("POST", "report", r -> {
            st.reports.add(map("kind", "user", "from", r.me.uid, "uid", target(r).uid, "reason", r.s("kind"), "time", StubState.now()));
            return "Reported";
        });
        s.auth("POST", "block", r -> {
            Account a = target(r);
            r.me.blocked.add(a.uid);
            r.me.following.remove(a.uid);
            return "Blocked";
        });
        // The app's one caller (MyPersionInfoAlbumFragment's delete) sends the media's id as "uid".
        s.auth("POST", "account/media/removeForAndU", r -> {
            Media m = st.media.get(r.i("uid", -1));
            if (m == null || m.owner != r.me.uid) {
                throw new Fail(1, "Not your media");
            }
            st.media.remove(m.mid);
            return "Removed";
        });

        // ---- media
        s.auth("GET", "account/media", r -> {
            Account owner = r.s("uid").isEmpty() ? r.me : target(r);
            List<Object> out = new ArrayList<>();
            for (Media m : st.mediaOf(owner.uid, r.s("type"), !r.s("locked").equals("0"))) {
                out.add(st.mediaView(m, r.me));
            }
            return out;
        });
        s.auth("POST", "account/media", r -> st.mediaView(st.addMedia(r.me.uid, r.s("type"), st.objectUrl(r.need("path")),
                st.objectUrl(r.s("cover")), r.s("title"), false, 0), r.me));
        s.auth("POST", "setMediaLocked", r -> {
            Media m = media(r);
            if (m.owner != r.me.uid) {
                throw new Fail(1, "Not your media");
            }
            m.locked = r.b("locked");
            if (m.locked && m.diamonds == 0) {
                m.diamonds = st.seed.getAsJsonObject("lockPrice").get(m.type).getAsInt();
            }
            m.updatedAt = StubState.now();
            return m.locked ? "Locked" : "Unlocked";
        });
        s.auth("GET", "media/isLock", r -> {
            if (!st.canSee(media(r), r.me)) {
                throw new Fail(1, "Locked");
            }
            return "Unlocked";
        });
        s.auth("POST", "payMediaLockedNew", r -> {
            Media m = media(r);
            if (st.canSee(m, r.me)) {
                return "Already unlocked";
            }
            st.debit(r.me, m.diamonds);
            m.unlockedBy.add(r.me.uid);
            st.earn(st.account(m.owner), m.diamonds, "media " + m.mid);
            return "Unlocked";
        });
        s.auth("POST", "media/like", r -> {
            Media m = media(r);
            m.likedBy.add(r.me.uid);
            m.playCount++;
            return "ok";
        });
        s.auth("POST", "storage/upload/apply", r -> {
            String port = st.base.replaceAll(".*:(\\d+)/$", "$1");
            // The app builds the object's URL as endpoint with "http://" turned into
            // "http://<bucket>.", then "/<key>": with this endpoint that becomes
            // http://andu-media.oss@localhost:PORT/<key> (the bucket lands in the user part),
            // which loads from this stub. The OSS client takes a named host (not an IP literal,
            // for which it sends a null Host header) and PUTs to http://localhost:PORT/<key>.
            return map("endpoint", "http://oss@localhost:" + port, "bucket", "andu-media",
                    "key", "STS." + st.token(8), "secret", st.token(16), "token", st.token(24),
                    "path", "u" + r.me.uid, "expire", String.valueOf(StubState.now() / 1000 + 3600),
                    "public", r.s("public"));
        });

        // ---- gifts and IM
        s.open("GET", "gifts", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : st.seedArray("gifts")) {
                out.add(giftView(e.getAsJsonObject()));
            }
            return map("gifts", out);
        });
        s.auth("GET", "gift", r -> giftView(st.gift(r.i("uid", -1))));
        s.auth("POST", "gift/send", r -> sendGift(r.me, target(r, "receiverId"), r.i("uid", -1), r.i("quantity", 1)));
        s.auth("POST", "users/sendGifts", r -> sendGift(r.me, target(r, "receiverId"), r.i("giftId", -1), r.i("quantity", 1)));
        s.auth("GET", "rongCloudToken", r -> {
            if (r.me.imToken.isEmpty()) {
                r.me.imToken = "im-" + r.me.uid + "-" + st.token(8);
            }
            return map("token", r.me.imToken);
        });
        s.auth("GET", "getRTMToken", r -> {
            r.me.rtmToken = "rtm-" + r.me.uid + "-" + st.token(8);
            return map("token", r.me.rtmToken);
        });

        // ---- pay (module_pay PayApi)
        s.auth("GET", "pay/thirdPartyPayment/new", this::payMethods);
        s.auth("POST", "order/create", this::createOrder);
        s.auth("POST", "order/create/subscription", r -> {
            JsonObject sub = st.seedItem("subscriptions", "cid", r.need("cid"));
            Order o = st.newOrder(r.me);
            o.subscription = true;
            o.commodity = sub.get("cid").getAsString();
            o.vipDays = sub.get("day").getAsInt();
            o.price = sub.get("price").getAsLong();
            o.currency = sub.get("currency").getAsString();
            return map("oid", o.oid, "totalFee", o.price / 100f);
        });
        s.auth("POST", "pay/gppay/notify", this::purchase);
        s.auth("POST", "pay/gppay/subscription/notify", this::purchase);
        s.auth("GET", "order", r -> {
            List<Object> out = new ArrayList<>();
            for (String id : r.s("uid").split(",")) {
                String oid = StubState.digits(id);
                Order o = oid.isEmpty() || oid.length() > 18 ? null : st.orders.get(Long.parseLong(oid));
                if (o != null && o.uid == r.me.uid) {
                    out.add(map("uid", o.oid, "status", o.status, "diamonds", o.diamonds));
                }
            }
            return out;
        });

        // ---- video calls (module_video_chat VideoCallApi, VideoChannelApi, TagApi; main chat/callAIB)
        s.auth("POST", "chat/video/call", this::startCall);
        s.auth("POST", "chat/video/join/new", r -> {
            Call c = call(r);
            if (c.endAt != 0 || !c.status.equals("calling") && !c.status.equals("joined") && !c.status.equals("started")) {
                throw new Fail(1, "The call has ended");
            }
            if (c.status.equals("calling")) {
                c.status = "joined";
            }
            return joinKey(c, r.me);
        });
        s.auth("POST", "chat/video/createCall", r -> {
            Call c = call(r);
            if (c.endAt != 0 || c.status.equals("cancelled") || c.status.equals("refused")) {
                throw new Fail(1, "The call has ended");
            }
            if (c.startAt == 0) {
                st.debit(st.account(c.payer), c.price);
                c.videoDiamonds += c.price;
                c.minutes = 1;
                c.startAt = StubState.now();
                c.status = "started";
                st.account(c.payer == c.caller ? c.callee : c.caller).state = 2;
            }
            return joinKey(c, r.me);
        });
        s.auth("POST", "chat/video/renew", r -> {
            Call c = call(r);
            if (!c.status.equals("started")) {
                throw new Fail(1, "The call is not running");
            }
            if (r.me.uid == c.payer) {
                st.debit(r.me, c.price);
                c.videoDiamonds += c.price;
                c.minutes++;
            }
            return joinKey(c, r.me);
        });
        s.auth("POST", "chat/video/end", r -> settle(call(r)));
        s.auth("POST", "chat/video/cancel", r -> stopCall(call(r), "cancelled"));
        s.auth("POST", "chat/video/refuse", r -> stopCall(call(r), "refused"));
        s.auth("POST", "chat/video/leave", r -> {
            for (Call c : st.calls.values()) {
                if (c.endAt == 0 && (c.caller == r.me.uid || c.callee == r.me.uid)) {
                    stopCall(c, "left");
                }
            }
            return "ok";
        });
        s.auth("POST", "chat/video/report", r -> report(r, "call"));
        s.auth("POST", "video/newUserPay", r -> {
            if (!r.me.created || r.me.newUserPaid) {
                throw new Fail(1, "The new-user offer has been used");
            }
            r.me.newUserPaid = true;
            r.me.created = false;
            return "ok";
        });
        s.auth("POST", "chat/callAIB", r -> {
            List<Account> ai = new ArrayList<>();
            for (Account a : st.broadcasters(r.me)) {
                if (a.ai && a.state != 0) {
                    ai.add(a);
                }
            }
            if (ai.isEmpty()) {
                throw new Fail(1, "No one is available");
            }
            return st.broadcaster(ai.get(st.random.nextInt(ai.size())), r.me, false);
        });
        s.auth("POST", "chat/vvideo/channel", r -> {
            Account a = target(r, "userId");
            st.virtualCalls.put(r.me.uid, a.uid);
            return "ok";
        });
        s.auth("POST", "chat/vvideo/end", r -> {
            st.virtualCalls.remove(r.me.uid);
            return "ok";
        });
        s.auth("GET", "user/load-tags", r -> {
            List<Object> tags = new ArrayList<>();
            for (JsonElement e : st.seedArray("tags")) {
                JsonObject t = e.getAsJsonObject();
                tags.add(map("id", t.get("id").getAsInt(), "content", t.get("content").getAsString(), "isCheck", false));
            }
            return map("tags", tags);
        });
        s.auth("GET", "user/submit-tags", r -> {
            Account a = target(r, "anchorId");
            for (String id : r.s("tagIds").split("[,\\s]+")) {
                if (id.matches("\\d+")) {
                    a.tagCounts.merge(Integer.parseInt(id), 1, Integer::sum);
                }
            }
            return "Thanks";
        });
    }

    // ---- helpers

    private Account target(Req r) throws Fail {
        return target(r, "uid");
    }

    private Account target(Req r, String param) throws Fail {
        return st.account(r.need(param));
    }

    private Media media(Req r) throws Fail {
        Media m = st.media.get(r.i("mid", -1));
        if (m == null) {
            throw new Fail(1, "No such media: " + r.s("mid"));
        }
        return m;
    }

    private Call call(Req r) throws Fail {
        Call c = st.calls.get(r.need("channel"));
        if (c == null || c.caller != r.me.uid && c.callee != r.me.uid) {
            throw new Fail(1, "No such call: " + r.s("channel"));
        }
        return c;
    }

    private Object report(Req r, String kind) {
        Map<String, Object> entry = map("kind", kind, "from", r.me.uid, "time", StubState.now());
        entry.put("data", r.json.size() > 0 ? r.json : r.params);
        st.reports.add(entry);
        return "ok";
    }

    // ---- start-up

    private Object ipLocation(Req r) throws Fail {
        for (JsonElement e : st.seedArray("ipLocations")) {
            JsonObject loc = e.getAsJsonObject();
            if (r.remote.startsWith(loc.get("prefix").getAsString())) {
                return map("country", loc.get("country").getAsString(), "province", loc.get("province").getAsString(),
                        "city", loc.get("city").getAsString(), "regionCode", loc.get("regionCode").getAsString());
            }
        }
        throw new Fail(1, "Unknown address " + r.remote);
    }

    /** Config.config (Data): rongLibFig, scale and adJustConfig go out as JSON text, as the app parses them. */
    private Object config() {
        Map<String, Object> data = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : st.seed.getAsJsonObject("config").entrySet()) {
            JsonElement v = e.getValue();
            data.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return data;
    }

    private Object version(Req r) {
        JsonObject v = st.seed.getAsJsonObject("version");
        String[] agent = r.header("user-Agent").split(",");
        String client = agent.length > 1 ? agent[1].trim() : "";
        return map("version", v.get("version").getAsInt(), "summary", v.get("summary").getAsString(),
                "url", v.get("url").getAsString(),
                "update", !client.isEmpty() && compare(client, v.get("name").getAsString()) < 0,
                "force", !client.isEmpty() && compare(client, v.get("minName").getAsString()) < 0);
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        String d = StubState.digits(s);
        return d.isEmpty() ? 0 : Integer.parseInt(d.length() > 9 ? d.substring(0, 9) : d);
    }

    // ---- accounts

    private static String cc(Req r) throws Fail {
        return StubState.digits(r.need("countryCode"));
    }

    private static String phone(Req r) throws Fail {
        return StubState.digits(r.need("phoneNumber"));
    }

    private static String phoneLabel(Req r) throws Fail {
        return "+" + cc(r) + " " + phone(r);
    }

    private Object sendSms(Req r) throws Fail {
        String type = r.s("type");
        Account known = st.byPhone(cc(r), phone(r));
        if (type.equals("register") && known != null) {
            throw new Fail(1, "This phone number is already registered");
        }
        if (type.equals("changePassword") && known == null) {
            throw new Fail(1, "This phone number is not registered");
        }
        if (type.equals("bind") && known != null) {
            throw new Fail(1, "This phone number is bound to another account");
        }
        st.sendCode(phoneLabel(r), type);
        return "The code has been sent";
    }

    private Object registerByPhone(Req r) throws Fail {
        st.needVerified(phoneLabel(r));
        if (st.byPhone(cc(r), phone(r)) != null) {
            throw new Fail(1, "This phone number is already registered");
        }
        Account a = st.newAccount();
        a.countryCode = cc(r);
        a.phone = phone(r);
        a.password = r.need("password");
        return st.login(a, true);
    }

    private Object changePassword(Req r) throws Fail {
        st.needVerified(phoneLabel(r));
        Account a = st.byPhone(cc(r), phone(r));
        if (a == null) {
            throw new Fail(1, "This phone number is not registered");
        }
        a.password = r.need("password");
        st.verified.remove(StubState.digits(phoneLabel(r)));
        return st.login(a, false);
    }

    private Object bindPhone(Req r) throws Fail {
        st.needVerified(phoneLabel(r));
        Account other = st.byPhone(cc(r), phone(r));
        if (other != null && other != r.me) {
            throw new Fail(1, "This phone number is bound to another account");
        }
        r.me.countryCode = cc(r);
        r.me.phone = phone(r);
        return "Bound";
    }

    private Object login(Req r) throws Fail {
        String type = r.need("type");
        switch (type) {
            case "phoneNumber": {
                Account a = st.byPhone(cc(r), phone(r));
                if (a == null) {
                    throw new Fail(1, "This phone number is not registered");
                }
                if (!a.password.equals(r.need("password"))) {
                    throw new Fail(20, "Wrong password");
                }
                return st.login(a, false);
            }
            case "email": {
                String email = r.need("email");
                st.checkCode(email, r.need("emailCode"));
                Account a = st.byEmail(email);
                boolean created = a == null;
                if (created) {
                    a = st.newAccount();
                    a.email = email;
                }
                return st.login(a, created);
            }
            default: {
                // facebook (and any other token login): the account that signed in with this token
                String token = r.need("accessToken");
                for (Account a : st.accounts.values()) {
                    if (a.facebookToken.equals(type + ":" + token)) {
                        return st.login(a, false);
                    }
                }
                Account a = st.newAccount();
                a.facebookToken = type + ":" + token;
                return st.login(a, true);
            }
        }
    }

    /** account/register: Google sign-in, keyed by platform and the account id it gives. */
    private Object registerThirdParty(Req r) throws Fail {
        String key = r.s("platform") + ":" + r.need("id");
        for (Account a : st.accounts.values()) {
            if (a.googleId.equals(key)) {
                return st.login(a, false);
            }
        }
        Account a = st.newAccount();
        a.googleId = key;
        if (!r.s("nickname").isEmpty()) {
            a.nickname = r.s("nickname");
        }
        a.gender = gender(r.s("gender"), a.gender);
        a.portrait = st.objectUrl(r.s("cover"));
        a.birthday = r.s("birthday");
        return st.login(a, true);
    }

    private static int gender(String v, int otherwise) {
        switch (v.toLowerCase()) {
            case "1": case "male": case "m": case "man": case "boy":
                return 1;
            case "0": case "female": case "f": case "woman": case "girl":
                return 0;
            default:
                return otherwise;
        }
    }

    private Object updateProfile(Req r) throws Fail {
        Account me = r.me;
        if (r.params.containsKey("nickname")) {
            if (r.s("nickname").isEmpty()) {
                throw new Fail(1, "The nickname can't be empty");
            }
            me.nickname = r.s("nickname");
        }
        if (r.params.containsKey("portrait")) {
            me.portrait = st.objectUrl(r.s("portrait"));
        }
        if (r.params.containsKey("gender")) {
            me.gender = gender(r.s("gender"), me.gender);
        }
        if (r.params.containsKey("birthday")) {
            me.birthday = String.valueOf(r.l("birthday", 0)).equals("0") ? r.s("birthday") : String.valueOf(r.l("birthday", 0));
        }
        if (r.params.containsKey("isDND")) {
            me.isDND = r.b("isDND");
        }
        if (r.params.containsKey("intro")) {
            me.intro = r.s("intro");
        }
        return st.broadcaster(me, me, true);
    }

    private Object shellsToDiamonds(Req r) throws Fail {
        long shells = r.l("shells", 0);
        if (shells <= 0 || shells % 30 != 0) {
            throw new Fail(1, "Shells are exchanged in steps of 30");
        }
        if (r.me.shells < shells) {
            throw new Fail(1, "Not enough shells");
        }
        r.me.shells -= shells;
        r.me.deposit += shells / 30;
        st.bill(r.me, 8, "-" + shells, "exchange");
        return "Exchanged " + shells + " shells for " + shells / 30 + " diamonds";
    }

    private Object textMatch(Req r) throws Fail {
        List<Account> online = new ArrayList<>();
        for (Account a : st.broadcasters(r.me)) {
            if (a.state == 1 && !String.valueOf(a.uid).equals(r.s("uid"))) {
                online.add(a);
            }
        }
        if (online.isEmpty()) {
            throw new Fail(1, "No one is online, try again later");
        }
        return st.broadcaster(online.get(st.random.nextInt(online.size())), r.me, false);
    }

    private Object chatUser(Account a, Account viewer) {
        Map<String, Object> v = st.brief(a, viewer);
        v.put("like", st.followState(viewer, a) & 1);
        v.put("state", a.state);
        v.put("isValid", a.broadcaster);
        v.put("isHi", false);
        v.put("geoCountry", a.geoCountry);
        v.put("geoProvince", a.geoProvince);
        for (Media m : st.mediaOf(a.uid, "video", false)) {
            v.put("video", map("path", m.url, "cover", m.cover));
            break;
        }
        return v;
    }

    private Object followList(List<Account> list, Req r) {
        List<Object> out = new ArrayList<>();
        for (Account a : StubState.page(list, r.i("begin", 0), r.i("count", 20))) {
            Map<String, Object> v = st.brief(a, r.me);
            v.put("uid", a.uid);
            v.put("followState", st.followState(r.me, a));
            v.put("state", String.valueOf(a.state));
            v.put("isDND", a.isDND);
            v.put("isValid", a.broadcaster ? 1 : 0);
            v.put("level", a.level);
            v.put("status", a.status);
            v.put("lastHeartbeatAt", a.lastHeartbeatAt);
            out.add(v);
        }
        return out;
    }

    // ---- gifts

    private static Object giftView(JsonObject g) {
        return map("uid", g.get("uid").getAsInt(), "gid", g.get("uid").getAsInt(), "name", g.get("name").getAsString(),
                "diamonds", g.get("diamonds").getAsInt(), "icon", g.get("icon").getAsString(),
                "animEffectUrl", g.get("animEffectUrl").getAsString(), "quantity", 1);
    }

    private Object sendGift(Account from, Account to, int giftUid, int quantity) throws Fail {
        JsonObject gift = st.gift(giftUid);
        if (to == from) {
            throw new Fail(1, "You can't send a gift to yourself");
        }
        long cost = (long) gift.get("diamonds").getAsInt() * Math.max(1, quantity);
        st.debit(from, cost);
        st.earn(to, cost, "gift " + giftUid);
        for (Call c : st.calls.values()) {
            if (c.startAt != 0 && c.endAt == 0 && c.payer == from.uid && (c.callee == to.uid || c.caller == to.uid)) {
                c.giftDiamonds += cost;
            }
        }
        String orderId = "G" + st.nextGiftOrder++;
        st.giftsSent.add(map("orderid", orderId, "from", from.uid, "to", to.uid, "gift", giftUid, "quantity", quantity,
                "diamonds", cost, "time", StubState.now()));
        return map("deposit", from.deposit, "orderid", orderId, "time", StubState.now(), "uid", giftUid);
    }

    // ---- pay

    private Object payMethods(Req r) {
        boolean sub = r.i("isSubscription", 0) == 1;
        JsonObject methods = st.seed.getAsJsonObject("payMethods").deepCopy();
        for (String group : new String[]{"countrys", "offlineChannels"}) {
            for (JsonElement c : methods.getAsJsonArray(group)) {
                for (JsonElement p : c.getAsJsonObject().getAsJsonArray("payments")) {
                    JsonObject pay = p.getAsJsonObject();
                    pay.add("commodities", st.seedArray(sub ? "subscriptions" : "commodities"));
                }
            }
        }
        if (sub) {
            methods.remove("offlineChannels");
        }
        return methods;
    }

    private Object createOrder(Req r) throws Fail {
        JsonObject c = st.seedItem("commodities", "uid", r.need("uid"));
        Order o = st.newOrder(r.me);
        o.commodity = c.get("uid").getAsString();
        o.diamonds = Integer.parseInt(c.get("value").getAsString()) + c.get("bonus").getAsInt();
        o.vipDays = c.has("vipDays") ? c.get("vipDays").getAsInt() : 0;
        o.price = c.get("price").getAsLong();
        o.currency = c.get("currency").getAsString();
        o.payType = r.i("payType", 0);
        o.channelType = r.i("channelType", 0);
        Map<String, Object> out = map("uid", o.oid, "payType", o.payType, "price", o.price, "currency", o.currency,
                "diamonds", o.diamonds);
        if (o.payType != 0) {
            out.put("payInfo", map("url", st.base + "stub/pay?oid=" + o.oid));
        }
        return out;
    }

    /**
     * A Google Play purchase: inAppPurchaseData is the purchase's JSON; the order it pays is named
     * in it (obfuscatedAccountId, set from the order id when the purchase was launched).
     */
    private Object purchase(Req r) throws Fail {
        JsonObject p;
        try {
            p = JsonParser.parseString(r.need("inAppPurchaseData")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(1, "Unreadable purchase data");
        }
        Order o = null;
        for (String field : new String[]{"obfuscatedAccountId", "obfuscatedProfileId", "developerPayload"}) {
            String id = p.has(field) ? StubState.digits(p.get(field).getAsString()) : "";
            if (!id.isEmpty() && id.length() < 18 && st.orders.containsKey(Long.parseLong(id))) {
                o = st.orders.get(Long.parseLong(id));
                break;
            }
        }
        if (o == null || o.uid != r.me.uid) {
            throw new Fail(1, "The purchase names no order of this account");
        }
        if (p.has("productId") && !p.get("productId").getAsString().equals(o.commodity)) {
            throw new Fail(1, "The purchase is for " + p.get("productId").getAsString() + ", the order for " + o.commodity);
        }
        if (p.has("purchaseState") && p.get("purchaseState").getAsInt() != 0) {
            throw new Fail(1, "The purchase is not complete");
        }
        boolean confirmed = o.subscription && o.status != 1;
        st.pay(o, p.has("purchaseToken") ? p.get("purchaseToken").getAsString() : "");
        if (confirmed) {
            // The app reloads the user (now VIP) on a system message of content type 21 (MessageController).
            im.system(r.me, 21, "Your VIP subscription is active.");
        }
        return "ok";
    }

    // ---- video calls

    private Object startCall(Req r) throws Fail {
        Account callee = target(r);
        if (callee == r.me) {
            throw new Fail(1, "You can't call yourself");
        }
        for (Call c : st.calls.values()) {
            if (c.endAt == 0 && c.startAt != 0 && (c.callee == callee.uid || c.caller == callee.uid)) {
                throw new Fail(1, callee.nickname + " is busy");
            }
        }
        if (callee.isDND) {
            throw new Fail(1, callee.nickname + " doesn't want to be disturbed");
        }
        if (r.me.deposit < callee.charge) {
            throw new Fail(8, "Not enough diamonds");
        }
        Call c = new Call();
        c.channel = String.valueOf(st.nextChannel++);
        c.caller = r.me.uid;
        c.callee = callee.uid;
        c.payer = r.me.uid;
        c.price = callee.charge;
        st.calls.put(c.channel, c);
        return map("channel", c.channel);
    }

    /** JoinKey: a fresh key and how many minutes the caller's diamonds last (-1: free, or for the callee). */
    private Object joinKey(Call c, Account viewer) throws Fail {
        Account payer = st.account(c.payer);
        c.key = st.token(16);
        c.keyExpireAt = StubState.now() + 2 * 60 * 1000;
        int minutes = c.price == 0 ? -1 : (int) (payer.deposit / c.price);
        boolean isCaller = viewer.uid == c.payer;
        return map("key", c.key, "deposit", viewer.deposit, "sustain", isCaller ? minutes : -1,
                "peerSustain", isCaller ? -1 : minutes, "expireAt", String.valueOf(c.keyExpireAt / 1000),
                "channel", c.channel);
    }

    private Object stopCall(Call c, String status) throws Fail {
        if (c.startAt != 0) {
            settle(c);
        } else if (c.endAt == 0) {
            c.status = status;
            c.endAt = StubState.now();
        }
        return "ok";
    }

    /** Ends the call once; the callee earns what the call cost. JoinEndBean. */
    private Object settle(Call c) throws Fail {
        if (c.endAt == 0) {
            c.endAt = StubState.now();
            if (c.startAt != 0) {
                c.status = "ended";
                Account callee = st.account(c.payer == c.caller ? c.callee : c.caller);
                st.earn(callee, c.videoDiamonds, "call " + c.channel);
                callee.state = callee.state == 2 ? 1 : callee.state;
            } else {
                c.status = "cancelled";
            }
        }
        long seconds = c.startAt == 0 ? 0 : (c.endAt - c.startAt) / 1000;
        return map("video", c.videoDiamonds, "gift", c.giftDiamonds,
                "callTime", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }
}
