// Stand-ins for the AppLovin SDK (not served): an ad and a postback listener.
package com.applovin.sdk

interface AppLovinAd

interface AppLovinPostbackListener
