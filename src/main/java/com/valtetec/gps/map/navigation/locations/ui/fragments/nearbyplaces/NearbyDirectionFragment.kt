/*
 * Shows a map for directions to a nearby place. On first view creation it requests the map
 * asynchronously. When the map is ready, it is stored and a streets style is loaded, with
 * NearbyDirectionStyleLoader receiving this fragment as the style-loaded callback. onViewReady
 * prepares a progress dialog without showing it. Up and back navigation are allowed only while
 * isNavigationEnabled is true.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.nearbyplaces

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import callbacks.NavigationCallbacks
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import app.ui.binding.LinearLayoutBinding
import app.ui.binding.MapViewBinding
import nearby.NearbyDirectionFragmentArgs
import nearby.NearbyDirectionStyleLoader
import app.utils.AndroidUtils

class NearbyDirectionFragment : BaseFragment<MapViewBinding>(R.layout.fragment_nearby_direction),
    OnMapReadyCallback, NavigationCallbacks {

    var progressDialog: Dialog? = null
    var mapboxMap: MapboxMap? = null
    val args by navArgs<NearbyDirectionFragmentArgs>()
    /**
     * Starts true; while it is false, both navigateUp and onBackPressed do nothing.
     */
    var isNavigationEnabled = true

    override fun navigateUp() {
        if (isNavigationEnabled) {
            onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback?.remove()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback?.remove()
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        // Kept in the field, which stays null until this callback runs.
        this.mapboxMap = mapboxMap
        mapboxMap.setStyle(
            Style.Builder().fromUri("mapbox://styles/mapbox/streets-v11"),
            NearbyDirectionStyleLoader(this)
        )
    }

    override fun onBackPressed() {
        if (isNavigationEnabled) {
            navigateTo(R.id.nearbyDirectionFragment)
        }
    }

    override fun onViewReady() {
        activity?.let {
            // Only built here: nothing in this fragment shows or dismisses it, and onDestroy does
            // not close it.
            progressDialog = Dialog(it)
            val binding: LinearLayoutBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_progress,
                null,
                false
            )
            progressDialog?.apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(binding.root)
                setCanceledOnTouchOutside(false)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setCancelable(false)
                binding.container.requestLayout()
                // Sized to 90% of screen width and 10% of screen height, the same as the nearby
                // details dialog.
                binding.container.layoutParams.width =
                    (AndroidUtils.getScreenWidth(activity) * 0.9).toInt()
                binding.container.layoutParams.height =
                    (AndroidUtils.getScreenHeight(activity) * 0.1).toInt()
            }
        }
    }

    override fun onFirstViewCreated() {
        // Leads to onMapReady once the map is ready.
        binding.mapView.getMapAsync(this)
    }

    override fun onDataReady() {
    }
}
