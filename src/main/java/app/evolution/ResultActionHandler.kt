/*
 * Dispatches every result-screen action from one class, chosen by the actionId given at
 * construction: share, download, wallpaper, back to home, feedback, retry, back and a favourite
 * toggle. Ids 2 and 3 instead take a Boolean and are the handlers that ids 4 and 1 attach through
 * liveData.e. Most actions first pass the activity and an event name to j_2.q. They use the base
 * name for source from_main, the name with a _notification suffix for from_notification, and make
 * no call for any other source.
 */
package app.evolution

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import util.AdManagerHolder
import ads.AdsStorageHolder
import app.home.FirstCollectionLoader
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.data.local.entity.Collection
import com.milerio.animal.aimix.ui.fragments.ResultFragment
import com.facebook.appevents.j_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResultActionHandler(
    private val fragment: ResultFragment,
    private val actionId: Int
) : (Any) -> Unit {

    override operator fun invoke(value: Any): Unit {
        when (actionId) {
            0 -> {
                // Share still runs when the source matches neither value; only the event call
                // depends on it.
                val source = fragment.args.source
                if (source == "from_main") {
                    fragment.activity?.let {
                        j_2.q(
                            it,
                            "result_btn_share"
                        )
                    }
                } else if (source == "from_notification") {
                    fragment.activity?.let {
                        j_2.q(
                            it,
                            "result_btn_share_notification"
                        )
                    }
                }
                // reloadPending is set before share is called, and it is set even when there is no
                // activity and share is skipped.
                AdManagerHolder.getManager().reloadPending = true
                fragment.activity?.let {
                    AdManagerHolder.share(
                        it,
                        fragment.getString(R.string.alias_BannerSave)
                    )
                }
            }
            1 -> {
                // Unlike id 4, the whole download action, navigation included, is skipped when the
                // fragment has no activity.
                if (fragment.activity != null) {
                    val source = fragment.args.source
                    if (source == "from_main") {
                        fragment.activity?.let {
                            j_2.q(
                                it,
                                "result_btn_download"
                            )
                        }
                    } else if (source == "from_notification") {
                        fragment.activity?.let {
                            j_2.q(
                                it,
                                "result_btn_download_notification"
                            )
                        }
                    }
                    // isResultObserverAdded is shared with id 4, so whichever action runs first
                    // decides the handler. After a download click, a later wallpaper click does
                    // not attach id 2, and the id 3 handler stays.
                    if (!fragment.isResultObserverAdded) {
                        val entry = a.a_2.f(fragment).currentBackStackEntry
                        if (entry != null) {
                            val stateHandle = entry.savedStateHandle
                            if (stateHandle != null) {
                                val liveData = stateHandle.b()
                                liveData.e(fragment, ResultActionHandler(fragment, 3))
                            }
                        }
                    }
                    // The flag is set even when there was no back stack entry or state handle, so
                    // later clicks never try to attach again.
                    fragment.isResultObserverAdded = true
                    val collection = fragment.args.collection
                    val from = fragment.args.source
                    // The collection and source pass unchanged to a.a_2.w inside
                    // ResultToDownloadArgs.
                    a.a_2.w(fragment, ResultToDownloadArgs(collection, from))
                }
            }
            2 -> {
                // True closes the result screen via exitResult with true. False keeps the screen
                // and shows a native ad or banner from nativeAdHolder.value. A non-Boolean value
                // throws ClassCastException.
                val it2 = value as Boolean
                if (it2) {
                    fragment.exitResult(a.a_2.f(fragment), true)
                } else {
                    AdsStorageHolder.getAdsStorage().showNativeOrBanner(
                        fragment.nativeAdHolder.value
                    )
                }
            }
            // Same behaviour as id 2. This is the handler that id 1 attaches, while id 4 attaches
            // id 2.
            3 -> {
                val it = value as Boolean
                if (it) {
                    fragment.exitResult(a.a_2.f(fragment), true)
                } else {
                    AdsStorageHolder.getAdsStorage().showNativeOrBanner(
                        fragment.nativeAdHolder.value
                    )
                }
            }
            4 -> {
                val source = fragment.args.source
                if (source == "from_main") {
                    fragment.activity?.let {
                        j_2.q(
                            it,
                            "result_btn_set_wallpaper"
                        )
                    }
                } else if (source == "from_notification") {
                    fragment.activity?.let {
                        j_2.q(
                            it,
                            "result_btn_set_wallpaper_notification"
                        )
                    }
                }
                // Same one-time attachment as id 1 but with handler 2. There is no activity check
                // here, so navigation goes ahead even without an activity.
                if (!fragment.isResultObserverAdded) {
                    val entry = a.a_2.f(fragment).currentBackStackEntry
                    if (entry != null) {
                        val stateHandle = entry.savedStateHandle
                        if (stateHandle != null) {
                            val liveData = stateHandle.b()
                            liveData.e(fragment, ResultActionHandler(fragment, 2))
                        }
                    }
                }
                fragment.isResultObserverAdded = true
                val collection = fragment.args.collection
                val from = fragment.args.source
                // CollectionToWallpaperAction carries the same collection and source as the
                // download case.
                a.a_2.w(fragment, CollectionToWallpaperAction(collection, from))
            }
            5 -> {
                val source = fragment.args.source
                if (source == "from_main") {
                    fragment.activity?.let {
                        j_2.q(
                            it,
                            "result_back_to_home"
                        )
                    }
                } else if (source == "from_notification") {
                    fragment.activity?.let {
                        j_2.q(
                            it,
                            "result_back_to_home_notification"
                        )
                    }
                }
                // Back to home, retry and back all end in exitResult, but only this one passes
                // true, like the true case of ids 2 and 3.
                fragment.exitResult(a.a_2.f(fragment), true)
            }
            6 -> {
                val source = fragment.args.source
                if (source == "from_main") {
                    fragment.activity?.let {
                        j_2.q(
                            it,
                            "result_btn_feedback"
                        )
                    }
                } else if (source == "from_notification") {
                    fragment.activity?.let {
                        j_2.q(
                            it,
                            "result_btn_feedback_notification"
                        )
                    }
                }
                // Feedback opens R.id.feedBackFragment with no arguments through
                // ActionOnlyNavDirections.
                a.a_2.f(fragment).navigate(ActionOnlyNavDirections(R.id.feedBackFragment))
            }
            7 -> {
                val source = fragment.args.source
                if (source == "from_main") {
                    fragment.activity?.let {
                        j_2.q(
                            it,
                            "result_retry"
                        )
                    }
                } else if (source == "from_notification") {
                    fragment.activity?.let {
                        j_2.q(
                            it,
                            "result_retry_notification"
                        )
                    }
                }
                // Retry passes false to exitResult, the same as id 8.
                fragment.exitResult(a.a_2.f(fragment), false)
            }
            8 -> {
                val source = fragment.args.source
                if (source == "from_main") {
                    fragment.activity?.let {
                        j_2.q(
                            it,
                            "result_btn_back"
                        )
                    }
                } else if (source == "from_notification") {
                    fragment.activity?.let {
                        j_2.q(
                            it,
                            "result_btn_back_notification"
                        )
                    }
                }
                fragment.exitResult(a.a_2.f(fragment), false)
            }
            else -> {
                // Any id above 8, or a negative one, lands here and needs a View. The favourite
                // state lives in the view's isSelected flag, so the view itself acts as the
                // toggle.
                val view8 = value as View
                val source = fragment.args.source
                if (source == "from_main") {
                    fragment.activity?.let {
                        j_2.q(
                            it,
                            "result_btn_favorite"
                        )
                    }
                } else if (source == "from_notification") {
                    fragment.activity?.let {
                        j_2.q(
                            it,
                            "result_btn_favorite_notification"
                        )
                    }
                }
                // The flag is flipped first, and the new state picks the step: a change to
                // selected saves, and a change to unselected removes.
                view8.isSelected = !view8.isSelected
                if (view8.isSelected) {
                    val viewModel = fragment.viewModel
                    val current: Collection? = fragment.viewModel.currentCollection
                    if (current != null) {
                        // The copy carries type "favorite_data"; with no current collection
                        // nothing is saved but the toggle still stays.
                        val addData =
                            current.copy(id = 0, type = "favorite_data")
                        viewModel.loadCollection(addData)
                    }
                } else {
                    val viewModel = fragment.viewModel
                    // Unselecting removes the current collection's favourite on the IO dispatcher
                    // (FirstCollectionLoader).
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        FirstCollectionLoader(viewModel).load()
                    }
                }
            }
        }
    }
}
