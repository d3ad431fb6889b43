package listeners

/** Listener slot of SlideImageView (nothing sets it). */
interface SlideListener
