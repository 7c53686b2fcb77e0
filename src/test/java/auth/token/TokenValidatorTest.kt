/*
 * Checks TokenValidator.needsRefresh against the wall clock: an empty or null token, or one
 * expiring within 3600 seconds, needs a refresh.
 */
package auth.token

import credentials.TokenRecord
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import time.Clock

@RunWith(RobolectricTestRunner::class)
class TokenValidatorTest {
    /**
     * A Clock that uses only its default members.
     */
    private val validator = TokenValidator(object : Clock {})

    private fun now() = System.currentTimeMillis() / 1000

    @Test
    fun anEmptyTokenOrOneExpiringWithinTheHourNeedsRefresh() {
        assertTrue(validator.needsRefresh(TokenRecord("", now(), 86400)))
        assertTrue(validator.needsRefresh(TokenRecord(null, now(), 86400)))
        // Issued a day ago with 600 seconds of life, so the token has already expired.
        assertTrue(validator.needsRefresh(TokenRecord("t", now() - 86400, 600)))
        assertFalse(validator.needsRefresh(TokenRecord("t", now(), 86400)))
    }

    @Test
    fun expiryExactlyAnHourAheadDoesNotYetNeedRefresh() {
        var start: Long
        var exact: Boolean
        var inside: Boolean
        // Repeats until both checks fall in the same second, so a clock tick between them cannot
        // move the boundary: a lifetime of 3600 is not yet due, while 3599 is.
        do {
            start = now()
            exact = validator.needsRefresh(TokenRecord("t", start, 3600))
            inside = validator.needsRefresh(TokenRecord("t", start, 3599))
        } while (now() != start)
        assertFalse(exact)
        assertTrue(inside)
    }
}
