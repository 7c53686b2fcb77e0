package app.parcel

import androidx.recyclerview.widget.RecyclerView

/** One adapter nested in a concatenated adapter. */
class AdapterWrapper(@JvmField val adapter: RecyclerView.Adapter<*>)
