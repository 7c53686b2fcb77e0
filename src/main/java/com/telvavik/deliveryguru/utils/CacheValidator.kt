package com.telvavik.deliveryguru.utils

/** Decides about cached data; DataFileCache keeps one. */
interface CacheValidator
