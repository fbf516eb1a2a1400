package com.live.module_main

/**
 * The layout variable ids under which the module's pages bind their view models.
 */
object MainBindingVariables {
    /** main_activity binds MainViewModel as "model". */
    val mainViewModel: Int get() = BR.model
    /** main_match_activity binds MatchingViewModel as "viewModel". */
    val matchingViewModel: Int get() = BR.viewModel
}
