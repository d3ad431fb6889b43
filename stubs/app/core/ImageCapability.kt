// Renamed name of ExoPlayer's RendererCapabilities.create: the support flags ORed together.
package app.core

object ImageCapability {
    @JvmStatic fun create(format: Int, adaptive: Int, tunneling: Int, hardware: Int) = format or adaptive or tunneling or hardware
}
