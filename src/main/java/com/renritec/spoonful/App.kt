/*
 * Reads settings from the app store, works out reduced motion and the UI language, provides both
 * through LocalStrings and SpoonfulTheme, and then draws either the onboarding flow or the routed
 * screen above a bottom navigation bar. The screen shown comes from state.screen. The bar reads
 * and writes state.tab, and on a repeat tap it rebuilds the navigation stack through state.reset.
 * Every screen receives the same AppState, so navigation calls such as push, back and reset all
 * act on that one shared object.
 */
package com.renritec.spoonful

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.renritec.spoonful.i18n.LocalStrings
import com.renritec.spoonful.i18n.T
import com.renritec.spoonful.i18n.resolveLanguage
import com.renritec.spoonful.i18n.stringsFor
import com.renritec.spoonful.model.MotionMode
import com.renritec.spoonful.ui.PpIcon
import com.renritec.spoonful.ui.focusRing
import com.renritec.spoonful.ui.pillShape
import com.renritec.spoonful.ui.screens.ActivityEditorScreen
import com.renritec.spoonful.ui.screens.CheckInScreen
import com.renritec.spoonful.ui.screens.DoingScreen
import com.renritec.spoonful.ui.screens.DrawScreen
import com.renritec.spoonful.ui.screens.InterestBuilderScreen
import com.renritec.spoonful.ui.screens.InterestScreen
import com.renritec.spoonful.ui.screens.IntroScreen
import com.renritec.spoonful.ui.screens.LibraryScreen
import com.renritec.spoonful.ui.screens.OnboardingFlow
import com.renritec.spoonful.ui.screens.SettingsScreen
import com.renritec.spoonful.ui.theme.Pp
import com.renritec.spoonful.ui.theme.SpoonfulTheme

const val APP_VERSION = "0.2.1"

/**
 * Root composable: provides the resolved strings and theme, then shows onboarding or the
 * current [Screen] above the bottom bar.
 *
 * The motion setting maps onto reduced motion: `System → platform.systemReducedMotion()`,
 * `Full → false`, `Reduced → true`. The result and `settings.easyReadingFont` are passed to
 * [SpoonfulTheme].
 */
@Composable
fun App(state: AppState) {
    val settings = state.store.data.settings
    val motion = settings.motion
    val reduced = when (motion) {
        MotionMode.System -> state.platform.systemReducedMotion()
        MotionMode.Full -> false
        MotionMode.Reduced -> true
    }
    // The strings provider wraps the theme and everything inside it, so every screen and the bar's
    // tab labels, which read T.s, see strings for the language chosen from the saved setting and
    // the device language.
    CompositionLocalProvider(LocalStrings provides stringsFor(resolveLanguage(settings.language, state.platform.deviceLanguage()))) {
        SpoonfulTheme(settings.theme, settings.easyReadingFont, reduced) {
            // The palette is read only after SpoonfulTheme has opened, so it matches the
            // settings.theme passed in above.
            val c = Pp.c
            // Fill the window, keep clear of system insets and center the content horizontally.
            Box(
                Modifier.fillMaxSize().background(c.bg).windowInsetsPadding(WindowInsets.safeDrawing),
                contentAlignment = Alignment.TopCenter,
            ) {

            // Until the onboarded flag is set, state.screen and state.tab are not read here at
            // all, so no routed screen and no bar can appear.
            if (!state.store.data.onboarded) {
                // Onboarding runs without the bottom bar.
                Box(Modifier.widthIn(max = 640.dp).fillMaxSize()) { OnboardingFlow(state) }
            } else {
                // The column stacks the weighted content slot over the bar, so the bar keeps its
                // own height and the screen gets whatever height is left.
                Column(Modifier.fillMaxSize()) {
                    // Content slot takes the remaining height so the bottom bar stays at the bottom.
                    Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
                    // Cap the content width on wide windows.
                    Box(Modifier.widthIn(max = 640.dp).fillMaxSize()) {
                        // Exhaustive `when` over the sealed Screen.
                        when (val s = state.screen) {
                            Screen.Intro -> IntroScreen(state, false)
                            Screen.CheckIn -> CheckInScreen(state)
                            Screen.Draw -> DrawScreen(state)
                            is Screen.Doing -> DoingScreen(state, s.activityId)
                            Screen.Library -> LibraryScreen(state)
                            is Screen.ActivityEditor -> ActivityEditorScreen(state, s)
                            // The builder opens with `first = false`: this route never builds the
                            // first interest.
                            Screen.NewInterest -> InterestBuilderScreen(
                                state,
                                first = false,
                                onDone = { interestId ->
                                    // Pop the builder and open the new interest, if one was saved.
                                    state.back()
                                    interestId?.let { state.push(Screen.Interest(it)) }
                                },
                            )
                            is Screen.Interest -> InterestScreen(state, s.id)
                            Screen.Settings -> SettingsScreen(state)
                        }
                    }
                    }
                    // The bar is drawn only on the onboarded branch, below the capped content. It
                    // spans the full width and is not limited to 640dp.
                    BottomBar(state)
                }
            }
            }
        }
    }
}

