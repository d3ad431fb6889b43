/*
 * Wallpaper service that hands every engine request a new VideoWallpaperEngine tied to this
 * service.
 */
package com.milerio.animal.aimix.service;

import android.service.wallpaper.WallpaperService;

import app.wallpaper.VideoWallpaperEngine;

public final class VideoWallpaperService extends WallpaperService {
    public static final int DEFAULT_ID = 0;

    @Override
    public final Engine onCreateEngine() {
        return new VideoWallpaperEngine(this);
    }
}
