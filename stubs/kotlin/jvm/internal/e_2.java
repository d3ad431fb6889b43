// Renamed name of kotlin.reflect.KClass as held by Kotlin's reflection references (kotlin.jvm.internal.ClassReference).
package kotlin.jvm.internal;

public interface e_2 extends kotlin.reflect.KClass<Object> {
}
