package com.telvavik.deliveryguru.data.api.models.auth

/** A code request: the phone the code goes to and the solved captcha's token, if any. */
class CaptchaRequest(val captchaToken: String?, val phone: String)
