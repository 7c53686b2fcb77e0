/*
 * Reformats a phone number input as the user types: it finds a country from the leading digits and
 * rebuilds the text through libphonenumber's as-you-type formatter. beforeTextChanged and
 * onTextChanged only set flags; afterTextChanged reads them, writes the result back and resets
 * them.
 */
package ui.widget

import android.text.Editable
import android.text.TextWatcher
import com.telvavik.deliveryguru.ui.widget.PhoneInputView
import logging.AppLog
import java.util.regex.Pattern

class PhoneNumberWatcher(
    val phoneView: PhoneInputView
) : TextWatcher {

    /**
     * Set when text is inserted anywhere but the end or replaces characters; afterTextChanged then
     * writes back the stored formattedNumber without reformatting.
     */
    var changed = false

    var pendingNonDigit = false

    var ready = true

    override fun afterTextChanged(editable: Editable) {
        // editable.replace below fires this callback again; ready is false at that point, so the
        // nested call returns at once.
        if (!ready) return
        ready = false

        val view = phoneView
        if (!changed) {
            var str = editable.toString()
            val hadNonDigit = pendingNonDigit
            val phoneNumberUtil = view.phoneNumberUtil
            // Keeps digits and dots, so "+1 (650)" becomes "1650".
            var s = Pattern.compile("[^\\d.]").matcher(str).replaceAll("")
            var defaultCountry: String? = null
            // Drops trailing digits until the prefix is a known country calling code
            while (true) {
                if (s.isEmpty()) {
                    defaultCountry = null
                    break
                }
                val code = try {
                    Integer.parseInt(s)
                } catch (e: Throwable) {
                    0
                }
                defaultCountry = phoneNumberUtil.getRegionCodeForCountryCode(code)
                AppLog.d("countryCode for code $code, $defaultCountry")
                // "ZZ" marks an unknown code and "001" a non-geographic one, and a prefix that
                // fails to parse counts as 0; for digits 4420 the loop tries 4420, then 442, then
                // 44, and so on.
                if (!listOf("ZZ", "001").contains(defaultCountry)) {
                    break
                }
                s = s.substring(0, s.length - 1)
            }
            AppLog.d("countryCode $defaultCountry")
            // When a separator was just deleted, the text is kept as typed so the formatter does
            // not put it back.
            if (defaultCountry != null && !hadNonDigit) {
                val asYouTypeFormatter = phoneNumberUtil.getAsYouTypeFormatter(defaultCountry)
                val number = "+" + Pattern.compile("[^\\d.]").matcher(str).replaceAll("")
                str = ""
                // Each call returns the whole number formatted so far, so str ends as the full
                // formatted text.
                for (digit in number) {
                    str = asYouTypeFormatter.inputDigit(digit)
                }
            }
            view.formattedNumber = str
        }
        editable.replace(0, editable.length, view.formattedNumber)
        ready = true
        changed = false
        pendingNonDigit = false
        view.textChangedListener?.onTextChanged()
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        if (count > 0 && after == 0) {
            val substring = charSequence.subSequence(start, start + count).toString()
            var index = 0
            while (true) {
                if (index >= substring.length) {
                    break
                }
                if (!Character.isDigit(substring[index])) {
                    pendingNonDigit = true
                    break
                }
                index++
            }
        }
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        if (count > 0) {
            if (before <= 0 && charSequence.length == start + count) {
                return
            }
            changed = true
        }
    }
}
