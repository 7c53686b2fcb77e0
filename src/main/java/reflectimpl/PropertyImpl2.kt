package reflectimpl

import decl.PropertyDecl

/** A read-only property with 2 receivers. */
open class PropertyImpl2(val container: DeclarationContainer, val descriptor: PropertyDecl)
