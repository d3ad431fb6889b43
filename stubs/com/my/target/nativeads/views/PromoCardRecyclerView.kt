// Stand-in for myTarget's promo card list (not served): no cards to scroll.
package com.my.target.nativeads.views

class PromoCardRecyclerView { fun a() {} }
