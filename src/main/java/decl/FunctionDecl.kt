package decl

/** A function declaration (kotlin-reflect's FunctionDescriptor). */
interface FunctionDecl
