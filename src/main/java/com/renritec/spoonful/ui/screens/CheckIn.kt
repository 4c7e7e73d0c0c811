/*
 * Builds the check-in screen, where the user picks a spoon count and optional filters before
 * drawing cards. It reads saved data from state.store.data and the current picks from
 * state.choices. Each picker or chip writes a modified copy of those choices back to
 * state.choices. A pick left pending from before is shown first through PendingCard, whose
 * callbacks resolve or clear it in the store. The bottom button deals a new hand and then pushes
 * the Draw screen.
 */
package com.renritec.spoonful.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renritec.spoonful.AppState
import com.renritec.spoonful.Screen
import com.renritec.spoonful.Tab
import com.renritec.spoonful.i18n.T
import com.renritec.spoonful.model.Outcome
import com.renritec.spoonful.ui.Chip
import com.renritec.spoonful.ui.ChipGroup
import com.renritec.spoonful.ui.Eyebrow
import com.renritec.spoonful.ui.Note
import com.renritec.spoonful.ui.PpCard
import com.renritec.spoonful.ui.PrimaryButton
import com.renritec.spoonful.ui.QuietButton
import com.renritec.spoonful.ui.SecondaryButton
import com.renritec.spoonful.ui.SpoonPicker
import com.renritec.spoonful.ui.theme.Pp

@Composable
fun CheckInScreen(state: AppState) {
    // The choices are read once per composition, so every handler below copies from this snapshot.
    val s = T.s; val data = state.store.data; val ch = state.choices
    // remember has no key, so this starting value is worked out only on first composition. For
    // example, if minutes is already 15 on entry, the options open expanded, and later changes to
    // the choices do not fold them back.
    var showMore by remember {
        mutableStateOf(ch.minutes != null || ch.interruptible || ch.noMess || ch.quiet)
    }
    // Each pair holds a minute count and its label, with the open-ended option listed first.
    val timeChoices = listOf(null to s.timeOpen, 5 to s.minutes(5), 15 to s.minutes(15), 30 to s.minutes(30), 60 to s.hour)

    ScreenScaffold(
        showBrand = true,
        bottom = {
            PrimaryButton(
                when {
                    // Null is checked before 0, so an unset count shows the prompt. A count of 0
                    // offers the rest card instead of a three-card draw. The button stays disabled
                    // until spoons are chosen and at least one interest exists.
                    ch.spoons == null -> s.chooseSpoonsFirst
                    ch.spoons == 0 -> s.showRestCard
                    else -> s.drawThree
                },
                {
                    // A fresh hand is dealt each time before opening the draw.
                    state.dealNewHand()
                    state.push(Screen.Draw)
                },
                Modifier.fillMaxWidth(),
                icon = if (ch.spoons == 0) "bed" else "cards",
                enabled = ch.spoons != null && data.interests.isNotEmpty(),
            )
        },
    ) {
        // This card appears only while the store holds a pending pick.
        data.pending?.let { p ->
            val activity = data.activities.firstOrNull { it.id == p.activityId }
            // Pending pick whose activity no longer exists: clear it once and
            // render nothing.
            if (activity == null) {
                // Keying on p runs the clear once for each distinct pending value, and keeps the
                // store write out of the composition body.
                LaunchedEffect(p) { state.store.clearPending() }
            } else {
                PendingCard(
                    title = activity.title,
                    onOutcome = { state.store.resolve(it) },
                    onOpen = { state.push(Screen.Doing(activity.id)) },
                    onDismiss = { state.store.clearPending() },
                )
            }
        }

        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Eyebrow(s.checkInEyebrow)
            Text(s.checkInTitle, style = Pp.type.hero)
            Text(s.checkInLede, style = Pp.type.body.copy(color = Pp.c.muted))
        }

        // The one essential input.
        SpoonPicker(value = ch.spoons, onChange = { state.choices = ch.copy(spoons = it) })
        QuietButton(s.whatAreSpoons, { state.push(Screen.Intro) }, icon = "spoon", color = Pp.c.violet)

        // With no interests the draw button is disabled, so the screen points the user to the
        // Library tab.
        if (data.interests.isEmpty()) {
            Note(s.noInterestsNote, icon = "library")
            SecondaryButton(s.openLibrary, { state.tab = Tab.Library }, icon = "library")
        }

        // Optional narrowing, collapsed by default; it starts expanded when any
        // of these choices is already set.
        if (!showMore) {
            // Nothing sets showMore back to false, so once opened the options stay open for this
            // composition.
            QuietButton(s.moreOptions, { showMore = true }, icon = "chevronDown")
        } else {
            // A null time means open-ended.
            ChipGroup(label = s.timeYouHave) {
                // A chip is selected when its minutes equal the chosen value, so the null chip is
                // highlighted when no time is set.
                timeChoices.forEach { (mins, label) ->
                    Chip(label, ch.minutes == mins, { state.choices = ch.copy(minutes = mins) })
                }
            }
            ChipGroup(label = s.onlyShow) {
                // Each chip flips only its own flag in the snapshot copy and leaves the other
                // choices unchanged.
                Chip(s.easyToStop, ch.interruptible,
                    { state.choices = ch.copy(interruptible = !ch.interruptible) })
                Chip(s.notMessy, ch.noMess, { state.choices = ch.copy(noMess = !ch.noMess) })
                Chip(s.quiet, ch.quiet, { state.choices = ch.copy(quiet = !ch.quiet) })
            }
        }

    }
}

/**
 * A stateless card that maps its three outcome buttons to Done, Partial and Skipped, and leaves
 * resume and dismiss to the caller.
 */
@Composable
private fun PendingCard(
    title: String,
    onOutcome: (Outcome) -> Unit,
    onOpen: () -> Unit,
    onDismiss: () -> Unit,
) {
    val s = T.s
    PpCard(border = Pp.c.lineStrong) {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Eyebrow(s.lastTime)
            Text(s.youPicked(title), style = Pp.type.bodyStrong)
            SecondaryButton(s.done, { onOutcome(Outcome.Done) }, Modifier.fillMaxWidth(), icon = "check")
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Equal weights split the row evenly between the two outcome buttons.
                SecondaryButton(s.partly, { onOutcome(Outcome.Partial) }, Modifier.weight(1f))
                SecondaryButton(s.skipped, { onOutcome(Outcome.Skipped) }, Modifier.weight(1f))
            }
            // Resume the activity, or drop the pending pick.
            Row { 
                QuietButton(s.goBackToIt, onOpen, icon = "resume")
                QuietButton(s.forgetIt, onDismiss)
            }
        }
    }
}
