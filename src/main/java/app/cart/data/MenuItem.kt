/*
 * Gives the cart data package the menu package's MenuItem under the same name.
 */
package app.cart.data

typealias MenuItem = menu.MenuItem
