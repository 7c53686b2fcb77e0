package app.menu

/** The menu's source, the one the cart manager reads. */
typealias MenuDataSource = app.cart.CartViewModel.MenuDataSource
