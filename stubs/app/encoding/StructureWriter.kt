// Stand-in for a serialization encoder (unknown library): says whether it writes a descriptor.
package app.encoding

import app.schema.SchemaDescriptor

interface StructureWriter {
    fun supports(descriptor: SchemaDescriptor): Boolean
}
