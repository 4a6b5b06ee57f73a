/*
 * Drives a launched activity's Compose UI through its semantics tree, not through Android views.
 * roots() finds the Compose roots in the activity and in the dialogs that are showing, and nodes()
 * flattens their merged semantics. texts, click and type then read properties and call actions on
 * those nodes. waitUntil is the pump that every step relies on: it flushes snapshot changes,
 * advances main-looper frames, forces layout and sleeps in real time so network threads can
 * progress. The companion's launch prepares Compose's process-wide dispatcher and recomposer
 * factory before building MainActivity, and finish tears the app down between tests.
 */
package ru.fennevo.vpn

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import app.preferences.UserPreferencesStoreKt
import app.vpn.MainViewModel
import backend.BackendServer
import java.io.File
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/**
 * The running activity's Compose screen as a user meets it: the texts it shows, its buttons and
 * fields (through their semantics actions), and a picture of it. Time passes on the main looper
 * (frames) and in real time (the app's network calls).
 */
@OptIn(ExperimentalComposeUiApi::class, InternalComposeUiApi::class)
class AppScreen(val controller: ActivityController<out ComponentActivity>) {
    val activity: ComponentActivity = controller.get()

    /** The activity's Compose view, then those of the dialogs showing over it. */
    private fun roots(): List<ViewRootForTest> =
        (listOf(find(activity.window.decorView) ?: error("no Compose view in the activity")) +
            ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { dialog -> dialog.window?.let { find(it.decorView) } })

