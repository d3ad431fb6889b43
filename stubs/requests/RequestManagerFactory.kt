// Stand-in for Glide's support-fragment RequestManagerTreeNode (internal to Glide): a node with no descendants.
package requests

import androidx.fragment.app.FragmentManager
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerTreeNode

class RequestManagerFactory(@JvmField val owner: Any?, @JvmField val fragmentManager: FragmentManager?) : RequestManagerTreeNode {
    /**
     * Always empty, so no child fragment's requests are reached. Glide's node collects the request
     * managers of the descendant fragments.
     */
    override fun getDescendants(): Set<RequestManager> = emptySet()
}
