/*
 * A Volley string GET whose body reaches the given listener as text.
 */
package nearby

import android.app.Activity
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.valtetec.gps.map.navigation.locations.R

/**
 * Foursquare places search; the API key goes in the Authorization header.
 */
class NearbySearchRequest(
    url: String,
    private val activity: Activity,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(Method.GET, url, listener, errorListener) {
    /**
     * A fresh map is built on every call. The key is read from string resources through the
     * activity each time, and Accept asks for a JSON reply.
     */
    override fun getHeaders(): MutableMap<String, String> =
        hashMapOf("Accept" to "application/json", "Authorization" to activity.getString(R.string.foursquare_api_key))
}
