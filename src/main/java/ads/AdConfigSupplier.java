/*
 * Produces one remote ad setting per instance. The index stored at construction picks a branch in
 * invoke, which reads an integer through AdConfig2.getInt or a flag through AdConfig2.getBoolean.
 * AdConfig2's static block wraps each instance in a Lazy and its getters cast the result. That
 * makes each branch's return type, Integer or Boolean, part of its contract with the field using
 * it.
 */
package ads;

import callbacks.VoidCallback;

public final class AdConfigSupplier implements VoidCallback {
    /**
     * Branch selector for invoke, set once by the constructor.
     */
    public final int getAdminLayoutIds;

    public AdConfigSupplier(int i) {
        this.getAdminLayoutIds = i;
    }

    @Override
    public final Object invoke() {
        // Integer branches pass -1 as the no-Presenter result, except 13 and 21, which pass 2 and
        // 6.
        switch (this.getAdminLayoutIds) {
            case 0:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_banner_see_more"));
            case 1:
                return Boolean.valueOf(AdConfig2.getBoolean("waterfall_choose_character"));
            case 2:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_native_see_more"));
            case 3:
                return Boolean.valueOf(AdConfig2.getBoolean("waterfall_see_more"));
            case 4:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_native_intro"));
            case 5:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_banner_category"));
            case 6:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_ads_category"));
            case 7:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_native_category"));
            case 8:
                return Boolean.valueOf(AdConfig2.getBoolean("waterfall_category"));
            case 9:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_inter_slide_video"));
            case 10:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_native_slide_video"));
            case 11:
                return Boolean.valueOf(AdConfig2.getBoolean("waterfall_native_slide_video"));
            case 12:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_inter_evolution"));
            case 13:
                return Integer.valueOf(AdConfig2.getInt(2, "interval_slide_video"));
            case 14:
                return Boolean.valueOf(AdConfig2.getBoolean("native_in_slide_video"));
            case 15:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_ads_slide_video"));
            case 16:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_ads_home"));
            case 17:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_native_out_slide_video"));
            case 18:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_banner_out_slide_video"));
            case 19:
                return Boolean.valueOf(AdConfig2.getBoolean("waterfall_ads_slide_video"));
            case 20:
                // Negative results, including the -1 default, are raised to 0.
                return Integer.valueOf(Math.max(0, AdConfig2.getInt(-1, "interval_reload_ads_out_slide_video")));
            case 21:
                return Integer.valueOf(AdConfig2.getInt(6, "interval_list_collection"));
            case 22:
                return Boolean.valueOf(AdConfig2.getBoolean("native_in_list_collection"));
            case 23:
                return Boolean.valueOf(AdConfig2.getBoolean("waterfall_inter_evolution"));
            case 24:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_banner_collection"));
            case 25:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_ads_collection"));
            case 26:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_native_collection"));
            case 27:
                return Boolean.valueOf(AdConfig2.getBoolean("waterfall_collection"));
            case 28:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_native_home"));
            // Index 29 and every number without its own case end up here.
            default:
                return Integer.valueOf(AdConfig2.getInt(-1, "type_rewarded_download"));
        }
    }
}
