package app.vpn;

import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.net.MissingConfig;
import app.net.PermissionRequired;
import app.net.ServiceUnavailable;
import app.net.TunnelStartFailed;
import app.net.VpnError;
import app.preferences.LocalTrafficUsage;
import ru.fennevo.vpn.core.model.ApiError;
import ru.fennevo.vpn.core.model.SubscriptionSnapshot;
import ru.fennevo.vpn.core.model.SupportTicketSnapshot;
import ru.fennevo.vpn.core.model.VpnNode;

public abstract class VpnStateMappingsKt {
    /**
     * The result is only ever "ru" or "en". When the input gives neither, the device language
     * decides.
     */
    public static final String pickLanguage(String raw) {
        String trimmed;

        if (raw != null) {
            trimmed = k3.i_2.O0(raw).toString();
            // Lower-casing with Locale.US keeps the result independent of the device locale's
            // casing rules.
            trimmed = trimmed.toLowerCase(Locale.US);

        } else {
            trimmed = null;
        }
        // A null input is handled like an empty one rather than failing.
        if (trimmed == null)
            trimmed = "";

        if (k3.p.n0(trimmed, "ru", false) || !k3.p.n0(trimmed, "en", false) && k3.p.i0(Locale.getDefault().getLanguage(), "ru")) {
            return "ru";
        } else {
            return "en";
        }
    }

    /**
     * Picks, in order: the node whose code matches selectedNodeCode, then the first recommended
     * node, then P2.n_2.B0 over the whole list.
     */
    public static final VpnNode selectNode(VpnUiState vpnUiState) {
        VpnNode selected = null;

        Iterator item = vpnUiState.nodes.iterator();
        VpnNode vpnNode;

        while (true) {
            if (item.hasNext()) {
                vpnNode = (VpnNode) item.next();
                if (c3.j.a(vpnNode.getCode(), vpnUiState.selectedNodeCode)) {

                    selected = vpnNode;
                    break;
                }
            } else {
                selected = null;
                break;
            }
        }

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
            vpnNode = (VpnNode) (selected);
            if (vpnNode == null) {
                vpnNode = (VpnNode) P2.n_2.B0(vpnNodeList);
            }
            return vpnNode;
        }

