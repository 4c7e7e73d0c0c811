/*
 * Shows one activity while it is being done, with its interest icon and name, a reason line, an
 * optional launch button, tip, notes and an opt-in timer, and records how it went. An outcome tap
 * runs resolveOrLog, which reuses this activity's pending pick or first picks it, then resolves
 * the outcome. A non-null returned id switches the screen to AfterCheck. Saving a spoon count and
 * skipping both end in finish, which clears the hand and chosen spoons and resets to Check In.
 * GentleTimer keeps its own remembered state and ticks once a second inside a LaunchedEffect keyed
 * on running.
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
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.renritec.spoonful.AppState
import com.renritec.spoonful.Screen
import com.renritec.spoonful.data.Time
import com.renritec.spoonful.i18n.T
import com.renritec.spoonful.logic.whyLine
import com.renritec.spoonful.model.LaunchKind
import com.renritec.spoonful.model.Outcome
import com.renritec.spoonful.model.Tint
import com.renritec.spoonful.ui.Chip
import com.renritec.spoonful.ui.ChipGroup
import com.renritec.spoonful.ui.Eyebrow
import com.renritec.spoonful.ui.Note
import com.renritec.spoonful.ui.PpCard
import com.renritec.spoonful.ui.PpIcon
import com.renritec.spoonful.ui.PrimaryButton
import com.renritec.spoonful.ui.QuietButton
import com.renritec.spoonful.ui.SecondaryButton
import com.renritec.spoonful.ui.SpoonPicker
import com.renritec.spoonful.ui.theme.Pp
import com.renritec.spoonful.ui.theme.tint
import kotlinx.coroutines.delay

@Composable
fun DoingScreen(state: AppState, activityId: String) {
    val data = state.store.data
    val a = data.activities.firstOrNull { it.id == activityId }
    // Navigating back is a side effect, so it runs once in an effect rather than during
    // composition, and nothing else is drawn while the activity id matches no activity.
    if (a == null) { LaunchedEffect(Unit) { state.back() }; return }
    val interest = data.interests.firstOrNull { it.id == a.interestId }
    val c = Pp.c
    val t = T.s
    val tintColor = tint(c, interest?.tint ?: Tint.Violet)
    // Holds the id returned by resolve. Once it is non-null the whole screen becomes the
    // after-check prompt. If resolve returns null, it stays null and the outcome buttons remain.
    var loggedId by remember { mutableStateOf<String?>(null) }
    var openFailed by remember { mutableStateOf(false) }
    // True only when the store's pending pick is for this activity, not merely when some pick is
    // pending.
    val isPending = data.pending?.activityId == a.id

    // Only the outcome buttons set loggedId, and nothing here sets it back to null, so the `!!` in
    // onSpoons reads a set value.
    if (loggedId != null) {
        AfterCheck(
            onSpoons = { n -> state.store.setSpoonsAfter(loggedId!!, n); finish(state) },
            onSkip = { finish(state) },
        )
        return
    }

    ScreenScaffold(
        barTitle = t.doingIt, onBack = { state.back() },
        bottom = {
            // outcome-first completion: one tap to log, spoons after, then done
            Text(t.howDidItGo, style = Pp.type.small)
            PrimaryButton(
                t.done, onClick = { loggedId = resolveOrLog(state, a.id, Outcome.Done) },
                modifier = Modifier.fillMaxWidth(), icon = "check",
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                SecondaryButton(
                    t.partly, onClick = { loggedId = resolveOrLog(state, a.id, Outcome.Partial) },
                    modifier = Modifier.weight(1f),
                )
                SecondaryButton(
                    t.skipped, onClick = { loggedId = resolveOrLog(state, a.id, Outcome.Skipped) },
                    modifier = Modifier.weight(1f),
                )
            }
        },
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                PpIcon(interest?.icon ?: "star", tint = tintColor, size = 20.dp)
                Eyebrow(interest?.name ?: "", color = tintColor)
            }
            Text(a.title, style = Pp.type.hero)
            Text(whyLine(a, interest, data, Time.now(), t), style = Pp.type.mono)
        }
        // one clear launch
        a.launch?.let { launch ->
            SecondaryButton(
                launch.label.ifBlank { if (launch.kind == LaunchKind.Link) t.openLink else t.openApp },
                onClick = {
                    openFailed = !state.platform.open(launch)
                },
                modifier = Modifier.fillMaxWidth(),
                icon = if (launch.kind == LaunchKind.Link) "external" else "resume",
            )
            // openFailed takes the negated Boolean from platform.open, so the note stays up until
            // a later tap opens successfully.
            if (openFailed) Note(t.openFailed, tone = c.amber, icon = "close")
        }
        if (a.tip.isNotBlank()) Note(t.tip(a.tip), icon = "sparkles")
        if (a.notes.isNotBlank()) Text(a.notes, style = Pp.type.body.copy(color = c.muted))

        // The activity's minutes may be null, in which case the timer offers only the fixed
        // lengths.
        GentleTimer(suggested = a.minutes)

        // The leave-anytime hint appears while this activity's pick is pending, since that pick is
        // what Check In asks about next time.
        if (isPending) {
            Text(t.leaveAnytime, style = Pp.type.small)
        }
    }
}

// Logs against an already-committed pick (no re-pick / double spend); otherwise
// first commits a pick for the activity.
private fun resolveOrLog(state: AppState, activityId: String, outcome: Outcome): String? {
    // A pick is committed only when the pending pick is missing or belongs to another activity, so
    // a second tap never spends spoons twice.
    if (state.store.data.pending?.activityId != activityId) {
        // Spend what was declared, else what was set.
        val spoons = state.hand?.request?.spoons ?: state.choices.spoons ?: 0
        // If the id matches no activity, no pick is made and resolve still runs against whatever
        // is pending.
        state.store.data.activities.firstOrNull { it.id == activityId }?.let { state.store.pick(it, spoons) }
    }
    // The returned id feeds loggedId, and a null result keeps the user on the outcome buttons.
    return state.store.resolve(outcome)
}

/**
 * The hand and chosen spoons are cleared before the reset, so Check In starts without the previous
 * declaration.
 */
