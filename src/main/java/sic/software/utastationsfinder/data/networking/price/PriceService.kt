package sic.software.utastationsfinder.data.networking.price

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Streaming
import sic.software.utastationsfinder.data.networking.price.data.PriceRequestBody

/**
 * Retrofit contract of the price service; the answer is a JSON array that PriceLoader reads.
 */
interface PriceService {

    @Streaming
    @POST("/v3/prices")
    fun requestPrices(@Body priceRequestBody: PriceRequestBody): Single<ResponseBody>

    /**
     * The property is read at each create(), so changing it later affects only services created
     * afterwards.
     */
    companion object {
        // The system property points the app at another host (a test server, say).
        fun create(): PriceService = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("price.base.url", "https://stations.example"))
                .build().create(PriceService::class.java)
    }
}
