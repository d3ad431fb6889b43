/*
 * Adapts two pager widgets to one h_2 interface. O reads the container's adapter, and W wraps a
 * PagerCallback in an observer that forwards adapter data changes. G creates the PagerAttachment
 * for the container. Each method casts by type, so a container or adapter of the other kind throws
 * ClassCastException.
 */
package ui.pager

import adapter.AdapterDataObserverAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import attachment.PagerAttachment
import callbacks.PagerCallback
import com.facebook.appevents.h_2
import observer.DataSetObserverAdapter
import app.core2.MultiHandler
import app.core2.SessionHolder

// Type 0 binds a ViewPager2, any other type a ViewPager.
class PagerBinder(
        private val type: Int
    ) : h_2() {
        override fun O(container: ViewGroup): Any? =
            if (type == 0) (container as ViewPager2).adapter
            else (container as ViewPager).adapter

        override fun W(container: ViewGroup, adapter: Any?, observer: PagerCallback) {
            // The adapter is expected to come from O for the same type; a null adapter makes the
            // cast throw.
            if (type == 0) (adapter as RecyclerView.Adapter<*>).registerAdapterDataObserver(AdapterDataObserverAdapter(observer, 1))
            else (adapter as PagerAdapter).registerDataSetObserver(DataSetObserverAdapter(observer, 1))
        }

        override fun G(container: ViewGroup, adapter: Any?): PagerAttachment =
            if (type == 0) MultiHandler().apply { pager = container as ViewPager2 }
            else SessionHolder(container as ViewPager, 21)
    }
