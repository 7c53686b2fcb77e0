package cart

/** The cart manager; screens name it cart.Cart. */
typealias Cart = app.cart.CartViewModel
