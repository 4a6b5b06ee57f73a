/*
 * Owns the single preferences store and the plain-text format that notification history is saved
 * in. The static block builds the store's delegate once at class load, and getDataStore asks that
 * delegate for the store with the caller's Context. joinEntries turns NotificationHistoryItem
 * values into lines of seven separated fields, passing the free-text fields through encodeField.
 * parseEntries reads those lines back with decodeBase64 and drops any it cannot rebuild.
 * filterRecent then narrows a list by age and keeps one item per id.
 */
package app.preferences;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class UserPreferencesStoreKt {
    /**
     * Holds one property reference, which getDataStore hands to the delegate along with the
     * Context on every call.
     */
    public static final KProperty[] properties;
    public static final ReadOnlyProperty<Context, DataStore<Preferences>> dataStoreDelegate;

    /**
     * Null, empty or blank input returns the default list untouched. Otherwise every line must
     * yield seven fields, known enum names and a numeric timestamp, or it is silently dropped.
     */
    public static final List parseEntries(String str) {
        // Trimming the whole text drops leading and trailing newlines, so a trailing newline adds
        // no empty line. Blank lines between items still reach the split and are dropped there.
        String text = str != null ? StringsKt.trim((CharSequence) str).toString() : null;
        List list = CollectionsKt.emptyList();
        if (text == null) {
            text = "";
        }
        if (!StringsKt.isBlank(text)) {
            // one item per line, seven fields per item separated by U+001F
            Iterator lines = StringsKt.lineSequence(text).iterator();
            // One line becomes a one-element list, and several lines are copied into an ArrayList.
            // Either way, items keep the order of their lines.
            if (lines.hasNext()) {
                Object next = lines.next();
                if (!lines.hasNext()) {
                    list = CollectionsKt.listOf(next);
                } else {
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(next);
                    while (lines.hasNext()) {
                        arrayList.add(lines.next());
                    }
                    list = arrayList;
                }
            }
            ArrayList items = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // Fields by index: 0 id, 1 accountId, 2 source, 3 template, 4 createdAt millis, 5
                // detail, 6 message.
                List fields = StringsKt.split((String) it.next(), new String[]{"\u001f"}, false, 7);
                NotificationHistoryItem notificationHistoryItem = null;
                // split with a limit of 7 never returns more than seven fields, because any
                // further U+001F stays inside field 6. A line with fewer fields, such as a blank
                // line, fails this check and is skipped.
                if (fields.size() >= 7) {
                    NotificationSource source;
                    try {
                        // valueOf throws on an unknown name; the failure is caught and becomes
                        // null, so one bad line cannot fail the whole parse.
                        source = NotificationSource.valueOf((String) fields.get(2));
                    } catch (Throwable th) {
                        source = null;
                    }
                    if (source != null) {
                        NotificationTemplate template;
                        try {
                            // The template follows the same rule as the source: a name that
                            // valueOf does not know drops the line.
                            template = NotificationTemplate.valueOf((String) fields.get(3));
                        } catch (Throwable th2) {
                            template = null;
                        }
                        if (template != null) {
                            // A timestamp that does not parse as a long drops the line.
                            Long longOrNull = StringsKt.toLongOrNull((String) fields.get(4));
                            if (longOrNull != null) {
                                // A text field that fails to decode becomes "" but the item is
                                // still kept.
                                notificationHistoryItem = new NotificationHistoryItem(decodeBase64((String) fields.get(0)), decodeBase64((String) fields.get(1)), source, template, longOrNull.longValue(), decodeBase64((String) fields.get(5)), decodeBase64((String) fields.get(6)));
                            }
                        }
                    }
                }
                if (notificationHistoryItem != null) {
                    items.add(notificationHistoryItem);
                }
            }
            // Only lines that passed every check survive, so the result can be shorter than the
            // line count or even empty.
            list = items;
        }
        return list;
    }

    /**
     * Joins items with "\n", matching the per-line split in parseEntries.
     */
    public static final String joinEntries(List list) {
        // One line per item: its seven fields in constructor order, joined with U+001F.
        return CollectionsKt.joinToString(list, "\n", "", "", -1, "...", (Function1<NotificationHistoryItem, String>) item -> String.join("\u001f", encodeField(item.id), encodeField(item.accountId), item.source.name(), item.template.name(), String.valueOf(item.createdAtEpochMillis), encodeField(item.detail), encodeField(item.message)));
    }

    /**
     * The delegate builds the store lazily, once per process, under a lock. The application
     * context is used so no shorter-lived context is retained.
     */
    public static final DataStore<Preferences> getDataStore(Context context) {
        KProperty property = properties[0];
        ReadOnlyProperty<Context, DataStore<Preferences>> delegate = dataStoreDelegate;
        // Both checks throw on null before the delegate is reached.
        Intrinsics.checkNotNullParameter(context, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        return delegate.getValue(context, property);
    }

    /**
     * Uses the URL-safe alphabet. Invalid input returns "" instead of throwing.
     */
    public static final String decodeBase64(String str) {
        String result;
        try {
            // The URL decoder accepts input with or without padding, so a field written by
            // encodeField decodes back to its text. A null str also gives "", because the failure
            // is caught below. Bytes that are not valid UTF-8 become replacement characters rather
            // than an error.
            byte[] bytes = Base64.getUrlDecoder().decode(str);
            result = new String(bytes, Charsets.UTF_8);
        } catch (Throwable th) {
            result = "";
        }
        return result;
    }

    /**
     * URL-safe output without padding holds only letters, digits, '-' and '_'. It can never
     * contain "\n" or U+001F, so encoded fields cannot break the line or field format.
     */
    public static final String encodeField(String str) {
        // str must be non-null, since getBytes is called on it directly. For example, "ab" is the
        // bytes 0x61 0x62 and encodes to "YWI", where padded output would end in "=".
        return Base64.getUrlEncoder().withoutPadding().encodeToString(str.getBytes(Charsets.UTF_8));
    }

    /**
     * Example: with now = 2592000000 the lower bound is 0.
     */
    public static final List filterRecent(long now, List list) {
        // window of the last 30 days (2592000000 ms) up to now, newest first, one item per id
        LinkedHashSet seenIds = new LinkedHashSet();
        // The steps run lazily in order: keep items inside the window, sort by
        // createdAtEpochMillis descending, then let seenIds.add pass only the first item seen for
        // each id. Because the sort comes first, that first item is the newest. For example, A at
        // 100, B at 200 and A at 300 sort to A 300, B 200, A 100, and the last one is dropped.
        // seenIds is new on every call, so no ids carry over between calls.
        return SequencesKt.toList(SequencesKt.filter(SequencesKt.sortedWith(SequencesKt.filter(CollectionsKt.asSequence(list), new ExpiryWindowFilter(now - 2592000000L, now)), Comparator.comparingLong((NotificationHistoryItem item) -> item.createdAtEpochMillis).reversed()), (Function1<NotificationHistoryItem, Boolean>) item -> seenIds.add(item.id)));
    }

    static {
        // Runs once at class load, so every getDataStore call shares this one delegate and its
        // scope.
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(UserPreferencesStoreKt.class, "fennevoDataStore", "getFennevoDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        properties = new KProperty[]{Reflection.property1(propertyReference)};
        // No migrations are supplied, so the store starts from whatever its file holds.
        Function1 produceMigrations = context -> CollectionsKt.emptyList();
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // A SupervisorJob keeps one failed child from cancelling the whole scope, and the IO
        // dispatcher runs the store's work off the main thread.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        // The file is files/datastore/user_preferences.preferences_pb.
        dataStoreDelegate = PreferenceDataStoreDelegateKt.preferencesDataStore("user_preferences", null, produceMigrations, CoroutineScopeKt.CoroutineScope(dispatcher.plus(job)));
    }
}
