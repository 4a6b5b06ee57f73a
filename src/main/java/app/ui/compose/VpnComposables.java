package app.ui.compose;

import A.O_2;
import A.V_2;
import A.x_2;

import B0.E_2;
import B0.I_2;
import B0.v0_2;

import C.H_2;
import C.s_2;

import C0.d1_2;

import K0.J_2;
import K0.K_2;

import L.q_2;

import N.o0_2;
import N.t0_2;
import N.u0_2;

import Q.P0_2;
import Q.T_2;
import Q.Z_2;
import Q.j0_2;
import Q.n0_2;
import Q.p;

import Q0.y_2;

import actions.ResourceLoader;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import c0.o_2;

import app.vpn.di.MultiLambda;

import j0.L_2;
import j0.u_2;

import j2.r_2;

import java.net.URI;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import m.N0_2;

import ru.fennevo.vpn.core.model.ConnectionState;
import ru.fennevo.vpn.core.model.VpnNode;

import app.support.ConnectionAction;
import screens.ConnectionActionButtonLambda;
import screens.SettingEditor;
import app.support.SettingsSectionContent;

import serverlist.RetryAction;
import serverlist.SubscriptionRetry;

import theme.ButtonStyle;
import app.ui.theme.ColorScheme;
import theme.ConnectionGlowDrawer;
import theme.ConnectionVisuals;
import app.ui.theme.DelegatingLambda;
import app.ui.theme.ThemedScreen;

import u.A_2;
import u.v_2;

import x.Q_2;

import z0.D_2;

/**
 * Holds shared static helpers. Subclasses supply getNextIndex and getPrevIndex, and the overrides
 * below build the M0.f_2 index navigation from those two.
 */
public abstract class VpnComposables implements M0.f_2 {
    public static k2.b_2 parseParcelable(byte[] bytes, Parcelable.Creator creator) {
        r_2.f(creator);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the read position at the end of the data. Without the rewind,
        // createFromParcel would read nothing.
        parcel.setDataPosition(0);
        k2.b_2 payload = (k2.b_2) creator.createFromParcel(parcel);
        // The parcel goes back to the pool only after the payload is built. The payload must not
        // read from it afterwards.
        parcel.recycle();
        return payload;
    }

    public static final void drawProgressArc(l0.d_2 drawScope, float radius, float startAngle, float sweepAngle, long color, float strokeWidth, long center) {
        // topLeft is center minus radius on each axis. Example: center (50, 50) and radius 10 give
        // (40, 40) with a 20 x 20 size.
        long topLeft = packFloats(i0.c_2.d(center) - radius, i0.c_2.e(center) - radius);
        float diameter = 2.0F * radius;
        drawScope.n0(color, startAngle, sweepAngle, topLeft, e3.a_2.d(diameter, diameter), 1.0F, new l0.h_2(strokeWidth, 0.0F, 1, 0, 26), null, 3);
    }

    public static final boolean intsEqual(int first, int second) {
        return first == second;
    }

