/*
 * Subclasses pass their service up, and the engine then belongs to that service.
 */
package app.wallpaper;

import android.service.wallpaper.WallpaperService;

/**
 * The base of the live wallpaper's engine: WallpaperService.Engine is an inner class of its
 * service, so a top-level engine builds it through the service it draws for.
 */
public abstract class EngineBase extends WallpaperService.Engine {
    protected EngineBase(WallpaperService service) {
        // A qualified superclass call that binds service as the enclosing instance the inner
        // Engine needs.
        service.super();
    }
}
