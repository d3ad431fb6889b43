// Renamed names of ExoPlayer's ExtractorInput, TrackOutput.CryptoData and SeekMap.Unseekable: hand on to ExoPlayer 2's.
package extraction

typealias MediaInput = com.google.android.exoplayer2.extractor.ExtractorInput
typealias EncryptionData = com.google.android.exoplayer2.extractor.TrackOutput.CryptoData
typealias UnseekableSeekMap = com.google.android.exoplayer2.extractor.SeekMap.Unseekable
