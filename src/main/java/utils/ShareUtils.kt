/*
 * Builds a plain-text ACTION_SEND intent with the app name as subject and a store listing link for
 * the running package, then offers it through the system chooser.
 */
package utils

import android.app.Activity
import android.content.Intent
import com.valtetec.gps.map.navigation.locations.R

object ShareUtils {
    /**
     * Offers the app's store link to any app that can send text.
     */
    fun shareApp(activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
            .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${activity.packageName}")
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_app)))
    }
}