        return selected;
    }

    /**
     * Mapping for the email and referral sign-in flow. Unlike apiErrorToState, Unauthorized means
     * a wrong email code here, and RateLimited has its own kind.
     */
    public static final ErrorKind authErrorToState(ApiError throwable) {
        final ErrorKind errorKind;
        if (c3.j.a(throwable, ApiError.Unauthorized.INSTANCE)) {
            errorKind = ErrorKind.EmailCodeInvalid;
        } else if (throwable instanceof ApiError.InvalidInput) {
            if (c3.j.a(((ApiError.InvalidInput) throwable).getCode(), "referral_code_invalid")) {
                errorKind = ErrorKind.ReferralCodeInvalid;
            } else {
                errorKind = ErrorKind.InvalidEmail;
            }
        } else if (throwable instanceof ApiError.RateLimited) {
            errorKind = ErrorKind.EmailCodeRateLimited;
        } else if (throwable instanceof ApiError.Unavailable) {
            ApiError.Unavailable unavailable = (ApiError.Unavailable) throwable;

            // Only these two Unavailable codes mean sign-in is unavailable; any other code is a
            // generic ApiError.
            if (c3.j.a(unavailable.getCode(), "email_auth_not_configured") || c3.j.a(unavailable.getCode(), "email_delivery_failed")) {
                errorKind = ErrorKind.AuthUnavailable;
            } else {
                errorKind = ErrorKind.ApiError;
            }
        } else if (!c3.j.a(throwable, ApiError.Offline.INSTANCE) && !c3.j.a(throwable, ApiError.Timeout.INSTANCE)) {
            // A subtype not listed throws D2.d_2, so a new ApiError subtype needs a branch here.
            if (!c3.j.a(throwable, ApiError.Forbidden.INSTANCE) && !c3.j.a(throwable, ApiError.NotFound.INSTANCE) && !(throwable instanceof ApiError.Conflict) && !(throwable instanceof ApiError.Server) && !(throwable instanceof ApiError.Unexpected)) {
                throw new D2.d_2();
            }
            errorKind = ErrorKind.ApiError;
        } else {
            errorKind = ErrorKind.Offline;
        }
        return errorKind;
    }

    /**
     * Only these four VpnError singletons are handled; any other value throws D2.d_2.
     */
    public static final ErrorKind vpnErrorToState(VpnError throwable) {
        ErrorKind errorKind;

        if (throwable.equals(PermissionRequired.INSTANCE)) {
            errorKind = ErrorKind.VpnPermissionDenied;

        } else if (throwable.equals(MissingConfig.INSTANCE) || throwable.equals(ServiceUnavailable.INSTANCE) || throwable.equals(TunnelStartFailed.INSTANCE)) {
            errorKind = ErrorKind.VpnUnavailable;

        } else {
            throw new D2.d_2();
        }
        return errorKind;
    }

    /**
     * General mapping. Listed InvalidInput and Conflict codes get their own kind; a null or
     * unknown code falls to InvalidEmail or ApiError respectively.
     */
    public static final ErrorKind apiErrorToState(ApiError throwable) {
        ErrorKind errorKind;

        if (c3.j.a(throwable, ApiError.Offline.INSTANCE) || c3.j.a(throwable, ApiError.Timeout.INSTANCE)) {
            errorKind = ErrorKind.Offline;

        } else if (c3.j.a(throwable, ApiError.Unauthorized.INSTANCE)) {
            errorKind = ErrorKind.Unauthorized;

        } else if (throwable instanceof ApiError.InvalidInput) {
            ApiError.InvalidInput invalidInput = (ApiError.InvalidInput) throwable;
            String code = invalidInput.getCode();
            // Switching on a null String throws NullPointerException, hence the guard.
            if (code != null) {
                switch (code) {
                    case "payment_method_unsupported":
                        return ErrorKind.PaymentUnavailable;
                    case "support_attachment_too_large":
                        return ErrorKind.SupportAttachmentTooLarge;
                    case "payment_amount_unsupported":
                        return ErrorKind.PaymentAmountUnsupported;
                    case "support_attachment_type_invalid":
                        return ErrorKind.SupportAttachmentInvalid;
                    default:
                        break;
                }
            }
            errorKind = ErrorKind.InvalidEmail;

        } else if (throwable instanceof ApiError.RateLimited) {
            errorKind = ErrorKind.ApiError;

        } else if (throwable instanceof ApiError.Conflict) {
            ApiError.Conflict conflict = (ApiError.Conflict) throwable;

            String code = conflict.getCode();
            if (code != null) {
                switch (code) {
                    case "vpn_protocol_unavailable":
                        return ErrorKind.VpnProtocolUnavailable;
                    case "traffic_limit_exceeded":
                        return ErrorKind.TrafficLimitExceeded;
                    case "device_limit_exceeded":
                        return ErrorKind.DeviceLimit;
                    case "contact_email_required":
                        return ErrorKind.PaymentNeedsEmail;
                    default:
                        break;
                }
            }
            errorKind = ErrorKind.ApiError;

        } else if (throwable instanceof ApiError.Unavailable) {
            // Every Unavailable error maps to PaymentUnavailable whatever its code, unlike the
            // sign-in mapping.
            errorKind = ErrorKind.PaymentUnavailable;

        } else if (c3.j.a(throwable, ApiError.Forbidden.INSTANCE) || c3.j.a(throwable, ApiError.NotFound.INSTANCE) || (throwable instanceof ApiError.Server) || (throwable instanceof ApiError.Unexpected)) {
            errorKind = ErrorKind.ApiError;

        } else {
            // An ApiError subtype not listed above throws D2.d_2.
            throw new D2.d_2();
        }
        return errorKind;
    }

    /**
     * Entries of list sharing ticket's id are dropped before the result is assembled with ticket,
     * so a replaced ticket is not listed twice.
     */
    public static final ArrayList mergeTickets(SupportTicketSnapshot ticket, List list) {
        List ticketList = E3.d_2.W(ticket);
        ArrayList result = new ArrayList();

        Iterator item = list.iterator();
        while (item.hasNext()) {
            Object next = item.next();
            if (!c3.j.a(((SupportTicketSnapshot) next).getId(), ticket.getId())) {
                result.add(next);
            }
        }
        return P2.n_2.H0(ticketList, result);
    }

    /**
     * Counts the stored bytes only when str is non-blank, the stored period matches, and the
     * stored account id is blank or equals str; otherwise 0.
     */
    public static final long resolveTrafficLimit(LocalTrafficUsage usage, String str, String str2, String str3) {
        c3.j.e("<this>", usage);
        c3.j.e("period", str2);

        if (str != null) {
            str = k3.i_2.O0(str).toString();
        } else {
            str = null;
        }
        if (str == null) {
            str = "";
        }

        String strResult = k3.i_2.O0(str3).toString();
        if (strResult == null) {
            strResult = "";
        }
        String strUsage = usage.period;
        // The stored usage counts when its period matches either the given period or the non-blank alternative
        boolean eq = strUsage.equals(str2) || (!k3.i_2.z0(strResult) && strUsage.equals(strResult));
        if (!k3.i_2.z0(str) && eq) {
            String accountId = k3.i_2.O0(usage.accountId).toString();
            // Usage recorded for a different account is not counted, so another account in the
            // same period starts from 0. A row with no account id counts for any account.
            if (!k3.i_2.z0(accountId) && !accountId.equals(str)) {
                return 0L;
            }
            return a.a_2.w(usage.bytes, 0L);
        }
        return 0L;
    }

    /**
     * Prefers the subscription's non-blank reset label. A missing subscription, a missing label or
     * a blank label falls back to the current year-month in yyyy-MM form.
     */
    public static final String trafficResetLabel(SubscriptionSnapshot subscription) {
        String str;
        if (subscription != null && (str = subscription.getTrafficResetAtLabel()) != null && (str = k3.i_2.O0(str).toString()) != null) {
            if (k3.i_2.z0(str))
                str = null;

            if (str != null)
                return str;
        }

        // UTC keeps the fallback independent of the device time zone near a month boundary.
        str = YearMonth.now(ZoneOffset.UTC).toString();
        return str;
    }

    /**
     * Key parts are the fixed prefix, str and i, joined with ":". A negative i is clamped, so i =
     * -3 and i = 0 give the same key.
     */
    public static final String referralFriendKey(String str, int i) {
        return P2.n_2.E0(P2.o_2.n0(new String[]{"referral_friend", k3.i_2.O0(str).toString(), String.valueOf(i < 0 ? 0 : i)}), ":", null, null, null, 62);
    }
}
