/*
 * Codes are matched as exact strings. Day and night share one drawable from 03 to 50, while 01 and
 * 02 have their own night icons.
 */
package icons

import com.valtetec.gps.map.navigation.locations.R

/**
 * Drawable for an OpenWeatherMap icon code ("01d" clear day ... "50n" mist); an unknown code shows
 * the clear-day icon.
 */
object WeatherIconMapper {
    @JvmStatic
    fun getIconRes(icon: String?): Int = when (icon) {
        "01n" -> R.drawable.icon_01n
        "02d" -> R.drawable.icon_02d
        "02n" -> R.drawable.icon_02n
        "03d", "03n" -> R.drawable.icon_03d
        "04d", "04n" -> R.drawable.icon_04d
        "09d", "09n" -> R.drawable.icon_09d
        "10d", "10n" -> R.drawable.icon_10d
        "11d", "11n" -> R.drawable.icon_11d
        "13d", "13n" -> R.drawable.icon_13d
        "50d", "50n" -> R.drawable.icon_50d
        else -> R.drawable.icon_01d
    }
}
