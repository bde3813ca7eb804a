package `in`.pelravex.lending.enach.screens.nach

internal class ExitNavigationRunnable(
    private val fragment: NachFragment
) : Runnable {
    /**
     * Matching is exact and case-sensitive; any other product type goes to the dashboard.
     */
    override fun run() {
        // Leave the flow towards the screen of the product the mandate belongs to
        when (fragment.enachViewModel.productType) {
            "BoosterCreditline" -> {
                NachFragment.openCreditLine(fragment)
            }
            "BoosterOverdraft" -> {
                NachFragment.openOverdraft(fragment)
            }
            else -> {
                fragment.openDashboard()
            }
        }
    }
}
