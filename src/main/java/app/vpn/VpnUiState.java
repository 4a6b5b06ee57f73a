/*
 * Bundles forty-eight final fields covering session and account data, plans and server nodes,
 * split-tunnel choices, pending notifications, support chat, busy flags and connection figures. A
 * state comes from the constructor, which rejects null for seventeen parameters, or from the
 * static copy, which takes each value from a source state or from its argument under two bit masks
 * and then calls the same constructor. equals compares fields in declaration order and returns at
 * the first difference, by reference for three object fields and by value otherwise. hashCode
 * folds the same fields with the multiplier 31.
 */
package app.vpn;

import app.net.KillSwitchStatus;
import app.net.VpnStats;
import app.preferences.LocalSession;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import ru.fennevo.vpn.core.model.AccountProfile;
import ru.fennevo.vpn.core.model.ConnectionState;
import ru.fennevo.vpn.core.model.DeviceSnapshot;
import ru.fennevo.vpn.core.model.ForceUpdateDecision;
import ru.fennevo.vpn.core.model.NetworkEnvironment;
import ru.fennevo.vpn.core.model.ReferralSummary;
import ru.fennevo.vpn.core.model.SplitTunnelSettings;
import ru.fennevo.vpn.core.model.SubscriptionSnapshot;
import ru.fennevo.vpn.core.model.SupportTicketSnapshot;
import ru.fennevo.vpn.core.model.VpnProtocol;

/**
 * No field can be reassigned after construction, so a changed state is always a new object; the
 * lists and other objects it holds are stored as passed in and may be shared with other states.
 */
public final class VpnUiState {

    /**
     * Two separate flags; nothing here stops both being true at once, and bits 1 and 2 of mask in
     * copy select them.
     */
    public final boolean loading;
    public final boolean refreshing;

    /**
     * Required: the constructor throws on null, and hashCode reads it right after the two flags.
     */
    public final LocalSession session;

    /**
     * May be null; equals treats two nulls as equal through Intrinsics.areEqual and hashCode
     * counts null as 0, and the same holds for device, subscription and referralSummary.
     */
    public final AccountProfile account;

    public final DeviceSnapshot device;
    public final SubscriptionSnapshot subscription;
    public final ReferralSummary referralSummary;

    /**
     * Raw lists: this class fixes no element type, and equals defers to the list's own equals,
     * which for a standard List means the same size and equal elements in the same order.
     */
    public final List plans;
    public final List paymentMethods;
    public final List nodes;
    /**
     * May be null, whereas splitTunnelSearch and selectedLanguage below are checked non-null by
     * the constructor.
     */
    public final String selectedNodeCode;
    /**
     * Required. Because equals tests identity here, two states only match when they hold the very
     * same protocol object, while hashCode still calls its hashCode.
     */
    public final VpnProtocol selectedVpnProtocol;

    /**
     * All three split-tunnel values are required, and splitTunnelSearch is a plain String stored
     * as passed, with no trimming or case change here.
     */
    public final SplitTunnelSettings splitTunnelSettings;
    public final List splitTunnelApps;
    public final String splitTunnelSearch;
    public final String selectedLanguage;
    public final boolean autoConnectWifiEnabled;
    /**
     * Required, and compared by value through Intrinsics.areEqual, unlike the three
     * identity-compared fields.
     */
    public final NetworkEnvironment networkEnvironment;

    /**
     * Compared by reference in equals, not through Intrinsics.areEqual. Two states match only when they hold
     * the same UiNotice instance or both hold null.
     */
    public final UiNotice notice;

    /**
     * Announcement id and message are independent nullable strings; nothing here requires both to
     * be set together, and each adds 0 to the hash when null.
     */
    public final String announcementId;
    public final String announcementMessage;
    /**
     * Each of the four single notifications may be null and adds 0 to the hash when it is.
     */
    public final PaymentSuccessNotification paymentSuccessNotification;
    public final TrafficQuotaNotification trafficQuotaNotification;
    public final SubscriptionExpiryNotification subscriptionExpiryNotification;
    public final ReferralFriendNotification referralFriendNotification;

    /**
     * Required, unlike the four single notifications above, so an empty history must be passed as
     * an empty list rather than null.
     */
    public final List notificationHistory;

    /**
     * May be null; when null, hashCode adds 0 and equals only matches another state whose
     * forceUpdate is also null.
     */
    public final ForceUpdateDecision forceUpdate;
    /**
     * Boxed Integer that may be null; equals uses Intrinsics.areEqual, so two separate Integer
     * objects holding 42 match, and null matches only null.
     */
    public final Integer softUpdateDismissedVersionCode;
    public final boolean trafficLimitDialogVisible;

