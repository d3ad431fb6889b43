/*
 * Holds one ad unit list per index as static Lazy fields and decides, on each provider call, which
 * candidate list applies. The static block fills each adUnitSetN with Lazies.lazy over an
 * AdUnitProvider of the same number, except adUnitSet29, which wraps an AdKeySupplier. When a
 * provider runs it calls selectAdUnits. That method reads AdSettings.networkType to choose between
 * the provider's primary, secondary or fallback list. getAdUnits exposes the list for index 21.
 */
package ads;

import kotlin.Lazy;
import settings.AdSettings;
import util.Lazies;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdUnits {

    public static final Lazy adUnitSet0;

    public static final Lazy adUnitSet1;

    public static final Lazy adUnitSet10;

    public static final Lazy adUnitSet11;

    public static final Lazy adUnitSet12;

    public static final Lazy adUnitSet13;

    public static final Lazy adUnitSet14;

    public static final Lazy adUnitSet15;

    public static final Lazy adUnitSet16;

    public static final Lazy adUnitSet17;

    public static final Lazy adUnitSet18;

    public static final Lazy adUnitSet19;

    public static final Lazy adUnitSet2;

    public static final Lazy adUnitSet20;

    public static final Lazy adUnitSet21;

    public static final Lazy adUnitSet22;

    public static final Lazy adUnitSet23;

    public static final Lazy adUnitSet24;

    public static final Lazy adUnitSet25;

    public static final Lazy adUnitSet26;

    public static final Lazy adUnitSet27;

    public static final Lazy adUnitSet28;

    public static final Lazy adUnitSet29;

    public static final Lazy adUnitSet3;

    public static final Lazy adUnitSet4;

    public static final Lazy adUnitSet5;

    public static final Lazy adUnitSet6;

    public static final Lazy adUnitSet7;

    public static final Lazy adUnitSet8;

    public static final Lazy adUnitSet9;

    static {
        // Built from AdKeySupplier rather than AdUnitProvider, so index 29 does not go through the
        // AdUnitProvider switch.
        adUnitSet29 = Lazies.lazy(new AdKeySupplier(29));
        adUnitSet1 = Lazies.lazy(new AdUnitProvider(1));
        adUnitSet13 = Lazies.lazy(new AdUnitProvider(13));
        adUnitSet14 = Lazies.lazy(new AdUnitProvider(14));
        adUnitSet15 = Lazies.lazy(new AdUnitProvider(15));
        adUnitSet16 = Lazies.lazy(new AdUnitProvider(16));
        adUnitSet17 = Lazies.lazy(new AdUnitProvider(17));
        adUnitSet18 = Lazies.lazy(new AdUnitProvider(18));
        adUnitSet19 = Lazies.lazy(new AdUnitProvider(19));
        adUnitSet20 = Lazies.lazy(new AdUnitProvider(20));
        adUnitSet10 = Lazies.lazy(new AdUnitProvider(10));
        adUnitSet21 = Lazies.lazy(new AdUnitProvider(21));
        adUnitSet22 = Lazies.lazy(new AdUnitProvider(22));
        adUnitSet23 = Lazies.lazy(new AdUnitProvider(23));
        adUnitSet24 = Lazies.lazy(new AdUnitProvider(24));
        adUnitSet25 = Lazies.lazy(new AdUnitProvider(25));
        adUnitSet26 = Lazies.lazy(new AdUnitProvider(26));
        adUnitSet27 = Lazies.lazy(new AdUnitProvider(27));
        adUnitSet28 = Lazies.lazy(new AdUnitProvider(28));
        adUnitSet0 = Lazies.lazy(new AdUnitProvider(0));
        adUnitSet2 = Lazies.lazy(new AdUnitProvider(2));
        adUnitSet3 = Lazies.lazy(new AdUnitProvider(3));
        adUnitSet4 = Lazies.lazy(new AdUnitProvider(4));
        adUnitSet5 = Lazies.lazy(new AdUnitProvider(5));
        adUnitSet6 = Lazies.lazy(new AdUnitProvider(6));
        adUnitSet7 = Lazies.lazy(new AdUnitProvider(7));
        adUnitSet8 = Lazies.lazy(new AdUnitProvider(8));
        adUnitSet9 = Lazies.lazy(new AdUnitProvider(9));
        adUnitSet11 = Lazies.lazy(new AdUnitProvider(11));
        adUnitSet12 = Lazies.lazy(new AdUnitProvider(12));
    }

    /**
     * The cast holds because AdUnitProvider(21) returns whatever selectAdUnits returns, and that
     * method is declared to return a List.
     */
    public static List getAdUnits() {
        return (List) adUnitSet21.getValue();
    }

    /**
     * Returns one of its arguments, or the fixed fallback list, as is, without copying or merging.
     * With networkType 2 both arguments are ignored. Neither list is checked for null or
     * emptiness, so an empty list passed in comes back empty.
     */
    public static List selectAdUnits(List list, List secondaryList) {
        List fallback = kotlin.collections.CollectionsKt.listOf("d");
        new AtomicBoolean(false);
        // Read once per call, so a later change to the setting affects only later calls, not lists
        // already returned.
        int networkType = AdSettings.networkType;
        // 1 picks the second list, 2 the fallback list, anything else keeps the first list
        if (networkType != 1) {
            if (networkType == 2) {
                list = fallback;
            }
        } else {
            list = secondaryList;
        }
        return list;
    }
}
