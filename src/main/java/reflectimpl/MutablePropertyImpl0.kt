/*
 * Mutable counterpart of PropertyImpl0 that adds nothing beyond its constructor.
 */
package reflectimpl

import decl.PropertyDecl

class MutablePropertyImpl0(container: DeclarationContainer, descriptor: PropertyDecl) : PropertyImpl0(container, descriptor)
