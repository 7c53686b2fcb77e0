// Stand-in for AppMetrica remote-permissions' model, minified as a: the permitted permission names.
package io.appmetrica.analytics.remotepermissions.impl

internal class a(val a: Set<String>)