/**
 * Bottom navigation over [Tab]. Tapping a tab selects it; re-tapping the active tab resets its
 * area to the root ([Screen.CheckIn] for Draw, with [Screen.Draw] on top while a hand exists).
 */
@Composable
private fun BottomBar(state: AppState) {
    val c = Pp.c
    // The raised background colour separates the bar from the page background c.bg that is set on
    // the root box.
    Column(Modifier.fillMaxWidth().background(c.bgRaise)) {
        // This 1dp box in c.line is the divider along the top edge of the bar.
        Box(Modifier.fillMaxWidth().height(1.dp).background(c.line))
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            // One item is created per Tab entry, in declaration order. Each item gets weight 1f,
            // so the tabs share the width equally.
            Tab.entries.forEach { t ->
                val on = state.tab == t
                // The same interaction source is given to focusRing and selectable, so the ring
                // responds to the focus and press events that the selectable item reports.
                val interaction = remember { MutableInteractionSource() }
                // The reset check compares against the tab that was active before the tap, so it
                // must run before state.tab is assigned. Tapping a different tab only switches
                // tabs and leaves that area's stack as it was. For example, a second tap on Draw
                // while a hand exists resets the stack to CheckIn with Draw on top.
                val onClick: () -> Unit = {
                    if (state.tab == t ) {
                        when (t) {
                            Tab.Draw -> if (state.hand != null) state.reset(Screen.CheckIn, Screen.Draw) else state.reset(Screen.CheckIn)
                            Tab.Library -> state.reset(Screen.Library)
                            Tab.Settings -> state.reset(Screen.Settings)
                        }
                    }
                    state.tab = t
                }
                // The default ripple is turned off with indication = null, so the visible feedback
                // is the selected pill plus the focus ring. Role.Tab and the selected flag are
                // exposed to accessibility services.
                Column(
                    Modifier
                        .weight(1f)
                        .focusRing(interaction)
                        .selectable(
                            selected = on,
                            interactionSource = interaction,
                            indication = null,
                            role = Role.Tab,
                            onClick = onClick,
                        )
                        .padding(vertical = 6.dp),
                    verticalArrangement = Arrangement.spacedBy(3.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The background comes before the padding in the modifier chain, so the pill
                    // fills the padded area. A 22dp icon gives a pill of about 58dp by 30dp.
                    Box(
                        Modifier
                            .then(
                                if (on) {
                                    Modifier
                                        .background(c.violetDeep, pillShape)
                                } else Modifier
                            )
                            .padding(horizontal = 18.dp, vertical = 4.dp),
                    ) {
                        // The icon is tinted violet when selected, on top of the deep-violet pill.
                        // Unselected icons use the muted colour.
                        PpIcon(t.icon, tint = if (on) c.violet else c.muted, size = 22.dp)
                    }
                    // The label is set at 90% of the small text size, so a 14sp small style would
                    // give a 12.6sp label. Its colour switches between c.text and c.muted in step
                    // with the icon.
                    Text(
                        t.label(T.s),
                        style = Pp.type.small.copy(color = if (on) c.text else c.muted, fontSize = Pp.type.small.fontSize * 0.90f),
                    )
                }
            }
        }
    }
}
