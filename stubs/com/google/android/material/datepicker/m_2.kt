// Stand-in for an obfuscated Material date-picker listener (not in the served Material API): c() is its callback.
package com.google.android.material.datepicker

open class m_2<S> {
    open fun c() {}
}
