/*
 * Bundles cart items with an optional calculation result and an optional gift list.
 */
package app.cart

data class Cart(val items: List<CartItem>, val calculatorResult: CalculatorResult?, val gifts: ArrayList<*>?)
