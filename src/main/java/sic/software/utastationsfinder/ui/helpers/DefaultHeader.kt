/*
 * Provides a header view that inflates its own layout and lets callers set the title text.
 */
package sic.software.utastationsfinder.ui.helpers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import sic.software.utastationsfinder.R

class DefaultHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var layout: ConstraintLayout

    init {
        // With attachToRoot true, inflate adds the layout as a child of this view and returns this
        // view, so the lookup below searches the new children.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_default_header, this, true)
        orientation = VERTICAL
        layout = view.findViewById(R.id.layout_default_header_layout)
    }

    fun setTitle(title: String) {
        // Looks the title view up on each call instead of keeping a reference to it.
        val textView = findViewById<TextView>(R.id.default_header_title)
        textView.text = title
    }
}
