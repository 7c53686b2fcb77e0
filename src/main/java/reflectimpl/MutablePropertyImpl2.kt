/*
 * Mutable counterpart of PropertyImpl2 that adds nothing beyond its constructor.
 */
package reflectimpl

import decl.PropertyDecl

class MutablePropertyImpl2(container: DeclarationContainer, descriptor: PropertyDecl) : PropertyImpl2(container, descriptor)
