// Stand-ins for Vungle SDK downloader internals (not served, obfuscated names): nothing is downloaded.
package com.vungle.ads.internal.downloader

class i_2
class n_2
class p_2

class l { companion object { fun a(downloader: l?, request: n_2?, listener: i_2?) {} } }
