/*
 * Each invoke builds a fresh PaymentActivityActions for the activity and kind and returns its
 * result as T.
 */
package ui

import app.support.PaymentActivityActions
import app.update.ApkUpdater
import ru.fennevo.vpn.MainActivity

/**
 * Initializer of MainActivity's lazy members; its bodies are PaymentActivityActions cases 0 (the
 * Google sign-in helper) and 1 (the process-wide ApkUpdater).
 */
class ActivityLazyFactory<T>(private val activity: MainActivity, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = PaymentActivityActions(activity, kind).invoke() as T

    companion object {
        /** The process-wide ApkUpdater (case 1 builds it once). */
        @JvmField
        var apkUpdater: ApkUpdater? = null
    }
}
