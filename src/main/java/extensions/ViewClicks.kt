/*
 * An extension so Kotlin callers can write view.setSafeOnClickListener { }. It only forwards the
 * view and the lambda to SafeClickListenerKt.
 */
package extensions

import android.view.View
import com.valtetec.gps.map.navigation.locations.helpers.listeners.SafeClickListenerKt

/**
 * The app's click binding for any view: every click goes through a SafeClickListener.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    SafeClickListenerKt.setSafeOnClickListener(this, onSafeClick)
}
