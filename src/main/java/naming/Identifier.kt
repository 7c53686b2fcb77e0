/*
 * Wraps a name string; as a data class, it compares by name.
 */
package naming

data class Identifier(val name: String)
