/*
 * Shows the sub-items of a nearby places group as data-bound rows and reports a tap on a row's
 * container as its position. Rows are matched across updates by itemName and rebound when the
 * item's fields differ. clickListener is looked up when a tap happens, so it can be set or swapped
 * after rows exist, and taps are ignored while it is null.
 */
package com.valtetec.gps.map.navigation.locations.helpers.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NearbyPlacesSubItemBindingBase
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.NearbyPlacesSubItem
import extensions.setSafeOnClickListener
import listeners.NearbyPlacesItemListener

class AdapterNearbyPlacesChild :
    ListAdapter<NearbyPlacesSubItem, RecyclerView.ViewHolder>(diffCallback) {

    inner class NearbyViewHolder(
        val binding: NearbyPlacesSubItemBindingBase
    ) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.itemContainer.setSafeOnClickListener {
                // The position is read at the moment of the tap, so it reflects where the row sits
                // now rather than where it was when it was bound.
                val position = bindingAdapterPosition
                clickListener?.let {
                    // Only the position is passed, so the item has to be looked up from this
                    // adapter's current list; -1 (a row being removed or rebound) is not.
                    if (position > RecyclerView.NO_POSITION && position < itemCount) it.onItemClick(position)
                }
            }
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<NearbyPlacesSubItem>() {
            // Two sub-items with the same itemName count as one row, so duplicates within a list
            // are matched to each other by DiffUtil.
            override fun areItemsTheSame(oldItem: NearbyPlacesSubItem, newItem: NearbyPlacesSubItem): Boolean {
                return oldItem.itemName == newItem.itemName
            }

            override fun areContentsTheSame(oldItem: NearbyPlacesSubItem, newItem: NearbyPlacesSubItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    var clickListener: NearbyPlacesItemListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        (holder as NearbyViewHolder).binding.setItem(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item: NearbyPlacesSubItemBindingBase = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_nearby_places_child,
            parent,
            false
        )
        return NearbyViewHolder(
            item,
        )
    }
}
