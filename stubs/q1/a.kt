// Stand-in for Glide's ResourceTranscoder<Bitmap, byte[]> (minified q1.a, transcode as c).
package q1

import android.graphics.Bitmap

interface a {
    fun c(resource: e1.z_2<Bitmap?>, config: c1.j_2): e1.z_2<ByteArray>
}
