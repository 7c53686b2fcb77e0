package reflectimpl

/** Owner of reflected callables (kotlin-reflect's KDeclarationContainerImpl). */
open class DeclarationContainer
