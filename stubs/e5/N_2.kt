// Stand-in for Moshi's Types, minified as e5.N_2: hands on to com.squareup.moshi.Types.
package e5

import com.squareup.moshi.Types
import java.lang.reflect.Type

object N_2 {
    @JvmStatic
    fun f(raw: Type, vararg args: Type): Type = Types.newParameterizedType(raw, *args)
}
