/*
 * Marker interface with no members; unlike AccessorDecl, not a FunctionDecl.
 */
package impl

interface SetterDecl
