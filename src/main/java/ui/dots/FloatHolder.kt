package ui.dots

/**
 * A float that DotsProperty kind 0 animates.
 */
class FloatHolder(var value: Float = 0f)
