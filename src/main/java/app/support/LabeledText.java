package app.support;

/**
 * Shows text as a single text element. Both values of kind render the same text the same way.
 */
public final class LabeledText implements b3.p {
    public final int kind;
    public final String text;

    public LabeledText(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                Q.p composer = (Q.p) composerObject;
                // Skipped only when the low two bits of the flags equal 2 and composer.y() is
                // true.
                if (((((Number) changedObject).intValue() & 3) == 2) && composer.y()) {
                    composer.M();
                } else {
                    N.o0_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return O2.o_2.a;
            default:
                Q.p composer2 = (Q.p) composerObject;
                if (((((Number) changedObject).intValue() & 3) == 2) && composer2.y()) {
                    composer2.M();
                } else {
                    N.o0_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return O2.o_2.a;
        }
    }
}
