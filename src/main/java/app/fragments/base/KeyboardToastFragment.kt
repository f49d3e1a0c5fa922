/*
 * Base fragment with helpers for subclasses: one hides the soft keyboard, one posts a short toast
 * on the UI thread, and one reads a string resource. All three cope with a fragment that has no
 * context or activity.
 */
package app.fragments.base

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.update.AppUtils

open class KeyboardToastFragment : Fragment() {
    companion object {
        /**
         * Passed as the flags argument of hideSoftInputFromWindow, so no extra hide conditions are
         * requested.
         */
        const val NO_FLAGS = 0
    }

    fun hideKeyboard() {
        // With no context, the cast of null fails, and the exception is recorded instead of being
        // thrown.
        try {
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                activity?.findViewById<View>(android.R.id.content)?.windowToken,
                NO_FLAGS
            )
        } catch (e: Exception) {
            AppUtils.recordException("hideKeyboard", e)
        }
    }

    fun showToast(message: String) {
        activity?.let {
            try {
                it.runOnUiThread { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
            } catch (e: Exception) {
                AppUtils.recordException("showToast : ${it.javaClass.simpleName}", e)
            }
        }
    }

    /**
     * Returns an empty string while the fragment is detached.
     */
    fun getStringOrEmpty(id: Int) = context?.resources?.getString(id).orEmpty()
}
