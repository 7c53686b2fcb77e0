// Stand-in for libphonenumber's RegexCache LRU map (minified w4.a): access-ordered, drops the eldest entry past its size.
package w4

class a<K, V>(private val maxSize: Int) : LinkedHashMap<K, V>(maxSize * 4 / 3 + 1, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?) = size > maxSize
}
