/*
 * A memberless interface; DeclVisitor.visitModuleDeclaration takes it, possibly null.
 */
package decl

interface ModuleDecl
