// Stand-in for kotlinx.serialization's KSerializer (not on the class path).
package serializers

interface FrameData
