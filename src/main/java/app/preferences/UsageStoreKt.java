package app.preferences;

import android.content.Context;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class UsageStoreKt {
    public static final i3.f_2[] delegatedProperties;
    public static final I1.b_2 dataStoreDelegate;

    /**
     * Null, empty or blank input returns the default list untouched. Otherwise every line must
     * yield seven fields, known enum names and a numeric timestamp, or it is silently dropped.
     */
    public static final List parseHistory(String str) {
        String strTrim = str != null ? k3.i_2.O0(str).toString() : null;
        List list = P2.v_2.e;
        String text = strTrim;
        if (text == null) {
            text = "";
        }
        if (!k3.i_2.z0(text)) {
            // one item per line, seven fields per item separated by U+001F
            k3.e_2 lines = new k3.e_2(text);
            if (lines.hasNext()) {
                Object next = lines.next();
                if (!lines.hasNext()) {
                    list = E3.d_2.W(next);
                } else {
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(next);
                    while (lines.hasNext()) {
                        arrayList.add(lines.next());
                    }
                    list = arrayList;
                }
            }
            ArrayList arrayList2 = new ArrayList();
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                // Fields by index: 0 id, 1 accountId, 2 source, 3 template, 4 createdAt millis, 5
                // detail, 6 message.
                List listSplit = k3.i_2.I0((String) it2.next(), new String[]{"\u001f"}, 7, 2);
                NotificationHistoryItem notificationHistoryItem = null;
                if (listSplit.size() >= 7) {
                    Object sourceResult;
                    try {
                        // valueOf throws on an unknown name; the failure is caught and becomes
                        // null, so one bad line cannot fail the whole parse.
                        sourceResult = NotificationKind.valueOf((String) listSplit.get(2));
                    } catch (Throwable th) {
                        sourceResult = E3.d_2.y(th);
                    }
                    if (sourceResult instanceof O2.j) {
                        sourceResult = null;
                    }
                    NotificationKind notificationKind = (NotificationKind) sourceResult;
                    if (notificationKind != null) {
                        Object templateResult;
                        try {
                            templateResult = AnnouncementKind.valueOf((String) listSplit.get(3));
                        } catch (Throwable th2) {
                            templateResult = E3.d_2.y(th2);
                        }
                        if (templateResult instanceof O2.j) {
                            templateResult = null;
                        }
                        AnnouncementKind announcementKind = (AnnouncementKind) templateResult;
                        if (announcementKind != null) {
                            // A timestamp that does not parse as a long drops the line.
                            Long longOrNull = k3.p.p0((String) listSplit.get(4));
                            if (longOrNull != null) {
                                // A text field that fails to decode becomes "" but the item is
                                // still kept.
                                notificationHistoryItem = new NotificationHistoryItem(decodeBase64((String) listSplit.get(0)), decodeBase64((String) listSplit.get(1)), notificationKind, announcementKind, longOrNull.longValue(), decodeBase64((String) listSplit.get(5)), decodeBase64((String) listSplit.get(6)));
                            }
                        }
                    }
                }
                if (notificationHistoryItem != null) {
                    arrayList2.add(notificationHistoryItem);
                }
            }
            list = arrayList2;
        }
        return list;
    }

    /**
     * Joins items with "\n", matching the per-line split in parseHistory.
     */
    public static final String serializeHistory(List list) {
        return P2.n_2.E0(list, "\n", null, null, new N3.a_2(29), 30);
    }

    /**
     * Builds the store lazily, once per process. The second null check inside the lock stops two
     * racing threads from each creating an instance. The application context is used so no
     * shorter-lived context is retained.
     */
    public static final g2.g_2 getDataStore(Context context) {
        i3.f_2 property = delegatedProperties[0];
        I1.b_2 delegate = dataStoreDelegate;
        delegate.getClass();
        c3.j.e("thisRef", context);
        c3.j.e("property", property);
        g2.g_2 dataStore = delegate.d;
        if (dataStore == null) {
            synchronized (delegate.c) {
                if (delegate.d == null) {
                    Context applicationContext = context.getApplicationContext();
                    b3.l_2 produceMigrations = delegate.a;
                    c3.j.d("applicationContext", applicationContext);
                    List list = (List) produceMigrations.invoke(applicationContext);
                    n3.z_2 scope = delegate.b;
                    B0.H_2 produceFile = new B0.H_2(applicationContext, 11, delegate);
                    c3.j.e("migrations", list);
                    delegate.d = new g2.g_2(7, new g2.g_2(7, new F1.Q_2(new H1.f_2(J3.o_2.a_3, new A0.c_2(18, produceFile)), E3.d_2.W(new F1.d_2(list, null)), new E.e_2(2), scope)));
                }
                dataStore = delegate.d;
                c3.j.b(dataStore);
            }
        }
        return dataStore;
    }

    /**
     * Uses the URL-safe alphabet. Invalid input returns "" instead of throwing.
     */
    public static final String decodeBase64(String str) {
        Object result;
        try {
            byte[] bytes = Base64.getUrlDecoder().decode(str);
            result = new String(bytes, k3.a_2.a);
        } catch (Throwable th) {
            result = E3.d_2.y(th);
        }
        return (String) (result instanceof O2.j ? "" : result);
    }

    /**
     * URL-safe output without padding holds only letters, digits, '-' and '_'. It can never
     * contain "\n" or U+001F, so encoded fields cannot break the line or field format.
     */
    public static final String encodeBase64(String str) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(str.getBytes(k3.a_2.a));
    }

    /**
     * Example: with now = 2592000000 the lower bound is 0.
     */
    public static final List filterRecent(long now, List list) {
        // window of the last 30 days (2592000000 ms) up to now
        return j3.l_2.j0(j3.l_2.d0(new j3.c_2(j3.l_2.d0(P2.n_2.v0(list), new ExpiryWindowFilter(now - 2592000000L, now)), 2, new H2.l_2(3)), new A1.h_2(11, new LinkedHashSet())));
    }

    static {
        // Runs once at class load, so every getDataStore call shares this one delegate and its
        // scope.
        c3.o_2 propertyReference = new c3.o_2(UsageStoreKt.class, "fennevoDataStore", "getFennevoDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
        c3.v_2.a.getClass();
        delegatedProperties = new i3.f_2[]{propertyReference};
        I1.a_2 produceMigrations = I1.a_2.e;
        u3.e_2 sharedDispatcher = n3.J_2.a;
        u3.d_2 dispatcher = u3.d_2.g;
        n3.p0_2 job = n3.B_2.b();
        dispatcher.getClass();
        dataStoreDelegate = new I1.b_2(produceMigrations, n3.B_2.a(p2.a_2.y0(dispatcher, job)));
    }
}
