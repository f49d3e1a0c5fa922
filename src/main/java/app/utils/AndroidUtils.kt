/*
 * Provides shared utility functions: argument checks, coroutine helpers, a cached instant-app
 * check, integer state-transition rules, default-display sizes with fixed fallbacks, Room-style
 * cursor column lookup, and sRGB-correct colour blending. It also holds constant name lists and an
 * attribute-id array. The class itself implements two interfaces with pass-through methods and
 * exposes two instances of itself. Everything else sits in the companion object and is stateless,
 * except `isInstantApp`, which keeps its cached answer in two mutable companion fields guarded by
 * `@Synchronized`. `blendColors` depends on `srgbToLinear` and `linearToSrgb` being exact inverses
 * around their thresholds.
 */
package app.utils

import android.content.Context
import android.database.Cursor
import android.hardware.display.DisplayManager
import android.os.Build
import android.util.Log
import android.view.Display
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import assets.AssetPackBinderFactory
import com.google.android.gms.internal.measurement.m_2
import com.valtetec.gps.map.navigation.locations.R
import math.MathUtils
import measurement.ServiceHolder
import com.google.android.gms.common.util.PlatformVersion
import app.update.AppUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.math.pow
import kotlin.math.roundToInt

class AndroidUtils : AssetPackBinderFactory, ServiceHolder {

    /**
     * Returns whatever the external chain yields, unchanged and possibly null.
     */
    override fun getSettings(): Any? {
        return m_2.t.a_6().r()
    }

    /**
     * Identity mapping: returns its input as is, including negatives.
     */
    override fun normalize(value: Int): Int = value

