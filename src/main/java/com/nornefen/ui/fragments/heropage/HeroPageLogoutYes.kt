package com.nornefen.ui.fragments.heropage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Yes button of the logout dialog: asks the backend to log out; HeroPageActivity observes the
 * answer and signs the user out.
 */
internal class HeroPageLogoutYes(private val fragment: HeroPageFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            fragment.viewModel?.progress?.value = "0"
            fragment.viewModel?.logout()
        }
    }
}
