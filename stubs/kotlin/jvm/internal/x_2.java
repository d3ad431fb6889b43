// Renamed name of kotlin.jvm.internal.Ref.ObjectRef (a captured, shared variable).
package kotlin.jvm.internal;

public final class x_2 {
    public Object element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
