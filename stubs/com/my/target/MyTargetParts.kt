// Stand-ins for myTarget SDK internals (obfuscated names, not served): the section/result types its loaders hand around and the callback interfaces the app's adapters implement; the stand-in loads nothing, so none of them is ever called.
package com.my.target

/** An ad source (obfuscated). */
open class t_2

/** A load result / error message (obfuscated). */
open class m_2

/** A loaded section (obfuscated). */
open class n7_2

/** A response body (obfuscated). */
open class b_2

/** A loader (obfuscated); b_2 is its result callback. */
open class l {
    interface b_2 {
        fun a(source: t_2, result: m_2)
    }
}

/** A data callback (obfuscated). */
interface k1_2 {
    fun a(data: Any?)
}

/** A request runner (obfuscated): hands a response to its request. */
open class kb_2 {
    open class a_2

    open fun a(request: a_2, response: b_2) {}
}

/** An interstitial section (obfuscated). */
class s4_2 : t_2()

/** An appwall section (obfuscated). */
class x7_2 : t_2()

/** Views the app's click and scroll handlers forward to (obfuscated): the stand-in shows none, so they do nothing. */
class d_2 { fun a(view: android.view.View?) {} }
class k9_2 { fun a(view: android.view.View?) {} }
class w8_2 { fun a(view: android.view.View?) {} }
class x_2 { fun a(view: android.view.View?) {} }

/** Scroll callbacks (obfuscated). */
class u7_2 { interface b_2 { fun a() } }
class w0_2 { interface a_2 { fun a() } }

/** A request step and its sender (obfuscated): nothing is sent. */
class t5_2 { class a_2 }
class y2_2 { fun a(url: String?, params: t5_2.a_2?, context: android.content.Context?) {} }
class ob_2 {
    companion object {
        fun b(owner: ob_2?, url: String?, params: t5_2.a_2?, context: android.content.Context?) {}
    }
}
