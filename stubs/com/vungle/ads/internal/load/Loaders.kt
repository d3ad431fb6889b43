// Stand-ins for Vungle SDK ad-loader internals (not served, obfuscated names): no ad is loaded.
package com.vungle.ads.internal.load

import com.vungle.ads.internal.downloader.n_2
import com.vungle.ads.internal.downloader.p_2
import com.vungle.ads.internal.util.y_2
import java.io.File

class i_2
class k
class l

class e_2 { companion object { fun a(file: File?, loader: e_2?, request: n_2?, listener: i_2?) {} } }

class j_2 { companion object { fun a(loader: k?, error: Throwable?, binding: Any?) {} } }

class o_2 { companion object { fun a(loader: l?, path: y_2?, downloader: p_2?, executor: com.vungle.ads.internal.executor.l?) {} } }
