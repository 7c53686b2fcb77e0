/*
 * Runs a phone sign-in screen where the user enters a name and phone number, accepts the terms,
 * requests a code and then types the code that arrives by SMS or by call. onCreate builds the view
 * binding by hand, picks an SMS or call code input from AppPreferences.authMethod, and wires
 * listeners that keep the submit button's enabled state up to date. requestCode sends a captcha
 * request through the presenter's repository on an io scheduler and hands the result or error to
 * the presenter on the main thread. The AuthView overrides react to results, and
 * codeViewController holds the shared code-screen state (error flag, retry timer), which onCreate
 * must set before any of them run.
 */
package com.telvavik.deliveryguru.ui.auth

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBindings

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.auth.AuthRequestResponse
import com.telvavik.deliveryguru.data.api.models.auth.CaptchaRequest
import com.telvavik.deliveryguru.entity.AuthMethodType
import com.telvavik.deliveryguru.ui.webview.WebViewActivity
import com.telvavik.deliveryguru.ui.widget.CodeEditText
import com.telvavik.deliveryguru.ui.widget.PhoneCodeView
import com.telvavik.deliveryguru.ui.widget.PhoneInputView
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.AppPreferences
import com.telvavik.deliveryguru.utils.CloseClickListener
import com.telvavik.deliveryguru.utils.CommonUtils

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import anim.AnimationEndListener
import api.ApiErrorCode
import api.ApiException
import api.CallSingle
import auth.AuthPresenter
import auth.AuthView
import auth.CodeViewController
import base.BaseActivity
import captcha.ActionPanel
import codeinput.CodeInputAdapter
import ui.binding.LoadingBinding
import ui.binding.ToolbarBinding
import ui.binding.WebViewBinding
import keyboard.KeyboardUtils
import v4.PhoneCodeNotFoundException

@AndroidEntryPoint
class AuthActivity : BaseActivity(), AuthView {

    /**
     * Injected by Hilt; requestCode reaches into its view, repository, schedulers and disposables
     * directly.
     */
    @Inject
    lateinit var presenter: AuthPresenter

    /**
     * Assembled by hand in onCreate and also handed to codeViewController and captchaController,
     * so all three work on the same views.
     */
    lateinit var binding: WebViewBinding

    /**
     * Created in onCreate after the code input layout is inflated; the code-screen methods
     * dereference it, so calling them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var codeViewController: CodeViewController

    /**
     * Built in onCreate with a callback that reruns requestCode; showCaptcha casts its binding
     * back to WebViewBinding.
     */
    lateinit var captchaController: ActionPanel

    lateinit var fadeInAnimation: Animation

    override val layoutResId: Int
        get() = R.string.auth_screen_title

    /**
     * Forwards a code straight into the active code input, whichever of the SMS or call variants
     * was inflated.
     */
    override fun setCode(code: String) {
        codeViewController.codeInput.setCode(code)
    }

