/*
 * A memberless interface; DeclVisitor.visitTypeAliasDescriptor takes it, possibly null.
 */
package decl

interface TypeAliasDecl
