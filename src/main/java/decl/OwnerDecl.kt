/*
 * A memberless interface; DeclCopyBuilder.withOwner takes one as the new owner.
 */
package decl

interface OwnerDecl
