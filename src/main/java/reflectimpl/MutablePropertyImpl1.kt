/*
 * Mutable counterpart of PropertyImpl1 that adds nothing beyond its constructor.
 */
package reflectimpl

import decl.PropertyDecl

class MutablePropertyImpl1(container: DeclarationContainer, descriptor: PropertyDecl) : PropertyImpl1(container, descriptor)
