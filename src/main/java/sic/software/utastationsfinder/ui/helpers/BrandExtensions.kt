/*
 * Maps each CustomColor to a color int from the shared Repository and applies it to Android
 * widgets through customize extension functions. Every call resolves its colors through
 * colorForCustomColor at that moment, so widgets show whatever the repository returns then;
 * nothing is cached here. Most overloads tint drawables with SRC_IN color filters, which keep a
 * drawable's shape and alpha but replace its color. The switch and checkbox overloads use
 * ColorStateLists keyed on the checked state instead. View.customize and brandCi check the runtime
 * type with separate if statements, so a view that matches several types gets every matching
 * branch.
 */
package sic.software.utastationsfinder.ui.helpers

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ToggleButton

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentTabHost

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout

import sic.software.utastationsfinder.data.repository.Repository

/**
 * Kotlin picks extension functions by the static type of the receiver, so an ImageButton held in a
 * View-typed variable reaches this overload rather than ImageButton.customize.
 */
fun View.customize(foreground: CustomColor, background: CustomColor? = null) {
    customizeView(this, foreground, background)
}

fun ConstraintLayout.customize(color: CustomColor) {
    val colorInt = colorForCustomColor(color)
    this.setBackgroundColor(colorInt)
}

fun Drawable.customize(color: CustomColor) {
    val colorInt = colorForCustomColor(color)
    this.setColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
}

fun ImageButton.customize(foreground: CustomColor, background: CustomColor? = null) {
    val colorInt = colorForCustomColor(foreground)
    this.drawable?.setColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
    // When background is null, the color is 0, which is fully transparent, so SRC_IN makes the
    // background drawable invisible.
    this.background?.setColorFilter(colorForCustomColor(background), PorterDuff.Mode.SRC_IN)
}

fun EditText.customize(textColor: CustomColor, background: CustomColor) {
    this.setTextColor(colorForCustomColor(textColor))
    this.background?.setColorFilter(colorForCustomColor(background), PorterDuff.Mode.SRC_IN)
}

fun FloatingActionButton.customize(foreground: CustomColor, background: CustomColor) {
    this.background?.setColorFilter(colorForCustomColor(background), PorterDuff.Mode.SRC_IN)
    this.drawable.setColorFilter(colorForCustomColor(foreground), PorterDuff.Mode.SRC_IN)
}

// Thumb uses the third color in both states; track switches between second (unchecked) and first (checked)
fun SwitchCompat.customize(first: CustomColor, second: CustomColor, third: CustomColor) {
    val checkedTrackColor = colorForCustomColor(first)
    val uncheckedTrackColor = colorForCustomColor(second)
    val colors = intArrayOf(uncheckedTrackColor, checkedTrackColor)
    val color = colorForCustomColor(third)
    val thumbColors = intArrayOf(color, color)
    // Each state row is matched by index to the color at the same position in the color arrays; a
    // negated attribute matches the unchecked state.
    val states = arrayOf(
        intArrayOf(-android.R.attr.state_checked),
        intArrayOf(android.R.attr.state_checked)
    )
    thumbTintList = ColorStateList(states, thumbColors)
    trackTintList = ColorStateList(states, colors)
}

fun SeekBar.customize(bar: CustomColor, thumb: CustomColor) {
    this.progressDrawable.setColorFilter(colorForCustomColor(bar), PorterDuff.Mode.SRC_IN)
    this.thumb.setColorFilter(colorForCustomColor(thumb), PorterDuff.Mode.SRC_IN)
}

fun ProgressBar.customize(foreground: CustomColor) {
    this.indeterminateDrawable.setColorFilter(colorForCustomColor(foreground), PorterDuff.Mode.SRC_IN)
}

fun ToggleButton.customize(background: CustomColor) {
    this.setTextColor(colorForCustomColor(background))
    this.background.setColorFilter(colorForCustomColor(background), PorterDuff.Mode.SRC_IN)
}

fun TabLayout.customize(unselectedColor: CustomColor, selectedColor: CustomColor) {
    // The selected color is used for both the selected tab text and the indicator.
    this.setTabTextColors(colorForCustomColor(unselectedColor), colorForCustomColor(selectedColor))
    this.setSelectedTabIndicatorColor(colorForCustomColor(selectedColor))
}

fun CheckBox.customize(checkedColor: CustomColor, uncheckedColor: CustomColor) {
    // The first state row (unchecked) takes uncheckedColor and the second row (checked) takes
    // checkedColor.
    val myColorStateList = ColorStateList(arrayOf(
        intArrayOf(-android.R.attr.state_checked),
        intArrayOf(android.R.attr.state_checked)),
        intArrayOf(colorForCustomColor(uncheckedColor), colorForCustomColor(checkedColor))
    )
    this.buttonTintList = myColorStateList
}

/**
 * Returns 0, a transparent color, for a null argument, which lets optional backgrounds fall
 * through to transparent.
 */
private fun colorForCustomColor(customColor: CustomColor?): Int {
    val repository = Repository.sharedInstance
    return when (customColor) {
        CustomColor.CI -> repository.colorCiMain()
        CustomColor.PRIMARY_FOREGROUND -> repository.colorTextMain()
        CustomColor.PRIMARY_BACKGROUND -> repository.colorBackgroundMain()
        CustomColor.SECONDARY_LIGHT -> repository.colorLightSecondary()
        CustomColor.SECONDARY_MEDIUM -> repository.colorMediumSecondary()
        CustomColor.SECONDARY_DARK -> repository.colorDarkSecondary()
        null -> 0
    }
}

/**
 * With a null background, bgColorInt is 0, so each matched branch clears the view's background to
 * transparent.
 */
private fun customizeView(view: View, foreground: CustomColor, background: CustomColor?) {
    val fgColorInt = colorForCustomColor(foreground)
    val bgColorInt = colorForCustomColor(background)

    // A Button is also a TextView, so the TextView branch below runs for it too; it sets the same
    // colors again and also tints its compound drawables.
    if (view is Button) {
        view.setBackgroundColor(bgColorInt)
        view.setTextColor(fgColorInt)
    }

    if (view is FragmentTabHost) {
    }

    // ImageButton is an ImageView, so it lands here and its image is tinted with the foreground
    // color.
    if (view is ImageView) {
        view.setColorFilter(fgColorInt, PorterDuff.Mode.SRC_IN)

        view.setBackgroundColor(bgColorInt)
    }

    if (view is TextView) {
        view.setTextColor(fgColorInt)

        view.setBackgroundColor(bgColorInt)
        // Compound drawable slots that are empty are null, so the safe call skips them.
        for (drawable in view.compoundDrawables) {
            drawable?.setColorFilter(fgColorInt, PorterDuff.Mode.SRC_IN)
        }
    }
}

fun View.brandCi() {
    brandView(this, Repository.sharedInstance.colorCiMain())
}

/**
 * Only applies the color to the matching types below; a view that matches none of them is left
 * unchanged.
 */
private fun brandView(view: View, color: Int) {
    if (view is TextView) {
        view.setTextColor(color)
    }

    if (view is ImageView) {
        view.setColorFilter(color)
    }

    // ToggleButton is a TextView, so its text color was already set above; this also tints its
    // background.
    if (view is ToggleButton) {
        view.background?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    if (view is LinearLayout) {
        view.setBackgroundColor(color)
    }
}
