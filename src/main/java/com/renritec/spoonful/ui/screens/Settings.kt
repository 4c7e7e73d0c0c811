/*
 * Shows every setting from store.data.settings and writes each change at once through
 * store.updateSettings, passing a function that copies the current settings with one field
 * changed. The screen reads back from the store, so a control shows its new state only once the
 * store has updated. It also links to adding an interest and to the intro, and puts clearing all
 * data behind a confirmation dialog.
 */
package com.renritec.spoonful.ui.screens

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renritec.spoonful.APP_VERSION
import com.renritec.spoonful.AppState
import com.renritec.spoonful.Screen
import com.renritec.spoonful.i18n.T
import com.renritec.spoonful.i18n.languageName
import com.renritec.spoonful.model.Language
import com.renritec.spoonful.model.MotionMode
import com.renritec.spoonful.model.Rotation
import com.renritec.spoonful.model.Size
import com.renritec.spoonful.model.ThemeMode
import com.renritec.spoonful.ui.Chip
import com.renritec.spoonful.ui.ChipGroup
import com.renritec.spoonful.ui.Eyebrow
import com.renritec.spoonful.ui.QuietButton
import com.renritec.spoonful.ui.SecondaryButton
import com.renritec.spoonful.ui.ToggleRow
import com.renritec.spoonful.ui.theme.Pp

/** Every setting, each written through the store as soon as it changes. */
@Composable
fun SettingsScreen(state: AppState) {
    val t = T.s
    val c = Pp.c
    val set = state.store.data.settings
    // update takes a transform of the current settings rather than a finished value.
    val update = state.store::updateSettings
    var confirmClear by remember { mutableStateOf(false) }

    ScreenScaffold {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Eyebrow(t.settingsEyebrow)
            Text(t.settingsTitle, style = Pp.type.hero)
        }

        Section(t.interestsSection) {
            SecondaryButton(t.addAnInterest, { state.push(Screen.NewInterest) }, Modifier.fillMaxWidth(), icon = "plus")
        }

        Section(t.howChosen) {
            for (r in Rotation.entries) {
                // Rotation options act as radio cards: the selected one gets a 2dp violet border,
                // the others 1dp c.line.
                val on = set.rotation == r
                Column(
                    Modifier
                        .fillMaxWidth()
                        .border(if (on) 2.dp else 1.dp, if (on) c.violet else c.line, RoundedCornerShape(14.dp))
                        .selectable(on, onClick = { update { it.copy(rotation = r) } })
                        .padding(14.dp),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    Text(t.rotationName(r), style = Pp.type.bodyStrong)
                    Text(t.rotationHint(r), style = Pp.type.small)
                }
            }
        }

        Section(t.sizesToInclude) {
            for (s in Size.entries) {
                // The new sizes are built from it inside update, not from set read at composition,
                // so the toggle adds or removes s against the latest saved sizes.
                ToggleRow(t.sizeName(s), s in set.sizes, { on ->
                    update { it.copy(sizes = if (on) it.sizes + s else it.sizes - s) }
                }, hint = t.sizeHint(s))
            }
            ToggleRow(t.showSize, set.showSizeLabels, { on -> update { it.copy(showSizeLabels = on) } })
        }

        Section(t.lookFeel) {
            ChipGroup(t.theme) {
                // Each chip selects one enum value; tapping the selected chip writes the same
                // value again.
                for (m in ThemeMode.entries) Chip(t.themeName(m), set.theme == m, { update { it.copy(theme = m) } })
            }
            ChipGroup(t.motion) {
                for (m in MotionMode.entries) Chip(t.motionName(m), set.motion == m, { update { it.copy(motion = m) } })
            }
            Text(t.motionNote, style = Pp.type.small)
            ToggleRow(t.easyFont, set.easyReadingFont, { on -> update { it.copy(easyReadingFont = on) } }, hint = t.easyFontHint)
        }

        Section(t.language) {
            ChipGroup(null) {
                for (l in Language.entries) {
                    // System is labelled as following the phone, as in the onboarding language
                    // step.
                    Chip(if (l == Language.System) t.followPhone else languageName(l), set.language == l, {
                        update { it.copy(language = l) }
                    })
                }
            }
        }

        Section(t.about) {
            // Reopens the intro cards as a pushed screen.
            QuietButton(t.howSpoonfulWorks, { state.push(Screen.Intro) }, icon = "sparkles")
            Text(t.aboutNote, style = Pp.type.small)
            Text("Spoonful $APP_VERSION", style = Pp.type.mono)
        }

        Section(t.yourData) {
            // The button only raises the flag; ClearAllDialog does the clearing and is dismissed
            // by resetting it.
            ClearAllButton { confirmClear = true }
        }
    }

    if (confirmClear) ClearAllDialog(state) { confirmClear = false }
}

@Composable
private fun Section(title: String, content: @Composable () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Same uppercase faint eyebrow heading as ChipGroup's label, 10dp above the content.
        Text(title.uppercase(), style = Pp.type.eyebrow.copy(color = Pp.c.faint))
        content()
    }
}
