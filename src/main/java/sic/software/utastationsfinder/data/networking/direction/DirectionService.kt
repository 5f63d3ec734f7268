package sic.software.utastationsfinder.data.networking.direction

import io.reactivex.Observable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import sic.software.utastationsfinder.data.networking.direction.data.DirectionResponse

/**
 * Retrofit contract of the directions service; origin and destination are "lat, lng" strings.
 */
interface DirectionService {

    /**
     * With a leading slash Retrofit resolves against the host root, so any path in the base URL is
     * dropped.
     */
    @GET("/maps/api/directions/json")
    fun requestDirection(@Query("origin") origin: String, @Query("destination") destination: String): Observable<DirectionResponse>

    /**
     * Each call builds a new Retrofit. The property is read only then, so it must be set before
     * the first create().
     */
    companion object {
        // The system property points the app at another host (a test server, say).
        fun create(): DirectionService = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("direction.base.url", "https://directions.example"))
                .build().create(DirectionService::class.java)
    }
}