    /**
     * Depth-first search that returns the first ViewRootForTest found under the view, or null if
     * there is none.
     */
    private fun find(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * With merging enabled, the texts of a button's children are merged into the clickable node,
     * so a label and its OnClick are found on the same node.
     */
    private fun nodes(): List<SemanticsNode> = roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /**
     * Text holds the label strings, and EditableText holds a field's current content. A field
     * labelled "E-mail" that contains a typed address yields both strings.
     */
    private fun textsOf(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** Every text on the screen, in layout order. */
    fun texts(): List<String> = nodes().flatMap { textsOf(it) }.filter { it.isNotBlank() }

    /** Lets frames and background work run until [condition] holds (fails after [seconds]). */
    fun waitUntil(seconds: Long = 20, condition: () -> Boolean) {
        // The timeout is measured in wall-clock seconds, while looper time advances separately in
        // 32 ms steps.
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            // As Compose's own test rule does: state written outside composition reaches the screen even
            // where Compose's global snapshot sender (started once per JVM) ended in an earlier test.
            Snapshot.sendApplyNotifications()
            // Advancing the looper 32 ms lets about two 16 ms Choreographer frames and any due
            // tasks run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(32))
            // This forces pending measure and layout, so the semantics tree reflects the latest
            // composition before the condition is checked.
            roots().forEach { it.measureAndLayoutForTest() }
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out; the screen shows ${texts()}" }
            // The real sleep gives the app's network threads time to post their results to the
            // looper.
            Thread.sleep(20)
        }
    }

    fun waitForText(text: String) = waitUntil { texts().contains(text) }

    private fun node(text: String, withAction: Boolean = true): SemanticsNode =
        nodes().firstOrNull { text in textsOf(it) && (!withAction || it.config.getOrNull(SemanticsActions.OnClick) != null || it.config.getOrNull(SemanticsActions.SetText) != null) }
            ?: error("no \"$text\" on the screen: ${texts()}")

    /** Taps the control showing [text] once it is enabled. */
    fun click(text: String) {
        // Disabled is present only on disabled nodes. The node is looked up again on every round
        // because the tree is rebuilt after each recomposition.
        waitUntil { node(text).config.getOrNull(SemanticsProperties.Disabled) == null }
        // The node is fetched again after the wait, since the one seen enabled may have been
        // replaced; action!! fails if the action has no handler.
        node(text).config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types into the text field labelled [label]. */
    fun type(label: String, value: String) {
        // Unlike click, this does not wait: the field must already be on screen, or node() raises
        // an error.
        node(label).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    /** Ends the activity and lets the work it leaves on the main looper run before the next test. */
    fun close() {
        // The activity is taken through the lifecycle in order: pause, stop, destroy.
        controller.pause().stop().destroy()
        // One second of looper time lets the work posted during teardown run on this test's
        // looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Draws the window into a PNG file. */
    fun savePng(file: File) {
        val view = activity.window.decorView
        // Bitmap.createBitmap throws on a zero width or height, which the decor view has before
        // layout, so both sizes are raised to at least 1.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality argument of 100 is ignored.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        /**
         * Compose keeps one main-thread dispatcher (AndroidUiDispatcher.Main) for the JVM, bound to
         * the Choreographer of the first test, while Robolectric gives each test a new one: without
         * this, a second activity test in the run never recomposes (robolectric issue 9043).
         */
        private fun renewComposeDispatcher() {
            // The Main context holds its dispatcher under the ContinuationInterceptor key, which
            // is how the single instance is reached.
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            val choreographer = Choreographer.getInstance()
            // Both the dispatcher and its frame clock hold a Choreographer, so both are pointed at
            // this test's instance.
            ReflectionHelpers.setField(dispatcher, "choreographer", choreographer)
            ReflectionHelpers.setField(dispatcher.frameClock, "choreographer", choreographer)
            // Clearing the two scheduled flags stops the dispatcher from counting on a dispatch or
            // frame that was posted to the old Choreographer.
            ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
            ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
            // An empty dispatch makes the dispatcher schedule itself again, this time on the new
            // Choreographer.
            dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
        }

        /**
         * Endless animations (the home tab's connection orb) stand still, as Compose's policy for
         * tests allows: Robolectric runs each frame they ask for at once, so the looper never idles.
         */
        private object StillAnimations : InfiniteAnimationPolicy {
            /**
             * awaitCancellation suspends until the coroutine is cancelled, so the block of an
             * infinite animation never runs.
             */
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
        }

        /**
         * Ends a test's app: its view model's jobs stop and the last ones finish on this test's main
         * looper, then the store (shared by the tests of this JVM) is emptied. A store write left
         * waiting for a finished test's looper would block the store for the tests after it.
         */
        fun finish() {
            // getOrNull is null when Koin has not been started, in which case there is no view
            // model to cancel.
            GlobalContext.getOrNull()?.get<MainViewModel>()?.scope?.cancel()
            // Fifty rounds give about 1.6 s of looper time and 1 s of real time for the cancelled
            // work to finish on this test's looper.
            repeat(50) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(32))
                Thread.sleep(20)
            }
            // The store is cleared only after the looper has drained, so no write is still waiting
            // when it is emptied.
            runBlocking { UserPreferencesStoreKt.getDataStore(RuntimeEnvironment.getApplication()).edit { it.clear() } }
        }

        /**
         * Starts the app as Android does: the manifest's Application, then the launcher activity
         * MainActivity.
         */
        fun launch(): AppScreen {
            // Fails at once if Robolectric did not create the app's own Application class, because
            // the rest of the app depends on it.
            check(RuntimeEnvironment.getApplication() is FennevoApplication)
            renewComposeDispatcher()
            // Every window recomposer is built with StillAnimations. The factory must be set
            // before the activity sets its content, which is when its recomposer is created.
            WindowRecomposerPolicy.setFactory(WindowRecomposerFactory { view -> view.createLifecycleAwareWindowRecomposer(StillAnimations) })
            // setup() runs the activity through create, start, postCreate and resume, and makes it
            // visible.
            return AppScreen(Robolectric.buildActivity(MainActivity::class.java).setup())
        }

        /** Starts the app and goes through onboarding, the disclosure and [server]'s e-mail code sign-in. */
        fun signIn(server: BackendServer, email: String): AppScreen {
            // Each waitForText comes before the action on that screen, because the screens change
            // asynchronously.
            val screen = launch()
            screen.waitForText("Get started")
            screen.click("Get started")
            screen.waitForText("I agree")
            screen.click("I agree")
            screen.waitForText("Send code")
            screen.type("E-mail", email)
            screen.click("Send code")
            screen.waitForText("Code from the e-mail")
            // The code typed is the last one the server issued for this address.
            screen.type("Code from the e-mail", server.lastEmailCode(email))
            screen.click("Sign in")
            // Returns right after the Sign in tap, so callers wait for whatever screen should
            // follow.
            return screen
        }
    }
}
