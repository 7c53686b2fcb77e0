/*
 * A memberless FunctionDecl subtype, taken by DeclVisitor.visitFunctionDescriptor.
 */
package decl

interface SimpleFunctionDecl : FunctionDecl
