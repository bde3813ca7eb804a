package `in`.pelravex.lending.esign.di

/**
 * The e-sign component shared by the module's workers and screens, built on first use.
 */
object SignComponentHolder {
    var component: Any? = null
}
