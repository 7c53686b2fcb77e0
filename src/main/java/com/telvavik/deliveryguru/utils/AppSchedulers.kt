/*
 * Hands out RxJava schedulers; background() and io() both return Schedulers.io().
 */
package com.telvavik.deliveryguru.utils

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class AppSchedulers {
    fun background(): Scheduler = Schedulers.io()
    fun io(): Scheduler = Schedulers.io()
    fun computation(): Scheduler = Schedulers.computation()
}