    /**
     * Busy and open flags are independent booleans; any mix of true and false is accepted, and
     * each is compared and hashed on its own.
     */
    public final boolean authBusy;
    public final boolean emailCodeRequested;
    public final boolean paymentBusy;
    /**
     * Nullable; it is the first field controlled by mask2 in copy rather than mask.
     */
    public final String paymentCheckoutUrl;
    public final boolean promoRedeemBusy;
    public final boolean diagnosticsBusy;
    public final boolean supportChatOpen;
    public final boolean supportChatBusy;
    public final boolean supportTicketsBusy;
    public final boolean accountDeletionBusy;
    /**
     * May be null, unlike supportTickets and supportChatMessages below, which the constructor
     * requires.
     */
    public final SupportTicketSnapshot supportChatTicket;
    public final List supportTickets;
    public final List supportChatMessages;

    public final ConnectionState vpnConnectionState;
    /**
     * Required and compared by value, so a stats object with a different value makes the whole
     * state unequal even when nothing else differs.
     */
    public final VpnStats vpnStats;
    /**
     * Required string; the byte count below is a separate long, and no link between the two is
     * enforced here.
     */
    public final String localTrafficPeriod;
    /**
     * Any long is accepted, negatives included. hashCode reduces it with Long.hashCode, (int)(v ^
     * (v >>> 32)): 4294967297 gives 4294967297 ^ 1 = 4294967296, whose low 32 bits are 0, the same
     * hash as for 0, while equals still tells the two apart.
     */
    public final long localTrafficUsedPeriodBytes;
    /**
     * Required; compared by value and hashed as the last object field, just before vpnBusy.
     */
    public final KillSwitchStatus killSwitchStatus;
    /**
     * Last field; hashCode adds its hash without a trailing multiplication by 31.
     */
    public final boolean vpnBusy;

