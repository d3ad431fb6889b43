// Stand-in for the renamed ad SDK's ad-markup media type (not served).
package com.renlarix.sdk.network.model

class AdmMediaType
