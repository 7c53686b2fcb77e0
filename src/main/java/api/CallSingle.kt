package api

import io.reactivex.Single
import io.reactivex.SingleObserver
import retrofit2.Call
import retrofit2.HttpException

/** An API call as a Single: the call runs when subscribed, and an HTTP error status fails with HttpException. */
class CallSingle<T : Any> private constructor(private val call: Call<T>) : H6.l_2<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) = Single.fromCallable {
        val response = call.clone().execute()
        if (!response.isSuccessful) throw HttpException(response)
        response.body()!!
    }.subscribe(observer)

    companion object {
        @JvmStatic
        fun <T : Any> of(call: Call<T>): H6.l_2<T> = CallSingle(call)
    }
}
