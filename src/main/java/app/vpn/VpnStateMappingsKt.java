/*
 * Stateless mappings that turn raw inputs into values ready for the UI, such as a language code,
 * the node to show, UiNotice kinds for errors, a refreshed ticket list, an applicable traffic
 * count and labels or keys. Each function reads only its arguments, except that pickLanguage also
 * reads the default Locale and trafficResetLabel may read the UTC clock. The error mappers throw
 * NoWhenBranchMatchedException for values they have no branch for, rather than returning a default
 * notice.
 */
package app.vpn;

import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.net.MissingConfig;
import app.net.PermissionRequired;
import app.net.ServiceUnavailable;
import app.net.TunnelStartFailed;
import app.net.VpnError;
import app.preferences.LocalTrafficUsage;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import ru.fennevo.vpn.core.model.ApiError;
import ru.fennevo.vpn.core.model.SubscriptionSnapshot;
import ru.fennevo.vpn.core.model.SupportTicketSnapshot;
import ru.fennevo.vpn.core.model.VpnNode;

public abstract class VpnStateMappingsKt {
    /**
     * Returns only "ru" or "en". Input starting with "ru" gives "ru" and input starting with "en"
     * gives "en". Anything else, including null or blank input, gives "ru" only when the default
     * Locale's language is "ru". For example, " RU-ru " becomes "ru-ru" and yields "ru", while
     * "de" on an English device yields "en".
     */
    public static final String pickLanguage(String raw) {
        String trimmed;

        if (raw != null) {
            trimmed = StringsKt.trim((CharSequence) raw).toString();
            // The prefix checks below are case-sensitive, so lowercasing is what lets "RU" match.
            // Using Locale.US keeps this step independent of the device locale.
            trimmed = trimmed.toLowerCase(Locale.US);

        } else {
            trimmed = null;
        }
        // Null becomes empty, so the checks below never see null. Empty input matches neither
        // prefix and falls through to the device language.
        if (trimmed == null)
            trimmed = "";

        if (StringsKt.startsWith(trimmed, "ru", false) || !StringsKt.startsWith(trimmed, "en", false) && StringsKt.equals(Locale.getDefault().getLanguage(), "ru", true)) {
            return "ru";
        } else {
            return "en";
        }
    }

    /**
     * Picks, in order: the node whose code matches selectedNodeCode, then the first recommended
     * node, then the first node of the whole list.
     */
    public static final VpnNode selectNode(VpnUiState vpnUiState) {
        VpnNode selected = null;

        // The first pass looks for an exact code match. Intrinsics.areEqual is null-safe, so a
        // null selectedNodeCode matches only a node whose code is also null.
        Iterator item = vpnUiState.nodes.iterator();
        VpnNode vpnNode;

        while (true) {
            if (item.hasNext()) {
                vpnNode = (VpnNode) item.next();
                if (Intrinsics.areEqual(vpnNode.getCode(), vpnUiState.selectedNodeCode)) {

                    selected = vpnNode;
                    break;
                }
            } else {
                selected = null;
                break;
            }
        }

        // With no code match, the fallback is the first node flagged recommended, in list order.
        if (selected == null) {
            List vpnNodeList = vpnUiState.nodes;
            Iterator item2 = vpnNodeList.iterator();
            while (item2.hasNext()) {
                Object next = item2.next();
                if (((VpnNode) next).getRecommended()) {

                    selected = (VpnNode) next;
                    break;
                }
            }
            vpnNode = selected;
            if (vpnNode == null) {
                // firstOrNull gives null for an empty list, so selectNode returns null when there
                // are no nodes at all.
                vpnNode = (VpnNode) CollectionsKt.firstOrNull(vpnNodeList);
            }
            return vpnNode;
        }

        return selected;
    }