    /**
     * The parameters passed to checkNotNullParameter below are the ones hashCode reads with no null test of its
     * own. The rest may be null, and hashCode gives each of them 0 when null.
     */
    public VpnUiState(boolean loading, boolean refreshing, LocalSession session, AccountProfile account, DeviceSnapshot device, SubscriptionSnapshot subscription, ReferralSummary referralSummary, List plans, List paymentMethods, List nodes, String selectedNodeCode, VpnProtocol selectedVpnProtocol, SplitTunnelSettings splitTunnelSettings, List splitTunnelApps, String splitTunnelSearch, String selectedLanguage, boolean autoConnectWifiEnabled, NetworkEnvironment networkEnvironment, UiNotice notice, String announcementId, String announcementMessage, PaymentSuccessNotification paymentSuccessNotification, TrafficQuotaNotification trafficQuotaNotification, SubscriptionExpiryNotification subscriptionExpiryNotification, ReferralFriendNotification referralFriendNotification, List notificationHistory, ForceUpdateDecision forceUpdate, Integer softUpdateDismissedVersionCode, boolean trafficLimitDialogVisible, boolean authBusy, boolean emailCodeRequested, boolean paymentBusy, String paymentCheckoutUrl, boolean promoRedeemBusy, boolean diagnosticsBusy, boolean supportChatOpen, boolean supportChatBusy, boolean supportTicketsBusy, boolean accountDeletionBusy, SupportTicketSnapshot supportChatTicket, List supportTickets, List supportChatMessages, ConnectionState vpnConnectionState, VpnStats vpnStats, String localTrafficPeriod, long localTrafficUsedPeriodBytes, KillSwitchStatus killSwitchStatus, boolean vpnBusy) {
        // All checks run before any field is assigned, and the first null met in this order throws
        // with the quoted name reported as the parameter.
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(plans, "plans");
        Intrinsics.checkNotNullParameter(paymentMethods, "paymentMethods");
        Intrinsics.checkNotNullParameter(nodes, "nodes");
        Intrinsics.checkNotNullParameter(selectedVpnProtocol, "selectedVpnProtocol");
        Intrinsics.checkNotNullParameter(splitTunnelSettings, "splitTunnelSettings");
        Intrinsics.checkNotNullParameter(splitTunnelApps, "splitTunnelApps");
        Intrinsics.checkNotNullParameter(splitTunnelSearch, "splitTunnelSearch");
        Intrinsics.checkNotNullParameter(selectedLanguage, "selectedLanguage");
        Intrinsics.checkNotNullParameter(networkEnvironment, "networkEnvironment");
        Intrinsics.checkNotNullParameter(notificationHistory, "notificationHistory");
        Intrinsics.checkNotNullParameter(supportTickets, "supportTickets");
        Intrinsics.checkNotNullParameter(supportChatMessages, "supportChatMessages");
        Intrinsics.checkNotNullParameter(vpnConnectionState, "vpnConnectionState");
        Intrinsics.checkNotNullParameter(vpnStats, "vpnStats");
        Intrinsics.checkNotNullParameter(localTrafficPeriod, "localTrafficPeriod");
        Intrinsics.checkNotNullParameter(killSwitchStatus, "killSwitchStatus");
        // Every argument is stored as given, lists included; nothing is copied or wrapped, so
        // later changes to a passed list show through this state.
        this.loading = loading;
        this.refreshing = refreshing;
        this.session = session;
        this.account = account;
        this.device = device;
        this.subscription = subscription;
        this.referralSummary = referralSummary;
        this.plans = plans;
        this.paymentMethods = paymentMethods;
        this.nodes = nodes;
        this.selectedNodeCode = selectedNodeCode;
        this.selectedVpnProtocol = selectedVpnProtocol;
        this.splitTunnelSettings = splitTunnelSettings;
        this.splitTunnelApps = splitTunnelApps;
        this.splitTunnelSearch = splitTunnelSearch;
        this.selectedLanguage = selectedLanguage;
        this.autoConnectWifiEnabled = autoConnectWifiEnabled;
        this.networkEnvironment = networkEnvironment;
        this.notice = notice;
        this.announcementId = announcementId;
        this.announcementMessage = announcementMessage;
        this.paymentSuccessNotification = paymentSuccessNotification;
        this.trafficQuotaNotification = trafficQuotaNotification;
        this.subscriptionExpiryNotification = subscriptionExpiryNotification;
        this.referralFriendNotification = referralFriendNotification;
        this.notificationHistory = notificationHistory;
        this.forceUpdate = forceUpdate;
        this.softUpdateDismissedVersionCode = softUpdateDismissedVersionCode;
        this.trafficLimitDialogVisible = trafficLimitDialogVisible;
        this.authBusy = authBusy;
        this.emailCodeRequested = emailCodeRequested;
        this.paymentBusy = paymentBusy;
        this.paymentCheckoutUrl = paymentCheckoutUrl;
        this.promoRedeemBusy = promoRedeemBusy;
        this.diagnosticsBusy = diagnosticsBusy;
        this.supportChatOpen = supportChatOpen;
        this.supportChatBusy = supportChatBusy;
        this.supportTicketsBusy = supportTicketsBusy;
        this.accountDeletionBusy = accountDeletionBusy;
        this.supportChatTicket = supportChatTicket;
        this.supportTickets = supportTickets;
        this.supportChatMessages = supportChatMessages;
        this.vpnConnectionState = vpnConnectionState;
        this.vpnStats = vpnStats;
        this.localTrafficPeriod = localTrafficPeriod;
        this.localTrafficUsedPeriodBytes = localTrafficUsedPeriodBytes;
        this.killSwitchStatus = killSwitchStatus;
        this.vpnBusy = vpnBusy;
    }

