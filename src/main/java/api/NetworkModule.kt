package api

import app.di.AppComponent
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import core.AppContextHolder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/** The app's network module: builds Retrofit services over OkHttp. */
object NetworkModule {
    /** A Retrofit service of the class at the base URL over the client, with Rx 2/3 calls (run where subscribed) and the app's Moshi. */
    @JvmStatic
    fun createService(client: OkHttpClient.Builder, service: Class<*>, baseUrl: String): Any = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client.build())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create((App.instance.getComponent() as AppComponent).analytics.moshi))
        .build()
        .create(service)

    /** The app's client: RequestInterceptor is its only interceptor, with 30-second connect and read timeouts. */
    @JvmStatic
    fun client(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        builder.interceptors().add(RequestInterceptor())
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(30, unit)
        builder.readTimeout(30, unit)
        return builder
    }

    /** The API service at the base address of string api_base_url. */
    @JvmStatic
    fun apiService(): ApiService =
        createService(client(), ApiService::class.java, AppContextHolder.getContext().getString(R.string.api_base_url)) as ApiService
}
