package config

/** Reads a string from a config by a "/"-separated path. */
interface ConfigReader {
    fun getStringByPath(path: String, defaultValue: String): String
}