private fun finish(state: AppState) {
    state.hand = null
    state.choices = state.choices.copy(spoons = null)
    state.reset(Screen.CheckIn)
}

@Composable
private fun AfterCheck(onSpoons: (Int) -> Unit, onSkip: () -> Unit) {
    val t = T.s
    ScreenScaffold(barTitle = t.logged) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Eyebrow(t.addedToLog); Text(t.spoonsNow, style = Pp.type.hero)
            Text(t.spoonsNowLede, style = Pp.type.body.copy(color = Pp.c.muted))
        }
        // No value is preselected, and choosing one calls onSpoons immediately, which saves it and
        // leaves the screen.
        SpoonPicker(value = null, onChange = onSpoons)
        QuietButton(t.skip, onClick = onSkip)
    }
}

/** Opt-in, guilt-free timer: count up until you stop, or pick a gentle length to glance at. */
@Composable
private fun GentleTimer(suggested: Int?) {
    val c = Pp.c
    val t = T.s
    var length by remember { mutableStateOf<Int?>(null) } // null = counting up
    var running by remember { mutableStateOf(false) }
    var elapsed by remember { mutableLongStateOf(0L) }
    // The loop re-reads length on each tick. With a 5-minute length it stops itself once elapsed
    // reaches 300, and changing running cancels the coroutine during its delay.
    LaunchedEffect(running) { while (running) { delay(1000); elapsed += 1 ; if (length != null && elapsed >= length!! * 60L) running = false } }

    // Null while counting up, and otherwise seconds left, which can drop to zero but not below
    // because the loop stops at the total.
    val remaining = length?.let { it * 60L - elapsed }
    // Count-up reads from zero; a chosen length reads down to zero together with `elapsed`.
    val shown = remaining?.coerceAtLeast(0) ?: elapsed
    val total = length?.let { it * 60L }
    // With a 10-minute length, done becomes true once elapsed reaches 600.
    val done = total != null && elapsed >= total

    PpCard {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                PpIcon("timer", tint = c.violet, size = 18.dp); Eyebrow(t.timerTitle)
            }
            // 125 seconds reads as 2:05, and minutes are not capped, so 3600 seconds reads as
            // 60:00.
            val mm = shown / 60; val ss = shown % 60
            Text(
                "$mm:${ss.toString().padStart(2, '0')}",
                style = Pp.type.bigNumber.copy(fontSize = Pp.type.bigNumber.fontSize * 1.4f),
                // live region so screen readers hear the clock tick, not just see it
                modifier = Modifier.semantics { liveRegion = LiveRegionMode.Polite },
            )
            if (done) Text(t.timesUp, style = Pp.type.body.copy(color = c.green))

            // Lengths can be chosen only before the first start or after a reset, so length never
            // changes mid-count.
            if (!running && elapsed == 0L) {
                ChipGroup(null) {
                    // back to plain counting-up
                    Chip(t.countUp, selected = length == null, onClick = { length = null })
                    (listOfNotNull(suggested) + listOf(5, 10, 15, 25)).distinct().sorted().forEach { m ->
                        Chip(
                            t.minutes(m),
                            selected = length == m,
                            onClick = { length = m },
                        )
                    }
                }
            }

            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (running) {
                    SecondaryButton(t.pause, onClick = { running = false }, icon = "pause")
                } else {
                    SecondaryButton(
                        if (elapsed == 0L) t.start else t.resume,
                        onClick = { running = true },
                        icon = "resume",
                    )
                }
                // Reset stops the timer and zeroes elapsed but keeps the chosen length, which
                // brings back the length chips and the Start label.
                if (elapsed > 0L) QuietButton(t.reset, onClick = { running = false; elapsed = 0L })
            }
        }
    }
}
