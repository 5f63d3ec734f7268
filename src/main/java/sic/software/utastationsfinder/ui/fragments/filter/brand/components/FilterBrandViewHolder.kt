/*
 * Caches a brand row's title and check mark views in that row's tag.
 */
package sic.software.utastationsfinder.ui.fragments.filter.brand.components

import android.widget.ImageView
import android.widget.TextView

class FilterBrandViewHolder {
    lateinit var checkMarkImageView: ImageView
    lateinit var titleTextView: TextView
}
