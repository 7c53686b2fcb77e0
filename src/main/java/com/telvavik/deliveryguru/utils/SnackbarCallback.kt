package com.telvavik.deliveryguru.utils

/** Runs when the snackbar's action is tapped. */
interface SnackbarCallback {
    fun onAction(snackbar: SnackbarWrapper)
}
