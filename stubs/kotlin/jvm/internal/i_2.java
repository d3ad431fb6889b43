// Renamed name of kotlin.jvm.internal.FunctionReferenceImpl (the base of function-reference objects): extends the real one.
package kotlin.jvm.internal;

@SuppressWarnings("rawtypes")
public class i_2 extends FunctionReferenceImpl {
    public i_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
