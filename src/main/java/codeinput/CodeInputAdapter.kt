package codeinput

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.telvavik.deliveryguru.ui.widget.CodeEditText

/** One face for the two code inputs (kind 14: SMS CodeEditText, 13: PhoneCodeView, a CodeEditText too). */
class CodeInputAdapter(val kind: Int, view: View) {
    val codeView = view as CodeEditText

    fun setCode(code: String) = codeView.setCode(code)

    /** Shakes the input, leaving the code in place. */
    fun shake() {
        YoYo.with(Techniques.Shake).duration(1000L).playOn(codeView)
    }

    fun focus() {
        codeView.input.requestFocus()
        val imm = codeView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(codeView.input, InputMethodManager.SHOW_IMPLICIT)
    }
}
