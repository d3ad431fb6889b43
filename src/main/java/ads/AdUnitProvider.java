/*
 * Supplies the list of ad unit identifiers for one numeric index, fixed when the object is built.
 * invoke switches on that index to pick a primary list and a one-element secondary list. It passes
 * both to AdUnits.selectAdUnits, which returns one of them or a fallback list depending on the
 * current network type setting. AdUnits builds one instance per index through Lazies.lazy and
 * stores each result in an adUnitSet field. Several indices share the same lists.
 */
package ads;

import collections.ListUtils;
import functions.VoidCallback;
import kotlin.Lazy;

/**
 * Implements VoidCallback so an instance can be handed to Lazies.lazy. The object holds no state
 * besides its index, and each call to invoke recomputes the list from that index and the setting
 * read at that moment.
 */
public final class AdUnitProvider implements VoidCallback {
    /**
     * Selects the switch branch in invoke. AdUnits creates instances with 0 through 28, and any
     * value without its own case, 28 included, lands in the default branch.
     */
    public final int id;

    /**
     * No range check is done here; an index with no case is not rejected but is served by the
     * default lists.
     */
    public AdUnitProvider(int id) {
        this.id = id;
    }

    @Override // functions.VoidCallback
    public final Object invoke() {
        // Every branch returns, so none falls through. Each passes a primary list and a
        // one-element secondary list. The primary list has two entries except in cases 11, 12, 16,
        // 17 and 19, which have one.
        switch (id) {
            case 0:
                Lazy adsPreloadConfig = AdUnits.adUnitSet29;
                // Worked example: with networkType 1 this returns the single secondary entry. With
                // 2 it returns the fallback list. With 0 or any other value it returns the two
                // primary entries in the order written.
                return AdUnits.selectAdUnits(ListUtils.listOf("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_1", "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_2"), kotlin.collections.CollectionsKt.listOf("SECONDARY_AD_UNIT_ID_1"));
            case 1:
                Lazy adsPreloadConfig2 = AdUnits.adUnitSet29;
                return AdUnits.selectAdUnits(ListUtils.listOf("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_3", "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_4"), kotlin.collections.CollectionsKt.listOf("SECONDARY_AD_UNIT_ID_2"));
            case 2:
                Lazy adsPreloadConfig3 = AdUnits.adUnitSet29;
                return AdUnits.selectAdUnits(ListUtils.listOf("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_5", "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_6"), kotlin.collections.CollectionsKt.listOf("SECONDARY_AD_UNIT_ID_3"));
            case 3:
                Lazy adsPreloadConfig4 = AdUnits.adUnitSet29;
                return AdUnits.selectAdUnits(ListUtils.listOf("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_7", "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_8"), kotlin.collections.CollectionsKt.listOf("SECONDARY_AD_UNIT_ID_4"));
            case 4:
                Lazy adsPreloadConfig5 = AdUnits.adUnitSet29;
                return AdUnits.selectAdUnits(ListUtils.listOf("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_9", "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_10"), kotlin.collections.CollectionsKt.listOf("SECONDARY_AD_UNIT_ID_5"));
            case 5:
                Lazy adsPreloadConfig6 = AdUnits.adUnitSet29;
                return AdUnits.selectAdUnits(ListUtils.listOf("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_11", "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_12"), kotlin.collections.CollectionsKt.listOf("SECONDARY_AD_UNIT_ID_6"));
            case 6:
                Lazy adsPreloadConfig7 = AdUnits.adUnitSet29;
                return AdUnits.selectAdUnits(ListUtils.listOf("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_13", "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_14"), kotlin.collections.CollectionsKt.listOf("SECONDARY_AD_UNIT_ID_7"));
            case 7:
                Lazy adsPreloadConfig8 = AdUnits.adUnitSet29;
                return AdUnits.selectAdUnits(ListUtils.listOf("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_15", "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_16"), kotlin.collections.CollectionsKt.listOf("SECONDARY_AD_UNIT_ID_8"));
            case 8:
                Lazy adsPreloadConfig9 = AdUnits.adUnitSet29;
                // Reuses the secondary entry of case 3, as case 19 also does, so changing that
                // identifier affects all three indices whenever networkType is 1.
                return AdUnits.selectAdUnits(ListUtils.listOf("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_17", "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_18"), kotlin.collections.CollectionsKt.listOf("SECONDARY_AD_UNIT_ID_4"));
            case 9:
                Lazy adsPreloadConfig10 = AdUnits.adUnitSet29;
                return AdUnits.selectAdUnits(ListUtils.listOf("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_19", "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_20"), kotlin.collections.CollectionsKt.listOf("SECONDARY_AD_UNIT_ID_9"));
            case 10:
                Lazy adsPreloadConfig11 = AdUnits.adUnitSet29;
                return AdUnits.selectAdUnits(ListUtils.listOf("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_21", "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_22"), kotlin.collections.CollectionsKt.listOf("SECONDARY_AD_UNIT_ID_10"));
            case 11:
                Lazy adsPreloadConfig12 = AdUnits.adUnitSet29;
                // Only one primary entry here, so a caller iterating the result gets a single
                // identifier unless networkType switches to the secondary or fallback list.
                return AdUnits.selectAdUnits(kotlin.collections.CollectionsKt.listOf("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_23"), kotlin.collections.CollectionsKt.listOf("SECONDARY_AD_UNIT_ID_11"));
            case 12:
                Lazy adsPreloadConfig13 = AdUnits.adUnitSet29;
                return AdUnits.selectAdUnits(kotlin.collections.CollectionsKt.listOf("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_24"), kotlin.collections.CollectionsKt.listOf("SECONDARY_AD_UNIT_ID_12"));
            case 13:
                Lazy adsPreloadConfig14 = AdUnits.adUnitSet29;
                return AdUnits.selectAdUnits(ListUtils.listOf("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_25", "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_26"), kotlin.collections.CollectionsKt.listOf("SECONDARY_AD_UNIT_ID_13"));
            case 14:
                Lazy adsPreloadConfig15 = AdUnits.adUnitSet29;
                // Cases 13, 14 and 15 pass identical lists and so return equal results; editing
                // one of them does not change the other two.
                return AdUnits.selectAdUnits(ListUtils.listOf("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_25", "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_26"), kotlin.collections.CollectionsKt.listOf("SECONDARY_AD_UNIT_ID_13"));
            case 15:
                Lazy adsPreloadConfig16 = AdUnits.adUnitSet29;
                return AdUnits.selectAdUnits(ListUtils.listOf("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_25", "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_26"), kotlin.collections.CollectionsKt.listOf("SECONDARY_AD_UNIT_ID_13"));
            case 16:
                Lazy adsPreloadConfig17 = AdUnits.adUnitSet29;
                return AdUnits.selectAdUnits(kotlin.collections.CollectionsKt.listOf("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_27"), kotlin.collections.CollectionsKt.listOf("SECONDARY_AD_UNIT_ID_14"));
            case 17:
                Lazy adsPreloadConfig18 = AdUnits.adUnitSet29;
                return AdUnits.selectAdUnits(kotlin.collections.CollectionsKt.listOf("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_28"), kotlin.collections.CollectionsKt.listOf("SECONDARY_AD_UNIT_ID_15"));
            case 18:
                Lazy adsPreloadConfig19 = AdUnits.adUnitSet29;
                // Same lists as case 2, so indices 2 and 18 resolve to equal results.
                return AdUnits.selectAdUnits(ListUtils.listOf("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_5", "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_6"), kotlin.collections.CollectionsKt.listOf("SECONDARY_AD_UNIT_ID_3"));
            case 19:
                Lazy adsPreloadConfig20 = AdUnits.adUnitSet29;
                return AdUnits.selectAdUnits(kotlin.collections.CollectionsKt.listOf("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_29"), kotlin.collections.CollectionsKt.listOf("SECONDARY_AD_UNIT_ID_4"));
            case 20:
                Lazy adsPreloadConfig21 = AdUnits.adUnitSet29;
                return AdUnits.selectAdUnits(ListUtils.listOf("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_30", "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_31"), kotlin.collections.CollectionsKt.listOf("SECONDARY_AD_UNIT_ID_16"));
            case 21:
                Lazy adsPreloadConfig22 = AdUnits.adUnitSet29;
                // Index 21 is the one AdUnits.getAdUnits reads, so this branch decides what that
                // accessor returns. Its secondary entry is the same as case 11's.
                return AdUnits.selectAdUnits(ListUtils.listOf("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_32", "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_33"), kotlin.collections.CollectionsKt.listOf("SECONDARY_AD_UNIT_ID_11"));
            case 22:
                Lazy adsPreloadConfig23 = AdUnits.adUnitSet29;
                return AdUnits.selectAdUnits(ListUtils.listOf("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_34", "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_35"), kotlin.collections.CollectionsKt.listOf("SECONDARY_AD_UNIT_ID_12"));
            case 23:
                Lazy adsPreloadConfig24 = AdUnits.adUnitSet29;
                return AdUnits.selectAdUnits(ListUtils.listOf("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_36", "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_37"), kotlin.collections.CollectionsKt.listOf("SECONDARY_AD_UNIT_ID_17"));
            case 24:
                Lazy adsPreloadConfig25 = AdUnits.adUnitSet29;
                return AdUnits.selectAdUnits(ListUtils.listOf("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_38", "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_39"), kotlin.collections.CollectionsKt.listOf("SECONDARY_AD_UNIT_ID_8"));
            case 25:
                Lazy adsPreloadConfig26 = AdUnits.adUnitSet29;
                return AdUnits.selectAdUnits(ListUtils.listOf("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_40", "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_41"), kotlin.collections.CollectionsKt.listOf("SECONDARY_AD_UNIT_ID_18"));
            case 26:
                Lazy adsPreloadConfig27 = AdUnits.adUnitSet29;
                return AdUnits.selectAdUnits(ListUtils.listOf("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_42", "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_43"), kotlin.collections.CollectionsKt.listOf("SECONDARY_AD_UNIT_ID_19"));
            case 27:
                Lazy adsPreloadConfig28 = AdUnits.adUnitSet29;
                return AdUnits.selectAdUnits(ListUtils.listOf("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_44", "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_45"), kotlin.collections.CollectionsKt.listOf("SECONDARY_AD_UNIT_ID_18"));
            // Reached by index 28 and by any index outside 0 through 27; AdUnits stores the result
            // for index 28 in adUnitSet28.
            default:
                Lazy adsPreloadConfig29 = AdUnits.adUnitSet29;
                return AdUnits.selectAdUnits(ListUtils.listOf("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_46", "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_47"), kotlin.collections.CollectionsKt.listOf("SECONDARY_AD_UNIT_ID_20"));
        }
    }
}
