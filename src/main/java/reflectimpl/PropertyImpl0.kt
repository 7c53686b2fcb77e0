package reflectimpl

import decl.PropertyDecl

/** A read-only property with 0 receivers. */
open class PropertyImpl0(val container: DeclarationContainer, val descriptor: PropertyDecl)
