// Renamed name of kotlin.LazyThreadSafetyMode.
package lang;

public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    public kotlin.LazyThreadSafetyMode toKotlin() {
        switch (this) {
            case PUBLICATION: return kotlin.LazyThreadSafetyMode.PUBLICATION;
            case NONE: return kotlin.LazyThreadSafetyMode.NONE;
            default: return kotlin.LazyThreadSafetyMode.SYNCHRONIZED;
        }
    }
}
