/*
 * Builds the home screen as a list of titled sections, each holding a nested list of child
 * entries, with null entries turned into native ad cards. A section row gets a fresh
 * AdapterHomeChild on each bind, filled with the section's children, and its taps go to a
 * HomeChildClickHandler built from the holder and this adapter. An ad row first waits on the
 * remote configuration fetch and loads an ad only when that fetch reports true.
 */
package com.valtetec.gps.map.navigation.locations.helpers.adapters

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameCardBinding
import app.ui.binding.TitledListBinding
import config.AppConfig
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.adsconfig.AdmobNativeAds
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.HomeParentItem
import com.valtetec.gps.map.navigation.locations.helpers.koin.DIComponent
import app.listeners.ToolSelectionListener

class AdapterHomeParent(val diComponent: DIComponent) :
    ListAdapter<HomeParentItem, RecyclerView.ViewHolder>(diffCallback) {

    inner class ParentViewHolder(val binding: TitledListBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ViewHolderAds(val binding: FrameCardBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Sections are matched by title, so DiffUtil treats two sections with the same title as
         * one row.
         */
        val diffCallback = object : DiffUtil.ItemCallback<HomeParentItem>() {
            override fun areItemsTheSame(oldItem: HomeParentItem, newItem: HomeParentItem): Boolean {
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(oldItem: HomeParentItem, newItem: HomeParentItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    var clickListener: ToolSelectionListener? = null

    // A null entry marks an ad slot
    override fun getItemViewType(position: Int): Int {
        return if (currentList[position] != null) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        if (holder.itemViewType == 1) {
            (holder as ParentViewHolder).also {
                it.binding.titleView.text = data.title
                // A new child adapter is made on every bind, so a recycled section row does not
                // keep the previous section's list or listener.
                val innerItemAdapter = AdapterHomeChild()
                it.binding.recyclerView.adapter = innerItemAdapter
                innerItemAdapter.submitList(data.children)
                // Setting this after submitList works because AdapterHomeChild reads clickListener
                // only when a tap happens.
                innerItemAdapter.clickListener = HomeChildClickHandler(it, this)
            }
        } else {
            // The callback may run after this row has been recycled; the holder captured here is
            // used as it is at that moment, and on a false result no ad load is started.
            diComponent.remoteConfiguration.value.fetchRemoteConfig(onResult = {
                if (it){
                    (holder as ViewHolderAds).also {
                        Log.d("AdsInformation", "Call Admob Native Home")
                        AdmobNativeAds().loadNativeAd(context = it.binding.root.context as Activity, nativeLayout = it.binding.frameLayout, nativeId = it.binding.root.context.resources.getString(R.string.admob_native_home_ids), adSwitch = AppConfig.nativeHomeAdType, isPurchased = diComponent.stateStore.isPremium(), canRequestAds = diComponent.networkConnectivity.isInternetAvailable(),
                            failure = {
                            })
                    }
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 2) {
            val binding: FrameCardBinding = DataBindingUtil.inflate(inflater, R.layout.list_item_compass_rv_native_ad, parent, false)
            ViewHolderAds(binding)
        } else {
            val binding: TitledListBinding = DataBindingUtil.inflate(inflater, R.layout.item_home_parent, parent, false)
            ParentViewHolder(binding)
        }
    }
}
