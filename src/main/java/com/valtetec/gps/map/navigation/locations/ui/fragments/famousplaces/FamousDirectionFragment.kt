/*
 * Shows a satellite-style map for a location chosen elsewhere, with the location name from the
 * navigation arguments as the toolbar title. onFirstViewCreated requests the map, and onMapReady
 * then keeps the map and sets the satellite style, passing this fragment to a StyleLoadedListener.
 * initViewModel builds a progress dialog sized to a fraction of the screen. Up and back navigation
 * both go through onBackPressed.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.famousplaces

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import callbacks.NavigationCallbacks
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.ui.activity.MainActivity
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import app.ui.binding.AbstractMapBinding
import app.ui.binding.LinearLayoutBinding
import app.utils.AndroidUtils
import app.nav.args.FamousDirectionFragmentArgs
import app.nav.args.StyleLoadedListener

class FamousDirectionFragment : BaseFragment<AbstractMapBinding>(R.layout.fragment_famous_direction), OnMapReadyCallback,
    NavigationCallbacks {

    /**
     * Lazily parsed arguments; the value is first read when the toolbar title is set.
     */
    @JvmField
    val args = navArgs<FamousDirectionFragmentArgs>()

    private var progressDialog: Dialog? = null
    /**
     * Stays null until onMapReady runs, so code reading it before the map is ready sees null.
     */
    @JvmField
    var map: MapboxMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        this.map = mapboxMap
        // The listener gets this fragment and is called once the style has loaded.
        mapboxMap.setStyle(
            "mapbox://styles/mapbox/satellite-v9",
            StyleLoadedListener(this)
        )
    }

    override fun onResumeHidden() {

    }

    override fun initViewModel() {
        activity?.let { act ->
            progressDialog = Dialog(act)
            // Inflated without a parent so it can become the dialog's own content view.
            val binding: LinearLayoutBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.dialog_progress, null, false
            )
            progressDialog?.apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(binding.root)
                setCanceledOnTouchOutside(false)
                window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                setCancelable(false)
            }
            binding.container.requestLayout()
            // Sized from the screen: a 1080 px wide, 2340 px tall screen gives a 972 px wide, 234
            // px tall container.
            binding.container.layoutParams.width = (AndroidUtils.getScreenWidth(activity) * 0.9).toInt()
            binding.container.layoutParams.height = (AndroidUtils.getScreenHeight(activity) * .10).toInt()
        }
    }


    override fun onFirstViewCreated() {
        // Asynchronous: onMapReady is called later, not during this call.
        binding.mbMapView.getMapAsync(this)

        (activity as MainActivity?)?.binding?.toolbar?.apply {
            // Set only while the fragment is attached, since a null activity skips the block.
            title = args.value.locationName
        }

    }


    override fun navigateUp() {
        onBackPressed()
    }

    override fun onBackPressed() {
        popBackTo(R.id.famousDirectionFragment)
    }

}
