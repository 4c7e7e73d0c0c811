/*
 * Shows one interest as a ladder: its activities grouped by spoon count from 0 to MAX_SPOONS, plus
 * a quick-add form, a paste-a-list dialog and an edit dialog. Everything is read from
 * state.store.data on each composition, and changes go through store.saveActivity or
 * store.addActivities, so the ladder redraws from the store rather than from local copies.
 * parsePastedLines turns pasted text into (spoons, title) pairs that PasteListDialog both counts
 * on its button and saves in one call.
 */
package com.renritec.spoonful.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.renritec.spoonful.AppState
import com.renritec.spoonful.Screen
import com.renritec.spoonful.data.Time
import com.renritec.spoonful.data.newId
import com.renritec.spoonful.i18n.T
import com.renritec.spoonful.model.Activity
import com.renritec.spoonful.model.MAX_SPOONS
import com.renritec.spoonful.ui.Chip
import com.renritec.spoonful.ui.ChipGroup
import com.renritec.spoonful.ui.Divider
import com.renritec.spoonful.ui.Eyebrow
import com.renritec.spoonful.ui.Field
import com.renritec.spoonful.ui.IconButton
import com.renritec.spoonful.ui.PpCard
import com.renritec.spoonful.ui.PpIcon
import com.renritec.spoonful.ui.PrimaryButton
import com.renritec.spoonful.ui.QuietButton
import com.renritec.spoonful.ui.SecondaryButton
import com.renritec.spoonful.ui.SpoonCost
import com.renritec.spoonful.ui.Tag
import com.renritec.spoonful.ui.theme.Pp
import com.renritec.spoonful.ui.theme.tint

/**
 * Exactly one digit, optional spaces, a colon, optional spaces, then the rest: "3: Paint" gives 3
 * and "Paint", but "12: Walk" does not match because a second digit stands where the colon must
 * be.
 */
private val costLine = Regex("""^(\d)\s*:\s*(.+)$""")

/**
 * Pasted text as (spoons, title) pairs, one per non-blank line. A line that starts with a spoon
 * count and a colon, like "3: Paint a small study", costs that count; any other line costs
 * [spoons].
 */
fun parsePastedLines(text: String, spoons: Int): List<Pair<Int, String>> =
    text.lines().map { it.trim() }.filter { it.isNotEmpty() }.map { line ->
        val m = costLine.find(line)
        val n = m?.groupValues?.get(1)?.toInt()
        // A digit above MAX_SPOONS falls back to the default count and keeps the whole line,
        // prefix included, as the title; with spoons = 1, the lines "2: Sketch", a blank one and "
        // Read " give (2, "Sketch") and (1, "Read").
        if (m != null && n != null && n <= MAX_SPOONS) n to m.groupValues[2].trim() else spoons to line
    }

