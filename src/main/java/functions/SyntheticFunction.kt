package functions

import decl.FunctionDecl

/** A function made by the compiler, not declared in source. */
class SyntheticFunction : FunctionDecl
