/*
 * Holds static Lazy values, each built by LazyFactory around a ValueSupplier with its own index,
 * so the index alone decides what a field yields. All fields are created together when the class
 * is first initialized. The untyped fields leave casting to their readers.
 */
package ads;

import app.nativebanner.BannerConfig;
import kotlin.Lazy;
import helpers.LazyFactory;
import values.ValueSupplier;

public abstract class AdLazyHolder {
    public static final Lazy bannerSeeMoreLazy = LazyFactory.create(new ValueSupplier(2));
    public static final Lazy bannerSeeMoreAltLazy = LazyFactory.create(new ValueSupplier(15));
    public static final Lazy interEvolutionLazy = LazyFactory.create(new ValueSupplier(16));
    public static final Lazy adsEvolutionLazy = LazyFactory.create(new ValueSupplier(17));
    public static final Lazy nativeSeeMoreLazy = LazyFactory.create(new ValueSupplier(3));
    public static final Lazy nativeIntroLazy = LazyFactory.create(new ValueSupplier(4));
    public static final Lazy bannerCategoryLazy = LazyFactory.create(new ValueSupplier(5));
    public static final Lazy adsCategoryLazy = LazyFactory.create(new ValueSupplier(6));
    public static final Lazy interSlideVideoLazy = LazyFactory.create(new ValueSupplier(7));
    public static final Lazy waterfallCategoryLazy = LazyFactory.create(new ValueSupplier(8));
    public static final Lazy adsSlideVideoLazy = LazyFactory.create(new ValueSupplier(9));
    public static final Lazy adsCollectionLazy = LazyFactory.create(new ValueSupplier(10));
    public static final Lazy rewardedDownloadLazy = LazyFactory.create(new ValueSupplier(11));
    public static final Lazy adsDownloadLazy = LazyFactory.create(new ValueSupplier(12));
    public static final Lazy rewardedWallpaperLazy = LazyFactory.create(new ValueSupplier(13));
    public static final Lazy nativeInSlideVideoLazy = LazyFactory.create(new ValueSupplier(14));
    /**
     * The unchecked raw cast types these as BannerConfig. If ValueSupplier 18 or 19 produced
     * anything else, the ClassCastException would surface where a reader takes the value.
     */
    public static final Lazy<BannerConfig> nativeChooseCharacter = (Lazy) LazyFactory.create(new ValueSupplier(18));
    public static final Lazy<BannerConfig> nativeWallpaper = (Lazy) LazyFactory.create(new ValueSupplier(19));


}
