package com.telvavik.deliveryguru.data.api.models.auth

/** The answer to a code request: seconds until another code may be requested. */
class AuthRequestResponse(val retry: Int)
