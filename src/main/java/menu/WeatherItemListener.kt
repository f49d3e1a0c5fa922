/*
 * Turns the tapped tile's title into forecast-type text and navigates to the weather screen with
 * it, then counts the tap.
 */
package menu

import app.listeners.HomeChildSelectionListener
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.HomeChildItem
import com.valtetec.gps.map.navigation.locations.ui.fragments.mainfunctionscreens.WeatherForecastFragment
import forecast.ActionWeatherForecastToTodayWeather

/**
 * Opens the weather screen for the tapped tile and paces interstitials over the taps.
 */
class WeatherItemListener(private val fragment: WeatherForecastFragment) : HomeChildSelectionListener {
    override fun onMenuItemSelected(item: HomeChildItem) {
        // The tile sends the text the weather screen matches, read from the same resources.
        val forecastType = when (item.title) {
            // Today maps to today_forecast, while temperature maps to itself. An unmatched title
            // returns before navigating or counting.
            fragment.getString(R.string.today) -> R.string.today_forecast
            fragment.getString(R.string.hourly) -> R.string.hourly_forecast
            fragment.getString(R.string.daily) -> R.string.daily_forecast
            fragment.getString(R.string.temperature) -> R.string.temperature
            else -> return
        }
        fragment.navigateWithDirections(
            R.id.weatherForecastFragment,
            ActionWeatherForecastToTodayWeather(fragment.getString(forecastType))
        )
        // The tap is counted only after navigation, so ignored tiles never count towards the ad
        // pacing.
        WeatherForecastFragment.countAdTap(fragment)
    }
}
