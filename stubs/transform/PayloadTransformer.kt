// Renamed name of DataTransport's Transformer: turns a payload into what is sent.
package transform

interface PayloadTransformer {
    fun apply(any: Any?): Any?
}
