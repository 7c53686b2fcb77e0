/*
 * Maps a discount to its name, used as a joinToString transform.
 */
package com.telvavik.deliveryguru.utils

import com.telvavik.deliveryguru.cartmanager.Discount

object DiscountNameSelector : (Discount) -> String {
    override fun invoke(it: Discount) = it.name
}
