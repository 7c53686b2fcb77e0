package menu

import java.math.BigDecimal

/** A menu item with its modifier groups; a master modifier replaces the base price. */
class MenuItem(
    val id: Long,
    val price: BigDecimal,
    val isUnavailable: Boolean = false,
    val modifierGroups: List<ModifierGroup> = emptyList()
) {
    fun hasModifiers() = modifierGroups.any { it.modifiers.isNotEmpty() }

    fun findModifierById(id: Long) = modifierGroups.flatMap { it.modifiers }.firstOrNull { it.id == id }

    class ModifierGroup(val modifiers: List<Modifier>)

    class Modifier(val id: Long, val name: String, val master: Boolean, val price: BigDecimal)
}
