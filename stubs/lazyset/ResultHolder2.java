// Stand-in for Firebase components' OptionalProvider (Firebase not served): a provider set at most once.
package lazyset;

public class ResultHolder2 {
    public static final Object EMPTY = new Object();
    public Object delegate = EMPTY;
    public Handler handler;

    public interface Handler {
        void onAvailable(Object provider);
    }
}
