@file:JvmName("PopupPositions")

package app.popup

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

// Java cannot spell the JVM name of PopupPositionProvider.calculatePosition (IntSize and IntOffset are value
// classes); this is the same call under a plain name, with the sizes and the offset as packed longs.
@JvmName("calculatePosition")
fun PopupPositionProvider.calculatePositionPacked(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset =
    calculatePosition(anchorBounds, windowSize, layoutDirection, popupContentSize)
