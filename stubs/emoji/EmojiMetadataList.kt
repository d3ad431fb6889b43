// Stand-in for emoji2's flatbuffer MetadataList (internal to emoji2).
package emoji

import compat.FlatTable

class EmojiMetadataList(buffer: Any?, position: Int) : FlatTable(buffer, position)
