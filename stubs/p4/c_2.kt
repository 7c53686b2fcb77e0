// Stand-in for Firebase's GlobalLibraryVersionRegistrar, minified as p4.c_2: c is its lazily set instance.
package p4

class c_2(kind: Int) {
    companion object {
        @Volatile
        @JvmStatic
        var c: c_2? = null
    }
}
