/*
 * Handles taps on navigation entries in one of two modes picked by kind: kind 0 marks an item
 * selected in an ItemSelector and refreshes it, while any other kind acts through a
 * NavigationView's listener on its MainActivity host. That path closes the drawer and branches on
 * the item's ordinal to log in or go home, switch screens in a fresh task, open other screens, or
 * reload cart data; any other ordinal does nothing.
 */
package app.dialog

import android.content.Intent
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import callback.NavigationCallback
import com.telvavik.deliveryguru.ui.auth.AuthActivity
import com.telvavik.deliveryguru.ui.webview.WebViewActivity
import com.telvavik.deliveryguru.ui.widget.NavigationView
import io.reactivex.android.schedulers.AndroidSchedulers
import main.MainActivity
import selector.ItemSelector

class NavItemClickListener(
    val target: Any,
    val itemId: Int,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                target as ItemSelector
                target.selected = itemId
                target.refresh()
            }
            else -> {
                val listener = (target as NavigationView).listener
                // With no listener attached, the tap is ignored.
                if (listener != null) {
                    val activity = (listener as NavigationCallback).host as MainActivity
                    (activity.binding.drawer as DrawerLayout).closeDrawers()

                    // itemId holds the navigation item's ordinal plus one
                    when (itemId - 1) {
                        // Ordinal 7 (itemId 8) goes home if the user is authorized; otherwise it
                        // launches login for a result with request code 110.
                        7 -> {
                            if (activity.authRepository.isAuthorized())
                                activity.openHome()
                            else
                                activity.startActivityForResult(
                                    Intent(activity, AuthActivity::class.java),
                                    110
                                )
                        }
                        0, 1, 2, 4 -> {
                            val intent = activity.intentFor(itemId)
                            // Skipped when the intent targets the current activity's class; a null
                            // component counts as different.
                            if (intent.component?.className != activity.javaClass.name) {
                                // CLEAR_TASK with NEW_TASK drops the existing back stack, leaving
                                // the new screen alone in its task.
                                intent.addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK or
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                                )
                                activity.startActivity(intent)
                            }
                        }
                        // Same intent lookup, plus an IS_NEWS extra set to true and no task flags.
                        5 -> {
                            activity.startActivity(
                                activity.intentFor(itemId).apply {
                                    putExtra(
                                        "IS_NEWS",
                                        true
                                    )
                                }
                            )
                        }
                        6 -> {
                            activity.startActivity(activity.intentFor(itemId))
                        }
                        3 -> {
                            // Ordinal 3 keeps the current screen and reloads data, unless the
                            // activity's runtime class is WebViewActivity.
                            if (activity.javaClass != WebViewActivity::class.java) {

                                val presenter = activity.createPresenter()

                                presenter.cart.refresh()

                                // Loads on the presenter's io scheduler, delivers results or
                                // errors on the main thread, and keeps the subscription in
                                // disposables.
                                presenter.disposables.add(
                                    presenter
                                        .source
                                        .subscribeOn(
                                            presenter.scheduler.io()
                                        )
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                            { result ->
                                                presenter.onLoaded(result)
                                            },
                                            { error ->
                                                presenter.onLoadFailed(error)
                                            }
                                        )
                                )
                            }
                        }
                    }
                }
            }
        }

    }

}
