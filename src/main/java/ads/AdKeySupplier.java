/*
 * Supplies a second numbered set of remote ad settings for AdConfig2's Lazy fields, with indexes
 * independent of AdConfigSupplier's. Most branches read an Integer or Boolean through
 * AdConfig2.getInt and getBoolean. Branches 16 to 20 read strings straight from
 * Presenter.instance, creating it first when it is null. The default branch builds an ad-unit
 * selection through AdUnits.selectAdUnits. Return types differ by branch, so each field bound to
 * an index has to be cast to that branch's type.
 */
package ads;

import kotlin.Lazy;
import callbacks.VoidCallback;
import collections.ListHelper;
import app.common.Presenter;

public final class AdKeySupplier implements VoidCallback {
    /**
     * Branch selector for invoke, fixed at construction.
     */
    public final int getAdminLayoutIds;

    public AdKeySupplier(int i) {
        this.getAdminLayoutIds = i;
    }


    @Override
    public final Object invoke() {
        Presenter presenter;
        switch (this.getAdminLayoutIds) {
            case 0:
                return Boolean.valueOf(AdConfig2.getBoolean("waterfall_rewarded_download"));
            case 1:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_ads_download"));
            case 2:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_native_download"));
            case 3:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_banner_download"));
            case 4:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_ads_evolution"));
            case 5:
                return Boolean.valueOf(AdConfig2.getBoolean("waterfall_download"));
            case 6:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_rewarded_wallpaper"));
            case 7:
                return Boolean.valueOf(AdConfig2.getBoolean("waterfall_rewarded_wallpaper"));
            case 8:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_ads_wallpaper"));
            case 9:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_native_wallpaper"));
            case 10:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_banner_home"));
            case 11:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_banner_wallpaper"));
            case 12:
                return Boolean.valueOf(AdConfig2.getBoolean("waterfall_wallpaper"));
            case 13:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_inter_backup"));
            case 14:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_native_backup"));
            case 15:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_native_evolution"));
            case 16:
                // The string branches repeat the Presenter setup that AdConfig2's getters do. They
                // return an empty string instead of calling getString when the instance is still
                // null.
                if (Presenter.instance == null) {
                    Presenter.instance = new Presenter(8);
                }
                presenter = Presenter.instance;
                return (presenter != null) ? presenter.getString("characters_encrypt") : "";
            case 17:
                if (Presenter.instance == null) {
                    Presenter.instance = new Presenter(8);
                }
                presenter = Presenter.instance;
                return (presenter != null) ? presenter.getString("hot_couple_encrypt") : "";
            case 18:
                if (Presenter.instance == null) {
                    Presenter.instance = new Presenter(8);
                }
                presenter = Presenter.instance;
                return (presenter != null) ? presenter.getString("link_server_encrypt") : "";
            case 19:
                if (Presenter.instance == null) {
                    Presenter.instance = new Presenter(8);
                }
                presenter = Presenter.instance;
                return (presenter != null) ? presenter.getString("link_download_encrypt") : "";
            case 20:
                if (Presenter.instance == null) {
                    Presenter.instance = new Presenter(8);
                }
                presenter = Presenter.instance;
                return (presenter != null) ? presenter.getString("link_image_encrypt") : "";
            case 21:
                return Boolean.valueOf(AdConfig2.getBoolean("waterfall_home"));
            case 22:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_ads_choose_character"));
            case 23:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_native_choose_character"));
            case 24:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_banner_choose_character"));
            case 25:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_banner_evolution"));
            case 26:
                return Boolean.valueOf(AdConfig2.getBoolean("waterfall_evolution"));
            case 27:
                return Boolean.valueOf(AdConfig2.getBoolean("disable_first_show_inter_evolution"));
            case 28:
                // One is added after the read, so the -1 default becomes 0 and a remote 4 becomes
                // 5.
                return Integer.valueOf(AdConfig2.getInt(-1, "interval_show_inter_evolution") + 1);
            default:
                // Indexes 29 and above, and any negative index, land here. The two ad-unit strings
                // and the one-element list go to AdUnits.selectAdUnits, and its result is returned
                // as is.
                Lazy unitSet29 = AdUnits.adUnitSet29;
                return AdUnits.selectAdUnits(ListHelper.listOf(new String[]{"ca-app-pub-0000000000000000/0000000000", "ca-app-pub-0000000000000000/0000000001"}), kotlin.collections.CollectionsKt.listOf("2111d0a3603f9ec0"));
        }
    }
}
