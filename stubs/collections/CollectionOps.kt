// Renamed name of kotlin.collections' Collection.random(Random): hands on to the real function.
package collections

import random.RandomSource

object CollectionOps {
    /** items.random(random) */
    @JvmStatic
    fun <T> randomItem(items: Collection<T>, random: RandomSource): T = items.random(random.random)
}
