// Stand-ins for ExoPlayer's subtitle parser types (media3 not served).
package subtitle

class OutputOptions

interface ExtractorFactory
