/*
 * Requests the startup data for the saved language and passes the response to
 * StartupResponseHandler kind 0. The handler gets this interactor, so it can reach the region,
 * feedback and locale holders. A failure of the request or of the handler's own single goes to
 * kind 1 instead. The nested holders are plain state.
 */
package interactor

import android.content.res.Configuration
import api.ApiService
import api.CallSingle
import app.startup.StartupResponseHandler
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.entity.FeedbackReason
import com.telvavik.deliveryguru.utils.Irrelevant
import com.telvavik.deliveryguru.utils.Preferences
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.subjects.PublishSubject
import java.util.Locale

/** Loads the server's startup data and applies it (StartupResponseHandler kind 0; kind 1 on failure). */
class StartupInteractor(private val api: ApiService) {
    /**
     * value stays null until setData is called, and only setData writes it.
     */
    class Data<T> {
        var value: T? = null
            private set

        fun setData(data: T) {
            value = data
        }
    }

    /** Tells subscribers that the regions were updated. */
    class Updates {
        /**
         * A PublishSubject replays nothing, so only current subscribers hear each signal.
         */
        val subject: PublishSubject<Irrelevant> = PublishSubject.create()

        fun onNext(value: Irrelevant) = subject.onNext(value)
    }

    class FeedbackRepository {
        val reasons = Data<List<FeedbackReason>>()
    }

    class LocaleManager {
        fun applyLocale(locale: Locale) {
            val resources = App.instance.resources
            // The current configuration is copied before the locale is set, and the copy is then
            // applied to the app's resources.
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }

    /** The app's one region repository (AppState), which the startup fills. */
    val regionRepository = App.instance.appState.regionRepository
    val feedbackRepository = FeedbackRepository()
    val localeManager = LocaleManager()

    /**
     * Both casts assume the handler returns a SingleSource for kind 0 and kind 1.
     */
    @Suppress("UNCHECKED_CAST")
    fun load(): Single<Any> = CallSingle.of(api.getStartup(Preferences.language))
        .flatMap { StartupResponseHandler(this, 0).invoke(it) as SingleSource<Any> }
        .onErrorResumeNext { e: Throwable -> StartupResponseHandler(this, 1).invoke(e) as SingleSource<Any> }
}
