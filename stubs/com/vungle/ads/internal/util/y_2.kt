// Stand-in for a Vungle SDK path helper (not served, obfuscated).
package com.vungle.ads.internal.util

class y_2
