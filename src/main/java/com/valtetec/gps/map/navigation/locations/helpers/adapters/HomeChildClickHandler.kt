/*
 * Reads the section title from the holder's title view at tap time, so a recycled holder reports
 * the section it shows now. With no clickListener set, the tap is dropped.
 */
package com.valtetec.gps.map.navigation.locations.helpers.adapters

import com.valtetec.gps.map.navigation.locations.helpers.datamodel.HomeChildItem
import listeners.HomeChildClickListener

/**
 * Hands a tap on a home tile to the home list's listener, with the tile's section title.
 */
class HomeChildClickHandler(
    private val holder: AdapterHomeParent.ParentViewHolder,
    private val adapter: AdapterHomeParent
) : HomeChildClickListener {
    override fun onItemClick(item: HomeChildItem) {
        adapter.clickListener?.onToolSelected(holder.binding.titleView.text.toString(), item)
    }
}
