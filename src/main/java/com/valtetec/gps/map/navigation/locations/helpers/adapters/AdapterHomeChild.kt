/*
 * Lists the child entries of one home section as data-bound rows and reports a tap on a row's
 * container as the tapped HomeChildItem. Rows are matched across list updates by id and rebound
 * when the item changes. clickListener is read at tap time, so it may be set after submitList, as
 * AdapterHomeParent does, and a tap while it is null does nothing.
 */
package com.valtetec.gps.map.navigation.locations.helpers.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HomeChildItemBinding
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.HomeChildItem
import extensions.setSafeOnClickListener
import listeners.HomeChildClickListener

class AdapterHomeChild :
    ListAdapter<HomeChildItem, RecyclerView.ViewHolder>(diffCallback) {

    inner class HomeChildViewHolder(
        val binding: HomeChildItemBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.containerLayout.setSafeOnClickListener {
                clickListener?.let {
                    val position = bindingAdapterPosition
                    // The listener receives the item itself, not the position. A row being
                    // removed or rebound has position -1 and is not clicked.
                    if (position > RecyclerView.NO_POSITION && position < itemCount) it.onItemClick(currentList[position])
                }
            }
        }
    }

    companion object {
        /**
         * Two items with the same id count as the same row, so an edited item is rebound in place
         * rather than removed and inserted again.
         */
        val diffCallback = object : DiffUtil.ItemCallback<HomeChildItem>() {
            override fun areItemsTheSame(oldItem: HomeChildItem, newItem: HomeChildItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: HomeChildItem, newItem: HomeChildItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    var clickListener: HomeChildClickListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        (holder as HomeChildViewHolder).binding.setHomeItem(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row uses the same layout; viewType is not read because this adapter has a single
        // row kind.
        val item: HomeChildItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_home_child,
            parent,
            false
        )
        return HomeChildViewHolder(
            item,
        )
    }
}
