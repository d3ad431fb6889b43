// Stand-ins for IronSource's impression data and its listener (not served).
package com.ironsource.mediationsdk.impressionData

class ImpressionData

interface ImpressionDataListener
