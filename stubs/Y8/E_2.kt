// Stand-in for OkHttp's OkHttpClient.Builder (minified Y8.E_2, timeout amounts folded in): hands on to okhttp3.OkHttpClient.Builder.
package Y8

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class E_2 {
    @JvmField
    val builder = OkHttpClient.Builder()

    @JvmField
    val c: MutableList<Interceptor> = builder.interceptors()

    fun a(unit: TimeUnit) {
        builder.connectTimeout(30, unit)
    }

    fun b(unit: TimeUnit) {
        builder.readTimeout(30, unit)
    }
}
