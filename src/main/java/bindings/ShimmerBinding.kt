package bindings

/** The shimmer include as the list adapters name it. */
typealias ShimmerBinding = includes.HeaderBinding
