/*
 * Composable lambda that draws its stored text with a Material 3 Text call. The call goes through
 * KotlinMangledCalls because the target has a mangled name. The kind field only chooses a switch
 * branch, and kind 0 and every other value make the same call.
 */
package app.support;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

import app.interop.KotlinMangledCalls;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledText implements Function2 {
    /**
     * Chooses the switch branch in invoke; it does not change what is drawn.
     */
    public final int kind;
    public final String text;

    public LabeledText(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                // Skipped only when the low two bits of the flags equal 2 and composer.getSkipping() is
                // true.
                if (((((Number) changedObject).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Only the text is supplied; the nulls and zeros fill the other argument slots
                    // of this Text entry point, and the composer goes near the end of the list.
                    KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                // Function2 must return an Object, so the Unit singleton stands in for "no
                // result".
                return Unit.INSTANCE;
            // Any kind other than 0 lands here, with the same skip test and the same Text call as
            // case 0.
            default:
                Composer composer2 = (Composer) composerObject;
                if (((((Number) changedObject).intValue() & 3) == 2) && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    KotlinMangledCalls.call(TextKt.class, "Text--4IGK_g", this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