    companion object {

        /**
         * Cache for `isInstantApp`. The result is reused only while the same application context
         * object is passed again.
         */
        var cachedInstantApp: Boolean? = null
        var cachedContext: Context? = null

        // Shared instances handed out as the interface implementations
        val binderFactory = AndroidUtils()
        val serviceHolder = AndroidUtils()

        /**
         * The order of entries matters, because a `TypedArray` obtained with this array is indexed
         * by position here, so reordering shifts every index.
         */
        val recyclerViewAttrs = intArrayOf(
            android.R.attr.orientation,
            android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability,
            R.attr.fastScrollEnabled,
            R.attr.fastScrollHorizontalThumbDrawable,
            R.attr.fastScrollHorizontalTrackDrawable,
            R.attr.fastScrollVerticalThumbDrawable,
            R.attr.fastScrollVerticalTrackDrawable,
            R.attr.layoutManager,
            R.attr.reverseLayout,
            R.attr.spanCount,
            R.attr.stackFromEnd
        )

        fun checkArgument(message: String, condition: Boolean) {
            if (!condition) throw IllegalArgumentException(message)
        }

        fun checkNonNegative(value: Int) {
            if (value < 0) throw IllegalArgumentException()
        }

        fun requireNonNull(obj: Any?, message: String) {
            if (obj == null) throw NullPointerException(message)
        }

        /**
         * Builds a coroutine for `block` on `receiver` without starting it and without
         * dispatching. Nothing runs until the returned continuation is resumed.
         */
        fun <R, T> createCoroutineUnintercepted(
            receiver: R,
            completion: Continuation<T>,
            block: suspend R.() -> T
        ): Continuation<Unit> {
            return block.createCoroutineUnintercepted(receiver, completion)
        }

        /**
         * Wraps the continuation with its context's interceptor, such as a dispatcher, so resuming
         * it goes through that interceptor.
         */
        fun <T> intercepted(continuation: Continuation<T>): Continuation<T> {
            return continuation.intercepted()
        }

        /**
         * Synchronized so concurrent callers cannot interleave the reset, compute and store steps
         * on the shared cache fields.
         */
        @Synchronized
        fun isInstantApp(context: Context): Boolean {
            val appContext = context.applicationContext
            // Compares by identity (`===`), so an equal but different context object forces a
            // recompute.
            if (cachedContext != null && cachedContext === appContext && cachedInstantApp != null) {
                return cachedInstantApp!!
            }

            // Clearing first means a throw below leaves no stale value paired with the old
            // context.
            cachedInstantApp = null
            if (PlatformVersion.isAtLeastO()) {
                val manager = appContext.packageManager
                cachedInstantApp = manager.isInstantApp
            } else {
                // Otherwise check whether the InstantAppsRuntime class can be loaded
                try {
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    cachedInstantApp = true
                } catch (e: ClassNotFoundException) {
                    cachedInstantApp = false
                }
            }
            // The context is stored only after a result exists, so the cache hit check above never
            // sees a context without its value.
            cachedContext = appContext
            return cachedInstantApp!!
        }

        /**
         * True only for states 2, 3 and 7; every other value, including negatives, gives false.
         */
        fun isBlockingState(state: Int): Boolean {
            return state == 2 || state == 7 || state == 3
        }

        /**
         * Returns true when moving `from` → `to` is disallowed. Traced: 5 allows only 5; 6 allows
         * only 6 or 5; 4 allows only 4; 3 rejects 1, 2, 7 and 8; 2 rejects 1 and 8; any other
         * `from` allows everything. Example: 3→2 is true, while 2→3 is false.
         */
        fun isInvalidTransition(from: Int, to: Int): Boolean {
            var f = from
            // The `return` inside the `if` expression exits the function, so `f` is only
            // reassigned when the target is allowed.
            if (f == 5) f = if (to == 5) 5 else return true
            if (f == 6) f = if (to == 6 || to == 5) 6 else return true
            if (f == 4 && to != 4) return true
            if (f == 3 && (to == 2 || to == 7 || to == 1 || to == 8)) return true
            if (f == 2 && (to == 1 || to == 8)) return true
            return false
        }

        val reservedEventNames = arrayOf(
            "ad_activeview",
            "ad_click",
            "ad_exposure",
            "ad_query",
            "ad_reward",
            "adunit_exposure",
            "app_background",
            "app_clear_data",
            "app_exception",
            "app_remove",
            "app_store_refund",
            "app_store_subscription_cancel",
            "app_store_subscription_convert",
            "app_store_subscription_renew",
            "app_upgrade",
            "app_update",
            "ga_campaign",
            "error",
            "first_open",
            "first_visit",
            "in_app_purchase",
            "notification_dismiss",
            "notification_foreground",
            "notification_open",
            "notification_receive",
            "os_update",
            "session_start",
            "session_start_with_rollout",
            "user_engagement",
            "ad_impression",
            "screen_view",
            "ga_extra_parameter",
            "firebase_campaign"
        )

        val adImpressionEvents = arrayOf(
            "ad_impression",
        )


        /**
         * Height in pixels of the default display, taken from a display context. It falls back to
         * 700 when the activity, display manager, display or metrics are null, or when anything
         * throws. Exceptions are recorded before falling back.
         */
        fun getScreenHeight(context: FragmentActivity?): Int {
            return try {
                context?.let {
                    val displayManager = ContextCompat.getSystemService(it, DisplayManager::class.java)
                    val display = displayManager?.getDisplay(Display.DEFAULT_DISPLAY)
                    val displayContext = display?.let { display -> context.createDisplayContext(display) }
                    displayContext?.resources?.displayMetrics?.heightPixels
                } ?: 700 // Return default height if there is no context or display
            } catch (e: Exception) {
                AppUtils.recordException("getScreenHeight", e)
                700 // Return default height if an exception occurs
            }
        }

        /**
         * Same lookup as `getScreenHeight`, but it reads `widthPixels` and falls back to 350.
         */
        fun getScreenWidth(context: FragmentActivity?): Int {
            return try {
                context?.let {
                    val displayManager = ContextCompat.getSystemService(it, DisplayManager::class.java)
                    val display = displayManager?.getDisplay(Display.DEFAULT_DISPLAY)
                    val displayContext = display?.let { display -> context.createDisplayContext(display) }
                    displayContext?.resources?.displayMetrics?.widthPixels
                } ?: 350 // Return default width if there is no context or display
            } catch (e: Exception) {
                AppUtils.recordException("getScreenWidth", e)
                350 // Return default width if an exception occurs
            }
        }

        val reservedParamPrefixes = arrayOf(
            "_aa",
            "_ac",
            "_xa",
            "_aq",
            "_ar",
            "_xu",
            "_ab",
            "_cd",
            "_ae",
            "_ui",
            "app_store_refund",
            "app_store_subscription_cancel",
            "app_store_subscription_convert",
            "app_store_subscription_renew",
            "_ug",
            "_au",
            "_cmp",
            "_err",
            "_f",
            "_v",
            "_iap",
            "_nd",
            "_nf",
            "_no",
            "_nr",
            "_ou",
            "_s",
            "_ssr",
            "_e",
            "_ai",
            "_vs",
            "_ep",
            "_cmp"
        )

        /**
         * Returns the index of column [name] in [c]. Unlike [Cursor.getColumnIndex], if the column
         * does not exist this method doesn't return `-1` instead throws an [IllegalArgumentException].
         *
         * This method allows us to separate the "column does not exist" error from the invalid column
         * index error returned by [Cursor] methods.
         */
        fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
            // Same as Cursor#getColumnIndexOrThrow(String) but with better messages.
            var index = c.getColumnIndex(name)
            // The first match wins: the exact name, then the backtick-quoted form, e.g. "`id`".
            if (index >= 0) return index
            index = c.getColumnIndex("`$name`")
            if (index >= 0) return index

            // The suffix scan runs only on API 25 and below, and is skipped for an empty name.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && name.isNotEmpty()) {
                val columnNames = c.columnNames
                // Column names with prefix and suffix to be matched.
                // Eg. the column "id" would be matched with "t.id" and "`t.id`".
                val columnNameWithPrefix = ".$name"
                val columnNameWithPrefixAndSuffix = ".$name`"
                for ((position, columnName) in columnNames.withIndex()) {
                    // Requires at least two extra characters, so "t.id" (4 ≥ 2+2) is checked,
                    // while ".id" (3) is not.
                    if (columnName.length >= name.length + 2) {
                        // This is a potential match as it's matching a prefix (the char before the char
                        // before the found prefix must be either "." or "`" thus the min length of 2).
                        if (
                            columnName.endsWith(columnNameWithPrefix) ||
                            (columnName[0] == '`' && columnName.endsWith(columnNameWithPrefixAndSuffix))
                        ) {
                            // Found an alias like "`t.bar`" or "foo.bar"
                            return position
                        }
                    }
                }
            }

