package screen

import auth.AuthPresenter
import com.telvavik.deliveryguru.ui.auth.AuthActivity

/** Injects screens from the activity component. */
interface ScreenInjector {
    /** Hilt's members injection of AuthActivity: its @Inject presenter. */
    fun injectAuthActivity(activity: AuthActivity) {
        activity.presenter = AuthPresenter.create(activity)
    }
}
