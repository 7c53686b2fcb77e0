/*
 * An Error that carries a message together with an integer flags value.
 */
package reflectimpl

class ReflectionError(message: String, val flags: Int) : Error(message)
