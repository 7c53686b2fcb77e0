package app.cart.data

/** A modifier chosen for a cart record, stored as JSON in the record's modifiers column. */
data class CartModifier(val id: Long, val amount: Int = 1) {
    val modifierId get() = id
}
