package com.telvavik.deliveryguru.utils

/** A value that only signals that something happened. */
object Signal
