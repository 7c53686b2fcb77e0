/*
 * An empty class with no members, state or behavior.
 */
package state

class Model
