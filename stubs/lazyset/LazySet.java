// Stand-in for Firebase components' LazySet (Firebase not served): providers queued until the values exist.
package lazyset;

import java.util.HashSet;
import java.util.Set;

public class LazySet {
    public Set<Object> values;
    public final Set<Object> providers = new HashSet<>();
}
