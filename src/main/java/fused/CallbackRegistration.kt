package fused

import com.bumptech.glide.e_2

/** A LocationCallback registered for updates, through its listener holder. */
class CallbackRegistration(val holder: e_2.Holder)
