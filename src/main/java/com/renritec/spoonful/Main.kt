package com.renritec.spoonful

import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState
import androidx.compose.ui.window.Window
import com.renritec.spoonful.data.Store
import com.renritec.spoonful.res.Res
import com.renritec.spoonful.res.app_icon
import java.awt.Dimension
import org.jetbrains.compose.resources.painterResource

/**
 * The desktop entry point runs until the Compose application scope exits.
 */
fun main() = application {
    // Built once per application, and the same platform object goes to both the Store and
    // AppState.
    val state = remember { DesktopPlatform().let { AppState(Store(it), it) } }
    val painter: Painter = painterResource(Res.drawable.app_icon)
    // Give the window a default size and an actual minimum so it can be resized and used like a
    // real app window; the initial position is left to the window manager.
    Window(
        onCloseRequest = ::exitApplication,
        state = rememberWindowState(size = DpSize(480.dp, 900.dp)),
        title = "Spoonful",
        icon = painter,
        // Hardware back (Escape) walks the per-tab stack like the in-app back arrow.
        onKeyEvent = remember(state) {
            { e ->
                if (e.type == KeyEventType.KeyDown && e.key == Key.Escape) state.back() else false
            }
        },
    ) {
        // Set on the AWT window in pixels, since the Compose window state has no minimum size.
        window.minimumSize = Dimension(360, 560)
        App(state)
    }
}
