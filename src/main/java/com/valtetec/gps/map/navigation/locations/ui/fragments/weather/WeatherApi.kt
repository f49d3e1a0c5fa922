package com.valtetec.gps.map.navigation.locations.ui.fragments.weather

import android.util.Log
import api.WeatherService
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.weathermodels.WeatherModel
import kotlinx.coroutines.launch
import network.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

suspend fun getWeatherFromOnlineApi(
    latitude: String,
    longitude: String,
    viewmodel: jb.c_2,
    channel: ke.c_2<WeatherModel?>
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
            // body() is null for unsuccessful HTTP responses, so nothing is sent to channel then.
            Log.d("onResponse: ", response.body().toString())
            // Hand the parsed weather over to the channel on the view model's scope
            response.body()?.let { weatherModel ->
                c1.a_2.b(viewmodel).launch {
                    channel.b(weatherModel)
                }
            }
        }

        // Failures are only logged; channel receives nothing for this request.
        override fun onFailure(call: Call<WeatherModel>, t: Throwable) {
            Log.e("onResponse: ", t.message.toString())
        }
    })
}
