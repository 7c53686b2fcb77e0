package base

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.di.ActivityComponent
import app.di.ActivityModule
import app.di.AppComponent
import app.di.FragmentComponent
import app.di.InjectingApplication
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.ui.auth.AuthActivity

/** Base of the app's screens: toolbar, blocking progress and error dialogs. */
abstract class BaseActivity : AppCompatActivity() {
    /** The screen's resource: the title the toolbar shows (AuthActivity gives a string id). */
    abstract val layoutResId: Int

    init {
        // In place of Hilt's generated step, the activity's component injects the screen's
        // @Inject members as soon as it has a context, before its onCreate body runs.
        addOnContextAvailableListener {
            val app = (application as InjectingApplication).getComponent() as AppComponent
            if (this is AuthActivity) ActivityComponent(app, FragmentComponent(app), ActivityModule(this)).injectAuthActivity(this)
        }
    }

    val dialogs by lazy { Dialogs(this) }

    private var progress: Dialog? = null

    /** Makes [toolbar] the action bar with the screen's title; its navigation button acts as Back. */
    fun initToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        setTitle(layoutResId)
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    fun showProgress() {
        if (progress == null) progress = AlertDialog.Builder(this).setView(ProgressBar(this)).setCancelable(false).show()
    }

    fun hideProgress() {
        progress?.dismiss()
        progress = null
    }

    class Dialogs(val activity: Activity) {
        /** Shows the error's message (or the generic one) with one button that closes and runs [onClick]. */
        fun showErrorDialog(e: Throwable, buttonText: String, cancelable: Boolean, onClick: () -> Unit): Dialog =
            AlertDialog.Builder(activity)
                .setMessage(e.message?.takeIf { it.isNotBlank() } ?: activity.getString(R.string.error_unknown))
                .setCancelable(cancelable)
                .setPositiveButton(buttonText) { _, _ -> onClick() }
                .show()
    }
}
