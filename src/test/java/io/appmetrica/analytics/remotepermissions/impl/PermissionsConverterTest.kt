/*
 * Checks that PermissionsConverter maps a set of permission names to a proto of byte arrays and
 * back: names come back intact, repeated entries merge into one and a null array gives an empty
 * set.
 */
package io.appmetrica.analytics.remotepermissions.impl

import org.junit.Assert.assertEquals
import org.junit.Test

class PermissionsConverterTest {
    @Test
    fun convertsPermissionsBothWays() {
        val c = PermissionsConverter()
        assertEquals(listOf("a.B", "ü"), (c.fromModel(PermittedPermissions(setOf("a.B", "ü"))) as PermissionsProto).permissions!!.map { String(it) })
        assertEquals(setOf("x"), (c.toModel(PermissionsProto().apply { permissions = arrayOf("x".toByteArray(), "x".toByteArray()) }) as PermittedPermissions).permissions)
        assertEquals(setOf<String>(), (c.toModel(PermissionsProto().apply { permissions = null }) as PermittedPermissions).permissions)
    }
}
