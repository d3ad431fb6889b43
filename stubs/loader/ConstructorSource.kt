// Renamed name of ExoPlayer's extension-loader constructor supplier (marker: the supplying method varies).
package loader

interface ConstructorSource