/** One interest: its ladder of activities by spoon cost, quick add, paste a list, and edit. */
@Composable
fun InterestScreen(state: AppState, interestId: String) {
    val data = state.store.data
    val interest = data.interests.firstOrNull { it.id == interestId }
    // An interest deleted meanwhile pops back once instead of drawing an empty screen.
    if (interest == null) { LaunchedEffect(Unit) { state.back() }; return }
    val t = T.s
    val c = Pp.c
    // Filtered afresh on each composition, so activities saved through the store appear on the
    // next redraw.
    val acts = data.activities.filter { it.interestId == interestId }
    val pal = tint(c, interest.tint)
    // Local UI state: which dialog is open and the quick-add draft, with spoons starting at 1.
    var editing by remember { mutableStateOf(false) }
    var pasting by remember { mutableStateOf(false) }
    var title by remember { mutableStateOf("") }
    var spoons by remember { mutableIntStateOf(1) }

    ScreenScaffold(onBack = { state.back() }) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            InterestBadge(interest)
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(interest.name, style = Pp.type.title)
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    if (interest.favourite) Tag(t.tagFavourite, color = c.pink)
                    // Paused is judged against today's date, so this tag can appear or vanish from
                    // day to day without any edit.
                    if (interest.isPausedOn(Time.today())) Tag(t.tagPaused, color = c.muted)
                }
            }
            IconButton(glyph = "pencil", description = t.editInterest, onClick = { editing = true })
        }

        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Eyebrow(t.ladderEyebrow)
            Text(t.ladderLede, style = Pp.type.small)
        }
        // Every count from 0 to MAX_SPOONS gets a rung even when empty; an activity whose spoons
        // fall outside that range is not listed anywhere on this screen.
        for (n in 0..MAX_SPOONS) {
            val here = acts.filter { it.spoons == n }
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    if (n == 0) PpIcon("bed", pal, size = 14.dp) else SpoonCost(n, tint = pal, size = 12.dp)
                    Text(t.spoons(n), style = Pp.type.mono)
                }
                for (a in here) {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable(role = Role.Button) { state.push(Screen.ActivityEditor(interestId, a.id)) }
                            .padding(vertical = 6.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(a.title, style = Pp.type.body, modifier = Modifier.weight(1f))
                        if (a.launch != null) Tag(t.opensSomething, color = c.violet)
                        if (a.neverShow) Tag(t.hiddenTag, color = c.muted)
                        PpIcon("chevron", c.faint, size = 16.dp)
                    }
                }
                if (here.isEmpty()) {
                    // An empty rung offers to add at its own count, opening the editor with no
                    // activity id and n.
                    QuietButton(t.nothingAtAdd(t.spoons(n)), { state.push(Screen.ActivityEditor(interestId, null, n)) }, icon = "plus")
                }
            }
        }

        Divider()
        PpCard {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Eyebrow(t.quickAdd)
                Field(title, { title = it }, t.activity, placeholder = t.activityPlaceholder)
                SpoonChips(t.spoonsLabel, spoons) { spoons = it }
                PrimaryButton(t.add, {
                    // Saves the trimmed title with a size derived from spoons; the button is
                    // disabled while the title is blank, so an empty trimmed title is never saved.
                    state.store.saveActivity(Activity(newId("a"), interestId, title.trim(), spoons, size = sizeForSpoons(spoons)))
                    // Only the title is cleared; the chosen spoons stay, so several activities at
                    // one cost can be added in a row.
                    title = ""
                }, Modifier.fillMaxWidth(), icon = "plus", enabled = title.isNotBlank())
            }
        }
        SecondaryButton(t.pasteList, { pasting = true }, Modifier.fillMaxWidth(), icon = "list")
    }

    // Drawn after the scaffold; each dialog closes by its callback resetting its flag.
    if (editing) InterestDialog(state, interest) { editing = false }
    if (pasting) PasteListDialog(state, interestId) { pasting = false }
}

@Composable
private fun SpoonChips(label: String, value: Int, onPick: (Int) -> Unit) {
    ChipGroup(label) {
        // One chip per count from 0 to MAX_SPOONS, zero with a bed icon; the chip equal to value
        // is selected.
        for (n in 0..MAX_SPOONS) Chip(n.toString(), value == n, { onPick(n) }, icon = if (n == 0) "bed" else "spoon")
    }
}

@Composable
private fun PasteListDialog(state: AppState, interestId: String, onDone: () -> Unit) {
    val t = T.s
    var text by remember { mutableStateOf("") }
    var spoons by remember { mutableIntStateOf(1) }
    // Reparsed on every composition, so typing or changing the default count updates the number
    // shown on the add button at once.
    val lines = parsePastedLines(text, spoons)
    PpDialog(onDismiss = onDone) {
        Eyebrow(t.pasteList)
        Text(t.pasteListHelp, style = Pp.type.small)
        Field(text, { text = it }, t.activities, singleLine = false, minLines = 5)
        SpoonChips(t.spoonsForLines, spoons) { spoons = it }
        PrimaryButton(t.addActivities(lines.size), {
            // All parsed lines go in one addActivities call, each with a fresh id and a size from
            // its own count, then the dialog closes.
            state.store.addActivities(lines.map { (n, title) -> Activity(newId("a"), interestId, title, n, size = sizeForSpoons(n)) })
            onDone()
        }, Modifier.fillMaxWidth(), icon = "plus", enabled = lines.isNotEmpty())
        QuietButton(t.cancel, onDone)
    }
}
