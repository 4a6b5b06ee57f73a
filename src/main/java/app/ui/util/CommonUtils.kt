// The Compose node setters and restart flags and the kotlinx.coroutines completion states used below
// have no public form; they are reached under their real internal names.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui.util

import android.os.Build
import android.widget.EdgeEffect

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode

import app.interop.KotlinMangledCalls

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState

import okhttp3.Headers
import okhttp3.internal.format
import okhttp3.internal.isSensitiveHeader

/**
 * Stateless helpers: a hand-expanded composable that lays out one node filled by a painter,
 * EdgeEffect shims split at API 31, OkHttp header validation, and a routine that completes a
 * coroutine scope with a block's result.
 */
object CommonUtils {
    @OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)
    fun drawBoxContent(
        painter: Painter,
        modifier: Modifier,
        alignment: Alignment,
        contentScale: ContentScale,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: Composer,
        changed: Int,
    ) {
        // Opens a restartable group under a fixed key; every path reaches endRestartGroup below so
        // the slot table stays balanced.
        composer.startRestartGroup(1142754848)
        // Bits 1–2 of changed belong to painter; when both are zero the caller left it unknown, so
        // the composer compares it and records 4 if it differs or 2 if it is the same.
        val flag = (changed and 6) == 0
        val painterDirty: Int
        if (flag) {
            painterDirty = (if (composer.changedInstance(painter)) 4 else 2) or changed
        } else {
            painterDirty = changed
        }
        var dirty: Int
        // The next field (mask 0x30) gets 32 or 16 from comparing null against the value
        // remembered in the current slot.
        if ((changed and 0x30) == 0) {
            dirty =
                painterDirty or (if (composer.changed(null)) 32 else 16)
        } else {
            dirty = painterDirty
        }
        // modifier's field (mask 0x180) gets 256 or 128 in the same way.
        if ((changed and 0x180) == 0) {
            dirty =
                dirty or (if (composer.changed(modifier)) 256 else 128)
        }
        val currentAlignment: Alignment
        val currentContentScale: ContentScale
        val currentAlpha: Float
        val currentColorFilter: ColorFilter?
        if (((dirty or 0x1b6c00) and 0x92493) == 599186 && composer.skipping) {
            composer.skipToGroupEnd()
            currentAlignment = alignment
            currentContentScale = contentScale
            currentAlpha = alpha
            currentColorFilter = colorFilter
        } else {
            // When not skipping, alignment, content scale, alpha and color filter are replaced by
            // Center, Fit, 1.0f and null; these replacements, not the arguments, go to paint and
            // to any restart.
            currentAlignment = Alignment.Center
            currentContentScale = ContentScale.Fit
            composer.startReplaceGroup(1040398089)
            composer.endReplaceGroup()
            // Drawing is clipped to the node's bounds; paint then draws the painter with
            // sizeToIntrinsics set to true.
            val clipped: Modifier = modifier.then(Modifier).clipToBounds()
            currentAlpha = 1.0f
            currentColorFilter = null
            val painted: Modifier = clipped.paint(
                painter,
                true,
                currentAlignment,
                currentContentScale,
                1.0f,
                null,
            )
            // Lays out no children and takes the smallest size the constraints allow; for example,
            // minimums of 0x0 give a 0x0 node.
            val measurePolicy: MeasurePolicy = MeasurePolicy { _, constraints -> layout(constraints.minWidth, constraints.minHeight) {} }
            // The key hash, the materialized modifier and the current locals are read before the
            // node opens.
            val keyHash: Int = composer.compoundKeyHash
            val materialized: Modifier = composer.materialize(painted)
            val locals: CompositionLocalMap = composer.currentCompositionLocalMap
            val factory: () -> ComposeUiNode = ComposeUiNode.Constructor
            // The reusable node is bracketed by endNode; while inserting, a new ComposeUiNode
            // comes from the factory, otherwise the node already at this slot is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Each Updater.set applies its setter only on insertion or when the value differs from
            // the remembered one.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val setKeyHash: ComposeUiNode.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
            // The same remembered-compare rule, written out for the key hash, so the node gets its
            // key on insert and again only when it changes.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            composer.endNode()
        }
        // A null scope means nothing read in this group can invalidate it, so no restart lambda is
        // registered.
        val scope: ScopeUpdateScope? = composer.endRestartGroup()
        if (scope == null) return
        // The restart lambda receives the caller's original changed bits, not dirty.
        scope.updateScope { restartComposer, _ ->
            drawBoxContent(
                painter,
                modifier,
                currentAlignment,
                currentContentScale,
                currentAlpha,
                currentColorFilter,
                restartComposer,
                updateChangedFlags(changed or 1),
            )
        }
    }

    /**
     * When start < end and reverse is false: start=10, end=30, value=15 gives 5; value=5 gives 5,
     * since 20 > 5; and start=10, end=15, value=7 gives 0. When reverse is true: start=10, end=30,
     * value=25 gives 15, value=5 gives 5, and start=20, end=25, value=10 gives 5. When start >=
     * end, the result is 0 if reverse and end - start otherwise.
     */
    fun calculateScrollDelta(value: Int, start: Int, end: Int, reverse: Boolean): Int {
        if (start < end) {
            if (if (!reverse) start <= value else end - start > value) {
                return if (reverse) value else value - start
            } else if (if (reverse) start <= value else end - start > value) {
                return if (!reverse) value else value - start
            } else if (!reverse) {
                return 0
            }
        } else if (reverse) {
            return 0
        }
        return end - start
    }

    suspend fun flingOverscroll(scrollableState: ScrollableState, velocity: Float, flingBehavior: FlingBehavior): Float {
        val result = Ref.FloatRef()
        // The fling runs inside scroll, so it holds the state's scroll lock at Default priority;
        // performFling's returned velocity, which it did not consume, is copied out through a
        // FloatRef.
        scrollableState.scroll(MutatePriority.Default) { result.element = with(flingBehavior) { performFling(velocity) } }
        return result.element
    }

    /**
     * Only characters from '!' (0x21) through '~' (0x7e) are allowed; "X Y" fails at index 1 with
     * 0x20.
     */
    fun checkHeaderName(name: String) {
        if (name.length <= 0) throw IllegalArgumentException("name is empty")
        val length = name.length
        for (i in 0 until length) {
            val ch = name[i]
            if ('!' > ch || ch >= '\u007f') {
                throw IllegalArgumentException(
                    format(
                        "Unexpected char %#04x at %d in header name: %s",
                        ch.code,
                        i,
                        name
                    )
                        .toString())
            }
        }
    }

    /**
     * Like names, except that tab and space are allowed, so "a b" passes while a newline fails;
     * for a sensitive header name the value is left out of the message.
     */
    fun checkHeaderValue(value: String, name: String) {
        val length = value.length
        for (i in 0 until length) {
            val ch = value[i]
            if (ch != '\t' && (' ' > ch || ch >= '\u007f')) {
                val message = StringBuilder().append(
                    format("Unexpected char %#04x at %d in %s value", ch.code, i, name))
                    .append(if (isSensitiveHeader(name)) "" else ": $value").toString()
                throw IllegalArgumentException(message.toString())
            }
        }
    }

    fun collectIsFocusedAsState(
        interactionSource: InteractionSource,
        composer: Composer,
        changed: Int,
    ): MutableState<Boolean> {
        // First slot holds a mutable state starting at false, created once and kept across
        // recompositions; an effect keyed on interactionSource follows its focus interactions. That is
        // foundation's collectIsFocusedAsState, a composable this plain function reaches through
        // its compiled form.
        @Suppress("UNCHECKED_CAST")
        return KotlinMangledCalls.call(
            Class.forName("androidx.compose.foundation.interaction.FocusInteractionKt"),
            "collectIsFocusedAsState", interactionSource, composer, changed) as MutableState<Boolean>
    }

    /**
     * EdgeEffect.getDistance exists from API 31; on earlier versions the distance is reported as
     * 0.
     */
    fun getEdgeDistance(effect: EdgeEffect): Float {
        if (Build.VERSION.SDK_INT >= 31) {
            return effect.distance
        }
        return 0.0f
    }

    fun headersOf(vararg namesAndValues: String): Headers {
        // An odd count throws before any trimming happens.
        if (namesAndValues.size % 2 != 0) {
            throw IllegalArgumentException("Expected alternating header names and values")
        }
        // Trimming is done on a copy, so the caller's array is left unchanged.
        val headers: Array<String> = namesAndValues.clone() as Array<String>
        val size = headers.size
        for (index in 0 until size) {
            val header = headers[index]
                ?: throw IllegalArgumentException("Headers cannot be null")
            headers[index] = header.trim()
        }
        // This is the index of the last name: 4 entries give 0..3 step 2, which ends at 2, so the
        // names at 0 and 2 are checked with their following values; an empty array gives -1, and
        // the loop is skipped.
        val lastIndex = (0..
            headers.size - 1
            step 2).last
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                val name = headers[i]
                val value = headers[i + 1]
                checkHeaderName(name)
                checkHeaderValue(value, name)
                if (i == lastIndex) {
                    break
                } else {
                    i += 2
                }
            }
        }
        // The Headers instance is built from the trimmed copy.
        return Headers.headersOf(*headers)
    }

    /**
     * From API 31 this returns the part of deltaDistance the effect consumed; earlier versions
     * only call onPull and report the full delta.
     */
    fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        if (Build.VERSION.SDK_INT >= 31) {
            return effect.onPullDistance(deltaDistance, displacement)
        }
        effect.onPull(deltaDistance, displacement)
        return deltaDistance
    }

    fun runCatchingSuspend(
        scope: ScopeCoroutine<Any?>,
        receiver: ScopeCoroutine<Any?>,
        block: (Any?, Any?) -> Any?,
    ): Any? {
        var result: Any?
        try {
            // The block receives the receiver and the scope as its continuation; any throw becomes
            // a CompletedExceptionally state, which is then handed to makeCompletingOnce like any
            // other result.
            result = block.invoke(receiver, scope)
        } catch (th: Throwable) {
            result = CompletedExceptionally(th, false)
        }
        val suspended: Any = COROUTINE_SUSPENDED
        // If the block suspended, or makeCompletingOnce returns COMPLETING_WAITING_CHILDREN, the
        // result is COROUTINE_SUSPENDED. A CompletedExceptionally state rethrows its cause.
        if (result !== suspended) {
            val state: Any? = scope.makeCompletingOnce(result)
            if (state !== COMPLETING_WAITING_CHILDREN) {
                if (state is CompletedExceptionally) {
                    throw state.cause
                } else {
                    // unboxState unwraps a boxed state into the plain result value.
                    return state.unboxState()
                }
            }
        }
        return suspended
    }
}