    // Each set bit in mask/mask2 keeps the value from vpnUiState instead of the passed argument.
    public static VpnUiState copy(VpnUiState vpnUiState, boolean loading, boolean refreshing, LocalSession session, AccountProfile account, DeviceSnapshot device, SubscriptionSnapshot subscription, ReferralSummary referralSummary, List plans, List paymentMethods, List nodes, String selectedNodeCode, VpnProtocol selectedVpnProtocol, SplitTunnelSettings splitTunnelSettings, List splitTunnelApps, String splitTunnelSearch, String selectedLanguage, boolean autoConnectWifiEnabled, NetworkEnvironment networkEnvironment, UiNotice notice, String announcementId, String announcementMessage, PaymentSuccessNotification paymentSuccessNotification, TrafficQuotaNotification trafficQuotaNotification, SubscriptionExpiryNotification subscriptionExpiryNotification, ReferralFriendNotification referralFriendNotification, List notificationHistory, ForceUpdateDecision forceUpdate, Integer softUpdateDismissedVersionCode, boolean trafficLimitDialogVisible, boolean authBusy, boolean emailCodeRequested, boolean paymentBusy, String paymentCheckoutUrl, boolean promoRedeemBusy, boolean diagnosticsBusy, boolean supportChatOpen, boolean supportChatBusy, boolean supportTicketsBusy, boolean accountDeletionBusy, SupportTicketSnapshot supportChatTicket, List supportTickets, List supportChatMessages, ConnectionState vpnConnectionState, VpnStats vpnStats, String localTrafficPeriod, long localTrafficUsedPeriodBytes, KillSwitchStatus killSwitchStatus, boolean vpnBusy, int mask, int mask2) {
        // Bit n of mask belongs to the (n+1)th field in declaration order. With mask = 0 and mask2
        // = 0 every argument is used; to change only notice (bit 18, 262144) a caller passes mask
        // = -262145 and mask2 = 65535, so every other value comes from vpnUiState. vpnUiState is
        // read only for set bits, so with both masks 0 it is never dereferenced.
        boolean newLoading = (mask & 1) != 0 ? vpnUiState.loading : loading;
        boolean newRefreshing = (mask & 2) != 0 ? vpnUiState.refreshing : refreshing;
        LocalSession newSession = (mask & 4) != 0 ? vpnUiState.session : session;
        AccountProfile newAccount = (mask & 8) != 0 ? vpnUiState.account : account;
        DeviceSnapshot newDevice = (mask & 16) != 0 ? vpnUiState.device : device;
        SubscriptionSnapshot newSubscription = (mask & 32) != 0 ? vpnUiState.subscription : subscription;
        ReferralSummary newReferralSummary = (mask & 64) != 0 ? vpnUiState.referralSummary : referralSummary;
        // When bit 128 is set the new state holds the very same plans list object as vpnUiState,
        // not a copy.
        List newPlans = (mask & 128) != 0 ? vpnUiState.plans : plans;
        List newPaymentMethods = (mask & 256) != 0 ? vpnUiState.paymentMethods : paymentMethods;
        List newNodes = (mask & 512) != 0 ? vpnUiState.nodes : nodes;
        String newSelectedNodeCode = (mask & 1024) != 0 ? vpnUiState.selectedNodeCode : selectedNodeCode;
        VpnProtocol newSelectedVpnProtocol = (mask & 2048) != 0 ? vpnUiState.selectedVpnProtocol : selectedVpnProtocol;
        SplitTunnelSettings newSplitTunnelSettings = (mask & 4096) != 0 ? vpnUiState.splitTunnelSettings : splitTunnelSettings;
        List newSplitTunnelApps = (mask & 8192) != 0 ? vpnUiState.splitTunnelApps : splitTunnelApps;
        String newSplitTunnelSearch = (mask & 16384) != 0 ? vpnUiState.splitTunnelSearch : splitTunnelSearch;
        String newSelectedLanguage = (mask & 32768) != 0 ? vpnUiState.selectedLanguage : selectedLanguage;
        boolean newAutoConnectWifiEnabled = (mask & 65536) != 0 ? vpnUiState.autoConnectWifiEnabled : autoConnectWifiEnabled;
        NetworkEnvironment newNetworkEnvironment = (mask & 131072) != 0 ? vpnUiState.networkEnvironment : networkEnvironment;
        // Keeping notice here keeps the same instance, which matters because equals tests notice
        // by identity.
        UiNotice newNotice = (mask & 262144) != 0 ? vpnUiState.notice : notice;
        String newAnnouncementId = (mask & 524288) != 0 ? vpnUiState.announcementId : announcementId;
        String newAnnouncementMessage = (mask & 1048576) != 0 ? vpnUiState.announcementMessage : announcementMessage;
        PaymentSuccessNotification newPaymentSuccessNotification = (mask & 2097152) != 0 ? vpnUiState.paymentSuccessNotification : paymentSuccessNotification;
        TrafficQuotaNotification newTrafficQuotaNotification = (mask & 4194304) != 0 ? vpnUiState.trafficQuotaNotification : trafficQuotaNotification;
        SubscriptionExpiryNotification newSubscriptionExpiryNotification = (mask & 8388608) != 0 ? vpnUiState.subscriptionExpiryNotification : subscriptionExpiryNotification;
        ReferralFriendNotification newReferralFriendNotification = (mask & 16777216) != 0 ? vpnUiState.referralFriendNotification : referralFriendNotification;
        List newNotificationHistory = (mask & 33554432) != 0 ? vpnUiState.notificationHistory : notificationHistory;
        ForceUpdateDecision newForceUpdate = (mask & 67108864) != 0 ? vpnUiState.forceUpdate : forceUpdate;
        // A kept value is the same Integer object as in vpnUiState; a passed one may be null.
        Integer newSoftUpdateDismissedVersionCode = (mask & 134217728) != 0 ? vpnUiState.softUpdateDismissedVersionCode : softUpdateDismissedVersionCode;
        boolean newTrafficLimitDialogVisible = (mask & 268435456) != 0 ? vpnUiState.trafficLimitDialogVisible : trafficLimitDialogVisible;
        boolean newAuthBusy = (mask & 536870912) != 0 ? vpnUiState.authBusy : authBusy;
        boolean newEmailCodeRequested = (mask & 1073741824) != 0 ? vpnUiState.emailCodeRequested : emailCodeRequested;
        // Integer.MIN_VALUE is bit 31, the top bit of mask, which covers the 32nd field,
        // paymentBusy; mask has no room for more.
        boolean newPaymentBusy = (mask & Integer.MIN_VALUE) != 0 ? vpnUiState.paymentBusy : paymentBusy;
        // mask2 restarts at bit 0 with the 33rd field, so paymentCheckoutUrl is kept when mask2 &
        // 1 is set.
        String newPaymentCheckoutUrl = (mask2 & 1) != 0 ? vpnUiState.paymentCheckoutUrl : paymentCheckoutUrl;
        boolean newPromoRedeemBusy = (mask2 & 2) != 0 ? vpnUiState.promoRedeemBusy : promoRedeemBusy;
        boolean newDiagnosticsBusy = (mask2 & 4) != 0 ? vpnUiState.diagnosticsBusy : diagnosticsBusy;
        boolean newSupportChatOpen = (mask2 & 8) != 0 ? vpnUiState.supportChatOpen : supportChatOpen;
        boolean newSupportChatBusy = (mask2 & 16) != 0 ? vpnUiState.supportChatBusy : supportChatBusy;
        boolean newSupportTicketsBusy = (mask2 & 32) != 0 ? vpnUiState.supportTicketsBusy : supportTicketsBusy;
        boolean newAccountDeletionBusy = (mask2 & 64) != 0 ? vpnUiState.accountDeletionBusy : accountDeletionBusy;
        SupportTicketSnapshot newSupportChatTicket = (mask2 & 128) != 0 ? vpnUiState.supportChatTicket : supportChatTicket;
        List newSupportTickets = (mask2 & 256) != 0 ? vpnUiState.supportTickets : supportTickets;
        List newSupportChatMessages = (mask2 & 512) != 0 ? vpnUiState.supportChatMessages : supportChatMessages;
        ConnectionState newVpnConnectionState = (mask2 & 1024) != 0 ? vpnUiState.vpnConnectionState : vpnConnectionState;
        VpnStats newVpnStats = (mask2 & 2048) != 0 ? vpnUiState.vpnStats : vpnStats;
        String newLocalTrafficPeriod = (mask2 & 4096) != 0 ? vpnUiState.localTrafficPeriod : localTrafficPeriod;
        // The long argument needs no unboxing; bit 13 of mask2 (8192) keeps the old count.
        long newLocalTrafficUsedPeriodBytes = (mask2 & 8192) != 0 ? vpnUiState.localTrafficUsedPeriodBytes : localTrafficUsedPeriodBytes;
        KillSwitchStatus newKillSwitchStatus = (mask2 & 16384) != 0 ? vpnUiState.killSwitchStatus : killSwitchStatus;
        // 32768 is bit 15 of mask2, for the 48th field; no bit of mask2 above it is ever tested.
        boolean newVpnBusy = (mask2 & 32768) != 0 ? vpnUiState.vpnBusy : vpnBusy;
        // The merged values go back through the constructor. A null given for a checked field
        // whose bit is clear therefore meets the same checkNotNullParameter calls as a direct construction.
        return new VpnUiState(newLoading, newRefreshing, newSession, newAccount, newDevice, newSubscription, newReferralSummary, newPlans, newPaymentMethods, newNodes, newSelectedNodeCode, newSelectedVpnProtocol, newSplitTunnelSettings, newSplitTunnelApps, newSplitTunnelSearch, newSelectedLanguage, newAutoConnectWifiEnabled, newNetworkEnvironment, newNotice, newAnnouncementId, newAnnouncementMessage, newPaymentSuccessNotification, newTrafficQuotaNotification, newSubscriptionExpiryNotification, newReferralFriendNotification, newNotificationHistory, newForceUpdate, newSoftUpdateDismissedVersionCode, newTrafficLimitDialogVisible, newAuthBusy, newEmailCodeRequested, newPaymentBusy, newPaymentCheckoutUrl, newPromoRedeemBusy, newDiagnosticsBusy, newSupportChatOpen, newSupportChatBusy, newSupportTicketsBusy, newAccountDeletionBusy, newSupportChatTicket, newSupportTickets, newSupportChatMessages, newVpnConnectionState, newVpnStats, newLocalTrafficPeriod, newLocalTrafficUsedPeriodBytes, newKillSwitchStatus, newVpnBusy);
    }

