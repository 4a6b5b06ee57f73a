/*
 * Declares the app's HTTP endpoints as a Retrofit interface, and Retrofit generates its
 * implementation at runtime. Each call is a suspend function that returns the decoded body, so a
 * non-2xx reply is thrown as an exception rather than returned. Paths have no leading slash, so
 * they resolve against the client's base URL. The caller passes the Authorization value on every
 * authenticated call, and nothing is cached here.
 */
package ru.fennevo.vpn.core.network

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.PATCH
import retrofit2.http.Streaming
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

interface FennevoApiService {

    /**
     * Takes no Authorization parameter, like health, plans, vpnNodes, the download manifest and
     * both auth verification calls.
     */
    @GET("version")
    suspend fun version(): VersionResponse

    @GET("health")
    suspend fun health(): HealthResponse

    @GET("v1/remote-config/android")
    suspend fun androidRemoteConfig(
        @Header("Authorization") authorization: String? = null,
    ): AndroidRemoteConfigResponse

    @GET("v1/download/android")
    suspend fun androidDownloadManifest(): AndroidDownloadManifestResponse

    @GET("v1/plans")
    suspend fun plans(): List<PlanResponse>

    @GET("v1/payments/methods")
    suspend fun paymentMethods(
        @Header("Authorization") authorization: String,
    ): PaymentMethodsResponse

    @POST("v1/payments/create")
    suspend fun createPayment(
        @Header("Authorization") authorization: String,
        @Header("Idempotency-Key") idempotencyKey: String,
        @Body body: PaymentCreateRequest,
    ): PaymentCreateResponse

    @POST("v1/promos/redeem")
    suspend fun redeemPromoCode(
        @Header("Authorization") authorization: String,
        @Body body: PromoRedeemRequest,
    ): PromoRedeemResponse

    @GET("v1/referrals/me")
    suspend fun referralSummary(
        @Header("Authorization") authorization: String,
    ): ReferralSummaryResponse

    @GET("v1/vpn/nodes")
    suspend fun vpnNodes(): List<VpnNodeResponse>

    @POST("v1/vpn/credential/issue")
    suspend fun issueVpnCredential(
        @Header("Authorization") authorization: String,
        @Body body: VpnCredentialIssueRequest,
    ): VpnCredentialIssueResponse

    @POST("v1/vpn/credential/revoke")
    suspend fun revokeVpnCredential(
        @Header("Authorization") authorization: String,
        @Body body: VpnCredentialRevokeRequest,
    ): VpnCredentialRevokeResponse

    @POST("v1/auth/email/request-code")
    suspend fun requestEmailCode(
        @Body body: EmailCodeRequest,
    ): EmailCodeResponse

    /**
     * This call and verifyGoogleIdToken both yield an AuthSessionResponse without needing an
     * Authorization header.
     */
    @POST("v1/auth/email/verify")
    suspend fun verifyEmailCode(
        @Body body: EmailVerifyRequest,
    ): AuthSessionResponse

    @POST("v1/auth/google/verify")
    suspend fun verifyGoogleIdToken(
        @Body body: GoogleVerifyRequest,
    ): AuthSessionResponse

    @GET("v1/me")
    suspend fun me(
        @Header("Authorization") authorization: String,
    ): MeResponse

    @PATCH("v1/me")
    suspend fun updateMe(
        @Header("Authorization") authorization: String,
        @Body body: MeUpdateRequest,
    ): MeResponse

    @DELETE("v1/me")
    suspend fun deleteMe(
        @Header("Authorization") authorization: String,
    ): AccountDeletionResponse

    @GET("v1/subscription/status")
    suspend fun subscriptionStatus(
        @Header("Authorization") authorization: String,
    ): SubscriptionStatusResponse

    @POST("v1/devices/register")
    suspend fun registerDevice(
        @Header("Authorization") authorization: String,
        @Body body: DeviceRegisterRequest,
    ): DeviceRegisterResponse

    @GET("v1/support/tickets")
    suspend fun supportTickets(
        @Header("Authorization") authorization: String,
    ): SupportTicketListResponse

    @POST("v1/support/tickets")
    suspend fun createSupportTicket(
        @Header("Authorization") authorization: String,
        @Body body: SupportTicketCreateRequest,
    ): SupportTicketCreateResponse

    /**
     * Retrofit URL-encodes ticketId by default, so an id containing reserved characters stays
     * within one path segment.
     */
    @GET("v1/support/tickets/{ticketId}")
    suspend fun supportTicketThread(
        @Header("Authorization") authorization: String,
        @Path("ticketId") ticketId: String,
    ): SupportTicketThreadResponse

    /**
     * The read, message, attachment and close calls all return the full
     * SupportTicketThreadResponse, so their reply can replace a shown thread without another
     * fetch.
     */
    @POST("v1/support/tickets/{ticketId}/read")
    suspend fun markSupportTicketRead(
        @Header("Authorization") authorization: String,
        @Path("ticketId") ticketId: String,
        @Body body: SupportTicketReadRequest,
    ): SupportTicketThreadResponse

    @POST("v1/support/tickets/{ticketId}/messages")
    suspend fun createSupportTicketMessage(
        @Header("Authorization") authorization: String,
        @Path("ticketId") ticketId: String,
        @Body body: SupportTicketMessageCreateRequest,
    ): SupportTicketThreadResponse

    /**
     * Retrofit skips a null part, so a null messageId sends the upload without a message_id field.
     * The file part's annotation carries no name, so its field name and filename come from the
     * MultipartBody.Part the caller built.
     */
    @Multipart
    @POST("v1/support/tickets/{ticketId}/attachments")
    suspend fun uploadSupportTicketAttachment(
        @Header("Authorization") authorization: String,
        @Path("ticketId") ticketId: String,
        @Part("message_id") messageId: RequestBody?,
        @Part file: MultipartBody.Part,
    ): SupportTicketThreadResponse

    @POST("v1/support/tickets/{ticketId}/close")
    suspend fun closeSupportTicket(
        @Header("Authorization") authorization: String,
        @Path("ticketId") ticketId: String,
    ): SupportTicketThreadResponse

    @GET("v1/support/tickets/{ticketId}/attachments/{attachmentId}")
    @Streaming
    suspend fun downloadSupportTicketAttachment(
        @Header("Authorization") authorization: String,
        @Path("ticketId") ticketId: String,
        @Path("attachmentId") attachmentId: String,
    ): ResponseBody
}
