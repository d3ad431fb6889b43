package ads;

import app.nativebanner.BannerConfig;
import base.AdsPreloadConfig;
import helpers.LazyFactory;
import values.ValueSupplier;

/**
 * Each field wraps a ValueSupplier case in a lazy holder, so the value is computed on first read.
 * The number picks the supplier's case and is not the field's position. Cases 2 and 15 through 17
 * do not follow the field order.
 */
public abstract class AdLazyHolder {
    public static final AdsPreloadConfig bannerSeeMoreLazy = LazyFactory.create(new ValueSupplier(2));
    public static final AdsPreloadConfig bannerSeeMoreAltLazy = LazyFactory.create(new ValueSupplier(15));
    public static final AdsPreloadConfig interEvolutionLazy = LazyFactory.create(new ValueSupplier(16));
    public static final AdsPreloadConfig adsEvolutionLazy = LazyFactory.create(new ValueSupplier(17));
    public static final AdsPreloadConfig nativeSeeMoreLazy = LazyFactory.create(new ValueSupplier(3));
    public static final AdsPreloadConfig nativeIntroLazy = LazyFactory.create(new ValueSupplier(4));
    public static final AdsPreloadConfig bannerCategoryLazy = LazyFactory.create(new ValueSupplier(5));
    public static final AdsPreloadConfig adsCategoryLazy = LazyFactory.create(new ValueSupplier(6));
    public static final AdsPreloadConfig interSlideVideoLazy = LazyFactory.create(new ValueSupplier(7));
    public static final AdsPreloadConfig waterfallCategoryLazy = LazyFactory.create(new ValueSupplier(8));
    public static final AdsPreloadConfig adsSlideVideoLazy = LazyFactory.create(new ValueSupplier(9));
    public static final AdsPreloadConfig adsCollectionLazy = LazyFactory.create(new ValueSupplier(10));
    public static final AdsPreloadConfig rewardedDownloadLazy = LazyFactory.create(new ValueSupplier(11));
    public static final AdsPreloadConfig adsDownloadLazy = LazyFactory.create(new ValueSupplier(12));
    public static final AdsPreloadConfig rewardedWallpaperLazy = LazyFactory.create(new ValueSupplier(13));
    public static final AdsPreloadConfig nativeInSlideVideoLazy = LazyFactory.create(new ValueSupplier(14));
    public static final AdsPreloadConfig<BannerConfig> nativeChooseCharacter = (AdsPreloadConfig) LazyFactory.create(new ValueSupplier(18));
    public static final AdsPreloadConfig<BannerConfig> nativeWallpaper = (AdsPreloadConfig) LazyFactory.create(new ValueSupplier(19));


}
