package app.audio

import androidx.media3.common.b_2

/** Thrown when a call to [AudioTrack.write] fails.  */
class AudioWriteException(
  @JvmField val errorCode: Int,
  /** The [b_2] being used. */
  @JvmField val format: b_2?,
  /**
   * Whether the write might succeed if retried.
   */
  @JvmField val isRecoverable: Boolean
) : Exception("AudioTrack write failed: $errorCode")
