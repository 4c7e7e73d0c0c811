package com.renritec.spoonful

import androidx.compose.ui.window.application

/**
 * The desktop entry point runs until the Compose application scope exits.
 */
fun main() = application {
    CrossPlatform(DesktopPlatform())
}
