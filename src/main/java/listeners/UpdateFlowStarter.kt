/*
 * An adapter that the Play update manager calls in place of an activity's
 * startIntentSenderForResult.
 */
package listeners

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen.SplashFragment

/**
 * Starts the Play update flow through the splash screen's update launcher, so its result reaches
 * SplashActivityResultListener.
 */
class UpdateFlowStarter(private val fragment: SplashFragment) : IntentSenderForResultStarter {
    override fun startIntentSenderForResult(
        intent: IntentSender, requestCode: Int, fillInIntent: Intent?,
        flagsMask: Int, flagsValues: Int, extraFlags: Int, options: Bundle?
    ) {
        // The builder takes values before mask, the reverse of this method's parameter order, so
        // flagsValues is passed first. The fill-in intent may be null.
        fragment.updateLauncher.launch(
            IntentSenderRequest.Builder(intent).setFillInIntent(fillInIntent).setFlags(flagsValues, flagsMask).build()
        )
    }
}