    @Override
    public final boolean equals(Object obj) {

        // Identity shortcut: the same object equals itself without reading any field.
        if (this == obj) {
            return true;
        }

        // instanceof is false for null, so equals(null) returns false here; since the class is
        // final, no subclass instance can reach the cast.
        if (!(obj instanceof VpnUiState)) {
            return false;
        }

        VpnUiState vpnUiState = (VpnUiState) obj;
        // Fields are compared in declaration order and the first mismatch returns false, so later
        // fields are read only when all earlier ones match.
        if (this.loading != vpnUiState.loading) {
            return false;
        }

        if (this.refreshing != vpnUiState.refreshing) {
            return false;
        }

        // Intrinsics.areEqual gives true for two nulls, false when just one side is null, and
        // otherwise the result of the first value's equals.
        if (!Intrinsics.areEqual(this.session, vpnUiState.session)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.account, vpnUiState.account)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.device, vpnUiState.device)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.subscription, vpnUiState.subscription)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.referralSummary, vpnUiState.referralSummary)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.plans, vpnUiState.plans)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.paymentMethods, vpnUiState.paymentMethods)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.nodes, vpnUiState.nodes)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.selectedNodeCode, vpnUiState.selectedNodeCode)) {
            return false;
        }

        // Compared by reference, like notice and vpnConnectionState, rather than through Intrinsics.areEqual.
        if (this.selectedVpnProtocol != vpnUiState.selectedVpnProtocol) {
            return false;
        }

        if (!Intrinsics.areEqual(this.splitTunnelSettings, vpnUiState.splitTunnelSettings)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.splitTunnelApps, vpnUiState.splitTunnelApps)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.splitTunnelSearch, vpnUiState.splitTunnelSearch)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.selectedLanguage, vpnUiState.selectedLanguage)) {
            return false;
        }

        if (this.autoConnectWifiEnabled != vpnUiState.autoConnectWifiEnabled) {
            return false;
        }

        if (!Intrinsics.areEqual(this.networkEnvironment, vpnUiState.networkEnvironment)) {
            return false;
        }

        if (this.notice != vpnUiState.notice) {
            return false;
        }

        // Announcement strings compare by content through String.equals, so equal text in
        // different String objects matches.
        if (!Intrinsics.areEqual(this.announcementId, vpnUiState.announcementId)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.announcementMessage, vpnUiState.announcementMessage)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.paymentSuccessNotification, vpnUiState.paymentSuccessNotification)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.trafficQuotaNotification, vpnUiState.trafficQuotaNotification)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.subscriptionExpiryNotification, vpnUiState.subscriptionExpiryNotification)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.referralFriendNotification, vpnUiState.referralFriendNotification)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.notificationHistory, vpnUiState.notificationHistory)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.forceUpdate, vpnUiState.forceUpdate)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.softUpdateDismissedVersionCode, vpnUiState.softUpdateDismissedVersionCode)) {
            return false;
        }

        if (this.trafficLimitDialogVisible != vpnUiState.trafficLimitDialogVisible) {
            return false;
        }

        if (this.authBusy != vpnUiState.authBusy) {
            return false;
        }

        if (this.emailCodeRequested != vpnUiState.emailCodeRequested) {
            return false;
        }

        if (this.paymentBusy != vpnUiState.paymentBusy) {
            return false;
        }

        // Compared by content; null matches only null.
        if (!Intrinsics.areEqual(this.paymentCheckoutUrl, vpnUiState.paymentCheckoutUrl)) {
            return false;
        }

        if (this.promoRedeemBusy != vpnUiState.promoRedeemBusy) {
            return false;
        }

        if (this.diagnosticsBusy != vpnUiState.diagnosticsBusy) {
            return false;
        }

        if (this.supportChatOpen != vpnUiState.supportChatOpen) {
            return false;
        }

        if (this.supportChatBusy != vpnUiState.supportChatBusy) {
            return false;
        }

        if (this.supportTicketsBusy != vpnUiState.supportTicketsBusy) {
            return false;
        }

        if (this.accountDeletionBusy != vpnUiState.accountDeletionBusy) {
            return false;
        }

        if (!Intrinsics.areEqual(this.supportChatTicket, vpnUiState.supportChatTicket)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.supportTickets, vpnUiState.supportTickets)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.supportChatMessages, vpnUiState.supportChatMessages)) {
            return false;
        }

        if (this.vpnConnectionState != vpnUiState.vpnConnectionState) {
            return false;
        }

        if (!Intrinsics.areEqual(this.vpnStats, vpnUiState.vpnStats)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.localTrafficPeriod, vpnUiState.localTrafficPeriod)) {
            return false;
        }

        // Primitive long, so != compares the values directly with no boxing.
        if (this.localTrafficUsedPeriodBytes != vpnUiState.localTrafficUsedPeriodBytes) {
            return false;
        }

        if (!Intrinsics.areEqual(this.killSwitchStatus, vpnUiState.killSwitchStatus)) {
            return false;
        }

        // The last comparison's result is returned directly instead of a separate check followed
        // by return true.
        return this.vpnBusy == vpnUiState.vpnBusy;
    }

    @Override
    public final int hashCode() {
        // 31-multiplier fold in field order. For loading = true and refreshing = false,
        // Boolean.hashCode gives 1231 and 1237, so result starts at (1231 * 31 + 1237) * 31 =
        // 39398 * 31 = 1221338.
        int result = (Boolean.hashCode(this.loading) * 31 + Boolean.hashCode(this.refreshing)) * 31;
        // int arithmetic wraps on overflow without error, so result may turn negative after a few
        // steps; only the bit pattern matters.
        result = (this.session.hashCode() + result) * 31;
        AccountProfile accountProfile = this.account;
        // A null field still costs a multiplication by 31, so it shifts the later fields just as a
        // present value would, and null and a value whose hash is 0 add the same amount.
        result = (result + (accountProfile == null ? 0 : accountProfile.hashCode())) * 31;
        DeviceSnapshot deviceSnapshot = this.device;
        result = (result + (deviceSnapshot == null ? 0 : deviceSnapshot.hashCode())) * 31;
        SubscriptionSnapshot subscriptionSnapshot = this.subscription;
        result = (result + (subscriptionSnapshot == null ? 0 : subscriptionSnapshot.hashCode())) * 31;
        ReferralSummary referralSummary = this.referralSummary;
        result = (result + (referralSummary == null ? 0 : referralSummary.hashCode())) * 31;
        result = (this.plans.hashCode() + result) * 31;
        result = (this.paymentMethods.hashCode() + result) * 31;
        result = (this.nodes.hashCode() + result) * 31;
        String nodeCode = this.selectedNodeCode;
        result = (result + (nodeCode == null ? 0 : nodeCode.hashCode())) * 31;
        // Hashed through its own hashCode although equals compares it by identity; the same
        // reference always gives the same hash, so equal states still hash alike.
        result = (this.selectedVpnProtocol.hashCode() + result) * 31;
        result = (this.splitTunnelSettings.hashCode() + result) * 31;
        // Four fields folded in one expression; it is the same step repeated, each new hash added
        // before the next multiply.
        result = ((((this.splitTunnelApps.hashCode() + result) * 31 + this.splitTunnelSearch.hashCode()) * 31 + this.selectedLanguage.hashCode()) * 31 + Boolean.hashCode(this.autoConnectWifiEnabled)) * 31;
        result = (this.networkEnvironment.hashCode() + result) * 31;
        UiNotice accountError = this.notice;
        result = (result + (accountError == null ? 0 : accountError.hashCode())) * 31;
        String announcementIdValue = this.announcementId;
        result = (result + (announcementIdValue == null ? 0 : announcementIdValue.hashCode())) * 31;
        String announcementMessageValue = this.announcementMessage;
        result = (result + (announcementMessageValue == null ? 0 : announcementMessageValue.hashCode())) * 31;
        PaymentSuccessNotification paymentSuccess = this.paymentSuccessNotification;
        // Only id's hash enters, so two notifications differing in other fields add the same
        // amount here; equals still compares the notifications in full.
        result = (result + (paymentSuccess == null ? 0 : paymentSuccess.id.hashCode())) * 31;
        TrafficQuotaNotification trafficQuota = this.trafficQuotaNotification;
        result = (result + (trafficQuota == null ? 0 : trafficQuota.hashCode())) * 31;
        SubscriptionExpiryNotification subscriptionExpiry = this.subscriptionExpiryNotification;
        result = (result + (subscriptionExpiry == null ? 0 : subscriptionExpiry.hashCode())) * 31;
        ReferralFriendNotification referralFriend = this.referralFriendNotification;
        result = (result + (referralFriend == null ? 0 : referralFriend.hashCode())) * 31;
        // Required, so its hash is taken directly; an empty list contributes the list's own empty
        // hash, which for standard lists is 1.
        result = (this.notificationHistory.hashCode() + result) * 31;
        ForceUpdateDecision forceUpdateDecision = this.forceUpdate;
        result = (result + (forceUpdateDecision == null ? 0 : forceUpdateDecision.hashCode())) * 31;
        Integer dismissedVersionCode = this.softUpdateDismissedVersionCode;
        // Boolean fields add 1231 when true and 1237 when false, so a flag never adds 0 the way a
        // null reference does.
        result = (((((result + (dismissedVersionCode == null ? 0 : dismissedVersionCode.hashCode())) * 31 + Boolean.hashCode(this.trafficLimitDialogVisible)) * 31 + Boolean.hashCode(this.authBusy)) * 31 + Boolean.hashCode(this.emailCodeRequested)) * 31 + Boolean.hashCode(this.paymentBusy)) * 31;
        String checkoutUrl = this.paymentCheckoutUrl;
        // Six booleans follow the nullable checkout URL, each step multiplying by 31 before adding
        // the next flag.
        result = (((((((result + (checkoutUrl == null ? 0 : checkoutUrl.hashCode())) * 31 + Boolean.hashCode(this.promoRedeemBusy)) * 31 + Boolean.hashCode(this.diagnosticsBusy)) * 31 + Boolean.hashCode(this.supportChatOpen)) * 31 + Boolean.hashCode(this.supportChatBusy)) * 31 + Boolean.hashCode(this.supportTicketsBusy)) * 31 + Boolean.hashCode(this.accountDeletionBusy)) * 31;
        SupportTicketSnapshot supportTicketSnapshot = this.supportChatTicket;
        result = (result + (supportTicketSnapshot == null ? 0 : supportTicketSnapshot.hashCode())) * 31;
        result = (this.supportTickets.hashCode() + result) * 31;
        result = (this.supportChatMessages.hashCode() + result) * 31;
        result = (this.vpnConnectionState.hashCode() + result) * 31;
        // vpnStats, localTrafficPeriod and the byte count are folded in one expression; the count
        // passes through Long.hashCode.
        result = (((this.vpnStats.hashCode() + result) * 31 + this.localTrafficPeriod.hashCode()) * 31 + Long.hashCode(this.localTrafficUsedPeriodBytes)) * 31;
        result = (this.killSwitchStatus.hashCode() + result) * 31;
        return Boolean.hashCode(this.vpnBusy) + result;
    }

    @Override
    public final String toString() {
        // Every field is printed in declaration order as name=value; null references print as null
        // and lists print through their own toString, so the text grows with list sizes.
        return "FennevoUiState(loading=" + this.loading + ", refreshing=" + this.refreshing + ", session=" + this.session + ", account=" + this.account + ", device=" + this.device + ", subscription=" + this.subscription + ", referralSummary=" + this.referralSummary + ", plans=" + this.plans + ", paymentMethods=" + this.paymentMethods + ", nodes=" + this.nodes + ", selectedNodeCode=" + this.selectedNodeCode + ", selectedVpnProtocol=" + this.selectedVpnProtocol + ", splitTunnelSettings=" + this.splitTunnelSettings + ", splitTunnelApps=" + this.splitTunnelApps + ", splitTunnelSearch=" + this.splitTunnelSearch + ", selectedLanguage=" + this.selectedLanguage + ", autoConnectWifiEnabled=" + this.autoConnectWifiEnabled + ", networkEnvironment=" + this.networkEnvironment + ", notice=" + this.notice + ", announcementId=" + this.announcementId + ", announcementMessage=" + this.announcementMessage + ", paymentSuccessNotification=" + this.paymentSuccessNotification + ", trafficQuotaNotification=" + this.trafficQuotaNotification + ", subscriptionExpiryNotification=" + this.subscriptionExpiryNotification + ", referralFriendNotification=" + this.referralFriendNotification + ", notificationHistory=" + this.notificationHistory + ", forceUpdate=" + this.forceUpdate + ", softUpdateDismissedVersionCode=" + this.softUpdateDismissedVersionCode + ", trafficLimitDialogVisible=" + this.trafficLimitDialogVisible + ", authBusy=" + this.authBusy + ", emailCodeRequested=" + this.emailCodeRequested + ", paymentBusy=" + this.paymentBusy + ", paymentCheckoutUrl=" + this.paymentCheckoutUrl + ", promoRedeemBusy=" + this.promoRedeemBusy + ", diagnosticsBusy=" + this.diagnosticsBusy + ", supportChatOpen=" + this.supportChatOpen + ", supportChatBusy=" + this.supportChatBusy + ", supportTicketsBusy=" + this.supportTicketsBusy + ", accountDeletionBusy=" + this.accountDeletionBusy + ", supportChatTicket=" + this.supportChatTicket + ", supportTickets=" + this.supportTickets + ", supportChatMessages=" + this.supportChatMessages + ", vpnConnectionState=" + this.vpnConnectionState + ", vpnStats=" + this.vpnStats + ", localTrafficPeriod=" + this.localTrafficPeriod + ", localTrafficUsedPeriodBytes=" + this.localTrafficUsedPeriodBytes + ", killSwitchStatus=" + this.killSwitchStatus + ", vpnBusy=" + this.vpnBusy + ")";
    }
}
