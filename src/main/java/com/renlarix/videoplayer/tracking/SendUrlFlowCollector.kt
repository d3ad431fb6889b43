/*
 * Implements a FlowCollector that ignores every emitted string result or throwable, acting as a
 * no-op sink.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.sdk.exception.Either
import com.renlarix.sdk.rx.FlowCollector

internal object SendUrlFlowCollector : FlowCollector<String> {
    override fun emit(it: Either<String, Throwable>) = Unit
}
