/*
 * Maps each delivery priority to a ConfigValue and uses it, together with the clock, to compute
 * how long to wait before a retry. equals and hashCode cover both the clock and the map.
 */
package scheduling;

import delivery.Priority;
import time.Clock;

import java.util.HashMap;

public final class SchedulerConfig {
    public final Clock clock;
    public final HashMap values;

    public SchedulerConfig(Clock clock, HashMap hashMap) {
        this.clock = clock;
        this.values = hashMap;
    }

    // Exponential backoff per attempt, at least the time left until the timestamp and at most maxAllowedDelay.
    public final long computeDelay(Priority priority, long timestamp, int attempt) {
        long remaining = timestamp - this.clock.getTime();
        // Assumes every priority passed in has an entry; a missing one leaves configValue null and
        // the next line throws.
        ConfigValue configValue = (ConfigValue) this.values.get(priority);
        long delta = configValue.delta;
        int previousAttempts = attempt - 1;
        long base = delta > 1 ? delta : 2;
        // With delta 1000, attempt 1 takes the log of zero, so max is 1 and delay is 1000. Attempt
        // 2 gives log(10000)/log(1000), about 1.33, so delay is 3 * 1000 * 1.33, about 4000.
        double max = Math.max(1.0d, Math.log(10000.0d) / Math.log(base * previousAttempts));
        long delay = (long) (Math.pow(3.0d, previousAttempts) * delta * max);
        // A timestamp already past makes remaining negative, so the backoff delay alone applies
        // before the cap.
        return Math.min(Math.max(delay, remaining), configValue.maxAllowedDelay);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SchedulerConfig) {
            SchedulerConfig schedulerConfig = (SchedulerConfig) obj;
            return this.clock.equals(schedulerConfig.clock) && this.values.equals(schedulerConfig.values);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
