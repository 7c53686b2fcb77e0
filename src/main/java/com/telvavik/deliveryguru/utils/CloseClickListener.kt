package com.telvavik.deliveryguru.utils

import android.app.Activity
import android.view.View

/** Closes the activity without a result. */
class CloseClickListener(val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) = activity.finish()
}
