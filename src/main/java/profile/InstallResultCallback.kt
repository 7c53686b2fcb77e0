package profile

import java.io.Serializable

/** Hears the outcome of a baseline-profile install (profileinstaller's DiagnosticsCallback). */
interface InstallResultCallback {
    fun reportInstallResult(resultCode: Int, operator: Serializable?)

    fun logCompressedProfile()
}
