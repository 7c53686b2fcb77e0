/*
 * A memberless interface; DeclVisitor.visitValueParameter takes it, possibly null.
 */
package decl

interface ValueParamDecl
