/*
 * Marks a FunctionDecl as an accessor; it adds no members.
 */
package impl

import decl.FunctionDecl

interface AccessorDecl : FunctionDecl
