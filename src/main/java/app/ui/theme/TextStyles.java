/*
 * Defines the app's one Typography by copying Material's default Typography and substituting seven
 * copies of TextStyle's default, each setting only a font size, a weight and a line height in sp.
 * The copies go through KotlinMangledCalls, and the value is built once when the class is
 * initialised and then shared by every reader.
 */
package app.ui.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.interop.KotlinMangledCalls;

/**
 * Abstract with no instance members, so typography is only reached statically. Size over line
 * height in sp runs 36/40, 26/32, 20/26, 16/22 medium, 16/24 bold, 14/20 bold and 14/18, the
 * unmarked styles being normal weight.
 */
public abstract class TextStyles {
	/**
	 * Seven styles, with the first size never increasing from one to the next. In each, the second
	 * sp value exceeds the first by 4 to 8. Their order fixes which Typography slot each fills.
	 */
	public static final Typography typography = (Typography) KotlinMangledCalls.call(Typography.class, "copy$default", new Typography(), null, null, (TextStyle) KotlinMangledCalls.call(TextStyle.class, "copy-p1EtxEg$default", TextStyle.Companion.getDefault(), 0L, TextUnitKt.getSp(36), FontWeight.Companion.getNormal(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(40), null, null, null, 0, 0, null, 16646137, null), null, (TextStyle) KotlinMangledCalls.call(TextStyle.class, "copy-p1EtxEg$default", TextStyle.Companion.getDefault(), 0L, TextUnitKt.getSp(26), FontWeight.Companion.getNormal(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(32), null, null, null, 0, 0, null, 16646137, null), null, (TextStyle) KotlinMangledCalls.call(TextStyle.class, "copy-p1EtxEg$default", TextStyle.Companion.getDefault(), 0L, TextUnitKt.getSp(20), FontWeight.Companion.getNormal(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(26), null, null, null, 0, 0, null, 16646137, null), (TextStyle) KotlinMangledCalls.call(TextStyle.class, "copy-p1EtxEg$default", TextStyle.Companion.getDefault(), 0L, TextUnitKt.getSp(16), FontWeight.Companion.getMedium(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(22), null, null, null, 0, 0, null, 16646137, null), null, (TextStyle) KotlinMangledCalls.call(TextStyle.class, "copy-p1EtxEg$default", TextStyle.Companion.getDefault(), 0L, TextUnitKt.getSp(16), FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16646137, null), (TextStyle) KotlinMangledCalls.call(TextStyle.class, "copy-p1EtxEg$default", TextStyle.Companion.getDefault(), 0L, TextUnitKt.getSp(14), FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(20), null, null, null, 0, 0, null, 16646137, null), null, (TextStyle) KotlinMangledCalls.call(TextStyle.class, "copy-p1EtxEg$default", TextStyle.Companion.getDefault(), 0L, TextUnitKt.getSp(14), FontWeight.Companion.getNormal(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(18), null, null, null, 0, 0, null, 16646137, null), null, null, 26923, null);
}
