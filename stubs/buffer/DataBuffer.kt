// Renamed name of okio's Buffer: hands on to the real library.
package buffer

typealias DataBuffer = okio.Buffer
