package api

/** A loaded value with the error that came with it, if any. */
class ResultData<T>(val data: T, val error: Throwable?)
