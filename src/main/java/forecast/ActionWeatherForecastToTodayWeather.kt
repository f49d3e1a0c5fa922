/*
 * The bundle carries forecastType under the same key that TodayWeatherFragmentArgs.fromBundle
 * reads back, so the two key strings must stay equal.
 */
package forecast

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valtetec.gps.map.navigation.locations.R

/**
 * From the weather tiles to the weather screen with the tile's forecast type.
 */
data class ActionWeatherForecastToTodayWeather(val forecastType: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_weatherForecastFragment_to_todayWeatherFragment

    override fun getArguments(): Bundle = Bundle().apply { putString("forecastType", forecastType) }
}
