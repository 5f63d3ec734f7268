/*
 * Common base for header and filter rows, so one adapter can bind either a category title or a
 * Filter through one holder type.
 */
package sic.software.utastationsfinder.ui.fragments.filter.feature.components

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import sic.software.utastationsfinder.data.database.entities.Filter

abstract class FeatureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun onBind(title: String)
    abstract fun onBind(filter: Filter)
}
