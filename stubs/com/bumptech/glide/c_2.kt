// Stand-in for the app's minified "API call -> RxJava 2 Single" helpers, placed by R8 as com.bumptech.glide.c_2:
// runs the Retrofit call when subscribed; an HTTP error status fails with retrofit2.HttpException.
package com.bumptech.glide

import io.reactivex.Single
import io.reactivex.SingleObserver
import retrofit2.Call
import retrofit2.HttpException

object c_2 {
    private class CallSingle<T : Any>(private val call: Call<T>) : H6.l_2<T>() {
        override fun subscribeActual(observer: SingleObserver<in T>) = Single.fromCallable {
            val response = call.clone().execute()
            if (!response.isSuccessful) throw HttpException(response)
            response.body()!!
        }.subscribe(observer)
    }

    @JvmStatic
    fun <T : Any> F(call: Call<T>): H6.l_2<T> = CallSingle(call)

    @JvmStatic
    fun <T : Any> H(call: Call<T>): H6.l_2<T> = CallSingle(call)
}
