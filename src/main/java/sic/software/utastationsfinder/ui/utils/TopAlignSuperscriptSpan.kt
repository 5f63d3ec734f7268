package sic.software.utastationsfinder.ui.utils

import android.text.TextPaint
import android.text.style.SuperscriptSpan

class TopAlignSuperscriptSpan(shiftPercentage: Float) : SuperscriptSpan() {

    private var shiftPercentage: Float
    private val fontScale: Int

    init {
        this.shiftPercentage = 0F
        this.fontScale = 2
        // Only a fraction strictly between 0 and 1 is kept; anything else leaves the shift at 0,
        // so the text is just halved.
        if (shiftPercentage > 0.0 && shiftPercentage < 1.0) {
            this.shiftPercentage = shiftPercentage
        }
    }

    // Shrinks the text and shifts it up so its top lines up with the top of the full-size text.
    override fun updateDrawState(tp: TextPaint) {
        val fullAscent = tp.ascent()
        tp.textSize = tp.textSize / fontScale
        // Ascent is read before halving the size, so the shift is the gap between full and half
        // ascent, scaled by (1 - shiftPercentage); ascents are negative, so the result moves text
        // up.
        tp.baselineShift += (
                (fullAscent - fullAscent * shiftPercentage)
                        - (tp.fontMetrics.ascent - shiftPercentage * tp.fontMetrics.ascent)
                ).toInt()
    }

    /**
     * Measuring with the same size and shift keeps layout in step with what gets drawn.
     */
    override fun updateMeasureState(tp: TextPaint) {
        updateDrawState(tp)
    }
}
