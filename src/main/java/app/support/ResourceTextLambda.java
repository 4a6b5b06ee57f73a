package app.support;

import b3.Function2;
import e3.CanvasMath;
import N.AppTypography;
import N.AppTypographyLocal;
import N.TextCommons;
import O2.Unit;
import Q.Composer;

/**
 * Two shared instances render a string resource in body style: header uses id 2131624286 and
 * footer uses id 2131624414.
 */
public final class ResourceTextLambda implements Function2 {
    public static final ResourceTextLambda footer;
    public static final ResourceTextLambda header;
    public final int $r8$classId;

    static {
        final ResourceTextLambda resourceTextLambda = new ResourceTextLambda(0);
        header = resourceTextLambda;
        final ResourceTextLambda resourceTextLambda2 = new ResourceTextLambda(1);
        footer = resourceTextLambda2;
    }

    public ResourceTextLambda(int i) {
        this.$r8$classId = i;
    }

    @Override // b3.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.$r8$classId) {
            case 0:
                // Drawing is skipped only when the low two bits equal 2 and the composer is
                // skipping. For example, 6 & 3 = 2 skips; 7 & 3 = 3 draws.
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    TextCommons.Text(CanvasMath.stringResource(2131624286, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTypography) composer.consume(AppTypographyLocal.localAppTypography)).body, composer, 0, 0, 65534);
                } else {
                    // The group must still be closed when drawing is skipped, which is why
                    // skipToGroupEnd is called.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    TextCommons.Text(CanvasMath.stringResource(2131624414, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTypography) composer.consume(AppTypographyLocal.localAppTypography)).body, composer, 0, 0, 65534);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
