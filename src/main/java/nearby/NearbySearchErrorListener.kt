/*
 * Volley error callback for the details screen's places search.
 */
package nearby

import android.view.View
import app.update.AppUtils
import com.android.volley.Response
import com.android.volley.VolleyError
import com.valtetec.gps.map.navigation.locations.ui.fragments.nearbyplaces.NearByDetailsFragment

/**
 * A failed places search: the progress dialog closes and the empty view shows.
 */
class NearbySearchErrorListener(private val fragment: NearByDetailsFragment) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        // The dialog may be null, in which case the safe call skips it. The error is then recorded
        // under the fragment's TAG.
        fragment.progressDialog?.dismiss()
        fragment.binding.imageView.visibility = View.VISIBLE
        AppUtils.recordException(fragment.TAG, error)
    }
}
