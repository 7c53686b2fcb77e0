package app.order

import api.ResultData
import io.reactivex.Single
import retrofit2.Call

/** Runs the API call as a Single of its answer wrapped in [ResultData]. */
fun <T : Any> Call<T>.rx(): Single<ResultData<T>> = com.bumptech.glide.c_2.F(this).map { ResultData(it, null) }
