package app.cart.data

/** A row of the `cart` table: columns id, itemId, modifiers (JSON), count. */
data class CartRecord(val id: Long, val itemId: Long, var modifiers: List<CartModifier>, val count: Int)
