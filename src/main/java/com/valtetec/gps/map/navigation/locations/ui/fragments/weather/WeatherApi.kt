package com.valtetec.gps.map.navigation.locations.ui.fragments.weather

import android.util.Log
import androidx.lifecycle.viewModelScope
import api.WeatherService
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.weathermodels.WeatherModel
import jb.WeatherViewModel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import network.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

suspend fun getWeatherFromOnlineApi(
    latitude: String,
    longitude: String,
    viewmodel: WeatherViewModel,
    channel: ProducerScope<WeatherModel>
) {
    val call = RetrofitClient.retrofit.create(WeatherService::class.java)
        .getWeatherDetails(
            latitude,
            longitude,
            "metric",
            "YOUR_API_KEY"
        )
    // enqueue is asynchronous, so this function returns before any weather arrives; results reach
    // callers only through channel.
    call.enqueue(object : Callback<WeatherModel> {
        override fun onResponse(
            call: Call<WeatherModel>,
            response: Response<WeatherModel>,
        ) {
            // body() is null for unsuccessful HTTP responses; an empty model is sent then.
            Log.d("onResponse: ", response.body().toString())
            // Hand the parsed weather over to the channel on the view model's scope
            (response.body() ?: WeatherModel()).let { weatherModel ->
                viewmodel.viewModelScope.launch {
                    channel.send(weatherModel)
                }
            }
        }

        // A failed request sends an empty model, which the screen shows as not found.
        override fun onFailure(call: Call<WeatherModel>, t: Throwable) {
            Log.e("onResponse: ", t.message.toString())
            viewmodel.viewModelScope.launch { channel.send(WeatherModel()) }
        }
    })
}
