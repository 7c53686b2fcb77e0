/*
 * An edit text that gets a PhoneNumberWatcher on construction and holds the shared libphonenumber
 * instance. Validator parses and checks numbers with it. textChangedListener can only be set
 * through setTextChangedListener, which Java sees as listenForTextChanges.
 */
package com.telvavik.deliveryguru.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import ui.widget.PhoneNumberWatcher
import v4.PhoneCodeNotFoundException

/** Phone number field that formats the number as it is typed (see [PhoneNumberWatcher]). */
class PhoneInputView(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    fun interface TextChangedListener {
        fun onTextChanged()
    }

    inner class Validator {
        /**
         * With a null default region, libphonenumber accepts only numbers written in international
         * form with a leading '+'. Any NumberParseException is rethrown as
         * PhoneCodeNotFoundException carrying the raw input.
         */
        fun parse(number: String): Phonenumber.PhoneNumber = try {
            phoneNumberUtil.parse(number, null)
        } catch (e: NumberParseException) {
            throw PhoneCodeNotFoundException(number)
        }

        /**
         * Checks a number that has already been parsed, so call parse first.
         */
        fun isValid(number: Phonenumber.PhoneNumber) = phoneNumberUtil.isValidNumber(number)
    }

    val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
    val validator = Validator()
    var formattedNumber = ""
    var textChangedListener: TextChangedListener? = null
        private set

    /**
     * The raw field text, with whatever formatting the watcher has applied.
     */
    val phoneNumber: String
        get() = text.toString()

    init {
        addTextChangedListener(PhoneNumberWatcher(this))
    }

    /**
     * The JVM name keeps this method apart from the property's own setter.
     */
    @JvmName("listenForTextChanges")
    fun setTextChangedListener(listener: TextChangedListener) {
        textChangedListener = listener
    }
}
