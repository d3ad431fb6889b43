package app.ui.binding

/** The collection tab's binding as the tab's coroutines name it. */
typealias ListTabBinding = binding.CollectionListBinding
