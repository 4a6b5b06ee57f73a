/*
 * Supplies the small function objects, comparators and layout used to build the subscription
 * screen. SubscriptionListContent lays out the plans tab inside a LazyList and reads the chosen
 * payment type and method from two MutableState holders. PaymentStateInit makes such holders
 * empty, and PaymentSelectionEffect brings the stored method code in line with the method on
 * screen. PaymentSelectAction reports a tapped type or method by its code, and the two comparators
 * order plans and payment methods.
 */
package app.subscription.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.InputTransformer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.fennevo.vpn.R
import ru.fennevo.vpn.core.model.PaymentMethodSnapshot
import ru.fennevo.vpn.core.model.PlanSnapshot
import ru.fennevo.vpn.core.model.SubscriptionSnapshot

// The small pieces subscriptionScreen is built from.

/** A payment type offered before the methods: its code (paymentMethodGroup) and its label. */
class PaymentOption(@JvmField val code: String, @JvmField val labelRes: Int)

/** A tap on a payment method (kind 6) or a payment type (kind 7): passes its code to callback. */
class PaymentSelectAction(private val callback: Function1<Any?, Any?>, private val kind: Int, private val value: Any?) : () -> Unit {
    override fun invoke() {
        // Any kind other than 6 takes the PaymentOption branch, so value must match the kind or
        // the cast throws ClassCastException.
        callback.invoke(if (kind == 6) (value as PaymentMethodSnapshot).code else (value as PaymentOption).code)
    }
}

/** subscriptionScreen's default buy handler (kind 24): does nothing. */
class PlanSelectionDefault(@Suppress("unused") private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(planCode: Any?, paymentMethod: Any?) = Unit
}

/** The saveable state of the chosen payment type (kind 11) or method (kind 12): none yet. */
class PaymentStateInit(@Suppress("unused") private val kind: Int) : () -> MutableState<String?> {
    /**
     * Each call makes a new, separate holder that starts at null.
     */
    override fun invoke(): MutableState<String?> = mutableStateOf(null)
}

/** Plans by duration (kind 0); payment methods by paymentGroupOrder of their group (kind 1). */
class SubscriptionSortComparator(private val kind: Int) : Comparator<Any?> {
    /**
     * Kind 0 sorts plans by durationDays ascending, so 30 days comes before 90. Every other kind
     * ranks methods by the paymentGroupOrder of their groups. Methods in the same group compare as
     * 0, which leaves PaymentMethodOrder to settle the tie.
     */
    override fun compare(a: Any?, b: Any?): Int = if (kind == 0) {
        (a as PlanSnapshot).durationDays.compareTo((b as PlanSnapshot).durationDays)
    } else {
        SubscriptionScreensKt.paymentGroupOrder((a as PaymentMethodSnapshot).group)
            .compareTo(SubscriptionScreensKt.paymentGroupOrder((b as PaymentMethodSnapshot).group))
    }
}

/** base, then the method's code (kind 2) or title (kind 3). */
class PaymentMethodOrder(private val base: Comparator<Any?>, private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        // base decides unless it returns 0. Only then does code (kind 2) or title (any other kind)
        // break the tie. String.compareTo is case-sensitive, so a title "Zeta" sorts before
        // "alpha".
        val first = base.compare(a, b)
        if (first != 0) return first
        val left = a as PaymentMethodSnapshot
        val right = b as PaymentMethodSnapshot
        return if (kind == 2) left.code.compareTo(right.code) else left.title.compareTo(right.title)
    }
}

/** Keeps the stored method code on the method actually chosen (the first visible one when none matches). */
class PaymentSelectionEffect(
    private val selectedMethod: PaymentMethodSnapshot?,
    private val groupState: MutableState<String?>,
    private val methodState: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing happens until a payment type is chosen. Writing only on a mismatch avoids a
        // state write, and the recomposition it brings, when the codes already agree. A null
        // selectedMethod clears the stored code.
        if (groupState.value != null && methodState.value != selectedMethod?.code) {
            methodState.value = selectedMethod?.code
        }
    }
}

