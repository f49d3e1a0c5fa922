/*
 * Failure callback of the last-location task. The code lets one failure source be told apart from
 * another in the records.
 */
package managers

import android.view.View
import app.update.AppUtils
import com.google.android.gms.tasks.OnFailureListener
import com.valtetec.gps.map.navigation.locations.ui.fragments.weather.TodayWeatherFragment

/**
 * When the weather screen's last location can't be read, records why (under the caller's code)
 * and ends the loading in the not-found view.
 */
class LastLocationFailureListener(private val code: Int, private val fragment: TodayWeatherFragment) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // The failure is recorded even after the fragment has gone; only the view changes wait for
        // isAdded.
        AppUtils.recordException("lastLocationTAG$code", exception)
        if (fragment.isAdded) {
            fragment.binding.loadingContainer.visibility = View.GONE
            fragment.binding.notFoundContainer.visibility = View.VISIBLE
        }
    }
}
