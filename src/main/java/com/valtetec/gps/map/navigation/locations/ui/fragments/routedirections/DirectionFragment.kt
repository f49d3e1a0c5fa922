/*
 * Shows a driving route on a Mapbox map, from the device's last known location to the destination
 * in the navigation arguments, and starts turn-by-turn navigation along it. onFirstViewCreated
 * asks for the map, and onMapReady stores it and sets a style with OnStyleLoadedCallback.
 * requestRoute, given the fragment, reads the map and arguments, fits the camera, then fetches the
 * route on a coroutine and handles the answer in a Retrofit callback. The fields currentRoute,
 * navigationMapRoute and isNavigable carry state between that callback, the start button and back
 * handling. A route longer than 1,500,000 meters is shown only as distance and duration text, and
 * the start button refuses to launch it.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.routedirections

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.ui.binding.AbstractDirectionBinding
import app.ui.binding.LinearLayoutBinding
import app.update.AppUtils
import app.utils.AndroidUtils
import app.nav.args.FragmentRunnable
import appcompat.TaskRunnable
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment
import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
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
import app.navigation2.RouteDirectionArgs
import directions.DismissRunnable
import directions.OnStyleLoadedCallback
import progress.ProgressRunnable
import extensions.setSafeOnClickListener
import listeners.NavigationListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class DirectionFragment : BaseFragment<AbstractDirectionBinding>(R.layout.fragment_direction),
    OnMapReadyCallback, NavigationListener {
    /**
     * Label for every exception report here, including those from the companion object through
     * fragment.TAG.
     */
    private val TAG = "RouteDirection"
    private val args: RouteDirectionArgs by navArgs()

    /**
     * Up navigation is dropped, not queued, while isNavigable is false, that is, while a route
     * request is in flight; onBackPressed keeps the same rule.
     */
    override fun navigateUp() {
        if (isNavigable)
            popBackTo(R.id.directionFragment)
    }

    /**
     * Extends AbstractCoroutineContextElement with the CoroutineExceptionHandler key so it can be
     * joined to a context with +. requestRoute adds it to both the launch and the async contexts.
     * handleException only records the error, so a failure leaves the screen as it was.
     */
    private val exceptionHandler = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            AppUtils.recordException(TAG, exception)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // backPressedCallback is nullable; the ?. call skips removal when none is held.
        backPressedCallback?.remove()
    }

    override fun onDialogDismissed() {
    }

    /**
     * Created in onViewReady; stays null if no activity was attached at that time.
     */
    var progressDialog: Dialog? = null
    /**
     * Set only in onMapReady. requestRoute and fitCameraToRoute read it, and reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var map: MapboxMap
    /**
     * Holds the first route of the latest answer. It is null when the answer had no body or no
     * routes, or when processing threw. While it is null, the start button does nothing.
     */
    var currentRoute: DirectionsRoute? = null
    /**
     * Created on the first answer and reused; later answers first call
     * updateRouteVisibilityTo(false) on it before adding their route.
     */
    var navigationMapRoute: NavigationMapRoute? = null
    /**
     * requestRoute clears this before the request, and both onFailure and onResponse set it back
     * to true.
     */
    var isNavigable = true

    override fun onMapReady(mapboxMap: MapboxMap) {
        this.map = mapboxMap
        mapboxMap.setStyle(
            Style.Builder().fromUri("mapbox://styles/mapbox/streets-v11"),
            OnStyleLoadedCallback(this)
        )
    }

    override fun onBackPressed() {
        if (isNavigable)
            popBackTo(R.id.directionFragment)
    }

    override fun onViewReady() {
        activity?.let {hostActivity->
            progressDialog = Dialog(hostActivity).apply {
                val animation = DataBindingUtil.inflate<LinearLayoutBinding>(
                    LayoutInflater.from(context),
                    R.layout.dialog_progress,
                    null,
                    false
                )
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(animation.root)
                setCanceledOnTouchOutside(false)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setCancelable(false)
                animation.container.requestLayout()
                // Sizes the content to the screen, for example 1080 px wide gives 972 px and 2400
                // px high gives 240 px.
                val width = (AndroidUtils.getScreenWidth(hostActivity) * 0.9).toInt()
                animation.container.layoutParams.width = width
                val height = (AndroidUtils.getScreenHeight(hostActivity) * 0.1).toInt()
                animation.container.layoutParams.height = height
            }
        }

    }

    override fun onFirstViewCreated() {
        // The fragment itself is the OnMapReadyCallback, so onMapReady runs once the map is ready.
        binding.mapView.getMapAsync(this)
        binding.btnStartNavigation.setSafeOnClickListener {
            if (currentRoute != null) {
                // The launch camera centers on args.startLocation, not on the last known location
                // used as the route origin, at zoom 13, north up and flat.
                val cameraPosition =
                    CameraPosition.Builder().target(
                        LatLng(
                            args.startLocation.latitude,
                            args.startLocation.longitude
                        )
                    )
                        .zoom(13.0).bearing(0.0).tilt(0.0).build()
                // route.distance()!! throws if the route has no distance; the catch records that
                // error and nothing is launched.
                try {
                    currentRoute?.let { route ->
                        // distance is in meters; longer routes are not navigated
                        if (route.distance()!! <= 1500000) {
                            val options = NavigationLauncherOptions.builder().directionsRoute(route)
                                .shouldSimulateRoute(false)
                                .initialMapCameraPosition(cameraPosition).build()
                            // Skipped when the fragment has no activity.
                            activity?.let { NavigationLauncher.startNavigation(it, options) }
                        } else {
                            showToast("Route is Too Long Please try short route")
                        }
                    }
                } catch (e: Exception) {
                    AppUtils.recordException(TAG, e)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_CODE2 = 0

        @JvmStatic
        fun requestRoute(fragment: DirectionFragment) {
            try {
                val lastKnownLocation: Location? = fragment.map.locationComponent.lastKnownLocation
                lastKnownLocation?.let {  location ->
                    fragment.fitCameraToRoute(location)

                    // Point.fromLngLat takes longitude first, the reverse of LatLng's order.
                    val startPoint = Point.fromLngLat(location.longitude, location.latitude)
                    val endPoint = Point.fromLngLat(
                        fragment.args.endLocation.longitude,
                        fragment.args.endLocation.latitude
                    )
                    // Back and up navigation are ignored from here until the route answer or
                    // failure sets this back to true.
                    fragment.isNavigable = false
                    fragment.activity?.runOnUiThread(
                        ProgressRunnable(
                            3,
                            fragment
                        )
                    )
                    fragment.activity?.let {
                        // Uncaught errors go to exceptionHandler instead of crashing. The answer
                        // comes back on the main thread.
                        CoroutineScope(Dispatchers.Main + fragment.exceptionHandler).launch {
                            // The async block only starts the request. The answer arrives through
                            // the Callback, not as the block's value.
                            async(Dispatchers.IO + fragment.exceptionHandler) {
                                val builder = NavigationRoute.builder(it)
                                    .accessToken(it.resources.getString(R.string.mapbox_access_token))
                                    .profile(DirectionsCriteria.PROFILE_DRIVING)
                                    .origin(startPoint)
                                    .destination(endPoint)

                                val client: NavigationRoute = builder.build()
                                client.getRoute(object : Callback<DirectionsResponse> {
                                    // Network or parse failure: the error is recorded, the
                                    // progress is dismissed and back navigation is unlocked, while
                                    // currentRoute keeps its earlier value.
                                    override fun onFailure(call: Call<DirectionsResponse>, t: Throwable) {
                                        AppUtils.recordException(fragment.TAG, t)
                                        fragment.activity?.runOnUiThread(DismissRunnable(fragment))
                                        fragment.isNavigable = true
                                    }

                                    override fun onResponse(
                                        call: Call<DirectionsResponse>,
                                        response: Response<DirectionsResponse>
                                    ) {
                                        // Navigation is unlocked before the body is examined, so
                                        // an answer that fails processing still leaves back
                                        // navigation working.
                                        fragment.activity?.runOnUiThread(DismissRunnable(fragment))
                                        fragment.isNavigable = true
                                        try {
                                            if (fragment.navigationMapRoute != null) {
                                                fragment.navigationMapRoute?.updateRouteVisibilityTo(false)
                                            } else
                                                fragment.navigationMapRoute =
                                                    NavigationMapRoute(
                                                        fragment.binding.mapView,
                                                        fragment.map
                                                    )
                                            // An empty routes list and a missing body both give
                                            // null; only the first of several routes is kept.
                                            fragment.currentRoute = response.body()?.routes()?.let { route ->
                                                    if (route.isNotEmpty())
                                                        route[0]
                                                    else null
                                                }
                                            // Routes within 1,500,000 meters are drawn and the
                                            // data panel is hidden. Longer routes are not drawn;
                                            // their figures are shown instead, but the route stays
                                            // in currentRoute, so the start button repeats the
                                            // toast.
                                            fragment.currentRoute?.let { route ->
                                                if (route.distance()!! <= 1500000) {
                                                    fragment.navigationMapRoute?.let {
                                                        it.addRoutes(
                                                            mutableListOf(
                                                                route
                                                            )
                                                        )
                                                    }
                                                    fragment.binding.navDataLayout.visibility =
                                                        View.GONE
                                                    fragment.activity?.runOnUiThread(FragmentRunnable(fragment, 1))
                                                } else {
                                                    fragment.binding.navDataLayout.visibility =
                                                        View.VISIBLE
                                                    // Meters become kilometers with two decimals, so
                                                    // 2,345,678 m gives "Distance: 2345.68 km".
                                                    fragment.binding.tvRouteDistance.text = String.format("Distance: %.2f km", (route.distance()!! / 1000))
                                                    // Seconds are truncated to an Int and split into
                                                    // whole hours and leftover minutes, so 7384 s gives
                                                    // 2 hr and (7384 - 7200) / 60 = 3 min.
                                                    fragment.binding.tvRouteDuration.text = (route.duration()!!.toInt()).let { duration ->
                                                        "Duration: ${duration / 3600} hr, ${(duration - (duration / 3600) * 3600) / 60} min"
                                                    }
                                                    fragment.showToast("Route is Too Long Please try short route")

                                                    fragment.activity?.runOnUiThread(TaskRunnable(1, fragment))
                                                }
                                            }

                                        } catch (e: Exception) {
                                            // Clearing the route makes the start button inert
                                            // after a failed processing step, such as a null
                                            // distance or duration.
                                            fragment.currentRoute = null
                                            AppUtils.recordException(fragment.TAG, e)
                                        }
                                    }
                                })
                            }.await()
                        }
                    }
                }
            } catch (e: Exception) {
                // Covers only the synchronous part: map access, the camera fit and starting the
                // coroutine. Errors inside onResponse are caught there instead.
                AppUtils.recordException(fragment.TAG, e)
            }
        }
    }

    /**
     * Frames both the given location and args.endLocation, with 100 px side padding and 200 px top
     * and bottom padding, animated over 5000 ms. It reads map, so it needs onMapReady to have run.
     */
    fun fitCameraToRoute(location: Location) {
        val boundsBuilder =
            LatLngBounds.Builder().include(LatLng(location.latitude, location.longitude))
                .include(
                    LatLng(
                        args.endLocation.latitude,
                        args.endLocation.longitude
                    )
                )
        val bounds = boundsBuilder.build()
        map.animateCamera(
            CameraUpdateFactory.newLatLngBounds(bounds, 100, 200, 100, 200),
            5000
        )
    }

}
