/*
 * Pairs a reflected function's declaration with the container that owns it.
 */
package reflectimpl

import decl.FunctionDecl

class FunctionImpl(val container: DeclarationContainer, val descriptor: FunctionDecl)
