/*
 * Stand-in for the Fennevo backend at https://api.service.example/ (ru.fennevo.vpn.core.network.FennevoApiService),
 * which cannot be had. It answers every endpoint of that interface on localhost with real behaviour on in-memory
 * data, and also serves what the app fetches from elsewhere: the sing-box config behind a credential's
 * subscription_url (the Marzban panel) and the update APK named by the download manifest. Services that are not
 * rebuilt: e-mail delivery (the code is written to the log instead), the payment provider (a payment stays pending
 * until markPaid is called) and Google ID-token verification (only tokens "stub-google:<email>", as handed out by the
 * app's Google sign-in stand-in, are accepted). Start: see README; tests use start(0) and stop().
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class BackendServer {
    static final String APP_VERSION = "0.1.62", RELEASE_VERSION = "0.1.63", SUPPORT_EMAIL = "support@vpn-service.example";
    static final int RELEASE_VERSION_CODE = 63, FREE_MAX_DEVICES = 1, REFERRAL_REWARD_DAYS = 7, REFERRAL_QUALIFYING_DAYS = 30;
    static final long FREE_TRAFFIC_LIMIT_BYTES = 5L * 1024 * 1024 * 1024, MAX_ATTACHMENT_BYTES = 45L * 1024 * 1024;
    static final Duration CODE_TTL = Duration.ofMinutes(10), SESSION_TTL = Duration.ofDays(30);
    static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    static final List<Plan> PLANS = List.of(
            new Plan("fennevo_30d", "Fennevo 30 дней", "199.00", 30), new Plan("fennevo_90d", "Fennevo 90 дней", "499.00", 90),
            new Plan("fennevo_180d", "Fennevo 180 дней", "899.00", 180), new Plan("fennevo_360d", "Fennevo 360 дней", "1599.00", 360),
            new Plan("fennevo_test_30d", "Fennevo test 30 days", "1.00", 30));
    // code, title, currency, payment_system_id, group, enabled, smallest amount accepted
    static final Object[][] METHODS = {
            {"sbp_qr", "СБП", "RUB", 1, "sbp", true, 1.0}, {"card_ru", "Банковская карта", "RUB", 2, "card", true, 1.0},
            {"card_usd", "Card (USD)", "USD", 3, "card", true, 1.0}, {"card_eur", "Card (EUR)", "EUR", 4, "card", true, 1.0},
            {"crypto", "Crypto", "USDT", 5, "crypto", true, 1.0}, {"usdt", "USDT (TRC20)", "USDT", 6, "crypto", true, 500.0},
            {"qiwi", "QIWI", "RUB", 7, "wallet", false, 1.0}};
    static final Map<String, Integer> PROMOS = Map.of("WELCOME7", 7, "FENNEVO30", 30);
    // id, code, country, region, health, load %, latency ms, active; every node is this machine
    static final Object[][] NODES = {
            {"node-1", "nl-ams-1", "NL", "Amsterdam", "healthy", 35, 42, true},
            {"node-2", "de-fra-1", "DE", "Frankfurt", "healthy", 58, 37, true},
            {"node-3", "fi-hel-1", "FI", "Helsinki", "degraded", 81, 64, true},
            {"node-4", "us-nyc-1", "US", "New York", "down", null, null, false}};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final byte[] apk = buildApk();
    private final String apkSha256 = sha256(apk);
    public final String baseUrl;
    private int sequence;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, EmailCode> codes = new HashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    private final Map<String, List<Instant>> codeRequests = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, Credential> credentials = new LinkedHashMap<>();
    private final Map<String, Payment> payments = new LinkedHashMap<>();
    private final Map<String, Ticket> tickets = new LinkedHashMap<>();
    private String announcementId, announcementMessage;
    private String minVersion = "0.1.0";
    private int minVersionCode;
    private Instant announcementPublishedAt;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool());
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Starts on localhost; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] listening on " + server.baseUrl + " (run the app with -Dfennevo.api.baseUrl=" + server.baseUrl + ")");
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    // ---- What a person with the server's log or the billing console has; called by tests only. ----

    /** The last sign-in code "e-mailed" to this address (also printed to the log), or null. */
    public synchronized String lastEmailCode(String email) {
        return sentCodes.get(normalizeEmail(email));
    }

    /** The payment provider's confirmation: the payment succeeds and its plan extends the subscription. */
    public synchronized void markPaid(String paymentId) {
        Payment payment = payments.get(paymentId);
        if (payment == null || !payment.status.equals("pending")) throw new IllegalArgumentException("No pending payment " + paymentId);
        payment.status = "succeeded";
        Account account = payment.account;
        extend(account, payment.plan.days, payment.plan);
        account.paidDays += payment.plan.days;
        if (account.referrer != null && !account.referralRewarded && account.paidDays >= REFERRAL_QUALIFYING_DAYS
                && accounts.containsKey(account.referrer.id)) {
            account.referralRewarded = true;
            extend(account.referrer, REFERRAL_REWARD_DAYS, null);
        }
    }

    /** Lets the account's paid subscription run out (a 30-day plan is assumed if it never had one). */
    public synchronized void expireSubscription(String email) {
        Account account = accountByEmail(normalizeEmail(email));
        if (account.plan == null) account.plan = PLANS.get(0);
        account.paidUntil = Instant.now().minusSeconds(60);
        account.paidSince = account.paidUntil.minus(Duration.ofDays(30));
    }

    /** Traffic the VPN nodes report for the account, counted in today's and this month's usage. */
    public synchronized void addTraffic(String email, long bytes) {
        Account account = accountByEmail(normalizeEmail(email));
        rollUsage(account);
        account.usedPeriodBytes += bytes;
        account.usedTodayBytes += bytes;
    }

    /** The service announcement that the remote config carries from now on. */
    public synchronized void announce(String id, String message) {
        announcementId = id;
        announcementMessage = message;
        announcementPublishedAt = Instant.now();
    }

    /** The oldest app version the remote config still accepts from now on (older ones must update). */
    public synchronized void requireVersion(String name, int code) {
        minVersion = name;
        minVersionCode = code;
    }

    /** A support agent's reply in the ticket, unread by the user. */
    public synchronized void replyToTicket(String ticketId, String body) {
        Ticket ticket = tickets.get(ticketId);
        if (ticket == null) throw new IllegalArgumentException("No ticket " + ticketId);
        ticket.messages.add(new Message(id("msg"), "admin", body));
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] out;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Object result;
            synchronized (this) {
                result = route(ex, ex.getRequestMethod(), ex.getRequestURI().getPath().substring(1), body);
            }
            if (result instanceof Raw raw) {
                status = raw.status;
                contentType = raw.contentType;
                raw.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
                out = raw.bytes;
            } else {
                out = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiException e) {
            status = e.status;
            out = gson.toJson(map("detail", map("code", e.code, "message", e.getMessage()))).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            out = gson.toJson(map("detail", map("code", "internal_error", "message", String.valueOf(e)))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(HttpExchange ex, String method, String path, byte[] body) {
        switch (method + " " + path) {
            case "GET version": return map("name", "fennevo-api", "version", APP_VERSION);
            case "GET health": return map("status", "ok");
            case "GET v1/remote-config/android":
                if (ex.getRequestHeaders().getFirst("Authorization") != null) auth(ex);
                return map("min_version", minVersion, "min_version_code", minVersionCode, "latest_version", RELEASE_VERSION,
                        "latest_version_code", RELEASE_VERSION_CODE, "update_mode", "soft",
                        "update_message", "Fennevo " + RELEASE_VERSION + " is available.", "update_url", apkUrl(),
                        "current_message", "All Fennevo services are running normally.", "download_url", apkUrl(),
                        "api_endpoints", List.of(baseUrl), "support_email", SUPPORT_EMAIL, "announcement_id", announcementId,
                        "announcement_message", announcementMessage, "announcement_published_at", iso(announcementPublishedAt));
            case "GET v1/download/android":
                return map("version_name", RELEASE_VERSION, "version_code", RELEASE_VERSION_CODE, "available", true,
                        "apk_url", apkUrl(), "sha256", apkSha256, "support_email", SUPPORT_EMAIL);
            case "GET v1/plans": return PLANS.stream().map(this::planJson).toList();
            case "GET v1/payments/methods": {
                auth(ex);
                List<Object> methods = new ArrayList<>();
                for (Object[] m : METHODS) methods.add(map("code", m[0], "title", m[1], "currency", m[2], "payment_system_id", m[3], "group", m[4], "enabled", m[5]));
                return map("methods", methods);
            }
            case "POST v1/payments/create": return createPayment(auth(ex), ex.getRequestHeaders().getFirst("Idempotency-Key"), json(body));
            case "POST v1/promos/redeem": return redeemPromo(auth(ex), json(body));
            case "GET v1/referrals/me": {
                Account account = auth(ex);
                int invited = 0, rewarded = 0;
                for (Account other : accounts.values()) {
                    if (other.referrer != account) continue;
                    invited++;
                    if (other.referralRewarded) rewarded++;
                }
                return map("referral_code", account.referralCode, "invited_count", invited, "rewarded_count", rewarded,
                        "pending_count", invited - rewarded, "reward_days", REFERRAL_REWARD_DAYS, "qualifying_paid_days", REFERRAL_QUALIFYING_DAYS);
            }
            case "GET v1/vpn/nodes": return Arrays.stream(NODES).map(this::nodeJson).toList();
            case "POST v1/vpn/credential/issue": return issueCredential(auth(ex), json(body));
            case "POST v1/vpn/credential/revoke": {
                Account account = auth(ex);
                Credential credential = credentials.get(str(json(body), "credential_id"));
                if (credential == null || credential.device.account != account) throw new ApiException(404, "credential_not_found", "No such credential");
                credential.status = "revoked";
                return map("credential", credentialJson(credential));
            }
            case "POST v1/auth/email/request-code": return requestCode(json(body));
            case "POST v1/auth/email/verify": {
                JsonObject request = json(body);
                String email = normalizeEmail(str(request, "contact_email"));
                EmailCode code = codes.get(email);
                if (code == null || code.expiresAt.isBefore(Instant.now()) || !code.code.equals(trim(str(request, "code")))) {
                    if (code != null && ++code.failures >= 5) codes.remove(email);
                    throw new ApiException(401, "email_code_invalid", "The code is wrong or has expired");
                }
                codes.remove(email);
                return signIn(email, code.referralCode != null ? code.referralCode : str(request, "referral_code"));
            }
            case "POST v1/auth/google/verify": {
                JsonObject request = json(body);
                String token = str(request, "id_token");
                // Any token that begins with stub-google: is accepted and names its own e-mail,
                // with no signature, audience or expiry check, unlike a Google ID token, which is
                // a signed JWT whose signature, audience and expiry a verifier checks.
                String email = token != null && token.startsWith("stub-google:") ? normalizeEmail(token.substring(12)) : "";
                if (!EMAIL.matcher(email).matches()) throw new ApiException(401, "google_token_invalid", "Google ID token rejected");
                return signIn(email, str(request, "referral_code"));
            }
            case "GET v1/me": return meJson(auth(ex));
            case "PATCH v1/me": {
                Account account = auth(ex);
                String email = normalizeEmail(str(json(body), "contact_email"));
                if (!EMAIL.matcher(email).matches()) throw new ApiException(422, "invalid_email", "Invalid e-mail address");
                Account owner = findByEmail(email);
                if (owner != null && owner != account) throw new ApiException(409, "contact_email_taken", "The e-mail belongs to another account");
                account.email = email;
                return meJson(account);
            }
            case "DELETE v1/me": {
                Account account = auth(ex);
                accounts.remove(account.id);
                sessions.values().removeIf(s -> s.account == account);
                credentials.values().removeIf(c -> c.device.account == account);
                devices.values().removeIf(d -> d.account == account);
                tickets.values().removeIf(t -> t.account == account);
                payments.values().removeIf(p -> p.account == account);
                return map("deleted", true);
            }
            case "GET v1/subscription/status": return subscriptionJson(auth(ex));
            case "POST v1/devices/register": return registerDevice(auth(ex), json(body));
            case "GET v1/support/tickets": {
                Account account = auth(ex);
                List<Object> list = new ArrayList<>();
                for (Ticket t : tickets.values()) if (t.account == account) list.add(0, ticketJson(t));
                return map("tickets", list);
            }
            case "POST v1/support/tickets": return map("ticket", ticketJson(createTicket(auth(ex), json(body))));
            default: break;
        }
        Matcher m;
        if ((m = Pattern.compile("v1/support/tickets/([^/]+)(/(read|messages|attachments|close)(/([^/]+))?)?").matcher(path)).matches()) {
            Account account = auth(ex);
            Ticket ticket = tickets.get(m.group(1));
            if (ticket == null || ticket.account != account) throw new ApiException(404, "ticket_not_found", "No such ticket");
            String action = m.group(3) == null ? "" : m.group(3);
            switch (method + " " + action + (m.group(5) != null ? "/id" : "")) {
                case "GET ": return threadJson(ticket);
                case "POST read": {
                    Set<String> ids = new HashSet<>();
                    JsonElement list = json(body).get("message_ids");
                    if (list != null && list.isJsonArray()) list.getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
                    for (Message message : ticket.messages) {
                        if (ids.contains(message.id) && message.author.equals("admin") && message.readAt == null) message.readAt = Instant.now();
                    }
                    return threadJson(ticket);
                }
                case "POST messages": {
                    String text = trim(str(json(body), "message"));
                    if (text.isEmpty() || text.length() > 2000) throw new ApiException(422, "support_message_invalid", "Message must have 1 to 2000 characters");
                    open(ticket).messages.add(new Message(id("msg"), "user", text));
                    return threadJson(ticket);
                }
                case "POST attachments": return uploadAttachment(open(ticket), ex.getRequestHeaders().getFirst("Content-Type"), body);
                case "GET attachments/id": {
                    for (Message message : ticket.messages) {
                        for (Attachment a : message.attachments) {
                            if (!a.id.equals(m.group(5))) continue;
                            Raw raw = new Raw(200, a.contentType, a.bytes);
                            raw.headers.put("Content-Disposition", "attachment; filename=\"" + a.fileName.replace("\"", "") + "\"");
                            return raw;
                        }
                    }
                    throw new ApiException(404, "attachment_not_found", "No such attachment");
                }
                case "POST close": {
                    if (ticket.closedAt == null) {
                        ticket.closedAt = Instant.now();
                        ticket.status = "closed";
                    }
                    return threadJson(ticket);
                }
                default: break;
            }
        } else if (method.equals("GET") && path.equals(apkUrl().substring(baseUrl.length()))) {
            return new Raw(200, "application/vnd.android.package-archive", apk);
        } else if (method.equals("GET") && (m = Pattern.compile("checkout/([^/]+)").matcher(path)).matches() && payments.containsKey(m.group(1))) {
            return checkoutPage(payments.get(m.group(1)));
        } else if (method.equals("GET") && (m = Pattern.compile("sub/([^/]+)").matcher(path)).matches()) {
            return subscriptionConfig(m.group(1), ex);
        }
        throw new ApiException(404, "not_found", "No route " + method + " " + path);
    }

    // ---- Accounts and sign-in ----

    private Object requestCode(JsonObject request) {
        String email = normalizeEmail(str(request, "contact_email"));
        if (!EMAIL.matcher(email).matches()) throw new ApiException(422, "invalid_email", "Invalid e-mail address");
        String referral = referralCode(str(request, "referral_code"));
        if (referral != null && referrerFor(referral) == null) throw new ApiException(422, "referral_code_invalid", "Unknown referral code");
        Instant now = Instant.now();
        List<Instant> recent = codeRequests.computeIfAbsent(email, k -> new ArrayList<>());
        recent.removeIf(t -> t.isBefore(now.minus(CODE_TTL)));
        if (recent.size() >= 5) throw new ApiException(429, "email_code_rate_limited", "Too many codes requested");
        recent.add(now);
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(email, new EmailCode(code, now.plus(CODE_TTL), referral));
        sentCodes.put(email, code);
        System.out.println("[backend] e-mail to " + email + ": your Fennevo sign-in code is " + code);
        return map("sent", true, "expires_in_seconds", (int) CODE_TTL.toSeconds());
    }

    private Object signIn(String email, String referral) {
        Account account = findByEmail(email);
        if (account == null) {
            String code = referralCode(referral);
            Account referrer = code == null ? null : referrerFor(code);
            if (code != null && referrer == null) throw new ApiException(422, "referral_code_invalid", "Unknown referral code");
            account = new Account(id("usr"), email, randomCode());
            account.referrer = referrer;
            accounts.put(account.id, account);
        }
        String token = HexFormat.of().formatHex(randomBytes(32));
        Instant expiresAt = Instant.now().plus(SESSION_TTL);
        sessions.put(token, new Session(account, expiresAt));
        return map("token_type", "bearer", "access_token", token, "expires_at", iso(expiresAt), "user", meJson(account));
    }

    private Account auth(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        Session session = header != null && header.regionMatches(true, 0, "Bearer ", 0, 7) ? sessions.get(header.substring(7).trim()) : null;
        if (session == null || session.expiresAt.isBefore(Instant.now())) throw new ApiException(401, "not_authenticated", "Sign in first");
        return session.account;
    }

    private Account referrerFor(String code) {
        for (Account a : accounts.values()) if (a.referralCode.equals(code)) return a;
        return null;
    }

    private Account findByEmail(String email) {
        for (Account a : accounts.values()) if (a.email.equals(email)) return a;
        return null;
    }

    private Account accountByEmail(String email) {
        Account account = findByEmail(email);
        if (account == null) throw new IllegalArgumentException("No account " + email);
        return account;
    }

    private Map<String, Object> meJson(Account account) {
        return map("id", account.id, "contact_email", account.email, "status", "active");
    }

    // ---- Subscription, traffic and payments ----

    private String subscriptionStatus(Account account) {
        return account.paidUntil == null ? "free" : account.paidUntil.isAfter(Instant.now()) ? "active" : "expired";
    }

    private int maxDevices(Account account) {
        return subscriptionStatus(account).equals("active") ? 5 : FREE_MAX_DEVICES;
    }

    /** Why the account may not use the VPN now, as an error, or null. */
    private ApiException entitlementError(Account account) {
        String status = subscriptionStatus(account);
        rollUsage(account);
        if (status.equals("expired")) return new ApiException(403, "subscription_expired", "The subscription has expired");
        if (status.equals("free") && account.usedPeriodBytes >= FREE_TRAFFIC_LIMIT_BYTES) return new ApiException(403, "traffic_limit_exceeded", "The free traffic of this month is used up");
        return null;
    }

    private void rollUsage(Account account) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        if (account.usageDay == null || !account.usageDay.withDayOfMonth(1).equals(today.withDayOfMonth(1))) account.usedPeriodBytes = 0;
        if (!today.equals(account.usageDay)) account.usedTodayBytes = 0;
        account.usageDay = today;
    }

    private void extend(Account account, int days, Plan plan) {
        Instant now = Instant.now();
        boolean active = subscriptionStatus(account).equals("active");
        if (!active) account.paidSince = now;
        account.paidUntil = (active ? account.paidUntil : now).plus(Duration.ofDays(days));
        if (plan != null) account.plan = plan;
    }

    private Object subscriptionJson(Account account) {
        rollUsage(account);
        String status = subscriptionStatus(account);
        boolean free = status.equals("free");
        long active = devices.values().stream().filter(d -> d.account == account).count();
        Map<String, Object> json = map("status", status, "plan", account.plan == null ? null : planJson(account.plan),
                "starts_at", iso(account.paidSince), "expires_at", iso(account.paidUntil), "max_devices", maxDevices(account),
                "active_devices", active, "device_limit_reached", active >= maxDevices(account),
                "traffic_used_period_bytes", account.usedPeriodBytes, "traffic_used_today_bytes", account.usedTodayBytes, "unlimited_traffic", !free);
        if (free) {
            json.put("traffic_limit_bytes", FREE_TRAFFIC_LIMIT_BYTES);
            json.put("traffic_period", "month");
            json.put("traffic_remaining_period_bytes", Math.max(0, FREE_TRAFFIC_LIMIT_BYTES - account.usedPeriodBytes));
            json.put("traffic_reset_at", LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1).plusMonths(1) + "T00:00:00Z");
        }
        return json;
    }

    private Object createPayment(Account account, String key, JsonObject request) {
        if (key == null || key.isBlank()) throw new ApiException(422, "idempotency_key_required", "Idempotency-Key header is required");
        for (Payment p : payments.values()) {
            if (p.account == account && p.idempotencyKey.equals(key)) return map("payment", paymentJson(p), "created", false);
        }
        Plan plan = PLANS.stream().filter(p -> p.code.equals(str(request, "plan_code"))).findFirst()
                .orElseThrow(() -> new ApiException(404, "plan_not_found", "No such plan"));
        Object[] method = Arrays.stream(METHODS).filter(m -> m[0].equals(str(request, "payment_method")) && (Boolean) m[5]).findFirst()
                .orElseThrow(() -> new ApiException(422, "payment_method_unsupported", "Payment method is not available"));
        if (Double.parseDouble(plan.price) < (Double) method[6]) throw new ApiException(422, "payment_amount_unsupported", "Amount is below the method's minimum");
        Payment payment = new Payment(id("pay"), account, plan, key);
        payments.put(payment.id, payment);
        return map("payment", paymentJson(payment), "created", true);
    }

    private Object redeemPromo(Account account, JsonObject request) {
        String code = trim(str(request, "code")).toUpperCase(Locale.ROOT);
        Integer days = PROMOS.get(code);
        if (days == null) throw new ApiException(404, "promo_not_found", "No such promo code");
        if (!account.promos.add(code)) throw new ApiException(409, "promo_already_redeemed", "The promo code was already redeemed");
        extend(account, days, null);
        return map("promo_code", code, "extension_days", days, "subscription_expires_at", iso(account.paidUntil));
    }

    private Raw checkoutPage(Payment payment) {
        String back = "https://payments.example/payment/";
        if (!payment.status.equals("pending")) {
            Raw redirect = new Raw(302, "text/plain", new byte[0]);
            redirect.headers.put("Location", back + (payment.status.equals("succeeded") ? "success" : "failure") + "?payment_id=" + payment.id);
            return redirect;
        }
        String html = "<!doctype html><html><head><meta charset=\"utf-8\"><meta http-equiv=\"refresh\" content=\"3\"><title>Оплата</title></head><body>"
                + "<div><p>Номер заказа: " + payment.id + "</p><p>Сумма: " + payment.plan.price + " RUB</p><p>" + payment.plan.name + "</p></div>"
                + "<p>Ожидаем оплату…</p><a class=\"button-link\" href=\"" + back + "failure?payment_id=" + payment.id + "\">Отменить</a></body></html>";
        return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- Devices, nodes and credentials ----

    private Object registerDevice(Account account, JsonObject request) {
        String fingerprint = trim(str(request, "device_fingerprint"));
        if (fingerprint.isEmpty()) throw new ApiException(422, "device_fingerprint_required", "device_fingerprint is required");
        Device device = devices.values().stream().filter(d -> d.account == account && d.fingerprint.equals(fingerprint)).findFirst().orElse(null);
        boolean created = device == null;
        if (created) {
            if (devices.values().stream().filter(d -> d.account == account).count() >= maxDevices(account)) {
                throw new ApiException(409, "device_limit_exceeded", "The subscription's device limit is reached");
            }
            device = new Device(id("dev"), account, fingerprint);
            devices.put(device.id, device);
        }
        device.displayName = trim(str(request, "display_name"));
        device.platform = str(request, "platform") == null ? "android" : str(request, "platform");
        device.appVersion = str(request, "app_version");
        return map("device", map("id", device.id, "display_name", device.displayName, "platform", device.platform,
                "app_version", device.appVersion, "status", "active"), "created", created);
    }

    private Object issueCredential(Account account, JsonObject request) {
        Device device = devices.get(str(request, "device_id"));
        if (device == null || device.account != account) throw new ApiException(404, "device_not_found", "Register the device first");
        ApiException refusal = entitlementError(account);
        if (refusal != null) throw refusal;
        String protocol = switch (trim(str(request, "protocol")).toLowerCase(Locale.ROOT)) {
            case "", "hysteria2", "hysteria", "hy2" -> "hysteria2";
            case "vless", "vless+reality", "vless_reality" -> "vless";
            default -> throw new ApiException(409, "vpn_protocol_unavailable", "The protocol is not offered");
        };
        String nodeCode = str(request, "node_code");
        Object[] node = Arrays.stream(NODES).filter(n -> (Boolean) n[7] && (nodeCode == null ? !n[4].equals("down") : n[1].equals(nodeCode)))
                .min((a, b) -> Integer.compare((Integer) a[5], (Integer) b[5]))
                .orElseThrow(() -> new ApiException(404, "node_not_found", "No such active node"));
        for (Credential c : credentials.values()) {
            if (c.device == device && c.protocol.equals(protocol) && c.status.equals("active")) c.status = "revoked";
        }
        Credential credential = new Credential(id("cred"), HexFormat.of().formatHex(randomBytes(16)), device, node, protocol);
        credential.expiresAt = subscriptionStatus(account).equals("active") ? account.paidUntil
                : LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1).plusMonths(1).atStartOfDay().toInstant(ZoneOffset.UTC);
        credentials.put(credential.id, credential);
        return map("credential", credentialJson(credential), "node", nodeJson(node),
                "subscription_url", baseUrl + "sub/" + credential.token, "protocol", protocol);
    }

    /** The subscription panel: sing-box JSON for sing-box clients, share links otherwise, as Marzban answers. */
    private Raw subscriptionConfig(String token, HttpExchange ex) {
        Credential credential = credentials.values().stream().filter(c -> c.token.equals(token)).findFirst().orElse(null);
        if (credential == null || !credential.status.equals("active") || !accounts.containsKey(credential.device.account.id)
                || entitlementError(credential.device.account) != null || credential.expiresAt.isBefore(Instant.now())) {
            return new Raw(404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
        }
        String query = String.valueOf(ex.getRequestURI().getRawQuery());
        String agent = String.valueOf(ex.getRequestHeaders().getFirst("User-Agent"));
        String sni = credential.node[1] + ".fennevo.example";
        boolean hysteria = credential.protocol.equals("hysteria2");
        if (!agent.contains("sing-box") && !query.matches("(.*&)?(format|client)=sing-box(&.*)?")) {
            String link = hysteria ? "hysteria2://" + credential.token + "@127.0.0.1:8443?sni=" + sni + "&insecure=1#" + credential.node[1]
                    : "vless://" + uuid(credential.token) + "@127.0.0.1:8443?security=reality&sni=" + sni + "&flow=xtls-rprx-vision#" + credential.node[1];
            return new Raw(200, "text/plain; charset=utf-8", link.getBytes(StandardCharsets.UTF_8));
        }
        Map<String, Object> proxy = hysteria
                ? map("type", "hysteria2", "tag", "proxy", "server", "127.0.0.1", "server_port", 8443, "password", credential.token,
                        "tls", map("enabled", true, "server_name", sni, "insecure", true))
                : map("type", "vless", "tag", "proxy", "server", "127.0.0.1", "server_port", 8443, "uuid", uuid(credential.token),
                        "flow", "xtls-rprx-vision", "tls", map("enabled", true, "server_name", sni,
                                "reality", map("enabled", true, "public_key", credential.token, "short_id", credential.token.substring(0, 8))));
        Map<String, Object> config = map("log", map("level", "warn"),
                "inbounds", List.of(map("type", "tun", "tag", "tun-in", "address", List.of("172.19.0.1/30"), "auto_route", true, "strict_route", true, "stack", "mixed")),
                "outbounds", List.of(proxy, map("type", "direct", "tag", "direct")),
                "route", map("rules", List.of(map("ip_is_private", true, "outbound", "direct")), "final", "proxy", "auto_detect_interface", true));
        return new Raw(200, "application/json; charset=utf-8", gson.toJson(config).getBytes(StandardCharsets.UTF_8));
    }

    private Map<String, Object> credentialJson(Credential c) {
        return map("id", c.id, "device_id", c.device.id, "expires_at", iso(c.expiresAt), "status", c.status);
    }

    private Map<String, Object> nodeJson(Object[] n) {
        return map("id", n[0], "code", n[1], "country_code", n[2], "region", n[3], "hostname", "localhost", "health_state", n[4],
                "load_percent", n[5], "latency_ms", n[6], "is_active", n[7]);
    }

    // ---- Support ----

    private Ticket createTicket(Account account, JsonObject request) {
        String subject = trim(str(request, "subject")), text = trim(str(request, "message"));
        if (subject.isEmpty() || subject.length() > 128 || text.isEmpty() || text.length() > 2000) {
            throw new ApiException(422, "support_message_invalid", "Subject needs 1 to 128 and message 1 to 2000 characters");
        }
        Ticket ticket = new Ticket(id("tkt"), account, subject, str(request, "device_id"), request.get("diagnostics"));
        ticket.messages.add(new Message(id("msg"), "user", text));
        tickets.put(ticket.id, ticket);
        return ticket;
    }

    private Ticket open(Ticket ticket) {
        if (ticket.closedAt != null) throw new ApiException(409, "ticket_closed", "The ticket is closed");
        return ticket;
    }

    private Object uploadAttachment(Ticket ticket, String contentType, byte[] body) {
        Map<String, Part> parts = multipart(contentType, body);
        Part file = parts.get("file");
        if (file == null || file.fileName == null) throw new ApiException(422, "support_attachment_missing", "A file part is required");
        String type = file.contentType == null ? "" : file.contentType.toLowerCase(Locale.ROOT);
        if (!type.startsWith("image/") && !type.startsWith("video/")) throw new ApiException(422, "support_attachment_type_invalid", "Only images and videos are accepted");
        if (file.bytes.length > MAX_ATTACHMENT_BYTES) throw new ApiException(422, "support_attachment_too_large", "Attachments are limited to 45 MiB");
        Message message;
        if (parts.containsKey("message_id")) {
            String messageId = new String(parts.get("message_id").bytes, StandardCharsets.UTF_8).trim();
            message = ticket.messages.stream().filter(msg -> msg.id.equals(messageId) && msg.author.equals("user")).findFirst()
                    .orElseThrow(() -> new ApiException(404, "message_not_found", "No such message of yours in the ticket"));
        } else {
            message = new Message(id("msg"), "user", "");
            ticket.messages.add(message);
        }
        message.attachments.add(new Attachment(id("att"), file.fileName, type, file.bytes));
        return threadJson(ticket);
    }

    private Map<String, Object> ticketJson(Ticket t) {
        return map("id", t.id, "status", t.status, "subject", t.subject, "created_at", iso(t.createdAt),
                "retention_until", iso(t.closedAt == null ? null : t.closedAt.plus(Duration.ofDays(30))), "closed_at", iso(t.closedAt));
    }

    private Object threadJson(Ticket ticket) {
        List<Object> messages = new ArrayList<>();
        for (Message m : ticket.messages) {
            List<Object> attachments = new ArrayList<>();
            for (Attachment a : m.attachments) {
                attachments.add(map("id", a.id, "ticket_id", ticket.id, "message_id", m.id, "file_name", a.fileName,
                        "content_type", a.contentType, "file_size_bytes", a.bytes.length));
            }
            messages.add(map("id", m.id, "ticket_id", ticket.id, "author_type", m.author, "body", m.body,
                    "read_by_user_at", iso(m.readAt), "created_at", iso(m.createdAt), "attachments", attachments));
        }
        return map("ticket", ticketJson(ticket), "messages", messages);
    }

    /** multipart/form-data, parts by name. */
    static Map<String, Part> multipart(String contentType, byte[] body) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(String.valueOf(contentType));
        if (!String.valueOf(contentType).startsWith("multipart/form-data") || !b.find()) throw new ApiException(422, "invalid_request", "multipart/form-data expected");
        byte[] delimiter = ("\r\n--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        Map<String, Part> parts = new HashMap<>();
        int at = indexOf(data, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 >= data.length || (data[start] == '-' && data[start + 1] == '-')) break;
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headersEnd < 0 ? -1 : indexOf(data, delimiter, headersEnd + 4);
            if (next < 0) throw new ApiException(422, "invalid_request", "Malformed multipart body");
            String headers = new String(data, start, headersEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("(?i)content-disposition:[^\r\n]*[; ]name=\"([^\"]*)\"").matcher(headers);
            Matcher fileName = Pattern.compile("(?i)content-disposition:[^\r\n]*filename=\"([^\"]*)\"").matcher(headers);
            Matcher type = Pattern.compile("(?i)content-type:\\s*([^\r\n;]+)").matcher(headers);
            if (name.find()) {
                parts.put(name.group(1), new Part(fileName.find() ? fileName.group(1) : null, type.find() ? type.group(1).trim() : null,
                        Arrays.copyOfRange(data, headersEnd + 4, next)));
            }
            at = next;
        }
        return parts;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- Helpers ----

    private String apkUrl() {
        return baseUrl + "download/android/fennevo-" + RELEASE_VERSION + ".apk";
    }

    /** The release package served at apk_url: a zip holding the release's manifest, fixed so its SHA-256 is stable. */
    private static byte[] buildApk() {
        try (ByteArrayOutputStream bytes = new ByteArrayOutputStream(); ZipOutputStream zip = new ZipOutputStream(bytes)) {
            ZipEntry entry = new ZipEntry("AndroidManifest.xml");
            entry.setTime(0);
            zip.putNextEntry(entry);
            zip.write(("<manifest package=\"ru.fennevo.vpn\" android:versionCode=\"" + RELEASE_VERSION_CODE + "\" android:versionName=\""
                    + RELEASE_VERSION + "\"/>\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.finish();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String sha256(byte[] data) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(data));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, Object> planJson(Plan p) {
        return map("code", p.code, "public_name", p.name, "price_amount", p.price, "currency", "RUB", "duration_days", p.days,
                "max_devices", 5, "traffic_policy", "Безлимитный трафик");
    }

    private Map<String, Object> paymentJson(Payment p) {
        return map("id", p.id, "amount", p.plan.price, "currency", "RUB", "status", p.status, "confirmation_url", baseUrl + "checkout/" + p.id);
    }

    private String id(String prefix) {
        return prefix + "_" + (++sequence);
    }

    private byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private String randomCode() {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        while (code.length() < 8) code.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return referrerFor(code.toString()) == null ? code.toString() : randomCode();
    }

    private static String uuid(String hex) {
        return hex.substring(0, 8) + "-" + hex.substring(8, 12) + "-" + hex.substring(12, 16) + "-" + hex.substring(16, 20) + "-" + hex.substring(20, 32);
    }

    /** As the app sends it: trimmed, upper case, no dashes or spaces; null when nothing is left. */
    static String referralCode(String raw) {
        String code = trim(raw).toUpperCase(Locale.ROOT).replace("-", "").replace(" ", "");
        return code.isEmpty() ? null : code;
    }

    static String normalizeEmail(String email) {
        return trim(email).toLowerCase(Locale.ROOT);
    }

    static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    static String iso(Instant t) {
        return t == null ? null : t.truncatedTo(ChronoUnit.SECONDS).toString();
    }

    static JsonObject json(byte[] body) {
        try {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiException(422, "invalid_request", "A JSON object is expected");
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    static final class ApiException extends RuntimeException {
        final int status;
        final String code;

        ApiException(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static final class Raw {
        final int status;
        final String contentType;
        final byte[] bytes;
        final Map<String, String> headers = new LinkedHashMap<>();

        Raw(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    record Plan(String code, String name, String price, int days) {}

    static final class EmailCode {
        final String code, referralCode;
        final Instant expiresAt;
        int failures;

        EmailCode(String code, Instant expiresAt, String referralCode) {
            this.code = code;
            this.expiresAt = expiresAt;
            this.referralCode = referralCode;
        }
    }

    record Session(Account account, Instant expiresAt) {}

    record Part(String fileName, String contentType, byte[] bytes) {}

    static final class Account {
        final String id, referralCode;
        String email;
        Account referrer;
        boolean referralRewarded;
        Plan plan;
        Instant paidSince, paidUntil;
        int paidDays;
        final Set<String> promos = new HashSet<>();
        LocalDate usageDay;
        long usedPeriodBytes, usedTodayBytes;

        Account(String id, String email, String referralCode) {
            this.id = id;
            this.email = email;
            this.referralCode = referralCode;
        }
    }

    static final class Device {
        final String id, fingerprint;
        final Account account;
        String displayName, platform, appVersion;

        Device(String id, Account account, String fingerprint) {
            this.id = id;
            this.account = account;
            this.fingerprint = fingerprint;
        }
    }

    static final class Credential {
        final String id, token, protocol;
        final Device device;
        final Object[] node;
        String status = "active";
        Instant expiresAt;

        Credential(String id, String token, Device device, Object[] node, String protocol) {
            this.id = id;
            this.token = token;
            this.device = device;
            this.node = node;
            this.protocol = protocol;
        }
    }

    static final class Payment {
        final String id, idempotencyKey;
        final Account account;
        final Plan plan;
        String status = "pending";

        Payment(String id, Account account, Plan plan, String idempotencyKey) {
            this.id = id;
            this.account = account;
            this.plan = plan;
            this.idempotencyKey = idempotencyKey;
        }
    }

    static final class Ticket {
        final String id, subject, deviceId;
        final Account account;
        final JsonElement diagnostics;
        final Instant createdAt = Instant.now();
        final List<Message> messages = new ArrayList<>();
        String status = "open";
        Instant closedAt;

        Ticket(String id, Account account, String subject, String deviceId, JsonElement diagnostics) {
            this.id = id;
            this.account = account;
            this.subject = subject;
            this.deviceId = deviceId;
            this.diagnostics = diagnostics;
        }
    }

    static final class Message {
        final String id, author, body;
        final Instant createdAt = Instant.now();
        final List<Attachment> attachments = new ArrayList<>();
        Instant readAt;

        Message(String id, String author, String body) {
            this.id = id;
            this.author = author;
            this.body = body;
        }
    }

    record Attachment(String id, String fileName, String contentType, byte[] bytes) {}
}
