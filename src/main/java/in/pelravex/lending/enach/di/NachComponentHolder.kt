package `in`.pelravex.lending.enach.di

/**
 * The e-NACH component shared by the module's workers and screens, built on first use.
 */
object NachComponentHolder {
    var component: Any? = null
}
