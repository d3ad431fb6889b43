// Renamed name of the dots indicator's attached-pager interface (see indicator.PagerAttachment).
package attachment

typealias PagerAttachment = indicator.PagerAttachment
