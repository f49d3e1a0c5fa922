/*
 * Volley success callback of the places search. It parses the body with Gson into NearByResponse
 * and turns each result into a NearbyDetailItem. The four refs are shared holders that each result
 * overwrites in turn, so after the loop they hold the last result's values.
 */
package nearby.actions

import android.view.View
import com.android.volley.Response
import com.google.gson.Gson
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.MapLocation
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.NearbyDetailItem
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.foursquareresponse.NearByResponse
import com.valtetec.gps.map.navigation.locations.ui.fragments.nearbyplaces.NearByDetailsFragment
import kotlin.jvm.internal.Ref

/**
 * Bundles the fragment with captured name, distance and coordinate holders.
 */
class NearbySearchResponseListener(val fragment: NearByDetailsFragment, val nameRef: Ref.ObjectRef<String>, val distanceRef: Ref.ObjectRef<String>, val latitudeRef: Ref.DoubleRef, val longitudeRef: Ref.DoubleRef):Response.Listener<String> {

    /** Lists the places of the reply with their distance, then closes the progress dialog. */
    override fun onResponse(response: String) {
        val category = fragment.args.placeType
        val items = ArrayList<NearbyDetailItem>()
        Gson().fromJson(response, NearByResponse::class.java).results.forEach { result ->
            nameRef.element = result.placeName ?: "Unknown"
            // Metres become kilometres with two decimals: 1234 gives "Distance: 1.23 km", and a
            // missing distance shows 0.00. format uses the default locale, so the decimal mark can
            // be a comma.
            distanceRef.element = "Distance: %.2f km".format((result.distance ?: 0) / 1000.0)
            // A missing latitude or longitude becomes 0.0.
            latitudeRef.element = result.geocodes.main.latitude ?: 0.0
            longitudeRef.element = result.geocodes.main.longitude ?: 0.0
            // Every item shares the category's image and type and starts from fragment.location.
            items.add(NearbyDetailItem(nameRef.element, category.itemImage, category.categoryType, distanceRef.element, fragment.location, MapLocation(latitudeRef.element, longitudeRef.element)))
        }
        fragment.detailItems = items
        fragment.mAdapter.submitList(items)
        fragment.progressDialog?.dismiss()
        // The empty view shows only when the reply had no results.
        fragment.binding.imageView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }
}
