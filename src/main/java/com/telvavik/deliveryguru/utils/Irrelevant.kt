package com.telvavik.deliveryguru.utils

/** The value of a step whose result does not matter, only that it finished. */
object Irrelevant