/**
 * The plans tab's list: the subscription's status (and its term while active), the payment types
 * and, for "other", the provider's methods; then a card for each plan, shortest first, with what
 * it saves per day against the shortest one. A plan is bought (buyPlan(planCode, method)) only
 * once a payment is chosen: the type's code, or the chosen method's code for "other".
 */
class SubscriptionListContent(
    private val subscriptionIsActive: Boolean,
    private val plans: List<*>,
    private val snapshot: SubscriptionSnapshot?,
    private val groupState: MutableState<String?>,
    private val visibleMethods: List<*>,
    private val selectedMethod: PaymentMethodSnapshot?,
    private val methodState: MutableState<String?>,
    private val selectedPlan: PlanSnapshot?,
    private val isLoading: Boolean,
    private val paymentMethodGroup: String?,
    private val buyPlan: Function2<Any?, Any?, Any?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            SubscriptionScreensKt.subscriptionStatusText(snapshot, currentComposer, 0)
            if (subscriptionIsActive) {
                Spacer(Modifier.height(18.dp))
                SubscriptionScreensKt.subscriptionSummary(snapshot, currentComposer, 0)
            }
        }
        scope.item {
            SubscriptionScreensKt.paymentMethodGroups(groupState.value ?: "", InputTransformer(groupState, 8), currentComposer, 0)
        }
        // Methods appear only for the "other" type. For any other value, null included, they are
        // hidden and planCard is given no method title.
        if (groupState.value == "other") {
            scope.item {
                SubscriptionScreensKt.paymentMethodList(visibleMethods, selectedMethod?.code, InputTransformer(methodState, 2), currentComposer, 0)
            }
        }
        scope.item { SubscriptionScreensKt.sectionHeader(stringResource(R.string.plans_title), currentComposer, 0) }
        // Cards follow the order of plans as given, with no key, so each card is tracked by its
        // position.
        scope.items(plans) { plan ->
            plan as PlanSnapshot
            // The buy action sends plan.code with paymentMethodGroup. The card counts a payment as
            // chosen exactly when paymentMethodGroup is non-null, so both depend on the same
            // value.
            SubscriptionScreensKt.planCard(plan, savingPercent(plan, selectedPlan), isLoading, paymentMethodGroup != null,
                if (groupState.value == "other") selectedMethod?.title else null, { buyPlan.invoke(plan.code, paymentMethodGroup) },
                currentComposer, 0)
        }
        scope.item { SubscriptionScreensKt.supportSection(0, currentComposer) }
    }

    /** How much less plan costs a day than base, in whole percent (0 when not less or not comparable). */
    private fun savingPercent(plan: PlanSnapshot, base: PlanSnapshot?): Int {
        // Returns 0 when there is no base, when plan is the base object itself, when either
        // duration is not positive, or when the currencies differ, ignoring case.
        if (base == null || base === plan || plan.durationDays <= 0 || base.durationDays <= 0 || !plan.currency.equals(base.currency, true)) return 0
        // Prices are strings, and one that does not parse as a Double gives 0.
        val price = plan.priceAmount.toDoubleOrNull() ?: return 0
        val basePrice = base.priceAmount.toDoubleOrNull() ?: return 0
        // Stops before dividing, because a zero or negative base price gives no usable daily base
        // price.
        if (basePrice <= 0.0) return 0
        val perDay = price / plan.durationDays
        val basePerDay = basePrice / base.durationDays
        // For example, a base of 300 for 30 days is 10 a day, and 2400 for 365 days is about 6.58
        // a day. Then 1 - 0.658 is 0.342, which times 100 is 34.2, truncated to 34. A dearer plan
        // gives a negative figure that coerceAtLeast raises to 0.
        return ((1.0 - perDay / basePerDay) * 100.0).toInt().coerceAtLeast(0)
    }
}
