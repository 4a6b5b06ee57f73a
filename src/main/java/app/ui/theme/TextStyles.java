package app.ui.theme;

import text.TextStyle;

import material.AppTypography;

import font.FontWeight;

import sizing.ButtonRow;

public abstract class TextStyles {
	/**
	 * Seven styles, with the first size never increasing from one to the next. In each, the second
	 * sp value exceeds the first by 4 to 8. Their order fixes which AppTypography slot each fills.
	 */
	public static final AppTypography textStyles = new AppTypography(new TextStyle(0L, ButtonRow.sp(36), FontWeight.REGULAR, 0L, 0, ButtonRow.sp(40), 16646137), new TextStyle(0L, ButtonRow.sp(26), FontWeight.REGULAR, 0L, 0, ButtonRow.sp(32), 16646137), new TextStyle(0L, ButtonRow.sp(20), FontWeight.REGULAR, 0L, 0, ButtonRow.sp(26), 16646137), new TextStyle(0L, ButtonRow.sp(16), FontWeight.MEDIUM, 0L, 0, ButtonRow.sp(22), 16646137), new TextStyle(0L, ButtonRow.sp(16), FontWeight.BOLD, 0L, 0, ButtonRow.sp(24), 16646137), new TextStyle(0L, ButtonRow.sp(14), FontWeight.BOLD, 0L, 0, ButtonRow.sp(20), 16646137), new TextStyle(0L, ButtonRow.sp(14), FontWeight.REGULAR, 0L, 0, ButtonRow.sp(18), 16646137), 26923);
}
