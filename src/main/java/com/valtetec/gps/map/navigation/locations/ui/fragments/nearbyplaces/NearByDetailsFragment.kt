/*
 * Shows nearby places of the category given in the navigation arguments. On first view creation it
 * sets up the list adapter and a blocking progress dialog. After 500 ms it reads the device's last
 * known location and sends a Volley search request built from it. The response and error listeners
 * both receive this fragment, and the response listener also gets the holders created for each
 * request. If no location is found or the lookup fails, the dialog is closed and the image view is
 * shown instead.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.nearbyplaces

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.android.gms.location.LocationServices
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.helpers.adapters.AdapterNearByDetails
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.MapLocation
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.NearbyDetailItem
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment
import app.ui.binding.ImageListBindingBase
import app.ui.binding.LinearLayoutBinding
import kotlin.jvm.internal.Ref
import nearby.NearByDetailsFragmentArgs
import nearby.actions.NearbyDetailsClickListener
import nearby.NearbySearchErrorListener
import nearby.NearbySearchRequest
import nearby.actions.NearbySearchResponseListener
import app.utils.AndroidUtils

class NearByDetailsFragment :
    BaseFragment<ImageListBindingBase>(R.layout.fragment_nearby_details) {

    /**
     * Set in onFirstViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: AdapterNearByDetails
    /**
     * Created only when an activity is attached and null otherwise, which is why every use goes
     * through a safe call.
     */
    var progressDialog: Dialog? = null
    /**
     * Created only after a location is found, so it stays null if the lookup never succeeds;
     * onDestroy stops it.
     */
    var requestQueue: RequestQueue? = null
    val args by navArgs<NearByDetailsFragmentArgs>()
    val TAG = "nearbyDetailsTag"
    var location: MapLocation = MapLocation(0.0, 0.0)
    var detailItems = arrayListOf<NearbyDetailItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Removes the back callback, closes the dialog so it does not outlive the fragment, and stops
     * the request queue.
     */
    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback?.remove()
        progressDialog?.dismiss()
        requestQueue?.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback?.remove()
    }

    override fun navigateUp() {
        onBackPressed()
    }

    /**
     * Up and back navigation both go through navigateTo with R.id.nearbyDetailsFragment.
     */
    override fun onBackPressed() {
        navigateTo(R.id.nearbyDetailsFragment)
    }

    override fun onViewReady() {
    }

    override fun onFirstViewCreated() {
        mAdapter = AdapterNearByDetails()
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        mAdapter.clickListener = NearbyDetailsClickListener(this)

        activity?.let {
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
                // The dialog card takes 90% of screen width and 10% of screen height; for example,
                // 1080 x 2340 px gives 972 x 234.
                binding.container.layoutParams.width =
                    (AndroidUtils.getScreenWidth(activity) * 0.9).toInt()
                binding.container.layoutParams.height =
                    (AndroidUtils.getScreenHeight(activity) * 0.1).toInt()
            }
        }

        // Shown before the location lookup starts, and not cancelable, so only the dismiss calls
        // here or in onDestroy close it.
        progressDialog?.show()

        // The lookup is delayed by 500 ms on the main thread; requestCurrentLocation itself checks
        // whether the fragment is still attached.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                requestCurrentLocation()
            },
            500
        )
    }

    private fun requestCurrentLocation() {
        // The fragment may have detached during the 500 ms delay. In that case nothing is
        // requested, and onDestroy has already closed the dialog.
        val activity = this.activity ?: return
        val fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(activity)
        // lastLocation returns a cached fix and can yield null when none exists; the else branch
        // handles that case.
        fusedLocationClient.lastLocation.addOnSuccessListener { mLocation ->
            if (mLocation != null) {
                location.latitude = mLocation.latitude
                location.longitude = mLocation.longitude
                // Holders handed to the response listener
                val placeName = Ref.ObjectRef<String>()
                placeName.element = "Unknown"
                val distanceText = Ref.ObjectRef<String>()
                distanceText.element = "Distance: 00 km"
                val placeLatitude = Ref.DoubleRef()
                val placeLongitude = Ref.DoubleRef()
                // The base URL comes from the places.api.url system property and falls back to the
                // literal default; the coordinates are joined by an encoded comma, and the
                // category comes from the navigation args.
                val url =
                    "${System.getProperty("places.api.url", "https://api.foursquare.com")}/v3/places/search?ll=${location.latitude}%2C${location.longitude}&radius=20000&categories=${args.placeType.categoryType}"
                // The activity is read again because this listener can run after detachment; if it
                // is gone, no request is sent.
                this.activity?.let { hostActivity ->
                    requestQueue = Volley.newRequestQueue(hostActivity)
                    val request = NearbySearchRequest(
                        url,
                        hostActivity,
                        NearbySearchResponseListener(
                            this,
                            placeName,
                            distanceText,
                            placeLatitude,
                            placeLongitude
                        ),
                        NearbySearchErrorListener(this)
                    )
                    requestQueue?.add(request)
                }
            } else {
                progressDialog?.dismiss()
                binding.imageView.visibility = View.VISIBLE
            }
        }.addOnFailureListener {
            // A failed lookup ends the same way as a missing location: the progress is hidden and
            // the image view is shown.
            progressDialog?.dismiss()
            binding.imageView.visibility = View.VISIBLE
        }
    }
}
