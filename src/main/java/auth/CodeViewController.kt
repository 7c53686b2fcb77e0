/*
 * Wires AuthActivity's code-entry views. Each change to the code field clears a shown error; once
 * the code reaches CodeEditText.LENGTH digits, the controller passes the trimmed name, the phone
 * digits and the code to the presenter's checkCode. startTimer starts a countdown that updates
 * every second until retryEndTime, then swaps the countdown text for the resend view, whose click
 * calls onResend.
 */
package auth

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import codeinput.CodeInputAdapter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.ui.auth.AuthActivity
import com.telvavik.deliveryguru.ui.widget.CodeEditText
import ui.binding.WebViewBinding

/**
 * The code screen: the entered code goes to the presenter once complete, errors clear on the next
 * digit, and a countdown runs until the code may be requested again ([onResend]).
 */
class CodeViewController(
    val activity: AuthActivity,
    val binding: WebViewBinding,
    val codeInput: CodeInputAdapter,
    onResend: () -> Unit
) {
    var hasError = false
    val errorView: TextView = activity.findViewById(R.id.codeError)
    val codeLayout: View? = activity.findViewById(R.id.codeLayout)
    val fadeInAnimation: Animation = AnimationUtils.loadAnimation(activity, R.anim.fade_in)
    val codeSentView: TextView = activity.findViewById(R.id.codeSentText)
    val phoneInfoView: View = activity.findViewById(R.id.headerText)
    var retrySeconds = 0
    val countdownView: TextView = activity.findViewById(R.id.countdownText)
    val resendView: View = activity.findViewById(R.id.resendText)
    /**
     * The countdown compares this with System.currentTimeMillis, so it holds an epoch time in
     * milliseconds.
     */
    var retryEndTime = 0L

    private val tick = object : Runnable {
        override fun run() {
            // Rounds the time left up to whole seconds: 1500 ms gives (1500 + 999) / 1000 = 2, 1
            // ms gives 1, and 0 or less ends the countdown.
            val left = (retryEndTime - System.currentTimeMillis() + 999) / 1000
            if (left > 0) {
                countdownView.text = activity.getString(R.string.code_resend_in, left)
                countdownView.postDelayed(this, 1000L)
            } else {
                countdownView.visibility = View.GONE
                resendView.visibility = View.VISIBLE
            }
        }
    }

    init {
        resendView.setOnClickListener { onResend() }
        codeInput.codeView.onCodeChanged = { code ->
            if (hasError && code.isNotEmpty()) {
                hasError = false
                errorView.text = ""
            }
            if (code.length == CodeEditText.LENGTH) activity.presenter.checkCode(activity.binding.nameView.text.toString().trim(), activity.getPhoneDigits(), code)
        }
    }

    fun isCodeScreenShown() = binding.codeContainer.visibility == View.VISIBLE

    fun startTimer() {
        // Removing the pending tick first keeps a restart from running two countdown loops at
        // once.
        countdownView.removeCallbacks(tick)
        tick.run()
    }
}
