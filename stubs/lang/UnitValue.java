// Renamed name of kotlin.Unit, as returned by Java coroutine bodies and callbacks.
package lang;

public final class UnitValue {
    public static final UnitValue VALUE = new UnitValue();

    private UnitValue() {}

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
