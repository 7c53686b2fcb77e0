/*
 * A ClassifierDecl subtype that declares no members of its own.
 */
package decl

interface ClassDecl : ClassifierDecl
