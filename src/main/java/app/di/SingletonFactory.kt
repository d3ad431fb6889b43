/*
 * A factory that ignores the scope and its parameters and returns the held context, cast to
 * Application when kind is 0, so that cast fails for any other context.
 */
package app.di

import android.app.Application
import android.content.Context

import qb.ParametersHolder
import tb.Scope

class SingletonFactory(val context: Context, val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return if (kind == 0) context as Application else context
    }
}
