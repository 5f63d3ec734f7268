/*
 * A ConstraintLayout subclass whose constructor throws when the context is null.
 */
package sic.software.utastationsfinder.ui.views

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

class StationView(context: Context?, attrs: AttributeSet?) : ConstraintLayout(context!!, attrs)
