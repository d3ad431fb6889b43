/*
 * Declares the argument keys the onboarding pages read, plus a view model shared through the
 * activity instance.
 */
package intro

import androidx.appcompat.app.AppCompatActivity
import com.tellarex.umaxfoa.models.IntroItem

/**
 * The onboarding library's page host: its pages (IntroFragment) read their index and item from the
 * arguments under MODEL_INDEX / MODEL_ITEM and share the view model.
 */
class OnboardingActivity : AppCompatActivity() {

    /**
     * Stored as a plain field, so its state belongs to this activity instance and starts over with
     * a new one.
     */
    val viewModel = OnboardingViewModel()

    /** The state the onboarding pages share. */
    class OnboardingViewModel {
        /** When the page timer last started over from the first page. */
        var currentTimer = 0L

        /** The pages whose remote values were asked for. */
        var pages: List<IntroItem> = emptyList()
            private set

        /** Asks for the remote values of the pages (first page, first launch, online). */
        fun getFireBaseRemoteConfig(onboardingModelList: List<IntroItem>) {
            // Only stores the list; each call replaces the previous one.
            pages = onboardingModelList
        }
    }

    companion object {
        const val MODEL_INDEX = "model_index"
        const val MODEL_ITEM = "model_item"
    }
}
