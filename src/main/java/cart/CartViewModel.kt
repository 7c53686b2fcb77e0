package cart

/** The cart manager, as the start routing names it. */
typealias CartViewModel = app.cart.CartViewModel