    // Bit-level initial estimate followed by two Newton iterations.
    public static final float fastCbrt(float value) {
        float estimate = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(value) & 0x1ffffffffL) / 3) + 709952852);
        // Newton step for y³ = value, written as y - (y - value / y²) / 3. A second identical step
        // follows because one step from the bit-level guess is not close enough.
        float refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334F;
        return refined - (refined - value / (refined * refined)) * 0.33333334F;
    }

    public static final W1.g_2 getViewState(View view) {
        c3.j.e("<this>", view);
        return (W1.g_2) j3.l_2.e0(j3.l_2.i0(j3.l_2.f0(W1.h_2.f, view), W1.h_2.g));
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        f1.i_2 key = new f1.i_2(resources, theme);
        ColorStateList inflated = null;
        ColorStateList result;
        lookup: {
            // Every read and write of the shared cache happens under the same lock, f1.k_2.c.
            synchronized (f1.k_2.c) {
                SparseArray entries = (SparseArray) f1.k_2.b.get(key);
                if (entries != null && entries.size() > 0) {
                    f1.h_2 entry = (f1.h_2) entries.get(id);
                    if (entry != null) {
                        // An entry is reused only if it was built for the same configuration and
                        // the same theme. A null theme matches only a stored hash of 0.
                        if (entry.b.equals(resources.getConfiguration())
                                && (theme == null && entry.c == 0 || theme != null && entry.c == theme.hashCode())) {
                            result = entry.a;
                            break lookup;
                        }
                        // A stale entry for this id is dropped so the fresh result can replace it.
                        entries.remove(id);
                    }
                }
                result = null;
            }
        }
        if (result == null) {
            ThreadLocal typedValues = f1.k_2.a;
            // Reuses one TypedValue per thread, because getValue needs a target and this runs on
            // every lookup.
            TypedValue typedValue = (TypedValue) typedValues.get();
            if (typedValue == null) {
                typedValue = new TypedValue();
                typedValues.set(typedValue);
            }
            resources.getValue(id, typedValue, true);
            int type = typedValue.type;
            // Types 28 through 31 are the TypedValue color-int types. Those are plain colors, not
            // XML, so they skip inflation and go straight to the framework.
            if (type < 28 || type > 31) {
                XmlResourceParser xml = resources.getXml(id);
                try {
                    inflated = f1.c_2.a(resources, xml, theme);
                } catch (Exception e) {
                    // A failed inflation is not fatal: inflated stays null and the framework call
                    // below is tried instead.
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
                }
            }
            if (inflated != null) {
                synchronized (f1.k_2.c) {
                    WeakHashMap cache = f1.k_2.b;
                    SparseArray entries = (SparseArray) cache.get(key);
                    if (entries == null) {
                        entries = new SparseArray<>();
                        cache.put(key, entries);
                    }
                    // Only lists inflated here are cached. Framework results are returned without
                    // caching.
                    entries.append(id, new f1.h_2(inflated, key.a.getConfiguration(), theme));
                    result = inflated;
                }
            } else {
                result = resources.getColorStateList(id, theme);
            }
        }
        return result;
    }

    public static Drawable getDrawableCompat(Context context, int id) {
        return N0_2.b().c(context, id);
    }

    public static final v0_2 findModifierNode(I_2 layoutNode) {
        c0.n_2 head = (c0.n_2) layoutNode.A.f;
        c0.n_2 found = null;
        if ((head.h & 8) != 0) {
            // Depth-first walk over the modifier nodes that carry kind bit 8. Field h is tested as
            // a summary of the rest of the chain, so the walk stops once no later node has the
            // bit.
            search: for (; head != null; head = head.j_2) {
                if ((head.g & 8) != 0) {
                    c0.n_2 current = head;
                    S.d_2 stack = null;
                    while (current != null) {
                        if (current instanceof v0_2) {
                            // Returns the first such node whose Z() is true. The result is null
                            // when none qualifies.
                            if (((v0_2) current).Z()) {
                                found = current;
                                break search;
                            }
                        } else if ((current.g & 8) != 0 && current instanceof B0.m_2) {
                            c0.n_2 child = ((B0.m_2) current).s;
                            int count = 0;
                            for (; child != null; child = child.j_2) {
                                if ((child.g & 8) != 0) {
                                    // A single matching child is followed directly with no stack.
                                    // From the second child on, the current node and every further
                                    // child are pushed, and the stack is created lazily with room
                                    // for 16.
                                    if (++count == 1) {
                                        current = child;
                                    } else {
                                        if (stack == null) {
                                            stack = new S.d_2(new c0.n_2[16]);
                                        }
                                        if (current != null) {
                                            stack.b(current);
                                            current = null;
                                        }
                                        stack.b(child);
                                    }
                                }
                            }
                            if (count == 1) {
                                continue;
                            }
                        }
                        current = B0.f_2.f(stack);
                    }
                }
                if ((head.h & 8) == 0) {
                    break;
                }
            }
        }
        return (v0_2) found;
    }

    public static final K0.f_2 getSelectedText(y_2 textFieldValue) {
        K0.f_2 text = textFieldValue.a;
        long selection = textFieldValue.b;
        return text.subSequence(J_2.e(selection), J_2.d(selection));
    }

    public static v2.d_2 createLocalClient(Context context) {
        r_2.f(context);
        c2.i_2 options = new c2.i_2();
        return new v2.d_2(context, options);
    }

    public static final K0.f_2 getTextAfterCursor(y_2 textFieldValue, int maxChars) {
        K0.f_2 text = textFieldValue.a;
        long selection = textFieldValue.b;
        // The end is clamped to the text length, so maxChars may reach past the end. Example:
        // length 10, cursor 8, maxChars 5 returns characters 8 to 10.
        return text.subSequence(J_2.d(selection), Math.min(J_2.d(selection) + maxChars, textFieldValue.a.e.length()));
    }

    public static final K0.f_2 getTextBeforeCursor(y_2 textFieldValue, int maxChars) {
        K0.f_2 text = textFieldValue.a;
        long selection = textFieldValue.b;
        // The start is clamped to 0, so asking for more characters than precede the cursor returns
        // all of them.
        return text.subSequence(Math.max(0, J_2.e(selection) - maxChars), J_2.e(selection));
    }

    public static final boolean hasLinkAnnotation(K0.f_2 text) {
        int length = text.e.length();
        List annotations = text.h;
        if (annotations != null) {
            int size = annotations.size();
            for (int index = 0; index < size; index++) {
                K0.d_2 range = (K0.d_2) annotations.get(index);
                // Returns true as soon as one annotation of type K0.l_2 passes K0.g_2.c against
                // the whole text. A null annotation list gives false.
                if (range.a instanceof K0.l_2 && K0.g_2.c(0, length, range.b, range.c)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static S2.c_2 interceptedContinuation(S2.c_2 continuation) {
        c3.j.e("<this>", continuation);
        U2.c_2 baseContinuation = continuation instanceof U2.c_2 ? (U2.c_2) continuation : null;
        if (baseContinuation != null) {
            // A base continuation is replaced by its intercepted form when it has one. Anything
            // else is returned as given.
            S2.c_2 intercepted = baseContinuation.intercepted();
            if (intercepted != null) {
                return intercepted;
            }
        }
        return continuation;
    }

    public static final boolean isNaNPacked(long packed) {
        // Each 32-bit half becomes zero exactly when that float's exponent bits are all set, which
        // is the case for infinity and NaN.
        long exponents = (packed & 0x7f8000007f800000L) ^ 0x7f8000007f800000L;
        // Zero-half test: subtracting 1 from each half sets a half's top bit only when that half
        // was zero. So this returns true only when neither float is infinite or NaN, and false if
        // either one is.
        return ((~exponents) & (exponents - 4294967297L) & 0x8000000080000000L) == 0L;
    }

    public static final boolean isSpecifiedSize(long packed) {
        // Sign bits of both halves are masked off before comparing, so the sentinel matches
        // whatever its sign. isUnspecifiedSize is the exact negation of this test.
        return (packed & 0x7fffffff7fffffffL) != 9205357640488583168L;
    }

    public static boolean isPaymentConfigEnabled() {
        return PaymentConfig.enabled;
    }

    public static final boolean isUnspecifiedSize(long packed) {
        return (packed & 0x7fffffff7fffffffL) == 9205357640488583168L;
    }

    public static final o_2 composeWithState(o_2 modifier, s_2 scrollState, C.o_2 orientation, boolean reverse, W0.k_2 direction, Q_2 scrollConfig, boolean enabled, p composer, int changed) {
        if (!enabled) {
            // Both branches pass their own key to R and close with p(false), keeping the calls
            // paired whichever branch runs.
            composer.R(-1890658823);
            composer.p(false);
        } else {
            composer.R(-1890632411);
            // For each parameter, the remembered element is invalid if its slot says "changed", or
            // if the slot is undecided and composer.f or composer.g reports a new value.
            int invalid = ((changed & 0x70 ^ 0x30) > 32 && composer.f(scrollState) || (changed & 0x30) == 32 ? 1 : 0)
                    | ((changed & 0x380 ^ 0x180) > 256 && composer.f(orientation) || (changed & 0x180) == 256 ? 1 : 0)
                    | ((changed & 0x1c00 ^ 0xc00) > 2048 && composer.g(reverse) || (changed & 0xc00) == 2048 ? 1 : 0)
                    | ((0xe000 & changed ^ 0x6000) > 16384 && composer.f(direction) || (changed & 0x6000) == 16384 ? 1 : 0)
                    | (((0x70000 & changed ^ 0x30000) <= 131072 || !composer.f(scrollConfig)) && (changed & 0x30000) != 131072 ? 0 : 1);
            Object remembered = composer.H();
            // The element is rebuilt only when a parameter changed or the slot is still empty.
            // Otherwise the same instance is reused.
            if (invalid != 0 || remembered == Q.l_2.a) {
                remembered = new C.r_2(scrollState, orientation, reverse, direction, scrollConfig);
                composer.b0(remembered);
            }
            modifier = modifier.e((C.r_2) remembered);
            composer.p(false);
        }
        return modifier;
    }

    public static final float lerpFloat(float start, float stop, float fraction) {
        // fraction 0 yields start and fraction 1 yields stop. Example: lerpFloat(10, 20, 0.25) =
        // 12.5.
        return fraction * stop + (1 - fraction) * start;
    }

    public static final int lerpInt(float fraction, int start, int stop) {
        // Rounds the scaled difference half-up. Example: lerpInt(0.5, 0, 5) = round(2.5) = 3.
        return start + (int) Math.round((double) (stop - start) * fraction);
    }

    public static List singletonListOf(Object element) {
        // Collections.singletonList is immutable, so callers cannot add or remove elements.
        List list = Collections.singletonList(element);
        c3.j.d("singletonList(...)", list);
        return list;
    }

    public static void walkParentViews(InputConnection inputConnection, EditorInfo editorInfo, TextView textView) {
        if (inputConnection != null && editorInfo.hintText == null) {
            for (ViewParent parent = textView.getParent(); parent instanceof View; parent = parent.getParent()) {
            }
        }
    }

    public static final void ConnectionStatusCard(ConnectionState state, String title, String subtitle, String statusText, b3.a_2 onClick, o_2 modifier, p composer, int changed) {
        c3.j.e("title", title);
        c3.j.e("subtitle", subtitle);
        c3.j.e("onClick", onClick);
        composer.T(-1773365110);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(subtitle) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(statusText) ? 2048 : 1024;
        }
        // Each parameter has a 3-bit slot in changed. When the caller leaves a slot at 0, it is
        // filled here with 4 if the value differs from last time or 2 if it does not.
        int dirtyAll = ((changed & 0x6000) == 0 ? dirty | (composer.h(onClick) ? 16384 : 8192) : dirty) | 0x30000;
        o_2 usedModifier;
        // Skips only when every parameter slot reads as unchanged and composer.y() allows it. The
        // modifier slot is forced to 0x30000 above, so it never blocks skipping.
        if ((dirtyAll & 0x12493) == 74898 && composer.y()) {
            composer.M();
            usedModifier = modifier;
        } else {
            c0.l_2 companion = c0.l_2.a;
            ColorScheme colors = (ColorScheme) composer.k(ThemedScreen.LocalColors);
            ConnectionVisuals visuals;
            switch (state) {
                case Disconnected:
                    visuals = new ConnectionVisuals(L_2.d(4289310650L), L_2.d(4293125866L), L_2.d(4287402911L), 0.08F, 0.38F, 238.0F,
                            3600, 7600, 2600, 0.48F);
                    break;
                case Connecting:
                    visuals = new ConnectionVisuals(colors.warning, colors.accent, colors.warning, 0.2F, 0.64F, 276.0F, 920, 980, 820, 0.78F);
                    break;
                case Disconnecting:
                    visuals = new ConnectionVisuals(L_2.d(4290758095L), colors.accent, L_2.d(4288324270L), 0.12F, 0.48F, 248.0F, 1500, 2200,
                            1400, 0.62F);
                    break;
                case Connected:
                    visuals = new ConnectionVisuals(colors.success, L_2.d(4282574032L), L_2.d(4284800443L), 0.19F, 0.52F, 326.0F, 4300, 6800,
                            3100, 0.62F);
                    break;
                case Error:
                    visuals = new ConnectionVisuals(colors.error, L_2.d(4294947236L), colors.error, 0.14F, 0.5F, 214.0F, 2600, 3600, 1800, 0.54F);
                    break;
                default:
                    // Only reached for a constant added to ConnectionState later. A null state
                    // fails earlier, since switching on a null enum throws NullPointerException.
                    throw new D2.d_2();
            }
            u.J_2 transition = u.d_2.o("connect-control", composer, 0);
            d1_2 linearEasing = A_2.b;
            // wave and orbit run from 0 to 1 with linear easing, and breath from 0.94 to 1.06 with
            // its own easing. Each period comes from the visuals chosen above.
            float wave = ((Number) u.d_2.f(transition, 0.0F, 1.0F, u.d_2.n(u.d_2.q(visuals.waveDurationMs, 2, linearEasing), 1, 4), "connect-wave", composer,
                    29112, 0).h.getValue()).floatValue();
            float orbit = ((Number) u.d_2.f(transition, 0.0F, 1.0F, u.d_2.n(u.d_2.q(visuals.orbitDurationMs, 2, linearEasing), 1, 4), "connect-orbit",
                    composer, 29112, 0).h.getValue()).floatValue();
            v_2 breathEasing = A_2.a;
            float breath = ((Number) u.d_2.f(transition, 0.94F, 1.06F, u.d_2.n(u.d_2.q(visuals.breathDurationMs, 2, breathEasing), 2, 4),
                    "connect-breath", composer, 29112, 0).h.getValue()).floatValue();
            o_2 sized = androidx.compose.foundation.layout.c_2.i(companion, 236);
            composer.R(-760591975);
            Object remembered = composer.H();
            T_2 empty = Q.l_2.a;
            if (remembered == empty) {
                // Remembered so the clickable receives the same interaction source instance on
                // every recomposition.
                remembered = new z.j();
                composer.b0(remembered);
            }
            z.j interactionSource = (z.j) remembered;
            composer.p(false);
            o_2 clickable = androidx.compose.foundation.a_2.d(sized, interactionSource, null, false, null, null, onClick, 28);
            D_2 boxPolicy = A.o_2.e(c0.b_2.i, false);
            int boxKey = composer.P;
            j0_2 boxLocals = composer.m();
            o_2 boxModifier = c0.a_2.d(composer, clickable);
            B0.j.a.getClass();
            B0.n_2 nodeFactory = B0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            B0.h_2 setMeasurePolicy = B0.i_2.e;
            Q.d_2.T(composer, setMeasurePolicy, boxPolicy);
            B0.h_2 setLocals = B0.i_2.d;
            Q.d_2.T(composer, setLocals, boxLocals);
            B0.h_2 setKeyHash = B0.i_2.f;
            if (composer.O || !c3.j.a(composer.H(), boxKey)) {
                f.e_2.k(boxKey, composer, boxKey, setKeyHash);
            }
            B0.h_2 setModifier = B0.i_2.c;
            Q.d_2.T(composer, setModifier, boxModifier);
            o_2 canvasModifier = androidx.compose.foundation.layout.a_2.a.b();
            composer.R(1945982262);
            // orbit, wave and breath change as the transition runs, so while it animates this key
            // set rebuilds the drawer on nearly every frame.
            boolean drawerInvalid = composer.c(orbit) | composer.f(visuals) | composer.c(breath) | composer.c(wave) | composer.f(colors);
            Object drawer = composer.H();
            if (drawerInvalid || drawer == empty) {
                drawer = new ConnectionGlowDrawer(orbit, visuals, breath, colors, wave);
                composer.b0(drawer);
            }
            b3.l_2 onDraw = (b3.l_2) drawer;
            composer.p(false);
            n1.Q_2.a(canvasModifier, onDraw, composer, 0);
            c0.e_2 centerHorizontally = c0.b_2.q;
            x_2 columnPolicy = A.v_2.a(A.j.g(6), centerHorizontally, composer, 54);
            int columnKey = composer.P;
            j0_2 columnLocals = composer.m();
            o_2 columnModifier = c0.a_2.d(composer, companion);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            Q.d_2.T(composer, setMeasurePolicy, columnPolicy);
            Q.d_2.T(composer, setLocals, columnLocals);
            if (composer.O || !c3.j.a(composer.H(), columnKey)) {
                f.e_2.k(columnKey, composer, columnKey, setKeyHash);
            }
            Q.d_2.T(composer, setModifier, columnModifier);
            P0_2 typography = u0_2.a;
            K_2 titleStyle = ((t0_2) composer.k(typography)).g;
            o0_2.b(title, null, colors.textPrimary, 0L, null, null, null, 0L, null, new V0.i_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer,
                    dirtyAll >> 3 & 0xe, 0, 65018);
            K_2 subtitleStyle = ((t0_2) composer.k(typography)).k;
            V0.i_2 centerAlign = new V0.i_2(3);
            o0_2.b(subtitle, null, colors.textSecondary, 0L, null, null, null, 0L, null, centerAlign, 0L, 0, false, 0, 0, null, subtitleStyle, composer,
                    dirtyAll >> 6 & 0xe, 0, 65018);
            composer.R(-968501886);
            if (!k3.i_2.z0(statusText)) {
                K_2 statusStyle = ((t0_2) composer.k(typography)).m;
                o0_2.b(statusText, null, u_2.b(0.92F, visuals.highlightColor), 0L, null, null, null, 0L, null, new V0.i_2(3), 0L, 0, false, 0, 0,
                        null, statusStyle, composer, dirtyAll >> 9 & 0xe, 0, 65018);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
            usedModifier = companion;
        }
        n0_2 recomposeScope = composer.s();
        if (recomposeScope != null) {
            // The restart lambda captures the original changed flags, so a restarted call
            // recomputes its dirty bits the same way.
            recomposeScope.d = new ConnectionAction(state, title, subtitle, statusText, onClick, usedModifier, changed);
        }
    }

    public static final void ConnectionActionButton(boolean connected, b3.a_2 onClick, p composer, int changed) {
        composer.T(-446897781);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(connected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onClick) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.y()) {
            composer.M();
        } else {
            ColorScheme colors = (ColorScheme) composer.k(ThemedScreen.LocalColors);
            c0.l_2 companion = c0.l_2.a;
            o_2 container = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.b(companion,
                    1.0F), colors.surface, G.e_2.a(24)), 18);
            x_2 columnPolicy = A.v_2.a(A.j.g(14), c0.b_2.p, composer, 6);
            int columnKey = composer.P;
            j0_2 columnLocals = composer.m();
            o_2 columnModifier = c0.a_2.d(composer, container);
            B0.j.a.getClass();
            B0.n_2 nodeFactory = B0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            Q.d_2.T(composer, B0.i_2.e, columnPolicy);
            Q.d_2.T(composer, B0.i_2.d, columnLocals);
            B0.h_2 setKeyHash = B0.i_2.f;
            if (composer.O || !c3.j.a(composer.H(), columnKey)) {
                f.e_2.k(columnKey, composer, columnKey, setKeyHash);
            }
            Q.d_2.T(composer, B0.i_2.c, columnModifier);
            String message = connected ? E_2.e(composer, 359454032, 2131624235, composer, false) : E_2.e(composer, 359531346, 2131624228, composer, false);
            K_2 messageStyle = ((t0_2) composer.k(u0_2.a)).k;
            o0_2.b(message, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 65530);
            o_2 buttonModifier = androidx.compose.foundation.layout.c_2.b(companion, 1.0F);
            // dirty & 0x70 passes onClick's slot through unchanged, because onClick is the second
            // argument here too.
            ButtonComposable.ActionButton(e3.a_2.Z(2131624238, composer), onClick, buttonModifier, false, ButtonStyle.Secondary, composer, dirty & 0x70 | 0x6180, 8);
            composer.p(true);
        }
        n0_2 recomposeScope = composer.s();
        if (recomposeScope != null) {
            recomposeScope.d = new ConnectionActionButtonLambda(connected, onClick, changed, 1);
        }
    }

    public static final void LoadingIndicator(int changed, p composer) {
        composer.T(-1142354361);
        // This call has no parameters, so changed is 0 whenever the caller has nothing new and the
        // group may be skipped.
        if (changed == 0 && composer.y()) {
            composer.M();
        } else {
            ColorScheme colors = (ColorScheme) composer.k(ThemedScreen.LocalColors);
            A.g_2 spacing = A.j.g(8);
            c0.l_2 companion = c0.l_2.a;
            x_2 columnPolicy = A.v_2.a(spacing, c0.b_2.p, composer, 6);
            int columnKey = composer.P;
            j0_2 columnLocals = composer.m();
            o_2 columnModifier = c0.a_2.d(composer, companion);
            B0.j.a.getClass();
            B0.n_2 nodeFactory = B0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            Q.d_2.T(composer, B0.i_2.e, columnPolicy);
            Q.d_2.T(composer, B0.i_2.d, columnLocals);
            B0.h_2 setKeyHash = B0.i_2.f;
            if (composer.O || !c3.j.a(composer.H(), columnKey)) {
                f.e_2.k(columnKey, composer, columnKey, setKeyHash);
            }
            Q.d_2.T(composer, B0.i_2.c, columnModifier);
            String heading = e3.a_2.Z(2131624241, composer);
            P0_2 typography = u0_2.a;
            K_2 headingStyle = ((t0_2) composer.k(typography)).e;
            o0_2.b(heading, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, composer, 0, 0, 65530);
            String description = e3.a_2.Z(2131624240, composer);
            K_2 descriptionStyle = ((t0_2) composer.k(typography)).k;
            o0_2.b(description, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65530);
            composer.p(true);
        }
        n0_2 recomposeScope = composer.s();
        if (recomposeScope != null) {
            recomposeScope.d = new SettingEditor(changed, 1);
        }
    }

    public static final void setViewState(View view, W1.g_2 state) {
        c3.j.e("<this>", view);
        // Stored under a fixed view tag id, so each view holds at most one state and a new call
        // replaces it.
        view.setTag(2131296456, state);
    }

    public static final void ProgressRing(float pageSpacing, int beyondViewportPageCount, int changed, int changed1, O_2 contentPadding, D.e_2 state,
            D.m_2 pageSize, p composer, Y.a_2 content, b3.l_2 key, c0.f_2 verticalAlignment, o_2 modifier, u0.a_2 nestedScrollConnection,
            y.h_2 flingBehavior, y.m_2 snapPosition, boolean userScrollEnabled, boolean reverseLayout) {
        composer.T(1870896258);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.f(state) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int dirtyModifier = ((changed & 0x30) == 0 ? dirty | (composer.f(modifier) ? 32 : 16) : dirty) | 0x1b6d80;
        int dirtyAll = ((changed & 0xc00000) == 0 ? dirtyModifier | (composer.f(flingBehavior) ? 8388608 : 4194304) : dirtyModifier) | 0x36000000;
        int dirty1 = ((changed1 & 0x30) == 0 ? changed1 | 0x16 : changed1 | 6) | 0x180;
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.h(content) ? 2048 : 1024;
        }
        O_2 usedPadding;
        D.m_2 usedPageSize;
        b3.l_2 usedKey;
        c0.f_2 usedAlignment;
        u0.a_2 usedConnection;
        y.m_2 usedSnapPosition;
        if ((0x12492493 & dirtyAll) == 306783378 && (dirty1 & 0x493) == 1170 && composer.y()) {
            composer.M();
            usedPadding = contentPadding;
            usedPageSize = pageSize;
            usedKey = key;
            usedAlignment = verticalAlignment;
            usedConnection = nestedScrollConnection;
            usedSnapPosition = snapPosition;
        } else {
            composer.O();
            int dirtyDefaults;
            // Caller values are kept only when bit 1 of changed is set and composer.x() is false.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.M();
                usedPadding = contentPadding;
                usedPageSize = pageSize;
                usedKey = key;
                usedAlignment = verticalAlignment;
                usedSnapPosition = snapPosition;
                dirtyDefaults = dirty1 & ~0x70;
                usedConnection = nestedScrollConnection;
            } else {
                // On this path every defaultable argument is overwritten, including pageSpacing,
                // beyondViewportPageCount and reverseLayout, whatever the caller passed.
                beyondViewportPageCount = 0;
                float zero = 0;
                usedPadding = new O_2(zero, zero, zero, zero);
                usedPageSize = D.m_2.a;
                pageSpacing = 0;
                usedAlignment = c0.b_2.o;
                int stateDirty = dirtyAll & 0xe | 0x1b0;
                int invalid = (stateDirty & 0xe ^ 6) > 4 && composer.f(state) || (stateDirty & 6) == 4 ? 1 : 0;
                Object remembered = composer.H();
                // The nested-scroll connection is remembered per pager state and rebuilt only when
                // state changes.
                if (invalid != 0 || remembered == Q.l_2.a) {
                    remembered = new D.a_2(state);
                    composer.b0(remembered);
                }
                usedConnection = (D.a_2) remembered;
                usedSnapPosition = y.m_2.a;
                usedKey = null;
                reverseLayout = false;
                dirtyDefaults = dirty1 & ~0x70;
                userScrollEnabled = true;
            }
            composer.q();
            int shiftedRight = dirtyAll >> 6;
            int shiftedLeft = dirtyAll << 9;
            int defaultsShifted = dirtyDefaults << 6;
            p2.a_2.v(pageSpacing, beyondViewportPageCount,
                    dirtyAll & 0x380 | (dirtyAll >> 3 & 0xe | 0x6000 | dirtyAll << 3 & 0x70) | dirtyAll >> 18 & 0x1c00 | shiftedRight & 0x70000
                    | shiftedRight & 0x380000 | shiftedLeft & 0x1c00000 | shiftedLeft & 0xe000000 | dirtyAll << 18 & 0x70000000,
                    dirtyDefaults << 3 & 0x70 | 0x180 | dirtyAll >> 9 & 0x1c00 | 0xe000 & defaultsShifted | defaultsShifted & 0x70000, usedPadding, state,
                    usedPageSize, composer, content, usedKey, usedAlignment, modifier, usedConnection, flingBehavior, usedSnapPosition, reverseLayout,
                    userScrollEnabled);
        }
        n0_2 recomposeScope = composer.s();
        if (recomposeScope != null) {
            // The restart lambda captures the values actually used, so defaults chosen above are
            // replayed and not recomputed.
            recomposeScope.d = new D.f_2(state, modifier, usedPadding, usedPageSize, beyondViewportPageCount, pageSpacing, usedAlignment, flingBehavior,
                    userScrollEnabled, reverseLayout, usedKey, usedConnection, usedSnapPosition, content, changed, changed1);
        }
    }

    public static final void setIntArgument(R.D_2 argumentHolder, int index, int value) {
        // Java masks int shift counts to 5 bits, so index must be below 32. Index 32 would reuse
        // the bit of index 0.
        int mask = 1 << index;
        int pushed = argumentHolder.i;
        // Each argument index may be pushed once per operation. A second push of the same index is
        // rejected before any slot is written.
        if ((pushed & mask) != 0) {
            Q.d_2.V("Already pushed argument " + argumentHolder.P().b(index));
            // Only reached if V returns. throw null then raises NullPointerException.
            throw null;
        }
        argumentHolder.i = mask | pushed;
        // The slots of the current operation end at f, so its first argument sits P().a slots
        // before f.
        argumentHolder.e[(argumentHolder.f - argumentHolder.P().a) + index] = value;
    }

    public static final void InfoChip(String text, boolean highlighted, p composer, int changed, int defaults) {
        composer.T(662179175);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.f(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int highlightedDefault = defaults & 2;
        // Bit 2 of defaults means the caller omitted highlighted. Its slot is forced to "static",
        // and the value becomes false below.
        if (highlightedDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.g(highlighted) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.y()) {
            composer.M();
        } else {
            if (highlightedDefault != 0) {
                highlighted = false;
            }
            ColorScheme colors = (ColorScheme) composer.k(ThemedScreen.LocalColors);
            long background = highlighted ? colors.accent : colors.surfaceMuted;
            long textColor = highlighted ? colors.onAccent : colors.textSecondary;
            o0_2.b(text,
                    androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.a_2.b(c0.l_2.a, background,
                    G.e_2.a(999)), 12, 7), textColor, 0L, null, null, null, 0L, null, null, 0L, 1, false, 1, 0, null,
                    ((t0_2) composer.k(u0_2.a)).m, composer, dirty & 0xe, 3504, 51192);
        }
        n0_2 recomposeScope = composer.s();
        if (recomposeScope != null) {
            recomposeScope.d = new DelegatingLambda(text, highlighted, changed, defaults, 1);
        }
    }

    public static final void setObjectArgument(R.D_2 argumentHolder, int index, Object value) {
        int mask = 1 << index;
        int pushed = argumentHolder.j_2;
        // Same one-push-per-index rule as setIntArgument, tracked in a separate mask for object
        // arguments.
        if ((pushed & mask) != 0) {
            Q.d_2.V("Already pushed argument " + argumentHolder.P().c(index));
            throw null;
        }
        argumentHolder.j_2 = mask | pushed;
        argumentHolder.g[(argumentHolder.h - argumentHolder.P().b) + index] = value;
    }

    public static final void LazyItemsList(i3.d_2 itemsFlow, o_2 modifier, C.O_2 listState, b3.p itemContent, p composer, int changed) {
        composer.T(2002163445);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(itemsFlow) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(listState) ? 256 : 128;
        }
        if ((((changed & 0xc00) == 0 ? dirty | (composer.h(itemContent) ? 2048 : 1024) : dirty) & 0x493) == 1170 && composer.y()) {
            composer.M();
        } else {
            // The flow is collected into composition state. The list below recomposes from its
            // latest value.
            Z_2 items = Q.d_2.P(itemsFlow, composer);
            a.a_2.c(Y.f_2.b(-1488997347, new androidx.compose.foundation.lazy.layout.b_2(listState, modifier, itemContent, items), composer), composer, 6);
        }
        n0_2 recomposeScope = composer.s();
        if (recomposeScope != null) {
            recomposeScope.d = new H_2(itemsFlow, modifier, listState, itemContent, changed, 0);
        }
    }

    public static void nullOutElement(int index, Object[] array) {
        c3.j.e("array", array);
        // Indices at or past the end are ignored. A negative index still throws
        // ArrayIndexOutOfBoundsException.
        if (index < array.length) {
            array[index] = null;
        }
    }

    public static final long packFloats(float first, float second) {
        long firstBits = Float.floatToRawIntBits(first);
        // The int bits are masked to 32 bits so a negative second float cannot sign-extend over
        // the first. Example: packFloats(1f, 2f) = 0x3F800000_40000000.
        return Float.floatToRawIntBits(second) & 0xffffffffL | firstBits << 32;
    }

    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final I0.n_2 createModifierDelegate(I_2 layoutNode, boolean mergingEnabled) {
        c0.n_2 head = (c0.n_2) layoutNode.A.f;
        c0.n_2 found = null;
        if ((head.h & 8) != 0) {
            search: for (; head != null; head = head.j_2) {
                if ((head.g & 8) != 0) {
                    c0.n_2 current = head;
                    S.d_2 stack = null;
                    while (current != null) {
                        if (current instanceof v0_2) {
                            // Unlike findModifierNode, the first node of type v0_2 is taken
                            // without any further check.
                            found = current;
                            break search;
                        }
                        if ((current.g & 8) != 0 && current instanceof B0.m_2) {
                            c0.n_2 child = ((B0.m_2) current).s;
                            int count = 0;
                            for (; child != null; child = child.j_2) {
                                if ((child.g & 8) != 0) {
                                    if (++count == 1) {
                                        current = child;
                                    } else {
                                        if (stack == null) {
                                            stack = new S.d_2(new c0.n_2[16]);
                                        }
                                        if (current != null) {
                                            stack.b(current);
                                            current = null;
                                        }
                                        stack.b(child);
                                    }
                                }
                            }
                            if (count == 1) {
                                continue;
                            }
                        }
                        current = B0.f_2.f(stack);
                    }
                }
                if ((head.h & 8) == 0) {
                    break;
                }
            }
        }
        // found must be non-null here, because its field e is read next. A layout node with no
        // v0_2 node in its chain cannot reach this line.
        c3.j.b(found);
        c0.n_2 outerNode = found.e;
        I0.i_2 config = layoutNode.o();
        c3.j.b(config);
        return new I0.n_2(outerNode, mergingEnabled, layoutNode, config);
    }

    public static final void throwIfFailure(Object result) {
        try {
            if (result instanceof O2.j) {
                // A failure value is rethrown as its stored throwable. The catch exists only so
                // checked throwables can pass through without being declared.
                throw ((O2.j) result).e;
            }
        } catch (Throwable th) {
            // rethrowUnchecked never returns, so this throw only satisfies the compiler.
            throw rethrowUnchecked(th);
        }
    }

    public static final void ServerNodeCard(VpnNode node, boolean selected, b3.a_2 onClick, p composer, int changed) {
        composer.T(-1271445991);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(node) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(selected) ? 32 : 16;
        }
        if ((((changed & 0x180) == 0 ? dirty | (composer.h(onClick) ? 256 : 128) : dirty) & 0x93) == 146 && composer.y()) {
            composer.M();
        } else {
            ColorScheme colors = (ColorScheme) composer.k(ThemedScreen.LocalColors);
            c0.l_2 companion = c0.l_2.a;
            o_2 card = androidx.compose.foundation.a_2.b(a.a_2.t(androidx.compose.foundation.layout.c_2.b(companion, 1.0F),
                    G.e_2.a(24)), colors.surface, L_2.a);
            composer.R(1298360938);
            Object remembered = composer.H();
            if (remembered == Q.l_2.a) {
                remembered = new z.j();
                composer.b0(remembered);
            }
            z.j interactionSource = (z.j) remembered;
            composer.p(false);
            o_2 padded = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.a_2.d(card, interactionSource, null, false,
                    null, null, onClick, 28), 18);
            A.g_2 columnSpacing = A.j.g(14);
            c0.e_2 startAlignment = c0.b_2.p;
            x_2 columnPolicy = A.v_2.a(columnSpacing, startAlignment, composer, 6);
            int columnKey = composer.P;
            j0_2 columnLocals = composer.m();
            o_2 columnModifier = c0.a_2.d(composer, padded);
            B0.j.a.getClass();
            B0.n_2 nodeFactory = B0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            B0.h_2 setMeasurePolicy = B0.i_2.e;
            Q.d_2.T(composer, setMeasurePolicy, columnPolicy);
            B0.h_2 setLocals = B0.i_2.d;
            Q.d_2.T(composer, setLocals, columnLocals);
            B0.h_2 setKeyHash = B0.i_2.f;
            if (composer.O || !c3.j.a(composer.H(), columnKey)) {
                f.e_2.k(columnKey, composer, columnKey, setKeyHash);
            }
            B0.h_2 setModifier = B0.i_2.c;
            Q.d_2.T(composer, setModifier, columnModifier);
            o_2 fillWidth = androidx.compose.foundation.layout.c_2.b(companion, 1.0F);
            A.e_2 spaceBetween = A.j.e;
            c0.f_2 centerVertically = c0.b_2.o;
            V_2 headerPolicy = A.T_2.a(spaceBetween, centerVertically, composer, 54);
            int headerKey = composer.P;
            j0_2 headerLocals = composer.m();
            o_2 headerModifier = c0.a_2.d(composer, fillWidth);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            Q.d_2.T(composer, setMeasurePolicy, headerPolicy);
            Q.d_2.T(composer, setLocals, headerLocals);
            if (composer.O || !c3.j.a(composer.H(), headerKey)) {
                f.e_2.k(headerKey, composer, headerKey, setKeyHash);
            }
            Q.d_2.T(composer, setModifier, headerModifier);
            o_2 weighted = A.W_2.a();
            x_2 infoPolicy = A.v_2.a(A.j.g(4), startAlignment, composer, 6);
            int infoKey = composer.P;
            j0_2 infoLocals = composer.m();
            o_2 infoModifier = c0.a_2.d(composer, weighted);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            Q.d_2.T(composer, setMeasurePolicy, infoPolicy);
            Q.d_2.T(composer, setLocals, infoLocals);
            if (composer.O || !c3.j.a(composer.H(), infoKey)) {
                f.e_2.k(infoKey, composer, infoKey, setKeyHash);
            }
            Q.d_2.T(composer, setModifier, infoModifier);
            V_2 titlePolicy = A.T_2.a(A.j.g(8), centerVertically, composer, 54);
            int titleKey = composer.P;
            j0_2 titleLocals = composer.m();
            o_2 titleModifier = c0.a_2.d(composer, companion);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            Q.d_2.T(composer, setMeasurePolicy, titlePolicy);
            Q.d_2.T(composer, setLocals, titleLocals);
            if (composer.O || !c3.j.a(composer.H(), titleKey)) {
                f.e_2.k(titleKey, composer, titleKey, setKeyHash);
            }
            Q.d_2.T(composer, setModifier, titleModifier);
            // Locale.ROOT keeps upper-casing independent of the device locale. Turkish rules, for
            // example, would map 'i' to a dotted capital that fails the letter check.
            String countryCode = k3.i_2.O0(node.getCountryCode()).toString().toUpperCase(Locale.ROOT);
            c3.j.d("toUpperCase(...)", countryCode);
            String flag;
            flagBuilt: {
                notLetters: {
                    if (countryCode.length() == 2) {
                        for (int index = 0; index < countryCode.length(); index++) {
                            char letter = countryCode.charAt(index);
                            // '[' is the character right after 'Z', so only exactly two letters A
                            // to Z make a flag. Any other code gives an empty string.
                            if ('A' > letter || letter >= '[') {
                                break notLetters;
                            }
                        }
                        // Shift 'A'..'Z' to the regional indicator symbols that form a flag emoji.
                        char[] firstSymbol = Character.toChars(countryCode.charAt(0) + 127397);
                        // Example: "DE" maps to U+1F1E9 and U+1F1EA. Both lie above the BMP, so
                        // each toChars call returns a surrogate pair.
                        char[] secondSymbol = Character.toChars(countryCode.charAt(1) + 127397);
                        c3.j.b(firstSymbol);
                        String firstText = new String(firstSymbol);
                        c3.j.b(secondSymbol);
                        flag = firstText.concat(new String(secondSymbol));
                        break flagBuilt;
                    }
                }
                flag = "";
            }
            P0_2 typography = u0_2.a;
            K_2 flagStyle = ((t0_2) composer.k(typography)).g;
            o0_2.b(flag, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, flagStyle, composer, 0, 3072,
                    57338);
            String region = node.getRegion();
            K_2 regionStyle = ((t0_2) composer.k(typography)).g;
            o0_2.b(region, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, regionStyle, composer, 0, 3120,
                    55290);
            composer.p(true);
            String code = k3.i_2.O0(node.getCountryCode()).toString().toUpperCase(Locale.ROOT);
            c3.j.d("toUpperCase(...)", code);
            boolean codeBlank = k3.i_2.z0(code);
            String loadText = null;
            // Joins a fixed label with the code using " • ". The code is replaced by null when the
            // k3.i_2.z0 check on it holds.
            String caption = P2.n_2.E0(P2.l_2.G0(new String[]{"Acme", codeBlank ? null : code}), " \u2022 ", null, null, null, 62);
            K_2 captionStyle = ((t0_2) composer.k(typography)).k;
            o0_2.b(caption, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 65530);
            composer.p(true);
            Number latencyMs = node.getLatencyMs();
            composer.R(-1996048063);
            String latencyText;
            if (latencyMs == null) {
                latencyText = null;
            } else {
                latencyText = e3.a_2.a0(2131624230, new Object[]{latencyMs.intValue()}, composer);
            }
            composer.p(false);
            composer.R(-1996048503);
            // A node without latency falls back to a separate resource string. The chip therefore
            // always gets text.
            String latencyLabel = latencyText == null ? e3.a_2.Z(2131624231, composer) : latencyText;
            composer.p(false);
            InfoChip(latencyLabel, false, composer, 0, 2);
            composer.p(true);
            o_2 chipsScroll = o2.a_2.j(o2.a_2.n(composer));
            V_2 chipsPolicy = A.T_2.a(A.j.g(10), c0.b_2.n, composer, 6);
            int chipsKey = composer.P;
            j0_2 chipsLocals = composer.m();
            o_2 chipsModifier = c0.a_2.d(composer, chipsScroll);
            B0.j.a.getClass();
            B0.n_2 chipsFactory = B0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(chipsFactory);
            } else {
                composer.e0();
            }
            Q.d_2.T(composer, B0.i_2.e, chipsPolicy);
            Q.d_2.T(composer, B0.i_2.d, chipsLocals);
            B0.h_2 chipsKeyHash = B0.i_2.f;
            if (composer.O || !c3.j.a(composer.H(), chipsKey)) {
                f.e_2.k(chipsKey, composer, chipsKey, chipsKeyHash);
            }
            Q.d_2.T(composer, B0.i_2.c, chipsModifier);
            composer.R(-1996036680);
            if (selected) {
                // changed 48 sets the highlighted slot to 0x30, so InfoChip never compares that
                // constant true.
                InfoChip(e3.a_2.Z(2131624239, composer), true, composer, 48, 0);
            }
            composer.p(false);
            Number loadPercent = node.getLoadPercent();
            composer.R(-1996028866);
            if (loadPercent != null) {
                loadText = e3.a_2.a0(2131624233, new Object[]{loadPercent.intValue()}, composer);
            }
            composer.p(false);
            composer.R(-1996029371);
            // Same fallback as latency: a null load percent shows a separate resource string.
            String loadLabel = loadText == null ? e3.a_2.Z(2131624234, composer) : loadText;
            composer.p(false);
            InfoChip(loadLabel, false, composer, 0, 2);
            composer.p(true);
            composer.p(true);
        }
        n0_2 recomposeScope = composer.s();
        if (recomposeScope != null) {
            recomposeScope.d = new SettingsSectionContent(node, selected, onClick, changed, 2);
        }
    }

    public static String appendSingBoxParam(String url, String key) {
        String separator = "&";
        Object result;
        done: {
            try {
                URI uri = new URI(url);
                String rawQuery = uri.getRawQuery();
                if (rawQuery == null) {
                    rawQuery = "";
                }
                // Splits the raw query, still percent-encoded, on '&'. An empty query gives one
                // empty part, which only matches an empty key.
                List parts = k3.i_2.I0(rawQuery, new String[]{"&"}, 0, 6);
                notFound: {
                    if (!parts.isEmpty()) {
                        Iterator iterator = parts.iterator();
                        String part;
                        do {
                            if (!iterator.hasNext()) {
                                break notFound;
                            }
                            part = (String) iterator.next();
                        } while (!k3.i_2.L0(part, "=", part).equals(key));
                        result = url;
                        break done;
                    }
                }
                // The new pair is appended after any existing parameters, with '&' only when the
                // existing query is non-empty.
                String query = k3.i_2.z0(rawQuery) ? key + "=sing-box" : rawQuery + "&" + key + "=sing-box";
                result = new URI(uri.getScheme(), uri.getRawUserInfo(), uri.getHost(), uri.getPort(), uri.getRawPath(), query,
                        uri.getRawFragment()).toASCIIString();
            } catch (Throwable th) {
                // A parse or rebuild failure is caught and stored as a failure value, not
                // rethrown.
                result = wrapFailure(th);
            }
        }
        // result holds either the rebuilt string or a wrapFailure value. The failure case falls
        // back to plain string concatenation, choosing '?' or '&' from the k3.i_2.q0 check on "?".
        return (String) (O2.k_2.a(result) != null ? url + (!k3.i_2.q0(url, "?", false) ? "?" : separator) + key + "=sing-box" : result);
    }

    public static final void ServerListSection(o_2 modifier, List servers, String title, boolean loading, b3.l_2 onServerClick, b3.a_2 onHeaderClick, p composer, int changed, int defaults) {
        composer.T(-1681978605);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int serversDefault = defaults & 2;
        List usedServers;
        // Each set bit in defaults marks an omitted argument. Its dirty slot is forced to static,
        // and the real default is assigned only when the body runs.
        if (serversDefault != 0) {
            dirty |= 0x30;
            usedServers = servers;
        } else if ((changed & 0x30) == 0) {
            usedServers = servers;
            dirty |= composer.h(servers) ? 32 : 16;
        } else {
            usedServers = servers;
        }
        int titleDefault = defaults & 4;
        String usedTitle;
        if (titleDefault != 0) {
            dirty |= 0x180;
            usedTitle = title;
        } else if ((changed & 0x180) == 0) {
            usedTitle = title;
            dirty |= composer.f(title) ? 256 : 128;
        } else {
            usedTitle = title;
        }
        int loadingDefault = defaults & 8;
        if (loadingDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.g(loading) ? 2048 : 1024;
        }
        int serverClickDefault = defaults & 0x10;
        b3.l_2 usedServerClick;
        if (serverClickDefault != 0) {
            dirty |= 0x6000;
            usedServerClick = onServerClick;
        } else if ((changed & 0x6000) == 0) {
            usedServerClick = onServerClick;
            dirty |= composer.h(onServerClick) ? 16384 : 8192;
        } else {
            usedServerClick = onServerClick;
        }
        int headerClickDefault = defaults & 0x20;
        b3.a_2 usedHeaderClick;
        if (headerClickDefault != 0) {
            dirty |= 0x30000;
            usedHeaderClick = onHeaderClick;
        } else {
            usedHeaderClick = onHeaderClick;
            if ((changed & 0x30000) == 0) {
                dirty |= composer.h(onHeaderClick) ? 131072 : 65536;
            }
        }
        if ((dirty & 0x12493) == 74898 && composer.y()) {
            composer.M();
        } else {
            if (serversDefault != 0) {
                usedServers = P2.v_2.e;
            }
            if (titleDefault != 0) {
                usedTitle = null;
            }
            if (loadingDefault != 0) {
                loading = false;
            }
            T_2 empty = Q.l_2.a;
            if (serverClickDefault != 0) {
                composer.R(-848118294);
                Object remembered = composer.H();
                if (remembered == empty) {
                    // Default callbacks are remembered once, so their identity stays stable and
                    // they never invalidate listContent.
                    remembered = new MultiLambda(8);
                    composer.b0(remembered);
                }
                usedServerClick = (b3.l_2) remembered;
                composer.p(false);
            }
            if (headerClickDefault != 0) {
                composer.R(-848117270);
                Object remembered = composer.H();
                if (remembered == empty) {
                    remembered = new ResourceLoader(9);
                    composer.b0(remembered);
                }
                usedHeaderClick = (b3.a_2) remembered;
                composer.p(false);
            }
            A.g_2 spacing = A.j.g(18);
            composer.R(-848113014);
            // listContent is rebuilt when the servers list differs, or when loading,
            // onHeaderClick, title or onServerClick report "changed". A defaulted slot never
            // reports changed.
            boolean invalid = composer.h(usedServers) | (dirty & 0x1c00) == 2048 | (0x70000 & dirty) == 131072 | (dirty & 0x380) == 256
                    | (0xe000 & dirty) == 16384;
            Object remembered = composer.H();
            if (invalid || remembered == empty) {
                remembered = new RetryAction(usedServers, loading, usedHeaderClick, usedTitle, usedServerClick);
                composer.b0(remembered);
            }
            b3.l_2 listContent = (b3.l_2) remembered;
            composer.p(false);
            ButtonComposable.LazyList(modifier, null, null, false, spacing, null, null, false, listContent, composer, dirty & 0xe | 0x6000, 238);
        }
        n0_2 recomposeScope = composer.s();
        if (recomposeScope != null) {
            recomposeScope.d = new SubscriptionRetry(modifier, usedServers, usedTitle, loading, usedServerClick, usedHeaderClick, changed, defaults);
        }
    }

    public static Object callUndispatched(b3.p block, Object receiver, S2.c_2 completion) {
        c3.j.e("<this>", block);
        S2.h_2 context = completion.getContext();
        // The empty context gets the lighter wrapper. Any other context is passed to the wrapper
        // so it travels with the continuation.
        U2.a_2 continuation = context == S2.i_2.e ? new T2.d_2(completion) : new T2.e_2(completion, context);
        c3.x_2.d(2, block);
        return block.invoke(receiver, continuation);
    }

    public static final L.o_2 createSelectionHandles(D2.i_2 selection, L.j adjustment) {
        boolean crossed;
        // The handles count as crossed only when selection.d() is 1. That flag is passed to both
        // handle lookups and stored in the result.
        if (selection.d() == 1) {
            crossed = true;
        } else {
            crossed = false;
        }
        L.m_2 layoutInfo = (L.m_2) selection.d;
        return new L.o_2(getHandleOffset(layoutInfo, crossed, true, adjustment), getHandleOffset(layoutInfo, crossed, false, adjustment), crossed);
    }

    public static final L.n_2 adjustSelectionHandle(D2.i_2 selection, L.m_2 layoutInfo, L.n_2 previous) {
        boolean isStartHandle = selection.b;
        int end = layoutInfo.c;
        int start = layoutInfo.b;
        int offset;
        if (isStartHandle) {
            offset = start;
        } else {
            offset = end;
        }
        O2.f_2 mode = O2.f_2.NONE;
        O2.e_2 currentLine = t0.c_2.Z(mode, new L.r_2(layoutInfo, offset));
        int otherOffset = isStartHandle ? end : start;
        O2.e_2 adjusted = t0.c_2.Z(mode, new q_2(layoutInfo, offset, otherOffset, selection, currentLine));
        // Only a previous handle with selectable id 1 can be refined. For any other id the
        // adjusted handle is returned.
        if (1L != previous.c) {
            previous = (L.n_2) adjusted.getValue();
        } else {
            int previousOffset = layoutInfo.d;
            // An unchanged offset returns previous as it is.
            if (offset != previousOffset) {
                K0.H_2 layoutResult = (K0.H_2) layoutInfo.e;
                int previousLine = layoutResult.e(previousOffset);
                // A handle that moved to another line always takes the adjusted value, whatever
                // its direction.
                if (((Number) currentLine.getValue()).intValue() != previousLine) {
                    previous = (L.n_2) adjusted.getValue();
                } else {
                    int anchorOffset = previous.b;
                    long wordBoundary = layoutResult.k(anchorOffset);
                    // start > end means the selection is reversed. The handle counts as moving
                    // outward when it moves past previousOffset in the direction given by
                    // isStartHandle XOR reversed. In that case the anchor's word position decides
                    // the result.
                    if (previousOffset == -1 || offset != previousOffset && (isStartHandle ^ (start >= end && start > end) ? offset < previousOffset : offset > previousOffset)) {
                        // If the anchor sits strictly inside a word, neither end of its word
                        // range, the raw offset is used. An anchor on a word edge takes the
                        // adjusted handle.
                        if (anchorOffset != (int) (wordBoundary >> 32) && anchorOffset != (int) (0xffffffffL & wordBoundary)) {
                            previous = layoutInfo.a(offset);
                        } else {
                            previous = (L.n_2) adjusted.getValue();
                        }
                    } else {
                        previous = layoutInfo.a(offset);
                    }
                }
            }
        }
        return previous;
    }

    public static final L.n_2 getHandleOffset(L.m_2 layoutInfo, boolean crossed, boolean isStartHandle, L.j adjustment) {
        long range = adjustment.a(layoutInfo, isStartHandle ? layoutInfo.b : layoutInfo.c);
        long offset;
        // Both ends of the adjusted range come packed in one long. The high half is taken when
        // exactly one of crossed and isStartHandle holds, otherwise the low half.
        if (crossed ^ isStartHandle) {
            offset = range >> 32;
        } else {
            offset = 0xffffffffL & range;
        }
        return layoutInfo.a((int) offset);
    }

    public static final boolean regionMatches(int offsetA, int offsetB, int byteCount, byte[] a, byte[] b) {
        c3.j.e("a", a);
        c3.j.e("b", b);
        // There is no separate range check, so out-of-range offsets throw from the array access. A
        // byteCount of 0 always returns true.
        for (int index = 0; index < byteCount; index++) {
            if (a[index + offsetA] != b[index + offsetB]) {
                return false;
            }
        }
        return true;
    }

    public static final L.n_2 withOffset(L.n_2 anchor, L.m_2 layoutInfo, int offset) {
        V0.h_2 direction = ((K0.H_2) layoutInfo.e).a(offset);
        // Keeps the anchor's selectable id and recomputes the text direction at the new offset.
        long selectableId = anchor.c;
        return new L.n_2(direction, offset, selectableId);
    }

    public static final void checkBounds(long size, long offset, long byteCount) {
        // (offset | byteCount) is negative if either value is, so one test covers both signs. size
        // - offset < byteCount avoids the overflow that offset + byteCount could hit. Example:
        // size 10, offset 8, byteCount 3 throws because 2 < 3.
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static S2.c_2 createCoroutine(S2.c_2 receiver, S2.c_2 completion, b3.p block) {
        c3.j.e("<this>", block);
        S2.c_2 coroutine;
        // Suspend lambdas of type U2.a_2 create their own coroutine. Other blocks are wrapped,
        // split the same way by context.
        if (block instanceof U2.a_2) {
            coroutine = ((U2.a_2) block).create(receiver, completion);
        } else {
            S2.h_2 context = completion.getContext();
            coroutine = context == S2.i_2.e ? new T2.b_2(completion, receiver, block) : new T2.c_2(completion, context, block, receiver);
        }
        return coroutine;
    }

    public static final O2.j wrapFailure(Throwable exception) {
        c3.j.e("exception", exception);
        return new O2.j(exception);
    }

    public static E2.c_2 parseGoogleIdCredential(Bundle bundle) throws E2.d_2 {
        c3.j.e("data", bundle);
        try {
            String id = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID");
            String idToken = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN");
            String displayName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME");
            String familyName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME");
            String givenName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME");
            // From API 33 the profile picture is read through E2.b_2.t. Older versions use the
            // untyped getParcelable with the same key.
            Uri profilePictureUri = Build.VERSION.SDK_INT >= 33 ? (Uri) E2.b_2.t(bundle)
                    : (Uri) bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI");
            String phoneNumber = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER");
            // id and idToken go through c3.j.b before construction. Any exception in this block,
            // from there or from the Bundle reads, surfaces as E2.d_2.
            c3.j.b(id);
            c3.j.b(idToken);
            return new E2.c_2(id, idToken, displayName, familyName, givenName, profilePictureUri, phoneNumber);
        } catch (Exception e) {
            throw new E2.d_2(e);
        }
    }

    public abstract Object readPayload(A0.h_2 queue);

    public abstract int getNextIndex(int index);

    public abstract void onFailure(Throwable error);

    public abstract void onResult(F1.m_2 result);

    public abstract int getPrevIndex(int index);

    @Override
    public int m(int index) {
        return getPrevIndex(index);
    }

    @Override
    public int n(int index) {
        return getNextIndex(index);
    }

    @Override
    public int p(int index) {
        int nextIndex = getNextIndex(index);
        // -1 is the "no index" sentinel from getNextIndex and is passed straight through.
        if (nextIndex == -1) {
            return -1;
        }
        // Returns the next index only when another index follows it as well, and -1 otherwise.
        // With indices 0 to 4 stepping by one, p(2) is 3 and p(3) is -1.
        return getNextIndex(nextIndex) == -1 ? -1 : nextIndex;
    }

    @Override
    public int q(int index) {
        int prevIndex = getPrevIndex(index);
        if (prevIndex == -1) {
            return -1;
        }
        // Mirror of p: the previous index is returned only when one more exists before it.
        return getPrevIndex(prevIndex) == -1 ? -1 : prevIndex;
    }

    public h2.c_2 buildClientCompat(Context context, Looper looper, D3.g_2 clientSettings, Object options, h2.j connectionCallbacks, h2.k_2 failedListener) {
        // Both listeners are cast to i2.n_2, so listeners of any other type fail with
        // ClassCastException.
        return buildClient(context, looper, clientSettings, options, (i2.n_2) connectionCallbacks, (i2.n_2) failedListener);
    }

    public h2.c_2 buildClient(Context context, Looper looper, D3.g_2 clientSettings, Object options, i2.n_2 connectionCallbacks, i2.n_2 failedListener) {
        // Subclasses that build clients must override this. The default only throws.
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    public abstract boolean hasPending(A0.h_2 queue);

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Throws the throwable unchanged whether it is checked or not. Because of erasure the cast
        // to T is never checked at runtime. Callers can write "throw rethrowUnchecked(t)" for flow
        // analysis, since the method never returns.
        throw (T) thrown;
    }
}
