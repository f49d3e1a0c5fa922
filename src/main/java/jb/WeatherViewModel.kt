/*
 * Wraps a callback-style request in a cold Flow, so each collection runs the request anew.
 */
package jb

import androidx.lifecycle.ViewModel
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.weathermodels.WeatherModel
import com.valtetec.gps.map.navigation.locations.ui.fragments.weather.getWeatherFromOnlineApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The weather screen's forecast source: each call requests the forecast for one point and emits
 * the answer (an empty model when the request fails).
 */
class WeatherViewModel : ViewModel() {
    fun getWeatherFromOnlineApi(latitude: String, longitude: String): Flow<WeatherModel> = callbackFlow {
        // Four arguments resolve this call to the imported top-level function, not this
        // two-argument member. It gets the flow's producer scope so it can send the result through
        // it.
        getWeatherFromOnlineApi(latitude, longitude, this@WeatherViewModel, this)
        // Keeps the flow open until the collector cancels or the producer closes it. callbackFlow
        // fails if its block returns without this.
        awaitClose()
    }
}
