/*
 * Renders a fixed string resource as Material 3 text in the theme's bodyMedium style, as a Compose
 * content lambda. Both branches make the same Text call and differ only in the resource id. Both
 * can skip drawing when Compose reports that nothing changed.
 */
package app.support;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import app.interop.KotlinMangledCalls;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ru.fennevo.vpn.R;

/**
 * Two shared instances render a string resource in body style: header shows update_required_text
 * and footer update_install_hint.
 */
public final class ResourceTextLambda implements Function2 {
    public static final ResourceTextLambda footer;
    public static final ResourceTextLambda header;
    public final int kind;

    static {
        header = new ResourceTextLambda(0);
        footer = new ResourceTextLambda(1);
    }

    public ResourceTextLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        switch (this.kind) {
            case 0:
                // Skips only when the low two bits of the changed value equal 2 and the composer
                // is skipping. For example, changed = 6 gives 6 & 3 = 2 and may skip, while
                // changed = 1 gives 1 and always draws. Skipping calls skipToGroupEnd, so the
                // group's earlier content is kept.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(R.string.update_required_text, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, 0, 0, 65534);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(R.string.update_install_hint, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, 0, 0, 65534);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
