// Renamed name of the dots indicator's "adapter data changed" callback (a kotlin Function0).
package callbacks

interface PagerCallback : () -> Any?
