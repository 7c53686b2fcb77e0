package app.order

import api.CallSingle
import api.ResultData
import io.reactivex.Single
import retrofit2.Call

/** Runs the API call as a Single of its answer wrapped in [ResultData]. */
fun <T : Any> Call<T>.rx(): Single<ResultData<T>> = CallSingle.of(this).map { ResultData(it, null) }
