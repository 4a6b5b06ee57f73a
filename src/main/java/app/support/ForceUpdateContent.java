/*
 * Composes the body of a forced-update prompt as a Compose Column: the decision's message in
 * body-medium style, a version line built from the update_version string resource and tinted
 * champagne, then the download card for state stretched to full width. invoke follows the
 * composable calling convention, taking the Composer and a changed-flags integer. It emits the
 * column node by hand: it builds a measure policy, creates or reuses the node, sets the measure
 * policy, composition locals, key hash and modifier, adds the three children, then closes the
 * node.
 */
package app.support;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import ui.AppScreens;
import app.interop.KotlinMangledCalls;
import app.ui.theme.ColorScheme;
import app.update.AppUpdateDownloadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ru.fennevo.vpn.R;
import ru.fennevo.vpn.core.model.ForceUpdateDecision;

/**
 * decision must be non-null, since getMessage and getLatestVersion are called on it. colors
 * supplies the champagne color for the version line.
 */
public final class ForceUpdateContent implements Function2 {
    public final ForceUpdateDecision decision;
    public final ColorScheme colors;
    /**
     * Passed straight to UpdateDownloadCard; this class reads nothing from it itself.
     */
    public final AppUpdateDownloadState state;

    public ForceUpdateContent(ForceUpdateDecision decision, ColorScheme colors, AppUpdateDownloadState state) {
        this.decision = decision;
        this.colors = colors;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the low two bits of changedArg equal 2 and composer.getSkipping() returns true, only
        // composer.skipToGroupEnd() runs and no field is read.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Column children are spaced 10 dp apart and aligned to the start edge by the measure
            // policy built below.
            Arrangement.HorizontalOrVertical arrangement = (Arrangement.HorizontalOrVertical) KotlinMangledCalls.call(Arrangement.class, "spacedBy-0680j_4", Arrangement.INSTANCE, 10f);
            Modifier.Companion modifier = Modifier.Companion;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), composer, 6);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Between startReusableNode and endNode, every node emitted below becomes a child of
            // this column. createNode runs only while the composer is inserting new content; on
            // recomposition, useNode reattaches to the existing node.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash reaches the node only on first insertion or when it differs from the
            // remembered value. The remembered slot is updated first, so the next pass compares
            // against the new hash.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                composer.updateRememberedValue(keyHash);
                composer.apply(keyHash, setKeyHash);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // This one-slot array receives decision.getLatestVersion() after the message is
            // emitted, and is then passed to stringResource to build versionText.
            Object[] formatArgs = new Object[1];
            ForceUpdateDecision decision = this.decision;
            String message = decision.getMessage();
            // Both texts take their style from LocalTypography through consume, so a change in the
            // provided typography restyles both lines.
            ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
            // In the default mask, a set bit means that argument uses its default. 65534 clears
            // only bit 0, so the message is the one explicit argument and its color stays default.
            // The version line's 65530 also clears bit 2, which keeps the champagne color passed
            // there.
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((Typography) composer.consume(typographyLocal)).getBodyMedium(), composer, 0, 0, 65534);
            formatArgs[0] = decision.getLatestVersion();
            // stringResource formats update_version with formatArgs, so the latest version is
            // inserted as the resource's format argument.
            String versionText = StringResources_androidKt.stringResource(R.string.update_version, formatArgs, composer, 0);
            TextStyle versionStyle = ((Typography) composer.consume(typographyLocal)).getLabelLarge();
            KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", versionText, null, colors.champagne, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, versionStyle, composer, 0, 0, 65530);
            // A fraction of 1.0 makes the download card span the column's full width.
            Modifier buttonModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            AppScreens.UpdateDownloadCard(state, buttonModifier, composer, 48);
            // Pairs with composer.startReusableNode() above; add or remove the two together.
            composer.endNode();
        }
        // Both the skip path and the compose path return Unit, since Function2 must return an
        // Object.
        return Unit.INSTANCE;
    }
}
