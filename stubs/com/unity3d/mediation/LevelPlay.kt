// Stand-ins for Unity LevelPlay (not served): ad info, ad error, init request and init listener.
package com.unity3d.mediation

class LevelPlayAdInfo

class LevelPlayAdError

class LevelPlayInitRequest

interface LevelPlayInitListener
