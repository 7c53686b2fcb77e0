/*
 * Drives the login screen from start to finish under Robolectric against the in-process Backend:
 * filling name, phone and the agreement box, requesting a code, entering it and checking the
 * activity result, dialogs, phone formatting, links, captcha and view binding. setUp starts the
 * Backend, drops any issued codes and saved token, and routes the io scheduler to trampoline so
 * requests complete on the calling thread. Work posted to the paused main looper, such as timers,
 * cursor blinking and delivered results, runs only when `idle` advances it. tearDown puts the auth
 * method back to SMS and resets the Rx hooks, because Preferences keep their values between tests.
 */
package com.telvavik.deliveryguru.ui.auth

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.dialog.isAuthorized
import auth.AuthPresenter
import backend.Backend
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.entity.AuthMethodType
import com.telvavik.deliveryguru.ui.webview.WebViewActivity
import com.telvavik.deliveryguru.ui.widget.CodeEditText
import com.telvavik.deliveryguru.ui.widget.PhoneCodeView
import com.telvavik.deliveryguru.utils.Preferences
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {
    /**
     * Digits only; once typed, the field formats them as "+7 912 345-67-89".
     */
    private val phone = "79123456789"
    /**
     * Lazy, so the activity is built on first use inside a test, after setUp has started the
     * Backend and installed the trampoline scheduler.
     */
    private val activity by lazy { Robolectric.buildActivity(AuthActivity::class.java).setup().get() }
    private val b get() = activity.binding
    /**
     * Looked up on each access, because the view found under this ID depends on the auth method in
     * Preferences.
     */
    private val code get() = activity.findViewById<CodeEditText>(R.id.codeView)

    @Before
    fun setUp() {
        Backend.start()
        Backend.codes.clear()
        Preferences.authToken = null
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        Preferences.authMethodType = AuthMethodType.SMS
        RxJavaPlugins.reset()
    }

    /**
     * Moves the main looper clock forward by `ms` and runs every task due by then; with 0 it runs
     * only tasks that are already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    /**
     * Appends one character at a time so the phone formatter runs on each keystroke, as it would
     * while typing.
     */
    private fun type(digits: String) = digits.forEach { b.phoneInput.append(it.toString()) }

    /**
     * Fills the three inputs that enable the action button, then idles so the result of the code
     * request is delivered to the screen.
     */
    private fun submitForm() {
        b.nameView.setText("Ann")
        type(phone)
        b.agreeCheckBox.isChecked = true
        b.actionButton.performClick()
        idle()
    }

    /**
     * The cast fails if the latest dialog is not an AlertDialog; each call checks again that it is
     * showing with an "OK" button.
     */
    private fun errorDialog(): AlertDialog = (ShadowDialog.getLatestDialog() as AlertDialog).also {
        assertTrue(it.isShowing)
        assertEquals("OK", it.getButton(DialogInterface.BUTTON_POSITIVE).text)
    }

    @Test
    fun loginFromEmptyFormEndsWithResultOk() {
        assertFalse(b.actionButton.isEnabled)
        submitForm()
        assertEquals(View.VISIBLE, b.codeContainer.visibility)
        assertEquals("Code sent to +7 912 345-67-89", text(R.id.codeSentText))
        assertEquals("Send the code again in 60 s", text(R.id.countdownText))
        // The first code cell's blink paint starts transparent and, after 400 ms of looper time,
        // holds the accent colour.
        val cursor = code.cells[0].blinkPaint
        assertEquals(Color.TRANSPARENT, cursor.color)
        idle(400)
        assertEquals(Color.parseColor("#1976D2"), cursor.color)

        // getValue throws if the Backend issued no code for this phone, so this also checks that
        // the request reached it.
        code.setCode(Backend.codes.getValue(phone).code)
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        assertTrue(activity.presenter.authRepository.isAuthorized())
        // The profile is saved with the name and phone entered on the form.
        val profile = (activity.application as App).appState.profileRepository.observeProfile().blockingSingle()
        assertEquals(listOf("Ann", phone), listOf(profile.name, profile.phone))
    }

    @Test
    fun codeRequestWithTheServerDownShowsAnErrorDialog() {
        // The Backend is restarted in finally so later tests find it running even if submitForm
        // throws.
        Backend.stop()
        try {
            submitForm()
        } finally {
            Backend.start()
        }
        assertEquals("Something went wrong. Please try again.", errorDialog().findViewById<TextView>(android.R.id.message)!!.text)
    }

    @Test
    fun submitNeedsNameValidPhoneAndTick() {
        // A name of only whitespace counts as empty, so the button stays disabled while the phone
        // and box are valid.
        b.nameView.setText(" \t")
        type(phone)
        b.agreeCheckBox.isChecked = true
        assertFalse(b.actionButton.isEnabled)
        b.nameView.setText("Ann")
        assertTrue(b.actionButton.isEnabled)
        b.agreeCheckBox.isChecked = false
        assertFalse(b.actionButton.isEnabled)
        b.agreeCheckBox.isChecked = true
        // Removing the last digit leaves an incomplete number, which disables the button.
        b.phoneInput.text!!.delete(b.phoneInput.length() - 1, b.phoneInput.length())
        assertFalse(b.actionButton.isEnabled)
        b.phoneInput.setText("")
        assertFalse(b.actionButton.isEnabled)
    }

    @Test
    fun phoneIsFormattedAsTyped() {
        val input = b.phoneInput
        type(phone)
        assertEquals("+7 912 345-67-89", input.text.toString())
        val dash = input.text!!.lastIndexOf('-')
        // Removing a dash is kept and not re-added, while inserting a digit into a full number
        // leaves the text as it was.
        input.text!!.delete(dash, dash + 1)
        assertEquals("+7 912 345-6789", input.text.toString())
        input.text!!.insert(3, "5")
        assertEquals("+7 912 345-6789", input.text.toString())
    }

    @Test
    fun alreadySentOpensCodeScreenOtherErrorsShowDialog() {
        b.nameView.setText("Ann")
        // A partial number with the button disabled; requestCode is called directly so the
        // server's "invalid phone" answer reaches the dialog.
        type("7912")
        activity.requestCode()
        idle()
        assertEquals("Invalid phone number", errorDialog().findViewById<TextView>(android.R.id.message)!!.text)
        errorDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // A code issued just now makes the Backend answer "already sent", which the screen treats
        // as success: it opens the code step with no dialog.
        Backend.codes[phone] = Backend.IssuedCode("1234", System.currentTimeMillis())
        // These digits are appended to "7912" to complete the number.
        type("3456789")
        b.agreeCheckBox.isChecked = true
        b.actionButton.performClick()
        idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(View.VISIBLE, b.codeContainer.visibility)
        assertEquals("Send the code again in 60 s", text(R.id.countdownText))

        // Setting the end time to 0 ends the countdown, so the next tick within 1000 ms shows the
        // resend link.
        activity.codeViewController.retryEndTime = 0
        idle(1000)
        val resend = activity.findViewById<View>(R.id.resendText)
        assertEquals(View.VISIBLE, resend.visibility)
        resend.performClick()
        idle()
        // Resending while the Backend's code is still recent shows the "already sent" message in a
        // dialog.
        assertEquals("The code has already been sent", errorDialog().findViewById<TextView>(android.R.id.message)!!.text)

        // Backdating the code by 60 s lets the Backend issue a new one: the link hides, the
        // countdown restarts and the stored send time is renewed.
        Backend.codes[phone] = Backend.IssuedCode("1234", System.currentTimeMillis() - 60_000)
        resend.performClick()
        idle()
        assertEquals(View.GONE, resend.visibility)
        assertEquals("Send the code again in 60 s", text(R.id.countdownText))
        assertTrue(Backend.codes.getValue(phone).sentAt > System.currentTimeMillis() - 60_000)
    }

    @Test
    fun wrongCodeShakesClearsAndShowsServerTitles() {
        submitForm()
        Backend.codes[phone] = Backend.IssuedCode("1234", System.currentTimeMillis())
        code.setCode("4321")
        // After 1100 ms the wrong-code handling has finished: the error text, which ends in a
        // newline, is shown and the cells are emptied.
        idle(1100)
        assertEquals("Incorrect code\n", text(R.id.codeError))
        assertEquals("", code.code)
        // Typing again clears the error text.
        code.setCode("1")
        assertEquals("", text(R.id.codeError))
        assertFalse(activity.isFinishing)
        assertFalse(activity.presenter.authRepository.isAuthorized())

        // An exception with no specific handling shows the generic error_unknown string under the
        // code field.
        activity.showError(RuntimeException())
        assertEquals(activity.getString(R.string.error_unknown), text(R.id.codeError))
    }

    @Test
    fun callMethodUsesPhoneCodeViewAndKeepsWrongCode() {
        // Set before the activity is created, because the auth method picks the code view and its
        // hint at that time.
        Preferences.authMethodType = AuthMethodType.CALL
        submitForm()
        assertTrue(code is PhoneCodeView)
        assertEquals("Enter the last four digits of the number that calls you", text(R.id.codeSentText))
        Backend.codes[phone] = Backend.IssuedCode("1234", System.currentTimeMillis())
        code.setCode("4321")
        idle(1100)
        assertEquals("Incorrect code\n", text(R.id.codeError))
        // With the call method, a wrong code stays in the view instead of being cleared.
        assertEquals("4321", code.code)
    }

    @Test
    fun linksCaptchaAndBack() {
        // Both link texts are underlined; clicking either one opens WebViewActivity with its URL
        // in the "PARAM_URL" extra.
        assertTrue(b.messageText.paintFlags and Paint.UNDERLINE_TEXT_FLAG != 0)
        assertTrue(b.titleText.paintFlags and Paint.UNDERLINE_TEXT_FLAG != 0)
        b.messageText.performClick()
        shadowOf(activity).nextStartedActivity.run {
            assertEquals(WebViewActivity::class.java.name, component!!.className)
            assertEquals(AuthPresenter.TERMS_URL, getStringExtra("PARAM_URL"))
        }
        b.titleText.performClick()
        assertEquals(AuthPresenter.PRIVACY_URL, shadowOf(activity).nextStartedActivity.getStringExtra("PARAM_URL"))

        // The captcha view shows the content frame and loads the forced-captcha page, with the
        // site key as a query parameter.
        activity.showCaptcha()
        assertEquals(View.VISIBLE, b.contentFrame.visibility)
        assertEquals("https://conditions.app.example/forced_captcha?sitekey=local-captcha-key", shadowOf(b.webView).lastLoadedUrl)

        // Going back from this screen finishes it with RESULT_CANCELED.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun missingViewIsNamed() {
        val controller = Robolectric.buildActivity(AuthActivity::class.java)
        // The factory is installed before create(), since the layout is inflated there; it swaps
        // the phone input for a plain View that gets no ID from the attributes.
        controller.get().layoutInflater.factory2 = object : LayoutInflater.Factory2 {
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet) =
                if (name.endsWith("PhoneInputView")) View(context) else null
            override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? = null
        }
        // Binding then cannot find the view by ID and throws a NullPointerException whose message
        // gives the full resource name.
        val e = assertThrows(NullPointerException::class.java) { controller.create() }
        assertEquals("Missing required view with ID: com.telvavik.deliveryguru:id/phoneInput", e.message)
    }
}
