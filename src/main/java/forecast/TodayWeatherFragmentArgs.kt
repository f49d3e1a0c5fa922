/*
 * Rebuilds the argument from the bundle that ActionWeatherForecastToTodayWeather writes.
 */
package forecast

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The weather screen's argument: which forecast to show, as the text of one of the
 * R.string.*_forecast / temperature resources.
 */
data class TodayWeatherFragmentArgs(val forecastType: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TodayWeatherFragmentArgs {
            // The class loader is set before any read, so the bundle unparcels with this app's
            // classes.
            bundle.setClassLoader(TodayWeatherFragmentArgs::class.java.classLoader)
            // A bundle without the key fails at once with IllegalArgumentException instead of
            // giving a null forecast type.
            return TodayWeatherFragmentArgs(
                bundle.getString("forecastType")
                    ?: throw IllegalArgumentException("Required argument \"forecastType\" is missing")
            )
        }
    }
}
