package clientbase

/** Argument checks that throw IllegalArgumentException with the message, and a parameter null check. */
object Checks {
    @JvmStatic
    fun checkArgument(message: String, condition: Boolean) = require(condition) { message }

    /** A non-null check of an unboxed enum parameter, where 0 stands for null. */
    @JvmStatic
    fun checkNotNullParameter(value: Int, name: String) {
        if (value == 0) throw NullPointerException("Parameter specified as non-null is null: parameter $name")
    }

    @JvmStatic
    fun checkArgumentFormat(condition: Boolean, template: String, vararg args: Any?) = require(condition) { String.format(template, *args) }
}
