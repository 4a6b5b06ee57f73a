package app.vpn

import app.net.KillSwitchStatus
import app.net.VpnStats
import app.preferences.LocalSession
import ru.fennevo.vpn.core.model.AccountProfile
import ru.fennevo.vpn.core.model.ConnectionState
import ru.fennevo.vpn.core.model.DeviceSnapshot
import ru.fennevo.vpn.core.model.ForceUpdateDecision
import ru.fennevo.vpn.core.model.NetworkEnvironment
import ru.fennevo.vpn.core.model.ReferralSummary
import ru.fennevo.vpn.core.model.SplitTunnelSettings
import ru.fennevo.vpn.core.model.SubscriptionSnapshot
import ru.fennevo.vpn.core.model.SupportTicketSnapshot
import ru.fennevo.vpn.core.model.VpnProtocol

/**
 * The named-argument copy the Kotlin callers use on the Java VpnUiState (Java callers use its
 * static copy with masks): every field not named keeps its current value.
 */
fun VpnUiState.copy(
    loading: Boolean = this.loading,
    refreshing: Boolean = this.refreshing,
    session: LocalSession = this.session,
    account: AccountProfile? = this.account,
    device: DeviceSnapshot? = this.device,
    subscription: SubscriptionSnapshot? = this.subscription,
    referralSummary: ReferralSummary? = this.referralSummary,
    plans: List<*> = this.plans,
    paymentMethods: List<*> = this.paymentMethods,
    nodes: List<*> = this.nodes,
    selectedNodeCode: String? = this.selectedNodeCode,
    selectedVpnProtocol: VpnProtocol = this.selectedVpnProtocol,
    splitTunnelSettings: SplitTunnelSettings = this.splitTunnelSettings,
    splitTunnelApps: List<*> = this.splitTunnelApps,
    splitTunnelSearch: String = this.splitTunnelSearch,
    selectedLanguage: String = this.selectedLanguage,
    autoConnectWifiEnabled: Boolean = this.autoConnectWifiEnabled,
    networkEnvironment: NetworkEnvironment = this.networkEnvironment,
    notice: UiNotice? = this.notice,
    announcementId: String? = this.announcementId,
    announcementMessage: String? = this.announcementMessage,
    paymentSuccessNotification: PaymentSuccessNotification? = this.paymentSuccessNotification,
    trafficQuotaNotification: TrafficQuotaNotification? = this.trafficQuotaNotification,
    subscriptionExpiryNotification: SubscriptionExpiryNotification? = this.subscriptionExpiryNotification,
    referralFriendNotification: ReferralFriendNotification? = this.referralFriendNotification,
    notificationHistory: List<*> = this.notificationHistory,
    forceUpdate: ForceUpdateDecision? = this.forceUpdate,
    softUpdateDismissedVersionCode: Int? = this.softUpdateDismissedVersionCode,
    trafficLimitDialogVisible: Boolean = this.trafficLimitDialogVisible,
    authBusy: Boolean = this.authBusy,
    emailCodeRequested: Boolean = this.emailCodeRequested,
    paymentBusy: Boolean = this.paymentBusy,
    paymentCheckoutUrl: String? = this.paymentCheckoutUrl,
    promoRedeemBusy: Boolean = this.promoRedeemBusy,
    diagnosticsBusy: Boolean = this.diagnosticsBusy,
    supportChatOpen: Boolean = this.supportChatOpen,
    supportChatBusy: Boolean = this.supportChatBusy,
    supportTicketsBusy: Boolean = this.supportTicketsBusy,
    accountDeletionBusy: Boolean = this.accountDeletionBusy,
    supportChatTicket: SupportTicketSnapshot? = this.supportChatTicket,
    supportTickets: List<*> = this.supportTickets,
    supportChatMessages: List<*> = this.supportChatMessages,
    vpnConnectionState: ConnectionState = this.vpnConnectionState,
    vpnStats: VpnStats = this.vpnStats,
    localTrafficPeriod: String = this.localTrafficPeriod,
    localTrafficUsedPeriodBytes: Long = this.localTrafficUsedPeriodBytes,
    killSwitchStatus: KillSwitchStatus = this.killSwitchStatus,
    vpnBusy: Boolean = this.vpnBusy,
): VpnUiState = VpnUiState(
    loading, refreshing, session, account, device, subscription, referralSummary, plans, paymentMethods, nodes,
    selectedNodeCode, selectedVpnProtocol, splitTunnelSettings, splitTunnelApps, splitTunnelSearch,
    selectedLanguage, autoConnectWifiEnabled, networkEnvironment, notice, announcementId, announcementMessage,
    paymentSuccessNotification, trafficQuotaNotification, subscriptionExpiryNotification,
    referralFriendNotification, notificationHistory, forceUpdate, softUpdateDismissedVersionCode,
    trafficLimitDialogVisible, authBusy, emailCodeRequested, paymentBusy, paymentCheckoutUrl, promoRedeemBusy,
    diagnosticsBusy, supportChatOpen, supportChatBusy, supportTicketsBusy, accountDeletionBusy,
    supportChatTicket, supportTickets, supportChatMessages, vpnConnectionState, vpnStats, localTrafficPeriod,
    localTrafficUsedPeriodBytes, killSwitchStatus, vpnBusy,
)
