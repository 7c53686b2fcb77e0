package fused

import com.bumptech.glide.e_2

/** A LocationListener registered for updates, through its listener holder. */
class ListenerRegistration(val holder: e_2.Holder)
