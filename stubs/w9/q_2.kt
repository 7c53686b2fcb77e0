// Stand-in for Retrofit's HttpException, minified as w9.q_2: the same class, its minified members as extensions (a = code(), b = response(), c = errorBody(), k() = string()).
package w9

import okhttp3.ResponseBody
import retrofit2.Response

typealias q_2 = retrofit2.HttpException

val q_2.a: Int get() = code()
val q_2.b: Response<*>? get() = response()
val Response<*>.c: ResponseBody? get() = errorBody()
fun ResponseBody.k(): String = string()
