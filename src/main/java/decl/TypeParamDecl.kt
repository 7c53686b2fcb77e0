/*
 * A memberless interface; DeclVisitor.visitTypeParameter takes it, possibly null.
 */
package decl

interface TypeParamDecl
