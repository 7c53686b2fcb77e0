/*
 * Marks a FunctionDecl as a constructor; it adds no members.
 */
package impl

import decl.FunctionDecl

interface ConstructorDecl : FunctionDecl
