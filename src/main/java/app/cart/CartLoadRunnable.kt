/*
 * Runs one of two cart jobs on a CartViewModel, chosen by mode. Mode 0 reads every cart row,
 * decodes each row's modifiers JSON, keeps records whose menu item is still in the menu store, and
 * trims modifiers the item no longer offers. Any other mode deletes records with a count of zero
 * or less through the repository and drops them from the in-memory list.
 */
package app.cart

import D0.m_2
import app.cart.data.CartModifier
import app.cart.data.CartRecord
import com.squareup.moshi.Types
import json.JsonUtils

class CartLoadRunnable(val owner: CartViewModel, val mode: Int) : Runnable {
    override fun run() {
        when(mode) {
            0 -> {
                val repository = owner.cartRepository
                val acquire = m_2.a(0, "SELECT * FROM cart")
                val database = repository.database
                // The query blocks the calling thread, so this runs off any suspending
                // transaction.
                database.assertNotSuspendingTransaction()
                val query = database.query(acquire, null)
                val records = try {
                    val idIndex = query.getColumnIndexOrThrow("id")
                    val itemIdIndex = query.getColumnIndexOrThrow("itemId")
                    val modifiersIndex = query.getColumnIndexOrThrow("modifiers")
                    val countIndex = query.getColumnIndexOrThrow("count")
                    val loaded = ArrayList<CartRecord>(query.count)
                    while (query.moveToNext()) {
                        val id = query.getLong(idIndex)
                        val itemId = query.getLong(itemIdIndex)
                        val modifiersJson = if (query.isNull(modifiersIndex)) null else query.getString(modifiersIndex)
                        val serializer = repository.serializer()
                        val type = Types.newParameterizedType(List::class.java, CartModifier::class.java)
                        // A null decode result becomes an empty modifier list, so every loaded
                        // record has a non-null list.
                        loaded.add(CartRecord(id, itemId, JsonUtils.fromJsonOfType<List<CartModifier>>(serializer.moshi.moshi, modifiersJson, type) ?: emptyList(), query.getInt(countIndex)))
                    }
                    loaded
                } finally {
                    // The cursor is closed and the statement released even when reading throws.
                    query.close()
                    acquire.b()
                }

                // Records whose item is missing from the menu store are left out of the list, but
                // their rows stay in the database.
                val cartItems = records.mapNotNull { record ->
                    val menuItem = owner.menuDataSource.itemsStore.findById(record.itemId)
                    menuItem?.let { CartItem(record, it) }
                }
                owner.cartItems = cartItems

                for(item in owner.cartItems) {
                    val modifierIds = item.menuItem.modifierGroups.flatMap { it.modifiers.map { it.id } }.toSet()
                    // Drops the record's modifiers that the menu item no longer offers
                    val filteredModifiers = item.cartRecord.modifiers.filter { modifierIds.contains(it.id) }
                    // This changes the in-memory record only; the stored row keeps its old
                    // modifiers until written again.
                    item.cartRecord.modifiers = filteredModifiers
                }
            }
            else -> {
                owner.cartItems.filter { it.cartRecord.count <= 0 }.forEach { cartItem ->
                    owner.cartRepository.delete(cartItem.cartRecord)
                }
                // After the deletions only positive counts remain, e.g. counts 2, 0, 1 leave two
                // items.
                owner.cartItems = owner.cartItems.filter { it.cartRecord.count > 0 }
            }
        }
    }
}