    /**
     * Mapping for the auth screens, which differs from apiErrorToState. Unauthorized means the
     * emailed code was wrong, RateLimited means too many code requests, and any InvalidInput other
     * than referral_code_invalid is shown as an invalid email.
     */
    public static final UiNotice authErrorToState(ApiError error) {
        final UiNotice errorKind;
        if (Intrinsics.areEqual(error, ApiError.Unauthorized.INSTANCE)) {
            errorKind = UiNotice.EmailCodeInvalid;
        } else if (error instanceof ApiError.InvalidInput) {
            if (Intrinsics.areEqual(((ApiError.InvalidInput) error).getCode(), "referral_code_invalid")) {
                errorKind = UiNotice.ReferralCodeInvalid;
            } else {
                errorKind = UiNotice.InvalidEmail;
            }
        } else if (error instanceof ApiError.RateLimited) {
            errorKind = UiNotice.EmailCodeRateLimited;
        } else if (error instanceof ApiError.Unavailable) {
            ApiError.Unavailable unavailable = (ApiError.Unavailable) error;

            // Only these two codes mean email sign-in itself is down. Any other code, including
            // null, gets the generic ApiError notice.
            if (Intrinsics.areEqual(unavailable.getCode(), "email_auth_not_configured") || Intrinsics.areEqual(unavailable.getCode(), "email_delivery_failed")) {
                errorKind = UiNotice.AuthUnavailable;
            } else {
                errorKind = UiNotice.ApiError;
            }
        } else if (!Intrinsics.areEqual(error, ApiError.Offline.INSTANCE) && !Intrinsics.areEqual(error, ApiError.Timeout.INSTANCE)) {
            // A subtype not listed throws NoWhenBranchMatchedException, so a new ApiError subtype
            // needs a branch here.
            if (!Intrinsics.areEqual(error, ApiError.Forbidden.INSTANCE) && !Intrinsics.areEqual(error, ApiError.NotFound.INSTANCE) && !(error instanceof ApiError.Conflict) && !(error instanceof ApiError.Server) && !(error instanceof ApiError.Unexpected)) {
                throw new NoWhenBranchMatchedException();
            }
            // Forbidden, NotFound, Conflict, Server and Unexpected all share the generic notice
            // here.
            errorKind = UiNotice.ApiError;
        } else {
            errorKind = UiNotice.Offline;
        }
        return errorKind;
    }

    /**
     * Only these four VpnError singletons are handled; any other value throws
     * NoWhenBranchMatchedException.
     */
    public static final UiNotice vpnErrorToState(VpnError error) {
        UiNotice errorKind;

        // equals is called on the argument, so a null error throws NullPointerException before any
        // branch is tried.
        if (error.equals(PermissionRequired.INSTANCE)) {
            errorKind = UiNotice.VpnPermissionDenied;

        } else if (error.equals(MissingConfig.INSTANCE) || error.equals(ServiceUnavailable.INSTANCE) || error.equals(TunnelStartFailed.INSTANCE)) {
            errorKind = UiNotice.VpnUnavailable;

        } else {
            throw new NoWhenBranchMatchedException();
        }
        return errorKind;
    }

