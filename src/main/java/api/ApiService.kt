/*
 * Declares backend endpoints whose relative paths Retrofit resolves against the api_base_url
 * string when NetworkModule.apiService builds this interface. Every method except
 * registerPushToken returns a Call that runs only when executed, for example through CallSingle.
 * registerPushToken returns an RxJava 3 Single, which the synchronous RxJava3 adapter runs on the
 * subscribing thread.
 */
package api

/** The app's Retrofit interface to the backend (the app component also hands it out as its DeviceRepository). */
interface ApiService : device.DeviceRepository {
    @retrofit2.http.POST("push_token")
    fun registerPushToken(@retrofit2.http.Body body: com.telvavik.deliveryguru.data.api.models.PushTokenJson): io.reactivex.rxjava3.core.Single<Any>
    @retrofit2.http.GET("orders/{id}")
    fun getOrder(@retrofit2.http.Path("id") id: Long): retrofit2.Call<com.telvavik.deliveryguru.data.api.models.OrderResponse>

    @retrofit2.http.GET("orders/undelivered")
    fun getActiveOrders(): retrofit2.Call<com.telvavik.deliveryguru.data.api.models.UndeliveredOrdersResponse>

    @retrofit2.http.GET("region/settings")
    fun getRegionSettings(): retrofit2.Call<com.telvavik.deliveryguru.data.api.models.RegionSettings>

    /**
     * The coordinates go as the lat and lng query parameters, and AddressMapper turns the answer
     * into a GeoAddress.
     */
    @retrofit2.http.GET("geo/reverse")
    fun findLocationCoordinates(@retrofit2.http.Query("lat") latitude: Double, @retrofit2.http.Query("lng") longitude: Double): retrofit2.Call<com.telvavik.deliveryguru.data.api.models.geo.GeoCodeReverseResponse>

    @retrofit2.http.POST("auth/code")
    fun sendCaptcha(@retrofit2.http.Body request: com.telvavik.deliveryguru.data.api.models.auth.CaptchaRequest): retrofit2.Call<com.telvavik.deliveryguru.data.api.models.auth.AuthRequestResponse>

    @retrofit2.http.GET("menu")
    fun getMenu(): retrofit2.Call<List<com.telvavik.deliveryguru.data.api.models.MenuItemJson>>

    /**
     * The language travels in the query as well as in the Accept-Language header that
     * RequestInterceptor adds.
     */
    @retrofit2.http.GET("startup")
    fun getStartup(@retrofit2.http.Query("language") language: String): retrofit2.Call<com.telvavik.deliveryguru.data.api.models.StartupResponse>
}
