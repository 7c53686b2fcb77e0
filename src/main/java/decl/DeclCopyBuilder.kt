/*
 * Every with… method returns a DeclCopyBuilder, so calls chain, and build() ends the chain with a
 * FunctionDecl. The interface leaves open whether each call changes the receiver or returns a new
 * builder. Modality and kind are passed as plain Int values.
 */
package decl

import annotations.AnnotationSet
import impl.ReceiverDecl
import naming.Identifier
import types.TypeRef

/** Builds a changed copy of a function declaration (kotlin-reflect's CopyBuilder). */
interface DeclCopyBuilder {
    fun withDefaults(): DeclCopyBuilder
    fun withAnnotations(additionalAnnotations: AnnotationSet): DeclCopyBuilder
    fun withPreferredVisibility(): DeclCopyBuilder
    fun withModality(modality: Int): DeclCopyBuilder
    fun withoutVisibility(): DeclCopyBuilder
    fun withVisibility(visibility: VisibilityDecl): DeclCopyBuilder
    fun withOwner(owner: OwnerDecl): DeclCopyBuilder
    fun withSupertypes(supertypes: MutableList<TypeRef>): DeclCopyBuilder
    fun withName(name: Identifier): DeclCopyBuilder
    fun withVariance(variance: ReceiverDecl?): DeclCopyBuilder
    fun withKind(kind: Int): DeclCopyBuilder
    fun withNoDefault(): DeclCopyBuilder
    fun withNoArgs(): DeclCopyBuilder
    fun withNoSuper(): DeclCopyBuilder
    fun withType(type: TypeRef): DeclCopyBuilder
    fun withSignatureChange(): DeclCopyBuilder
    /**
     * Closes a chain of with… calls and yields the resulting FunctionDecl.
     */
    fun build(): FunctionDecl
}
