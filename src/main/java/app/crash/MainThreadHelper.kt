/*
 * Builds a Handler for a looper whose messages are marked asynchronous, with fallbacks for older
 * platforms. It also holds a volatile Choreographer slot and a flags constant. The initializer
 * builds such a handler for the main looper as a coroutine dispatcher inside runCatching, so a
 * failure there yields null instead of an exception.
 */
package app.crash

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import java.lang.reflect.Constructor

import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHelper {

    fun createMainHandler(looper: Looper): Handler {
        // From API 28 the public static createAsync factory is reached by reflection, and the
        // returned Handler is cast without further checks.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java,
            ).invoke(null, looper) as Handler
        }
        // Below API 28 the hidden (Looper, Callback, boolean) constructor is looked up; if it is
        // absent, a plain Handler(looper) without the async flag is returned.
        val declaredConstructor: Constructor<Handler> = try {
            Handler::class.java
                .getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    java.lang.Boolean.TYPE,
                )
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        // Passes a null callback and true as the async flag.
        return declaredConstructor.newInstance(looper, null, true)
    }

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmField
    val DEFAULT_FLAGS: Int

    init {
        DEFAULT_FLAGS = 0
        val mainDispatcher: HandlerDispatcher? = runCatching { createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
    }
}
