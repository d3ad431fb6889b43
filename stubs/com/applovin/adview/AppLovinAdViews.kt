// Stand-ins for the AppLovin SDK's ad views (not served): the types its internals hand around.
package com.applovin.adview

/**
 * A plain class here, unlike the SDK's, which is a view.
 */
class AppLovinAdView

class AppLovinAdViewDisplayErrorCode

interface AppLovinAdViewEventListener

class AppLovinFullscreenAdViewObserver
