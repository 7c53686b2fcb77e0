/*
 * A stateless singleton CacheValidator with no members of its own.
 */
package com.telvavik.deliveryguru.utils

object DefaultCacheValidator : CacheValidator
