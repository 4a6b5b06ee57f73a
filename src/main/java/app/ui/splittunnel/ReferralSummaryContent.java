/*
 * Renders referral counters in two forms, chosen by variant. Variant 0 runs inside
 * BoxWithConstraints. It reads the available maxWidth and emits either a column or a row layout
 * node by hand, each holding three InfoRow counters for invited, rewarded and pending referrals.
 * Any other variant is a lazy-list item that passes the summary to
 * TabComposables.ReferralSummaryCard.
 */
package app.ui.splittunnel;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import app.interop.KotlinMangledCalls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.support.ticket.TabComposables;
import ru.fennevo.vpn.R;
import ru.fennevo.vpn.core.model.ReferralSummary;

/**
 * Variant 0 lays out the three referral counters according to the maxWidth of the BoxWithConstraints scope. Any
 * other variant renders the summary card as a list item.
 */
public final class ReferralSummaryContent implements Function3 {
    /**
     * Fixed at construction; 0 selects the width-dependent layout.
     */
    public final int variant;
    /**
     * May be null; variant 0 then shows 0 for every counter, and the card receives the null as is.
     */
    public final ReferralSummary summary;

    /**
     * Takes the summary first and the variant last; no value is rejected, so any variant other
     * than 0 gives the card.
     */
    public ReferralSummaryContent(ReferralSummary referralSummary, int variant) {
        this.variant = variant;
        this.summary = referralSummary;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Throws for a null scope before any composer call is made.
                Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
                // If bits 6 are unset, 4 or 2 is added first. For example, flags 16 with an
                // unchanged scope become 18, and 18 & 0x13 is 18, so getSkipping() decides. Flags 20 give 20
                // & 0x13 = 16, so the body always runs.
                if ((((changed & 6) == 0 ? changed | (composer.changed(boxScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The width is compared with 420 as a float, and only a strictly smaller width
                    // stacks the counters, so exactly 420 takes the row. Float.compare orders NaN
                    // above every number, so a NaN width would also take the row.
                    int compare = Float.compare((float) KotlinMangledCalls.call(BoxWithConstraintsScope.class, "getMaxWidth-D9Ej5fM", boxScope), 420);
                    Modifier.Companion modifier = Modifier.Companion;
                    // Read once into a local so every counter in the chosen branch uses the same
                    // summary.
                    ReferralSummary referralSummary = this.summary;
                    if (compare < 0) {
                        // Width below 420: counters stacked vertically
                        composer.startReplaceGroup(1806704658);
                        // A column spaced 10 apart with start alignment; its children fill the
                        // width themselves.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", Arrangement.INSTANCE, 10F), Alignment.Companion.getStart(), composer, 6);
                        // Key hash and composition locals are captured before the node opens and
                        // are written into it once it exists.
                        int compoundKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        // A new node is created from the factory on first composition; later
                        // passes reuse the existing one.
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The policy and locals go in first, the key hash next, and the modifier
                        // last.
                        KotlinMangledCalls.call(Updater.class, "set-impl", composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        KotlinMangledCalls.call(Updater.class, "set-impl", composer, compositionLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written while inserting or when the stored value differs from
                        // compoundKeyHash.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                            composer.updateRememberedValue(compoundKeyHash);
                            composer.apply(compoundKeyHash, keyHashSetter);
                        }
                        KotlinMangledCalls.call(Updater.class, "set-impl", composer, materialized, ComposeUiNode.Companion.getSetModifier());
                        // Each counter turns its count into text and falls back to 0 for a null
                        // summary. For example, a summary with 3 invited shows "3" here, and a
                        // null one shows "0" in all three rows. Each row fills the width and gets
                        // flags 384.
                        TabComposables.InfoRow(StringResources_androidKt.stringResource(R.string.referral_invited, composer, 0), String.valueOf(referralSummary != null ? referralSummary.getInvitedCount() : 0), SizeKt.fillMaxWidth(modifier, 1.0F), composer, 384);
                        TabComposables.InfoRow(StringResources_androidKt.stringResource(R.string.referral_rewarded, composer, 0), String.valueOf(referralSummary != null ? referralSummary.getRewardedCount() : 0), SizeKt.fillMaxWidth(modifier, 1.0F), composer, 384);
                        TabComposables.InfoRow(StringResources_androidKt.stringResource(R.string.referral_pending, composer, 0), String.valueOf(referralSummary != null ? referralSummary.getPendingCount() : 0), SizeKt.fillMaxWidth(modifier, 1.0F), composer, 384);
                        // endNode() and endReplaceGroup() pair with startReusableNode() and startReplaceGroup() above. Both
                        // branches must keep the same pairing.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        // Wider layouts: counters side by side
                        composer.startReplaceGroup(1807665472);
                        // The row fills the width, and each counter takes weight(1f) rather than the
                        // full width used in the stacked layout.
                        Modifier rowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                        // A row with the same 10 spacing, aligned to the top, so counters of
                        // different heights line up at their top edge.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy((Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", Arrangement.INSTANCE, 10F), Alignment.Companion.getTop(), composer, 6);
                        int compoundKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
                        // Materializes the width-filling row modifier, not the bare companion used
                        // by the column.
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        // Same node creation or reuse as in the stacked branch.
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        KotlinMangledCalls.call(Updater.class, "set-impl", composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        KotlinMangledCalls.call(Updater.class, "set-impl", composer, compositionLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                            composer.updateRememberedValue(compoundKeyHash);
                            composer.apply(compoundKeyHash, keyHashSetter);
                        }
                        KotlinMangledCalls.call(Updater.class, "set-impl", composer, materialized, ComposeUiNode.Companion.getSetModifier());
                        // weight(1f) with fill set to true shares the row width equally once the
                        // two gaps are taken out: a width of 600 leaves 580, about 193 for each
                        // counter. These rows get flags 0 rather than 384.
                        TabComposables.InfoRow(StringResources_androidKt.stringResource(R.string.referral_invited, composer, 0), String.valueOf(referralSummary != null ? referralSummary.getInvitedCount() : 0), RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), composer, 0);
                        TabComposables.InfoRow(StringResources_androidKt.stringResource(R.string.referral_rewarded, composer, 0), String.valueOf(referralSummary != null ? referralSummary.getRewardedCount() : 0), RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), composer, 0);
                        TabComposables.InfoRow(StringResources_androidKt.stringResource(R.string.referral_pending, composer, 0), String.valueOf(referralSummary != null ? referralSummary.getPendingCount() : 0), RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), composer, 0);
                        // Closes the row node and then its replace group, in the same order as the
                        // stacked branch.
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any variant other than 0 lands here and treats the scope as a lazy item scope.
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // Skipped only when the flags have bit 16 set and bit 1 clear, and the composer
                // allows skipping.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Passes the summary unchanged, null included, with change flags 0.
                    TabComposables.ReferralSummaryCard(this.summary, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
