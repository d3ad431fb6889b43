// Renamed name of ExoPlayer's upstream DataSource.Factory (media3 not served).
package R0

interface f_2 {
    fun createDataSource(): x0.h_2
}
