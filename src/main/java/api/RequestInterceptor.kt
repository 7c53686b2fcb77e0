package api

import app.version.AppVersion
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

/** Marks every backend request as JSON with the device language and the app version. */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("Accept-Language", Locale.getDefault().language)
            .header("X-App-Version", AppVersion.CURRENT.toString())
            .build()
    )
}
