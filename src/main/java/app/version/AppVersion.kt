/*
 * Defines the app's own version type and its current version, 1.0.7.
 */
package app.version

import app.common.Version

class AppVersion : Version {
    constructor(vararg numbers: Int) : super(*numbers)

    companion object {
        val CURRENT = AppVersion(1, 0, 7)

        init {
            AppVersion()
        }
    }
}
