// Renamed name of Kotlin's NoWhenBranchMatchedException: the real class.
package errors

typealias NoBranchMatchedException = kotlin.NoWhenBranchMatchedException
