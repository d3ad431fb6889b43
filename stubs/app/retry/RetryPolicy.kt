// Stand-in for a retry policy (timeout, retries, backoff; unknown library).
package app.retry

class RetryPolicy(@JvmField val maxRetries: Int, @JvmField val backoffMultiplier: Float, @JvmField val retryOnTimeout: Boolean)
