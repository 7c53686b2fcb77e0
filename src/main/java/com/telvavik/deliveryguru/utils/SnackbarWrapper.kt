/*
 * Wraps a Snackbar so that callbacks can dismiss it.
 */
package com.telvavik.deliveryguru.utils

import com.google.android.material.snackbar.Snackbar

class SnackbarWrapper(val snackbar: Snackbar) {
    fun dismiss() = snackbar.dismiss()
}
