// Stand-ins for LevelPlay's adapter types (not served): ad info and error type.
package com.ironsource.mediationsdk.adunit.adapter.utility

class AdInfo

class AdapterErrorType
