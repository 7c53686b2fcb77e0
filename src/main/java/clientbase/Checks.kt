package clientbase

/** Argument checks that throw IllegalArgumentException with the message. */
object Checks {
    @JvmStatic
    fun checkArgument(message: String, condition: Boolean) = require(condition) { message }

    @JvmStatic
    fun checkArgumentFormat(condition: Boolean, template: String, vararg args: Any?) = require(condition) { String.format(template, *args) }
}
