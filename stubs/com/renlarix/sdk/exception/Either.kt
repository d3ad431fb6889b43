// Stand-ins for the renamed ad SDK's result type and exception policy (not served).
package com.renlarix.sdk.exception

sealed class Either<out L, out R> {
    class Left<L>(val value: L) : Either<L, Nothing>()
    class Right<R>(val value: R) : Either<Nothing, R>()
}

enum class ExceptionHandlingStrategy { LogAndIgnore, Ignore }
