// Stand-in for AdColony's Google mediation adapter (not served): holds its banner listener.
package com.jirbo.adcolony

class AdColonyAdapter {
    @JvmField var g: Any? = null
}
