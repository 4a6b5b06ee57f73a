/*
 * A single composable lambda, built when the class loads, that wraps a TextButtonLabel over the
 * default colour scheme for dialogs to share.
 */
package support.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function3;

import app.ui.theme.ColorSchemeDefaults;

/** The support section's shared button content: the dialog's confirming label (TextButtonLabel kind 0). */
public final class DialogOkLabel {
    public static final Function3 CONTENT = new ComposableLambdaImpl(-1860531126, false, new TextButtonLabel(ColorSchemeDefaults.defaults, 0));

    private DialogOkLabel() {
    }
}
