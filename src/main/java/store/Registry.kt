/*
 * Holds one integer, kind, fixed at construction, and has no behavior.
 */
package store

class Registry(val kind: Int)
