// Stand-in for AppMetrica remote-permissions' model, minified as a: the permitted permission names.
package io.appmetrica.analytics.remotepermissions.impl

internal class PermittedPermissions(val permissions: Set<String>)
