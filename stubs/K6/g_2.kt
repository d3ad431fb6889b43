// Stand-in for FirebaseApp (Firebase not served), under its renamed name: the default app, which hands out its
// components (here the remote config component).
package K6

class g_2 private constructor() {
    private val components = HashMap<Class<*>, Any>()

    /** The component of the given type (FirebaseApp.get). */
    @Synchronized
    fun b(type: Class<*>): Any? = components.getOrPut(type) {
        when (type) {
            B7.n_2::class.java -> B7.n_2()
            else -> throw IllegalArgumentException("No Firebase component for $type")
        }
    }

    companion object {
        /**
         * Exists from class load here, unlike FirebaseApp.getInstance(), which throws
         * IllegalStateException when no default app was initialized.
         */
        private val instance = g_2()

        /** FirebaseApp.getInstance() */
        @JvmStatic
        fun c(): g_2 = instance
    }
}
