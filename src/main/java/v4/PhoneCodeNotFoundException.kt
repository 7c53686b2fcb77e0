package v4

/** The number's country calling code can't be identified. */
class PhoneCodeNotFoundException(number: String) : Exception("No country code in $number")
