package menu

/** A modifier chosen for a cart record. */
typealias SelectedModifier = app.cart.data.CartModifier
