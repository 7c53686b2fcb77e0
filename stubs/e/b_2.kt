// Stand-in for AndroidX's ActivityResultCallback, minified as e.b_2 with onActivityResult minified to a.
package e

interface b_2<O> {
    fun a(result: O)
}
