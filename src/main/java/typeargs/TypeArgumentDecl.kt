/*
 * A marker interface declaring no members for implementers to supply.
 */
package typeargs

interface TypeArgumentDecl
