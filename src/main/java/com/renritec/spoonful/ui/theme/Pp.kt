package com.renritec.spoonful.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Static accessor to the active theme. Composables can read tokens via
 * `Pp.c`, which returns [LocalTokens] from the current composition.
 */
object Pp {
  /**
   * Reads the nearest provider each call, so tokens change wherever a subtree supplies different
   * LocalTokens; not cached here.
   */
  val c: Tokens
    @Composable @ReadOnlyComposable
    get() = LocalTokens.current

  val type: Type
    @Composable @ReadOnlyComposable
    get() = LocalType.current

  /**
   * Only reads composition state; motion choices stay with the caller.
   */
  val reducedMotion: Boolean
    @Composable @ReadOnlyComposable
    get() = LocalReducedMotion.current
}
