/*
 * Retrofit builds the implementation. getWeatherDetails resolves data/2.5/forecast against the
 * base URL and sends its four arguments as the lat, lon, units and appid query parameters. It
 * returns a Call that does nothing until it is executed or enqueued.
 */
package api

import com.valtetec.gps.map.navigation.locations.helpers.datamodel.weathermodels.WeatherModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

// OpenWeatherMap 5-day / 3-hour forecast
interface WeatherService {
    @GET("data/2.5/forecast")
    fun getWeatherDetails(
        @Query("lat") latitude: String,
        @Query("lon") longitude: String,
        @Query("units") units: String,
        @Query("appid") key: String
    ): Call<WeatherModel>
}
