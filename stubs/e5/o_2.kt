// Stand-in for Moshi's @Json, minified as e5.o_2: the same annotation under the short name.
package e5

typealias o_2 = com.squareup.moshi.Json
