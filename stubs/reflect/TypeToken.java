// Renamed name of Gson's TypeToken: the captured type of the direct subclass, as Gson reads it.
package reflect;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeToken<T> {
    private final Type type;

    protected TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}");
        }
        type = $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
    }

    public final Type getType() {
        return type;
    }

    /** Gson's own TypeToken of the same type. */
    public final com.google.gson.reflect.TypeToken<?> toGson() {
        return com.google.gson.reflect.TypeToken.get(type);
    }
}