    override fun showError(e: Throwable) {
        // hasError is set before branching, so both API and unknown errors mark the controller as
        // failed.
        val controller = codeViewController
        controller.hasError = true
        val errorView = controller.errorView
        if (e is ApiException) {
            val shakeView = controller.codeLayout
            // Shakes codeLayout for 1000 ms and clears the code only when the shake ends; if
            // codeLayout is null, it falls back to the input's own shake.
            shakeView?.let {
                YoYo.with(Techniques.Shake)
                    .duration(1000L)
                    .withListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            controller.codeInput.setCode("")
                        }
                    })
                    .playOn(it)
            } ?: controller.codeInput.shake()

            // Each error title becomes its own line: trimIndent drops the blank first and last
            // lines of the raw string, so titles "A" and "B" give "A\nB\n". Titles are inserted
            // before trimming, so a title with line breaks or leading spaces changes the indent
            // removed.
            var message = ""
            for (error in e.errors) {
                message += """
                    ${error.title}
                    
                    """.trimIndent()
            }
            errorView.text = message
            // Only the API branch fades the message in; the unknown-error branch sets the text
            // without animation.
            errorView.startAnimation(controller.fadeInAnimation)
        } else {
            errorView.text = controller.activity.getString(R.string.error_unknown)
        }
    }

    /**
     * Errors that are not ApiException are ignored here. ALREADY_SENT opens the code screen with a
     * 60-second retry instead of a dialog, but only while that screen is not yet shown; otherwise
     * it falls through to the dialog.
     */
    override fun handleSendError(e: Throwable) {
        if (e !is ApiException) return

        if (e.errorCode === ApiErrorCode.ALREADY_SENT) {
            if (!codeViewController.isCodeScreenShown()) {
                showCodeScreen(60)
                return
            }
        }
        dialogs.showErrorDialog(
            e,
            getString(R.string.ok),
            false
        ) {}
    }

    override fun onAuthSuccess() {
        // RESULT_OK tells a caller that started this activity for a result that sign-in finished.
        setResult(RESULT_OK)
        finish()
    }

    override fun openWebPage(url: String) {
        val title = getString(R.string.terms_page_title)
        // Passes the terms title, the URL and two flags (no navigation drawer, show progress bar)
        // as extras under the string keys shown.
        val intent = Intent(this, WebViewActivity::class.java)
            .putExtra("PARAM_TITLE", title)
            .putExtra("PARAM_URL", url)
            .putExtra("PARAM_HAS_NAVIGATION_DRAWER", false)
            .putExtra("PARAM_WITH_PROGRESS_BAR", true)

        startActivity(intent)
    }

    /**
     * Keeps only digits, so "+7 (900) 123-45-67" becomes "79001234567".
     */
    fun getPhoneDigits(): String {
        return binding.phoneInput.phoneNumber
            .replace("[^\\d]".toRegex(), "")
    }

    /**
     * Sends the code request, starts SMS listening, logs the first send and resets the code screen
     * for the new code, in that order; it is both the submit button action and the resend
     * callback.
     */
    fun requestCode() {
        val phone = getPhoneDigits()
        (presenter.view as AuthView).showProgress()
        val repository = presenter.authRepository
        // The request pairs the repository's stored captcha token with the digits-only phone.
        val request = CaptchaRequest(repository.captchaToken, phone)
        val disposable = CallSingle.of(repository.api.sendCaptcha(request))
            .subscribeOn(presenter.schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> presenter.onCodeRequested(phone, response) },
                { error -> presenter.onCodeRequestFailed(error) }
            )
        // Adding it to presenter.disposables ties the subscription's lifetime to that collection.
        presenter.disposables.add(disposable)

        // Listen for the incoming SMS with the code
        val client = SmsRetriever.getClient(this)
        // The retriever lets an incoming SMS be captured without RECEIVE_SMS text parsing here;
        // the listeners are empty, so a start failure does not stop the flow.
        val task = client.startSmsRetriever()
        task.addOnSuccessListener { }
        task.addOnFailureListener { }

        // Logged only for the first send, not for resends from the code screen.
        if (!codeViewController.isCodeScreenShown()) {
            Analytics.logEvent("send auth form", null)
        }

        val controller = codeViewController
        val phoneNumber = binding.phoneInput.phoneNumber
        // Clears the previous error and code so stale input never stays visible while the new code
        // is awaited.
        controller.errorView.text = ""
        controller.hasError = false
        controller.codeInput.setCode("")
        val activity = controller.activity
        val codeSentView = controller.codeSentView
        // SMS replaces the {number} placeholder with the phone as typed, formatting included, not
        // the digits-only form. The call hint is HTML; API 24 and later pass a mode flag, older
        // versions use the single-argument form.
        if (AppPreferences.authMethod == AuthMethodType.SMS) {
            val text = activity.getString(R.string.code_sent_to)
            codeSentView.text = text.replace("{number}", phoneNumber)
        } else {
            val text = activity.getString(R.string.code_call_hint_html)
            codeSentView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(text)
            }
        }
    }

    /**
     * The first call switches from the phone form to the code screen; every call, including
     * repeats, restarts the resend countdown with the given seconds.
     */
    fun showCodeScreen(retry: Int) {
        if (!codeViewController.isCodeScreenShown()) {
            val controller = codeViewController
            val animation = controller.fadeInAnimation
            // Focus is requested right away and again once the fade finishes, so the input ends up
            // focused after the animation.
            animation.setAnimationListener(AnimationEndListener { controller.codeInput.focus() })
            val controllerBinding = controller.binding
            controllerBinding.codeContainer.startAnimation(animation)
            controllerBinding.codeContainer.visibility = View.VISIBLE
            controller.codeInput.focus()
            controller.phoneInfoView.visibility = View.GONE
            binding.bottomBar.visibility = View.GONE
            // timerView is looked up by id in the activity because it is not a field of the
            // binding.
            findViewById<View>(R.id.timerView).visibility = View.GONE
            Analytics.logEvent("sms code screen opened", null)
        }

        val controller = codeViewController
        controller.retrySeconds = retry
        controller.countdownView.visibility = View.VISIBLE
        controller.resendView.visibility = View.GONE
        val currentTimeMillis = System.currentTimeMillis()
        // The end time is absolute, e.g. retry 60 at time T gives T + 60000 ms, and it must be set
        // before startTimer runs.
        controller.retryEndTime =
            TimeUnit.SECONDS.toMillis(controller.retrySeconds.toLong()) + currentTimeMillis
        controller.startTimer()
    }

    /**
     * Reveals the captcha frame and loads the captcha page with the site key from resources
     * appended as the sitekey query value.
     */
    override fun showCaptcha() {
        val captchaBinding = captchaController.binding as WebViewBinding
        captchaBinding.contentFrame.visibility = View.VISIBLE
        val key = captchaBinding.root.context.getString(R.string.recaptcha_key)
        val url = "https://conditions.app.example/forced_captcha?sitekey=".plus(key)
        captchaBinding.webView.loadUrl(url)
    }

    override fun onAuthRetryRequired(response: AuthRequestResponse) {
        // The countdown uses the retry seconds from the server response rather than a fixed value.
        showCodeScreen(response.retry)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent; it is attached later by setContentView.
        val rootView = layoutInflater.inflate(R.layout.activity_auth, null, false)

        // Look up every required child view; stop at the first one that is missing
        var missingId = R.id.captchaContainer
        // missingId always holds the id currently being looked up, so the exception below can name
        // the first missing view. headerText and agreeText are checked for presence but not kept.
        val inflatedBinding: WebViewBinding? = run bind@{
            val captchaContainer =
                ViewBindings.findChildViewById<FrameLayout>(rootView, missingId) ?: return@bind null
            missingId = R.id.captchaProgress
            val progressBar =
                ViewBindings.findChildViewById<ProgressBar>(rootView, missingId) ?: return@bind null
            missingId = R.id.captchaWebView
            val webView =
                ViewBindings.findChildViewById<WebView>(rootView, missingId) ?: return@bind null
            missingId = R.id.codeContainer
            val codeContainer =
                ViewBindings.findChildViewById<LinearLayout>(rootView, missingId) ?: return@bind null
            missingId = R.id.privacyPolicyText
            val titleText =
                ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@bind null
            missingId = R.id.getCodeButton
            val actionButton =
                ViewBindings.findChildViewById<AppCompatButton>(rootView, missingId) ?: return@bind null
            missingId = R.id.bottomPanel
            val loadingRoot =
                ViewBindings.findChildViewById<View>(rootView, missingId) ?: return@bind null
            // The bottomPanel view is wrapped as LoadingBinding and stored as loadingView;
            // toolbarLayout is likewise wrapped as ToolbarBinding into footerView.
            val loadingView = LoadingBinding.bind(loadingRoot)
            missingId = R.id.headerText
            ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@bind null
            missingId = R.id.nameInput
            val nameView =
                ViewBindings.findChildViewById<AppCompatEditText>(rootView, missingId) ?: return@bind null
            missingId = R.id.toolbarLayout
            val footerRoot =
                ViewBindings.findChildViewById<View>(rootView, missingId) ?: return@bind null
            val footerView = ToolbarBinding.bind(footerRoot)
            missingId = R.id.phoneContainer
            val phoneContainer =
                ViewBindings.findChildViewById<LinearLayout>(rootView, missingId) ?: return@bind null
            missingId = R.id.phoneInput
            val phoneInput =
                ViewBindings.findChildViewById<PhoneInputView>(rootView, missingId) ?: return@bind null
            missingId = R.id.agreeCheckBox
            val agreeCheckBox =
                ViewBindings.findChildViewById<AppCompatCheckBox>(rootView, missingId) ?: return@bind null
            missingId = R.id.agreeText
            ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@bind null
            missingId = R.id.termsText
            val messageText =
                ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@bind null
            // The same FrameLayout fills both the root argument and the last one.
            val root = rootView as FrameLayout
            WebViewBinding(
                root, captchaContainer, progressBar, webView, codeContainer,
                titleText, actionButton, loadingView, nameView, footerView,
                phoneContainer, phoneInput, agreeCheckBox, messageText, root
            )
        }

        // getResourceName turns the missing id into a readable name in the message.
        binding = inflatedBinding ?: throw NullPointerException(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(missingId))
        )
        setContentView(binding.root)

        // Both layouts are attached to codeContainer and expose their view under the same id
        // codeView, so only the view type and the number passed to CodeInputAdapter differ.
        val codeInput = if (AppPreferences.authMethod == AuthMethodType.SMS) {
            layoutInflater.inflate(R.layout.layout_code_input_sms, binding.codeContainer, true)
            val sectionsView: CodeEditText = findViewById(R.id.codeView)
            CodeInputAdapter(14, sectionsView)
        } else {
            layoutInflater.inflate(R.layout.layout_code_input_call, binding.codeContainer, true)
            val codeView: PhoneCodeView = findViewById(R.id.codeView)
            CodeInputAdapter(13, codeView)
        }
        // The controller's callback reruns requestCode, which serves resends from the code screen.
        codeViewController = CodeViewController(this, binding, codeInput) { requestCode() }

        // Skipped when the activity is recreated from saved state, so the screen is counted once.
        if (savedInstanceState == null) {
            Analytics.logEvent("login screen opened", null)
        }

        initToolbar(binding.footerView.toolbar as Toolbar)

        (binding.footerView.toolbar as Toolbar).setNavigationIcon(R.drawable.ic_close)
        // Back closes the screen without calling setResult, so the caller does not get RESULT_OK.
        onBackPressedDispatcher.addCallback(this, true) { finish() }

        // Hides the bottom panel while the keyboard is open and shows it again when it closes.
        val panel = binding.loadingView.content
        KeyboardUtils.onKeyboardVisibilityChanged(this) { isOpen ->
            panel.visibility = if (isOpen) View.GONE else View.VISIBLE
        }
        panel.findViewById<View>(R.id.closeButton).setOnClickListener(CloseClickListener(this))

        captchaController = ActionPanel(binding) { requestCode() }

        binding.phoneInput.setOnFocusChangeListener { _, _ -> updateSubmitButton() }

        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in)

        binding.messageText.paintFlags = binding.messageText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.titleText.paintFlags = binding.titleText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.phoneInput.setTextChangedListener { updateSubmitButton() }
        binding.agreeCheckBox.setOnCheckedChangeListener { _, _ -> updateSubmitButton() }
        // Phone text, checkbox, keyboard changes and focus changes on both fields all re-run
        // updateSubmitButton, so the button follows every input change.
        KeyboardUtils.onKeyboardVisibilityChanged(this) { updateSubmitButton() }

        binding.nameView.setOnFocusChangeListener { _, _ -> updateSubmitButton() }

        if (!CommonUtils.isPermissionGranted("android.permission.RECEIVE_SMS")) {
            // Request code 1 is passed with the RECEIVE_SMS request.
            ActivityCompat.requestPermissions(this, arrayOf("android.permission.RECEIVE_SMS"), 1)
        }

        // messageText is the termsText view and titleText is privacyPolicyText, so each underlined
        // link goes to its matching presenter action.
        binding.messageText.setOnClickListener { presenter.onTermsClicked() }
        binding.titleText.setOnClickListener { presenter.onPrivacyPolicyClicked() }
        binding.actionButton.setOnClickListener { requestCode() }

        binding.nameView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })
    }

    fun updateSubmitButton() {
        // The name is trimmed of every character up to and including a space; a name of only
        // spaces counts as empty and keeps the button disabled.
        val text = binding.nameView.text.toString().trim { it <= ' ' }
        val isCodeValid = text.isNotEmpty()
        // The phone is validated only when the name is non-empty, and PhoneCodeNotFoundException
        // counts as invalid rather than crashing the listener.
        val isPhoneNumberValid = isCodeValid && try {
            binding.phoneInput.run { validator.isValid(validator.parse(phoneNumber)) }
        } catch (ignore: PhoneCodeNotFoundException) {
            false
        }
        val shouldEnableSubmitButton = isCodeValid &&
            isPhoneNumberValid && binding.agreeCheckBox.isChecked

        binding.actionButton.isEnabled = shouldEnableSubmitButton
    }

    companion object {
        const val defaultRetry = 0
    }
}
