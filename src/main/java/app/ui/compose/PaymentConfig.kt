/*
 * Holds one flag, exposed to Java as a static field.
 */
package app.ui.compose

/** Whether the in-app payment (the checkout WebView) is offered; it always is in this build. */
object PaymentConfig {
    @JvmField
    val enabled: Boolean = true
}
