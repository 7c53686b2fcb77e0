package reflectimpl

import decl.PropertyDecl

/** A read-only property with 1 receivers. */
open class PropertyImpl1(val container: DeclarationContainer, val descriptor: PropertyDecl)
