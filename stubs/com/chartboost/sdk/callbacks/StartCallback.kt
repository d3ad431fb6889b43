// Stand-in for the Chartboost SDK (not served): the start callback.
package com.chartboost.sdk.callbacks

interface StartCallback
