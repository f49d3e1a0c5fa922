/*
 * One Retrofit instance, built when the object is first accessed, with Gson converting response
 * bodies.
 */
package network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    // The "weather.api.url" setting points the weather requests at another server
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("weather.api.url", "https://api.openweathermap.org/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
