package `in`.pelravex.lending.preloan

// Navigate-up fallback that always reports the event as not handled
class DefaultFlagSupplier : () -> Boolean {
    override fun invoke(): Boolean = false

    companion object {
        /**
         * A shared instance, exposed as a static field for Java callers.
         */
        @JvmField
        val instance = DefaultFlagSupplier()
    }
}
