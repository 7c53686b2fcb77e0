// Stand-in for kotlin.Pair, minified as g7.g_2: the same class under the short name.
package g7

typealias g_2<A, B> = Pair<A, B>
