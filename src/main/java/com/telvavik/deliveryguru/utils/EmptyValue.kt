package com.telvavik.deliveryguru.utils

/** Stands for "nothing to pass on" where a value is required. */
object EmptyValue
