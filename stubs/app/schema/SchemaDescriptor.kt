// Stand-in for a serialization descriptor (unknown library).
package app.schema

interface SchemaDescriptor
