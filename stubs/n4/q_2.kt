// Stand-in for RecyclerView's IsolatedViewTypeStorage.WrapperViewTypeLookup (minified n4.q_2): maps one wrapped adapter's view types to global ones in the storage.
package n4

import android.util.SparseArray
import android.util.SparseIntArray
import app.parcel.AdapterWrapper
import app.parcel.TaggedValue

class q_2(private val storage: TaggedValue, private val wrapper: AdapterWrapper) {
    private val localToGlobal = SparseIntArray(1)
    private val globalToLocal = SparseIntArray(1)

    /** The global type of a local one, taking the storage's next free type on first use. */
    fun a(localType: Int): Int {
        val index = localToGlobal.indexOfKey(localType)
        if (index > -1) return localToGlobal.valueAt(index)
        val globalType = storage.number++
        @Suppress("UNCHECKED_CAST")
        (storage.value as SparseArray<AdapterWrapper>).put(globalType, wrapper)
        localToGlobal.put(localType, globalType)
        globalToLocal.put(globalType, localType)
        return globalType
    }

    fun b(globalType: Int): Int {
        val index = globalToLocal.indexOfKey(globalType)
        check(index >= 0) { "requested global type $globalType does not belong to the adapter:" + wrapper.adapter }
        return globalToLocal.valueAt(index)
    }
}
