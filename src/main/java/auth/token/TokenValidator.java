/*
 * Decides whether a stored token must be refreshed by comparing its expiry, in seconds, with the
 * current time plus one hour.
 */
package auth.token;

import android.text.TextUtils;

import credentials.TokenRecord;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import time.Clock;

public final class TokenValidator {

    public static TokenValidator instance;

    /**
     * Matches a whole string made of A followed by exactly 38 word characters or hyphens.
     */
    public static final Pattern tokenPattern = Pattern.compile("\\AA[\\w-]{38}\\z");

    public static final long oneHourSeconds = TimeUnit.HOURS.toSeconds(1);

    public final Clock store;

    public TokenValidator(Clock store) {
        this.store = store;
    }

    // True when there is no token or it expires within the next hour.
    public final boolean needsRefresh(TokenRecord details) {
        if (TextUtils.isEmpty(details.token)) {
            return true;
        }
        long expiresAt = details.createdAtSeconds + details.expiresInSeconds;
        long now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        // E.g. created at 1000 with 3600 to live expires at 4600; at now 1500 the limit is 5100,
        // so the token needs a refresh.
        return expiresAt < now + oneHourSeconds;
    }
}
