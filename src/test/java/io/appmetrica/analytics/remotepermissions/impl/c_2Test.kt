package io.appmetrica.analytics.remotepermissions.impl

import org.junit.Assert.assertEquals
import org.junit.Test

class c_2Test {
    @Test
    fun convertsPermissionsBothWays() {
        val c = c_2()
        assertEquals(listOf("a.B", "ü"), (c.fromModel(a(setOf("a.B", "ü"))) as f_2).a!!.map { String(it) })
        assertEquals(setOf("x"), (c.toModel(f_2().apply { a = arrayOf("x".toByteArray(), "x".toByteArray()) }) as a).a)
        assertEquals(setOf<String>(), (c.toModel(f_2().apply { a = null }) as a).a)
    }
}
