// Stand-in for the Chartboost SDK (not served): an ad.
package com.chartboost.sdk.ads

interface Ad
