package app.ui.util

import B0.n_2

import Q.T_2
import Q.Z_2
import Q.j0_2
import Q.n0_2
import Q.p

import android.os.Build
import android.widget.EdgeEffect

import c0.o_2

import c3.r_2

import n3.B_2
import n3.t_2

import s3.q_2

import v.X_2
import v.Y_2

import x.W_2
import x.o0_2

import z0.G_2

object CommonUtils {
    /**
     * Compose-generated body: `changed` packs each parameter's change state in 3-bit groups, and
     * the composer is asked only about slots the caller left unknown.
     */
    fun drawBoxContent(
        painter: o0.b_2,
        modifier: o_2,
        alignment: c0.c_2,
        contentScale: G_2,
        alpha: Float,
        colorFilter: j0.m_2?,
        composer: p,
        changed: Int,
    ) {
        composer.T(1142754848)
        val flag = (changed and 6) == 0
        val i: Int
        if (flag) {
            // 4 marks the painter as changed, 2 as the same as in the last composition.
            i = (if (composer.h(painter)) 4 else 2) or changed
        } else {
            i = changed
        }
        var changed3: Int
        if ((changed and 0x30) == 0) {
            // This slot is compared against null, not against a parameter.
            changed3 =
                i or (if (composer.f(null)) 32 else 16)
        } else {
            changed3 = i
        }
        if ((changed and 0x180) == 0) {
            changed3 =
                changed3 or (if (composer.f(modifier)) 256 else 128)
        }
        val currentAlignment: c0.c_2
        val currentContentScale: G_2
        val currentAlpha: Float
        val currentColorFilter: j0.m_2?
        if (((changed3 or 0x1b6c00) and 0x92493) == 599186 && composer.y()) {
            composer.M()
            currentAlignment = alignment
            currentContentScale = contentScale
            currentAlpha = alpha
            currentColorFilter = colorFilter
        } else {
            // The executed branch ignores the alignment, contentScale, alpha and colorFilter
            // arguments and draws with these fixed values.
            currentAlignment = c0.b_2.i
            currentContentScale = z0.i_2.a
            composer.R(1040398089)
            composer.p(false)
            val modifier2: o_2 = a.a_2.u(modifier.e(c0.l_2.a))
            currentAlpha = 1.0f
            currentColorFilter = null
            val painted: o_2 = androidx.compose.ui.draw.a_2.d(
                modifier2,
                painter,
                currentAlignment,
                currentContentScale,
                1.0f,
                null,
            )
            val measurePolicy: X_2 = X_2.a
            val keyHash: Int = composer.P
            val materialized: o_2 = c0.a_2.d(composer, painted)
            val locals: j0_2 = composer.m()
            val factory: n_2 = B0.i_2.b
            composer.V()
            // A node is created only while inserting. On recomposition the existing node is reused
            // and its properties are set again below.
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.e0()
            }
            Q.d_2.T(composer, B0.i_2.e, measurePolicy)
            Q.d_2.T(composer, B0.i_2.d, locals)
            Q.d_2.T(composer, B0.i_2.c, materialized)
            val setKeyHash: B0.h_2 = B0.i_2.f
            // The key hash is written on insert or when the stored one differs, which avoids
            // redundant writes.
            if (composer.O || composer.H() != keyHash) {
                f.e_2.k(keyHash, composer, keyHash, setKeyHash)
            }
            composer.p(true)
        }
        // A null scope means nothing was read that can trigger recomposition, so no restart lambda
        // is registered.
        val scope: n0_2? = composer.s()
        if (scope == null) return
        // The restart lambda receives the caller's original changed bits, not changed3.
        scope.d = Y_2(
            painter,
            modifier,
            currentAlignment,
            currentContentScale,
            currentAlpha,
            currentColorFilter,
            changed,
        )
    }

    /**
     * With start=2 and end=10 going forward, value 5 gives 3 and value 1 gives 1. Reversed, value
     * 3 gives 3 and value 9 gives 7. When start >= end the result is 0 if reversed, else end -
     * start.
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

    suspend fun flingOverscroll(scrollableState: o0_2, velocity: Float, flingBehavior: u.l_2): Float {
        val result = r_2()
        // The fling runs inside a Default-priority scroll. The block fills result, which is read
        // only after the scroll returns.
        scrollableState.d(v.j0_2.Default, W_2(velocity, flingBehavior, result, null))
        return result.e
    }

    fun checkHeaderName(s: String) {
        // Names must be non-empty and contain only visible ASCII, '!' to '~'. Space, control
        // characters, DEL and non-ASCII are rejected; a space is reported as 0x20.
        if (s.length <= 0) throw IllegalArgumentException("name is empty")
        val length = s.length
        for (i in 0 until length) {
            val ch = s[i]
            if ('!' > ch || ch >= '\u007f') {
                throw IllegalArgumentException(
                    x3.b_2.h(
                        "Unexpected char %#04x at %d in header name: %s",
                        ch.code,
                        i,
                        s
                    )
                        .toString())
            }
        }
    }

    /**
     * Values allow tab plus ' ' to '~', so spaces are permitted here but not in names.
     */
    fun checkHeaderValue(value: String, name: String) {
        val length = value.length
        for (i in 0 until length) {
            val ch = value[i]
            if (ch != '\t' && (' ' > ch || ch >= '\u007f')) {
                val message = StringBuilder().append(
                    x3.b_2.h("Unexpected char %#04x at %d in %s value", ch.code, i, name))
                    .append(if (x3.b_2.p(name)) "" else ": $value").toString()
                throw IllegalArgumentException(message.toString())
            }
        }
    }

    fun rememberBooleanState(
        initialValue: z.j,
        composer: p,
        i: Int,
    ): Z_2 {
        // First slot holds a mutable state starting at false, created once and kept across
        // recompositions.
        var remembered: Any? = composer.H()
        val empty: T_2 = Q.l_2.a
        if (remembered === empty) {
            remembered = Q.d_2.M(false, T_2.j_2)
            composer.b0(remembered)
        }
        val state: Z_2 = remembered as Z_2
        // True when initialValue's slot is marked changed (4), or is unknown and the composer
        // reports a difference.
        val flag: Boolean =
            (((i and 14) xor 6) > 4 && composer.f(initialValue)) || (i and 6) == 4
        var rememberedValue: Any? = composer.H()
        // The effect block is rebuilt when initialValue changes so it captures the new value.
        if (flag || rememberedValue === empty) {
            rememberedValue = z.f_2(initialValue,
                state,
                null)
            composer.b0(rememberedValue)
        }
        Q.d_2.f(composer, rememberedValue as b3.p<Any?, Any?, Any?>, initialValue)
        return (state)
    }

    fun getEdgeDistance(effect: EdgeEffect): Float {
        // EdgeEffect distance exists only from API 31; older versions report 0.
        if (Build.VERSION.SDK_INT >= 31) {
            return q1.c_2.b(effect)
        }
        return 0.0f
    }

    fun headersOf(vararg namesAndValues: String): w3.l_2 {
        // An odd count cannot pair every name with a value.
        if (namesAndValues.size % 2 != 0) {
            throw IllegalArgumentException("Expected alternating header names and values")
        }
        // Working on a copy leaves the caller's vararg array unchanged when entries are replaced.
        val headers: Array<String> = namesAndValues.clone() as Array<String>
        val size = headers.size
        for (index in 0 until size) {
            val header = headers[index]
                ?: throw IllegalArgumentException("Headers cannot be null")
            headers[index] = k3.i_2.O0(header).toString()
        }
        val lastIndex = E3.l_2.C(0,
            headers.size - 1,
            2)
        // Pairs are checked at even indices; with 4 entries, i takes 0 and 2.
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
        return w3.l_2(headers)
    }

    fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        // Before API 31 the legacy pull is used and the full delta is reported as consumed.
        if (Build.VERSION.SDK_INT >= 31) {
            return q1.c_2.c(effect, deltaDistance, displacement)
        }
        q1.b_2.a(effect, deltaDistance, displacement)
        return deltaDistance
    }

    fun runCatchingSuspend(
        scope: q_2,
        receiver: q_2,
        block: b3.p<Any?, Any?, Any?>,
    ): Any? {
        var result: Any?
        try {
            result = block.invoke(receiver, scope)
        } catch (th: Throwable) {
            result = t_2(th, false)
        }
        val suspended: Any = T2.a_2.COROUTINE_SUSPENDED
        // If the block suspended, or T returns B_2.e, the result is COROUTINE_SUSPENDED. A t_2
        // state rethrows its cause.
        if (result !== suspended) {
            val state: Any? = scope.T(result)
            if (state !== B_2.e) {
                if (state is t_2) {
                    throw state.a
                } else {
                    return B_2.y(state)
                }
            }
        }
        return suspended
    }
}
