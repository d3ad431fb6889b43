// Renamed names of koin-android's ComponentCallbacks.getKoinScope (m) and of Scope.get (c on the
// scope it gives): hand on to the real library.
package b4;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class l {
    private final Scope scope;

    private l(Scope scope) {
        this.scope = scope;
    }

    public static l m(ComponentCallbacks owner) {
        return new l(AndroidKoinScopeExtKt.getKoinScope(owner));
    }

    @SuppressWarnings("unchecked")
    public <T> T c(KClass<?> type, Qualifier qualifier, Function0 parameters) {
        return (T) scope.get(type, qualifier, parameters);
    }
}
