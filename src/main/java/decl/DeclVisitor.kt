/*
 * Each method takes a declaration plus a data value supplied by the caller and returns an untyped
 * result. One visitor can therefore carry context in and hand values out, and callers cast the
 * result. Most parameters are nullable. visitPackageFragment, visitTypeAliasUse,
 * createDescriptorProxy, visitFunctionDescriptor and createPropertyDescriptor take non-null
 * declarations.
 */
package decl

import impl.AccessorDecl
import impl.ConstructorDecl
import impl.ReceiverDecl
import impl.SetterDecl
import typeargs.TypeArgumentDecl

/** Visits declarations (kotlin-reflect's DeclarationDescriptorVisitor); each visit returns its result. */
interface DeclVisitor {
    fun visitTypeAlias(aliasDescriptor: ReceiverDecl?, data: Any?): Any?
    fun visitValueParameter(descriptor: ValueParamDecl?, data: Any?): Any?
    fun visitPackageFragment(descriptor: ConstructorDecl, data: Any?): Any?
    fun visitTypeParameter(descriptor: TypeParamDecl?, data: Any?): Any?
    fun visitTypeAliasDescriptor(descriptor: TypeAliasDecl?, data: Any?): Any?
    fun visitPropertySetter(descriptor: SetterDecl?, data: Any?): Any?
    fun visitTypeParameterUse(typeArgument: TypeArgumentDecl?, data: Any?): Any?
    fun visitTypeAliasUse(aliasDescriptor: AccessorDecl, data: Any?): Any?
    fun visitModuleDeclaration(descriptor: ModuleDecl?, data: Any?): Any?
    fun createDescriptorProxy(descriptor: FunctionDecl, data: Any?): Any?
    fun visitFunctionDescriptor(descriptor: SimpleFunctionDecl, data: Any?): Any?
    fun visitClassDescriptor(descriptor: ClassDecl?, data: Any?): Any?
    fun createPropertyDescriptor(descriptor: PropertyDecl, data: Any?): Any?
}
