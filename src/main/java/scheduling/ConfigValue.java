/*
 * Immutable value triple of a delay delta, a delay ceiling and a flag set, compared and hashed by
 * all three fields so that equal configurations match as map keys or values.
 */
package scheduling;

import java.util.Set;

public final class ConfigValue {
    public final long delta;

    public final long maxAllowedDelay;

    /**
     * Must be non-null, because equals and hashCode call into it directly.
     */
    public final Set flags;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ConfigValue) {
            ConfigValue configValue = (ConfigValue) obj;
            return this.delta == configValue.delta && this.maxAllowedDelay == configValue.maxAllowedDelay && this.flags.equals(configValue.flags);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        long j = this.delta;
        long j2 = this.maxAllowedDelay;
        // Folds each long into an int by xoring its high and low halves, then mixes the parts with
        // the multiplier so equal triples always hash alike, matching equals.
        return ((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ ((int) ((j2 >>> 32) ^ j2))) * 1000003) ^ this.flags.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ConfigValue{delta=" + this.delta + ", maxAllowedDelay=" + this.maxAllowedDelay + ", flags=" + this.flags + "}";
    }
}
