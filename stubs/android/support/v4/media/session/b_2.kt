// Stand-in for the app's network module, minified into android.support.v4.media.session.b_2: builds Retrofit services over OkHttp.
package android.support.v4.media.session

import Y8.E_2
import api.ApiService
import api.RequestInterceptor
import app.di.AppComponent
import com.telvavik.deliveryguru.App
import core.AppContextHolder
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

object b_2 {
    /** A Retrofit service of the class at the base URL over the client, with Rx 2/3 calls (run where subscribed) and the app's Moshi. */
    @JvmStatic
    fun k(client: E_2, service: Class<*>, baseUrl: String): Any = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client.builder.build())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create((App.instance.getComponent() as AppComponent).analytics.moshi))
        .build()
        .create(service)

    /** The API service at the base address of string api_base_url. */
    @JvmStatic
    fun t(): ApiService {
        val client = E_2()
        client.c.add(RequestInterceptor())
        client.a(TimeUnit.SECONDS)
        client.b(TimeUnit.SECONDS)
        return k(client, ApiService::class.java, AppContextHolder.getContext().getString(2131886148)) as ApiService
    }
}
