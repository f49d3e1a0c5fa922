/*
 * Each non-null entry becomes a heading with its own child list, and each null entry becomes a
 * native ad frame. getItemViewType maps entries to 1 or 2, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder either fills the group's child adapter or asks AdmobNativeAds
 * to load an ad into the frame.
 */
package ui.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameBinding
import app.ui.binding.ItemListBindingBase
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.adsconfig.AdmobNativeAds
import com.valtetec.gps.map.navigation.locations.adsconfig.enums.NativeType
import com.valtetec.gps.map.navigation.locations.helpers.adapters.AdapterNearbyPlacesChild
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.NearbyPlacesItem
import com.valtetec.gps.map.navigation.locations.helpers.koin.DIComponent
import config.AppConfig
import listeners.NearbyPlacesSelectionListener

/**
 * Nearby-place category groups, each with its grid of sub-items; a null entry is an ad slot.
 */
class NearbyPlacesParentAdapter(val diComponent: DIComponent) :
    ListAdapter<NearbyPlacesItem, RecyclerView.ViewHolder>(diffCallback) {

    inner class ParentViewHolder(val binding: ItemListBindingBase) : RecyclerView.ViewHolder(binding.root)
    inner class ViewHolderAds(val binding: FrameBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<NearbyPlacesItem>() {
            // Identity is the group name: two groups with the same itemName are treated as one
            // item.
            override fun areItemsTheSame(oldItem: NearbyPlacesItem, newItem: NearbyPlacesItem) = oldItem.itemName == newItem.itemName

            // Contents are compared with equals, so a row rebinds only when equals says the item
            // changed.
            override fun areContentsTheSame(oldItem: NearbyPlacesItem, newItem: NearbyPlacesItem) = oldItem == newItem
        }
    }

    var clickListener: NearbyPlacesSelectionListener? = null

    override fun getItemViewType(position: Int): Int {
        // Type 1 is a group and type 2 an ad slot; onCreateViewHolder checks only for 2, so any
        // other value gets the group layout.
        return if (currentList[position] != null) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // data is null for ad rows and is read only on the group branch.
        val data = getItem(position)
        if (holder is ParentViewHolder) {
            holder.binding.tvHeading.text = data.itemName
            // A new child adapter is made on every bind, so a recycled row never keeps another
            // group's items.
            val childAdapter = AdapterNearbyPlacesChild()
            holder.binding.itemRecyclerview.adapter = childAdapter
            childAdapter.submitList(data.subList)
            childAdapter.clickListener = NearbyPlacesItemClickListener(this, childAdapter)
        } else {
            (holder as ViewHolderAds).also {
                // An ad is requested on every bind of an ad row. The premium flag and current
                // connectivity go in as isPurchased and canRequestAds, and a failure is dropped by
                // the empty lambda. The row's context is cast to Activity, which throws if it is
                // anything else.
                AdmobNativeAds().loadNativeAdWithType(context = it.binding.root.context as Activity, nativeLayout = it.binding.frameContainer, nativeId = it.binding.root.context.resources.getString(R.string.admob_native_all_ids),
                    adSwitch = AppConfig.nativeNearbyPlaces, isPurchased = diComponent.stateStore.isPremium(), canRequestAds = diComponent.networkConnectivity.isInternetAvailable(), nativeSize = NativeType.FIX, failure = {})
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Ad rows inflate item_ads into a FrameBinding; all other rows get the parent layout.
        return if (viewType == 2) {
            ViewHolderAds(DataBindingUtil.inflate(inflater, R.layout.item_ads, parent, false))
        } else {
            ParentViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_nearby_places_parent, parent, false))
        }
    }
}
