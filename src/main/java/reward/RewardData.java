/*
 * Immutable RewardItem that returns the type and amount passed to its constructor. Both getters
 * return the stored value for any variant, and the two-argument constructor sets variant to 0.
 */
package reward;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardData implements RewardItem {

    public final int variant;
    public final String type;
    public final int amount;

    /**
     * The argument order differs between the constructors: this one takes the type first, the
     * other takes the amount first.
     */
    public RewardData(String type, int amount, int variant) {
        this.variant = variant;
        this.type = type;
        this.amount = amount;
    }

    @Override
    public int getAmount() {
        switch (variant) {
            case 1:
                return amount;
            default:
                return amount;
        }
    }

    @Override
    public String getType() {
        switch (variant) {
            case 1:
                return type;
            default:
                return type;
        }
    }

    public RewardData(int amount, String type) {
        this.variant = 0;
        this.amount = amount;
        this.type = type;
    }
}
