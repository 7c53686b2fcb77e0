package credentials

/** A stored auth token with its creation time and lifetime, both in seconds. */
class TokenRecord(
    @JvmField val token: String?,
    @JvmField val createdAtSeconds: Long,
    @JvmField val expiresInSeconds: Long
)
