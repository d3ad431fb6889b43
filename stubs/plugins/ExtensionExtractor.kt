// Renamed name of the extension extractors' base type (FLAC, MIDI) that reflection looks up.
package plugins

interface ExtensionExtractor : extraction.TrackExtractor
