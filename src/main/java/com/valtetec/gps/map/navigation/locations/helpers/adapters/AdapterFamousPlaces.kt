/*
 * Shows a list of famous places in which null entries become native ad slots. getItemViewType maps
 * each entry to type 1 (place) or 2 (ad), onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder either hands the FamousItem to data binding or asks AdmobNativeAds to fill the
 * ad frame. A tap on a place card reaches clickListener as a position only, so the caller resolves
 * the item itself.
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
import app.ui.binding.AbstractFamousItemBinding
import app.ui.binding.FrameBinding
import config.AppConfig
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.adsconfig.AdmobNativeAds
import com.valtetec.gps.map.navigation.locations.adsconfig.enums.NativeType
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.FamousItem
import com.valtetec.gps.map.navigation.locations.helpers.koin.DIComponent
import extensions.setSafeOnClickListener
import listeners.NearbyPlacesItemListener

class AdapterFamousPlaces(val diComponent: DIComponent) : ListAdapter<FamousItem, RecyclerView.ViewHolder>(diffCallback) {
    companion object {
        /**
         * DiffUtil treats two entries with the same name as the same row and rebinds that row only
         * when the items are no longer equal, so two places sharing a name are matched to each
         * other.
         */
        val diffCallback = object : DiffUtil.ItemCallback<FamousItem>() {
            override fun areItemsTheSame(oldItem: FamousItem, newItem: FamousItem): Boolean {
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: FamousItem, newItem: FamousItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class FamousViewHolder(
        val binding: AbstractFamousItemBinding, listener: NearbyPlacesItemListener
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.card.setSafeOnClickListener {
                val position = bindingAdapterPosition
                // Positions outside 0 until itemCount are dropped, so with 5 items only positions
                // 0 to 4 reach the listener.
                if (position > RecyclerView.NO_POSITION && position < itemCount) {
                    listener.onItemClick(position)
                }
            }
        }
    }

    inner class AdsViewHolder(val binding: FrameBinding) : RecyclerView.ViewHolder(binding.root)

    var clickListener: NearbyPlacesItemListener? = null

    // A null entry marks an ad slot
    override fun getItemViewType(position: Int): Int {
        return if (currentList[position] !=null) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        if (holder.itemViewType == 1) {
            (holder as FamousViewHolder).binding.setItem(data)
        }else{
            (holder as AdsViewHolder).also {
                Log.d("AdsInformation", "Call Admob Native Famous places")
                // The ad load runs on every bind of an ad row, including when a recycled row is
                // bound again, and the cast needs the row's context to be an Activity; premium
                // state and connectivity are read at bind time.
                AdmobNativeAds().loadNativeAdWithType(context = it.binding.root.context as Activity, nativeLayout = it.binding.frameContainer, nativeId = it.binding.root.context.resources.getString(
                    R.string.admob_native_all_ids), adSwitch = AppConfig.nativeFamousPlaces, isPurchased = diComponent.stateStore.isPremium(), canRequestAds = diComponent.networkConnectivity.isInternetAvailable(), nativeSize = NativeType.FIX,
                    failure = {
                    })
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 2) {
            val binding: FrameBinding = DataBindingUtil.inflate(inflater, R.layout.item_ads, parent, false)
            AdsViewHolder(binding)
        }else{
            val item: AbstractFamousItemBinding = DataBindingUtil.inflate(inflater, R.layout.item_famous_places, parent, false)
            // clickListener must be set before the first place row is created or this throws, and
            // the listener captured here stays with the holder even if clickListener is replaced
            // later.
            FamousViewHolder(item, clickListener!!)
        }

    }
}
