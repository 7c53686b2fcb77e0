/*
 * A memberless interface; DeclCopyBuilder.withVisibility takes it as the new visibility.
 */
package decl

interface VisibilityDecl
