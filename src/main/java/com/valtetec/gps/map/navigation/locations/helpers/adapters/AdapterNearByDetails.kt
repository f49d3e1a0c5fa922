/*
 * Shows nearby place details as data-bound cards and reports a card tap as its adapter position.
 * The listener is handed to each holder when it is created, so clickListener must be set before
 * the first row is inflated, and later replacements do not reach holders that already exist.
 */
package com.valtetec.gps.map.navigation.locations.helpers.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NearbyItemBinding
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.NearbyDetailItem
import extensions.setSafeOnClickListener
import listeners.NearbyPlacesItemListener

class AdapterNearByDetails : ListAdapter<NearbyDetailItem, RecyclerView.ViewHolder>(diffCallback) {

	var clickListener: NearbyPlacesItemListener? = null

	companion object {
		val diffCallback = object : DiffUtil.ItemCallback<NearbyDetailItem>() {
			// Identity uses full equality, so any change to an item makes DiffUtil remove the old
			// row and insert a new one instead of rebinding it in place.
			override fun areItemsTheSame(oldItem: NearbyDetailItem, newItem: NearbyDetailItem): Boolean {
				return oldItem == newItem
			}

			override fun areContentsTheSame(oldItem: NearbyDetailItem, newItem: NearbyDetailItem): Boolean {
				return oldItem == newItem
			}
		}
	}


	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val data = getItem(position)
		(holder as NearbyViewHolder).binding.setNearbyDetailItem(data)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val item: NearbyItemBinding = DataBindingUtil.inflate(
				LayoutInflater.from(parent.context),
				R.layout.item_nearby_details,
				parent,
				false
		)
		return NearbyViewHolder(item, clickListener!!)
	}

	/**
	 * Nested rather than inner, so it cannot reach the adapter and gets the listener through its
	 * constructor.
	 */
	class NearbyViewHolder(
			val binding: NearbyItemBinding, listener: NearbyPlacesItemListener
	) :
			RecyclerView.ViewHolder(binding.root) {
		init {
			binding.card.apply {
				setSafeOnClickListener {
					val position = bindingAdapterPosition
					// -1 while the row is being removed or rebound
					if (position != RecyclerView.NO_POSITION) listener.onItemClick(position)
				}
			}
		}
	}
}
