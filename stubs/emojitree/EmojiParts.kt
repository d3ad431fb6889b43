// Stand-ins for emoji2's EmojiMetadata and MetadataRepo.Node (internal to emoji2): an entry of the metadata list,
// and the code-point trie it is put in.
package emojitree

import compat.FlatTable

class EmojiMetadata(@JvmField val repo: Any?, @JvmField val index: Int) {
    fun metadataItem() = FlatTable(null, 0)
    fun codepointsLength() = 0
}

class EmojiNode(@JvmField val size: Int) {
    @JvmField val entries = ArrayList<EmojiMetadata>()
    /**
     * Only appends the entry, while emoji2's Node.put builds a code-point trie.
     */
    fun put(metadata: EmojiMetadata, start: Int, end: Int) { entries.add(metadata) }
}
