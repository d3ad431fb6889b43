package app.ads4

import com.google.android.gms.ads.VideoController

/** Video events of a native ad's media; none needs handling. */
class AdMobVideoCallbacks : VideoController.VideoLifecycleCallbacks()