    /**
     * General mapping used outside the auth flow. Known InvalidInput and Conflict codes get their
     * own notices, and unknown or null codes fall back to each branch's default. For example, a
     * Conflict with "device_limit_exceeded" gives DeviceLimit, while a Conflict with any other
     * code gives ApiError.
     */
    public static final UiNotice apiErrorToState(ApiError error) {
        UiNotice errorKind;

        if (Intrinsics.areEqual(error, ApiError.Offline.INSTANCE) || Intrinsics.areEqual(error, ApiError.Timeout.INSTANCE)) {
            errorKind = UiNotice.Offline;

        } else if (Intrinsics.areEqual(error, ApiError.Unauthorized.INSTANCE)) {
            errorKind = UiNotice.Unauthorized;

        } else if (error instanceof ApiError.InvalidInput) {
            ApiError.InvalidInput invalidInput = (ApiError.InvalidInput) error;
            String code = invalidInput.getCode();
            // The null guard is needed because a switch on a null String throws
            // NullPointerException. A null code instead reaches the InvalidEmail fallback.
            if (code != null) {
                switch (code) {
                    case "payment_method_unsupported":
                        return UiNotice.PaymentUnavailable;
                    case "support_attachment_too_large":
                        return UiNotice.SupportAttachmentTooLarge;
                    case "payment_amount_unsupported":
                        return UiNotice.PaymentAmountUnsupported;
                    case "support_attachment_type_invalid":
                        return UiNotice.SupportAttachmentInvalid;
                    default:
                        break;
                }
            }
            errorKind = UiNotice.InvalidEmail;

        } else if (error instanceof ApiError.RateLimited) {
            errorKind = UiNotice.ApiError;

        } else if (error instanceof ApiError.Conflict) {
            ApiError.Conflict conflict = (ApiError.Conflict) error;

            String code = conflict.getCode();
            if (code != null) {
                switch (code) {
                    case "vpn_protocol_unavailable":
                        return UiNotice.VpnProtocolUnavailable;
                    case "traffic_limit_exceeded":
                        return UiNotice.TrafficLimitExceeded;
                    case "device_limit_exceeded":
                        return UiNotice.DeviceLimit;
                    case "contact_email_required":
                        return UiNotice.PaymentNeedsEmail;
                    default:
                        break;
                }
            }
            errorKind = UiNotice.ApiError;

        } else if (error instanceof ApiError.Unavailable) {
            // Every Unavailable error, whatever its code, is treated as payments being
            // unavailable.
            errorKind = UiNotice.PaymentUnavailable;

        } else if (Intrinsics.areEqual(error, ApiError.Forbidden.INSTANCE) || Intrinsics.areEqual(error, ApiError.NotFound.INSTANCE) || (error instanceof ApiError.Server) || (error instanceof ApiError.Unexpected)) {
            errorKind = UiNotice.ApiError;

        } else {
            // An ApiError subtype not listed above throws NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
        return errorKind;
    }

    /**
     * Builds a new list with ticket first, followed by each entry of list whose id differs from
     * ticket's, in their original order, so an older copy of the same ticket is dropped. For
     * example, ticket B2 over [A, B1, C], where B1 shares B2's id, gives [B2, A, C].
     */
    public static final ArrayList mergeTickets(SupportTicketSnapshot ticket, List list) {
        List ticketList = CollectionsKt.listOf(ticket);
        ArrayList result = new ArrayList();

        Iterator item = list.iterator();
        while (item.hasNext()) {
            Object next = item.next();
            if (!Intrinsics.areEqual(((SupportTicketSnapshot) next).getId(), ticket.getId())) {
                result.add(next);
            }
        }
        return (ArrayList) CollectionsKt.plus((Collection) ticketList, (Iterable) result);
    }

    /**
     * Returns usage.bytes, floored at 0, only when the trimmed str is non-blank, the stored period
     * matches, and the stored account id is blank or equal to str; otherwise it returns 0. For
     * example, with usage {period "p", accountId "a", bytes 500} and period "p", str " a " gives
     * 500 and str "b" gives 0.
     */
    public static final long resolveTrafficLimit(LocalTrafficUsage usage, String str, String str2, String str3) {
        // Both usage and period must be non-null. Intrinsics throws at once instead of letting a
        // later dereference fail.
        Intrinsics.checkNotNullParameter(usage, "<this>");
        Intrinsics.checkNotNullParameter(str2, "period");

        if (str != null) {
            str = StringsKt.trim((CharSequence) str).toString();
        } else {
            str = null;
        }
        if (str == null) {
            str = "";
        }

        // A null or whitespace-only str3 becomes blank, and the period check then ignores it.
        String strResult = str3 != null ? StringsKt.trim((CharSequence) str3).toString() : null;
        if (strResult == null) {
            strResult = "";
        }
        // The stored period is compared with period untrimmed, while str3 is trimmed first. So "
        // p" passed as period does not match "p", but it does match when passed as str3.
        String strUsage = usage.period;
        // The stored usage counts when its period matches either the given period or the non-blank alternative
        boolean eq = strUsage.equals(str2) || (!StringsKt.isBlank(strResult) && strUsage.equals(strResult));
        if (!StringsKt.isBlank(str) && eq) {
            String accountId = StringsKt.trim((CharSequence) usage.accountId).toString();
            // A blank stored account id accepts any caller id, while a non-blank one must equal
            // the trimmed str exactly.
            if (!StringsKt.isBlank(accountId) && !accountId.equals(str)) {
                return 0L;
            }
            // A negative stored count is clamped, so -20 returns 0.
            return RangesKt.coerceAtLeast(usage.bytes, 0L);
        }
        return 0L;
    }

    /**
     * Prefers the subscription's trimmed reset label. A null subscription, a null label or a label
     * that is blank after trimming falls back to the current month.
     */
    public static final String trafficResetLabel(SubscriptionSnapshot subscription) {
        String str;
        if (subscription != null && (str = subscription.getTrafficResetAtLabel()) != null && (str = StringsKt.trim((CharSequence) str).toString()) != null) {
            if (StringsKt.isBlank(str))
                str = null;

            if (str != null)
                return str;
        }

        // YearMonth.toString gives the ISO year-month form. Using UTC keeps this fallback month
        // the same whatever the device time zone.
        str = YearMonth.now(ZoneOffset.UTC).toString();
        return str;
    }

    /**
     * Key parts are the fixed prefix, accountId and invitedCount, joined with ":". A negative
     * invitedCount is clamped, so invitedCount = -3 and invitedCount = 0 give the same key.
     */
    public static final String referralFriendKey(String accountId, int invitedCount) {
        // accountId is trimmed, so " a " and "a" with invitedCount 2 both give
        // "referral_friend:a:2". The limit of -1 means joinToString never truncates with "...".
        return CollectionsKt.joinToString(ArraysKt.asList(new String[]{"referral_friend", StringsKt.trim((CharSequence) accountId).toString(), String.valueOf(invitedCount < 0 ? 0 : invitedCount)}), ":", "", "", -1, "...", null);
    }
}