            // Collecting names for the message must not replace the real error, so any failure
            // there becomes "unknown".
            val availableColumns = try {
                c.columnNames.joinToString()
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
            throw IllegalArgumentException(
                "column '$name' does not exist. Available columns: $availableColumns"
            )
        }



        val ecommerceEventNames = arrayOf(
            "purchase",
            "refund",
            "add_payment_info",
            "add_shipping_info",
            "add_to_cart",
            "add_to_wishlist",
            "begin_checkout",
            "remove_from_cart",
            "select_item",
            "select_promotion",
            "view_cart",
            "view_item",
            "view_item_list",
            "view_promotion",
            "ecommerce_purchase",
            "purchase_refund",
            "set_checkout_option",
            "checkout_progress",
            "select_content",
            "view_search_results"
        )


        /**
         * Converts an sRGB channel in 0..1 to linear light, using the linear segment below
         * 0.04045. Example: 0.2 → ((0.255/1.055)^2.4) ≈ 0.033.
         */
        fun srgbToLinear(c: Float): Float {
            return if (c <= 0.04045f) {
                c / 12.92f
            } else {
                ((c + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble()).toFloat()
            }
        }

        /**
         * Inverse of `srgbToLinear`. Its threshold 0.0031308 is about 0.04045/12.92, so the two
         * linear segments meet.
         */
        fun linearToSrgb(c: Float): Float {
            return if (c <= 0.0031308f) {
                12.92f * c
            } else {
                (c.toDouble().pow((1 / 2.4f).toDouble()) * 1.055f.toDouble() - 0.055f.toDouble()).toFloat()
            }
        }

        /**
         * Interpolates two ARGB ints by `ratio`. RGB is blended in linear light, while alpha is
         * blended directly. Interpolation is delegated to `MathUtils.lerp`.
         */
        fun blendColors(ratio: Float, startColor: Int, endColor: Int): Int {
            // Identical colours short-circuit and skip the float round trip, which could shift a
            // channel by rounding.
            if (startColor == endColor) {
                return startColor
            }

            // Extract the colors' constituent channel values
            val startAlpha = (startColor shr 24 and 0xff) / 255f
            val endAlpha = (endColor shr 24 and 0xff) / 255f
            // Example: for 0xFF336699, the red byte 0x33 = 51 gives 0.2, and alpha 0xFF gives 1.0.
            var startR = (startColor shr 16 and 0xff) / 255f
            var startG = (startColor shr 8 and 0xff) / 255f
            var startB = (startColor and 0xff) / 255f
            var endR = (endColor shr 16 and 0xff) / 255f
            var endG = (endColor shr 8 and 0xff) / 255f
            var endB = (endColor and 0xff) / 255f

            // Transform each channel value to its linear space
            startR = srgbToLinear(startR)
            startG = srgbToLinear(startG)
            startB = srgbToLinear(startB)
            endR = srgbToLinear(endR)
            endG = srgbToLinear(endG)
            endB = srgbToLinear(endB)

            // "Lerp away"
            val alpha = MathUtils.lerp(endAlpha, startAlpha, ratio, startAlpha)
            val red = MathUtils.lerp(endR, startR, ratio, startR)
            val green = MathUtils.lerp(endG, startG, ratio, startG)
            val blue = MathUtils.lerp(endB, startB, ratio, startB)

            // Transform each channel value back to sRGB space
            val outputR = linearToSrgb(red) * 255
            val outputG = linearToSrgb(green) * 255
            val outputB = linearToSrgb(blue) * 255

            // Mash the channels back together
            val alphaInt = (alpha * 255).roundToInt() shl 24
            val redInt = outputR.roundToInt() shl 16
            val greenInt = outputG.roundToInt() shl 8
            // Alpha above 127 sets the sign bit after `shl 24`; the `or` still produces the
            // correct ARGB bit pattern.
            return alphaInt or redInt or greenInt or outputB.roundToInt()
        }
    }
}
