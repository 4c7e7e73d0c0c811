package com.renritec.spoonful.ui.screens

import androidx.compose.runtime.Composable

/**
 * Holds one shared empty composable so callers reuse a single lambda instance.
 */
internal object CommonComposableSingletons {
  // Empty composable content used as a placeholder slot.
  val emptySlot: @Composable () -> Unit = {}
}
