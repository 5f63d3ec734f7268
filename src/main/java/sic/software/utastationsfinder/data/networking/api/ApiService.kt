/*
 * Declares the Retrofit client for the backend as POST calls that return RxJava 2 Observables:
 * login, push topics, an "update available?" check for customizations, localizations and stations,
 * and streamed downloads. The companion's create wires the stack. A first interceptor stamps each
 * request with a JSON content type, a fresh request id and Basic credentials. A logging
 * interceptor then records full bodies with Authorization redacted, and Gson converts the typed
 * replies. Callers build one ApiService and subscribe to its Observables; each emits one item and
 * completes.
 */
package sic.software.utastationsfinder.data.networking.api

import io.reactivex.Observable
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming
import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.data.networking.api.data.PushTopicResponse
import sic.software.utastationsfinder.data.networking.api.data.UpdateAvailableRequestBody
import sic.software.utastationsfinder.data.networking.api.data.UpdateAvailableResponse
import sic.software.utastationsfinder.data.networking.api.data.UpdateRequestBody

interface ApiService {

    /**
     * Wrapping in Response lets the caller read the status code and headers; a non-2xx reply
     * arrives as an item rather than an error.
     */
    @POST("/v3/login")
    fun requestLogin(): Observable<Response<ResponseBody>>

    @POST("/v3/push_topics")
    fun requestPushTopics(): Observable<PushTopicResponse>

    /**
     * The default body has a null lastUpdate, which default Gson leaves out of the JSON.
     */
    @POST("/v3/customizations/update_available")
    fun requestCustomizationsUpdateAvailable(@Body updateAvailableRequestBody: UpdateAvailableRequestBody = UpdateAvailableRequestBody()): Observable<UpdateAvailableResponse>

    /**
     * With Streaming the body is not buffered in memory, so the subscriber reads the stream and
     * must close the ResponseBody.
     */
    @Streaming
    @POST("/v3/customizations/update")
    fun requestCustomizationsUpdate(@Body updateRequestBody: UpdateRequestBody = UpdateRequestBody()): Observable<ResponseBody>

    /**
     * Because encoded is true, slashes in downloadUrl go into the path as given instead of being
     * escaped to %2F; the result is resolved against the base URL.
     */
    @Streaming
    @POST("{downloadUrl}")
    fun downloadCustomizationImage(@Body updateRequestBody: UpdateRequestBody = UpdateRequestBody(), @Path(value = "downloadUrl", encoded = true) downloadUrl: String): Observable<ResponseBody>

    @POST("/v3/localizations/update_available")
    fun requestLocalizationsUpdateAvailable(@Body updateAvailableRequestBody: UpdateAvailableRequestBody = UpdateAvailableRequestBody()): Observable<UpdateAvailableResponse>

    @Streaming
    @POST("/v3/localizations/update")
    fun requestLocalizationsUpdate(@Body updateRequestBody: UpdateRequestBody = UpdateRequestBody()): Observable<ResponseBody>

    @POST("/v3/stations/update_available")
    fun requestStationsUpdateAvailable(@Body updateAvailableRequestBody: UpdateAvailableRequestBody = UpdateAvailableRequestBody()): Observable<UpdateAvailableResponse>

    @Streaming
    @POST("/v3/stations/update")
    fun requestStationsUpdate(@Body updateRequestBody: UpdateRequestBody = UpdateRequestBody()): Observable<ResponseBody>

    companion object {

        // The defaults are read from preferences on each call, and the interceptor captures them,
        // so the client must be created again after the credentials change.
        fun create(
                username: String = App.preferences.getUsername() ?: "app-user@mail.example",
                password: String = App.preferences.getPassword() ?: "YOUR_PASSWORD"
        ): ApiService {
            val httpClient = OkHttpClient.Builder()
            httpClient.addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                    val original = chain.request()
                    // header() replaces any same-named header. Copying the original method and
                    // body keeps the POST and its JSON payload intact.
                    val requestBuilder = original.newBuilder()
                            .header("Content-Type", "application/json")
                            .header("X-Request-Id", UUID.randomUUID().toString())
                            .header("Authorization", Credentials.basic(username, password))
                            .method(original.method, original.body)
                    val request = requestBuilder.build()
                    return chain.proceed(request)
                }
            })
            // Added after the header interceptor, the logger sees the added headers; the redaction
            // hides only the Authorization value.
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            loggingInterceptor.redactHeader("Authorization")
            httpClient.addInterceptor(loggingInterceptor)

            // This read timeout bounds the wait between reads, which gives slow streamed downloads
            // room.
            httpClient.readTimeout(5, TimeUnit.MINUTES) // 5min timeout

            return Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    // The system property points the app at another host (a test server, say).
                    .baseUrl(System.getProperty("api.base.url", "https://api.example"))
                    .client(httpClient.build())
                    .build().create(ApiService::class.java)
        }
    }
}
