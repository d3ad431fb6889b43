// Renamed name of androidx.activity's synchronous contract result (the served SynchronousResult, as the registry reads it): the ready value.
package syncresult

class ImmediateResult(@JvmField val value: Any?)
