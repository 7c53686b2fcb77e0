package naming

/** A class id, such as "java/lang/annotation/Target". */
data class ClassKey(val name: String)
