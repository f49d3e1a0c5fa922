/*
 * Takes the start and end points from the navigation arguments, waits for the map and its style,
 * then asks the directions service for a driving route behind a non-cancellable progress dialog.
 * This fragment is also the retrofit Callback: onResponse closes the dialog, draws the first
 * route, fills in the distance and duration and keeps the route for the navigation button.
 * requestRoute reads map, which is set only in onMapReady, so it must not run before the map is
 * ready.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.routefinder

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.navigation.fragment.navArgs
import app.navigation2.DialogDismissRunnable
import app.navigation2.LocationStyleLoadedListener
import app.navigation2.RouteDirectionArgs
import app.ui.binding.AbstractRouteDirectionBinding
import app.update.AppUtils
import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.services.android.navigation.ui.v5.NavigationLauncher
import com.mapbox.services.android.navigation.ui.v5.NavigationLauncherOptions
import com.mapbox.services.android.navigation.ui.v5.route.NavigationMapRoute
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment
import com.valtetec.gps.map.navigation.locations.ui.fragments.mylocation.FragmentActionRunnable
import extensions.setSafeOnClickListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The route finder's result: the driving route from the picked start to the destination, its
 * distance and duration, and a button that starts turn-by-turn navigation on it.
 */
class RouteDirectionFragment : BaseFragment<AbstractRouteDirectionBinding>(R.layout.fragment_route_direction),
    OnMapReadyCallback, Callback<DirectionsResponse> {
    private val args: RouteDirectionArgs by navArgs()
    @JvmField
    var dialog: Dialog? = null
    lateinit var map: MapboxMap
    /**
     * Stays null until a route response arrives; until then the start button does nothing.
     */
    private var route: DirectionsRoute? = null

    override fun onFirstViewCreated() {
        dialog = Dialog(requireActivity()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_progress)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
        }
        binding.mapView.getMapAsync(this)
        binding.btnStartNavigation.setSafeOnClickListener {
            route?.let {
                // Uses real positioning, not a simulated drive along the route.
                NavigationLauncher.startNavigation(requireActivity(),
                    NavigationLauncherOptions.builder().directionsRoute(it).shouldSimulateRoute(false).build())
            }
        }
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        map = mapboxMap
        mapboxMap.setStyle(Style.Builder().fromUri("mapbox://styles/mapbox/streets-v11"), LocationStyleLoadedListener(this))
    }

    /** Fits both ends in view and asks for the driving route between them. */
    fun requestRoute() {
        val start = LatLng(args.startLocation.latitude, args.startLocation.longitude)
        val end = LatLng(args.endLocation.latitude, args.endLocation.longitude)
        // Padding is 100 px left, 200 top, 100 right and 200 bottom, and the camera animates over
        // 5000 ms.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds.Builder().include(start).include(end).build(), 100, 200, 100, 200), 5000)
        dialog?.show()
        // Points take longitude first, so the LatLng fields are passed in swapped order to
        // fromLngLat.
        NavigationRoute.builder(requireContext()).accessToken(getString(R.string.mapbox_access_token)).profile(DirectionsCriteria.PROFILE_DRIVING)
            .origin(Point.fromLngLat(start.longitude, start.latitude))
            .destination(Point.fromLngLat(end.longitude, end.latitude)).build().getRoute(this)
    }

    override fun onResponse(call: Call<DirectionsResponse>, response: Response<DirectionsResponse>) {
        DialogDismissRunnable(this).run()
        // The dialog is closed before the body is checked, so an empty answer still clears it.
        // With no route, the screen is left as it was.
        val route = response.body()?.routes()?.firstOrNull() ?: return
        this.route = route
        NavigationMapRoute(binding.mapView, map).addRoutes(listOf(route))
        // Distance arrives in metres, so 12345 m shows as 12.35 km.
        binding.tvRouteDistance.text = String.format("Distance: %.2f km", route.distance()!! / 1000)
        val duration = route.duration()!!.toInt()
        // Duration arrives in seconds: 5430 s gives 5430 / 3600 = 1 hr and 1830 / 60 = 30 min, and
        // the leftover seconds are dropped.
        binding.tvRouteDuration.text = "Duration: ${duration / 3600} hr, ${duration % 3600 / 60} min"
        activity?.runOnUiThread(FragmentActionRunnable(this, 1))
    }

    override fun onFailure(call: Call<DirectionsResponse>, t: Throwable) {
        DialogDismissRunnable(this).run()
        // A failed request leaves route null, so the start button stays inert.
        showToast("Network Error Please Check your Internet")
        AppUtils.recordException("RouteDirection", t)
    }

    override fun onBackPressed() = popBackTo(R.id.routeDirectionFragment)

    override fun navigateUp() = popBackTo(R.id.routeDirectionFragment)
}
