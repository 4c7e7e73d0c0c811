package com.renritec.spoonful.i18n

import androidx.compose.runtime.Composable

/** Convenience accessor so composables can write `T.s.someLabel`. */
object T {
    /**
     * Must be read inside a composable because it reads LocalStrings.current; a static local means
     * changing the provided Strings recomposes the whole subtree below the provider.
     */
    val s: Strings
        @Composable get() = LocalStrings.current
}
