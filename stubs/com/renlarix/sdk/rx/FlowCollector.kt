// Stand-in for the renamed ad SDK's result collector (not served).
package com.renlarix.sdk.rx

import com.renlarix.sdk.exception.Either

interface FlowCollector<T> {
    fun emit(it: Either<T, Throwable>)
}
