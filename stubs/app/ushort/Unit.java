// Renamed name of kotlin.Unit: INSTANCE is the real Unit.
package app.ushort;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {}
}
