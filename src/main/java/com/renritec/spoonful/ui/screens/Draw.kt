/*
 * Builds a hand of activity cards from the user's check-in choices and shows it as a spread of
 * face-down cards. The AppState extensions deal, redraw and replace cards by calling draw with a
 * DrawRequest, then store the result as a Hand in state.hand. DrawScreen reads that hand and
 * writes back copies of it as cards are turned over and selected. Cards are held as ids and looked
 * up in store.data.activities on every use, so an id with no matching activity is quietly skipped.
 * Zero spoons gives a resting hand with no cards, and RestCard offers dealGentle from there.
 */
package com.renritec.spoonful.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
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
import com.renritec.spoonful.Hand
import com.renritec.spoonful.Screen
import com.renritec.spoonful.Tab
import com.renritec.spoonful.data.Time
import com.renritec.spoonful.i18n.T
import com.renritec.spoonful.logic.DrawRequest
import com.renritec.spoonful.logic.HAND_SIZE
import com.renritec.spoonful.logic.draw
import com.renritec.spoonful.logic.whyLine
import com.renritec.spoonful.model.Activity
import com.renritec.spoonful.model.Tint
import com.renritec.spoonful.ui.EmptySlot
import com.renritec.spoonful.ui.Eyebrow
import com.renritec.spoonful.ui.Note
import com.renritec.spoonful.ui.PpCard
import com.renritec.spoonful.ui.PpIcon
import com.renritec.spoonful.ui.PrimaryButton
import com.renritec.spoonful.ui.QuietButton
import com.renritec.spoonful.ui.SecondaryButton
import com.renritec.spoonful.ui.TarotCard
import com.renritec.spoonful.ui.theme.Pp
import com.renritec.spoonful.ui.theme.tint

// Drawing the hand. The cards are laid out face down; tapping one turns it
// over and selects it. The user may then pick the selected card or redraw.

fun AppState.dealNewHand() {
    // Without a spoons choice nothing is dealt and any existing hand stays as it is.
    val spoons = choices.spoons ?: return
    val s = store.data.settings
    // The request captures the choices, the settings and the current day and time once; later
    // draws reuse it from the hand.
    val req = DrawRequest(
        spoons = spoons,
        minutes = choices.minutes,
        interruptible = choices.interruptible,
        noMess = choices.noMess,
        quiet = choices.quiet,
        sizes = s.sizes,
        today = Time.today(),
        nowMillis = Time.now(),
        rotation = s.rotation,
    )
    // The check-in is recorded before any drawing, including for zero spoons.
    store.checkIn(spoons)
    // Zero spoons skips draw entirely, so the hand has no cards and is marked resting, which makes
    // DrawScreen show RestCard instead of the spread.
    val cards = if (spoons == 0) emptyList() else draw(store.data, req).map { it.id }
    hand = Hand(request = req, cards = cards, resting = spoons == 0)
}

/**
 * Reuses the stored request unchanged, keeping its original spoons, today and nowMillis, and
 * clears resting, faceUp and selected so the new cards arrive face down.
 */
fun AppState.dealGentle() {
    val h = hand ?: return
    val cards = draw(store.data, h.request).map { it.id }
    hand = h.copy(cards = cards, resting = false, faceUp = emptySet(), selected = null)
}

fun AppState.redraw() {
    val h = hand ?: return
    // Only ids that still resolve to an activity contribute interests to avoid, while
    // avoidActivities below uses every id in the hand.
    val current = h.cards.mapNotNull { id -> store.data.activities.firstOrNull { it.id == id } }
    // The whole new hand avoids every interest and activity currently showing, with the day and
    // time refreshed.
    val cards = draw(
        store.data,
        h.request.copy(today = Time.today(), nowMillis = Time.now()),
        avoidInterests = current.map { it.interestId }.toSet(),
        avoidActivities = h.cards.toSet(),
    ).map { it.id }
    // The request itself is kept; only the cards and their turn and selection state are reset.
    hand = h.copy(cards = cards, faceUp = emptySet(), selected = null)
}

fun AppState.replaceCard(id: String) {
    val h = hand ?: return
    // The replacement must be of a different interest than the other cards
    // showing and must not be a card already in the hand.
    val other = h.cards.filter { it != id }
        .mapNotNull { cid -> store.data.activities.firstOrNull { it.id == cid } }
    // If the replaced id has no matching activity, avoidInterests is empty and only the hand's ids
    // are avoided.
    val avoid = store.data.activities.firstOrNull { it.id == id }
    // Takes the first candidate whose interest differs from all remaining cards. For example,
    // replacing b in a hand of a (cooking), b (walking) and c (reading) avoids walking through
    // avoidInterests and skips any cooking or reading candidate here.
    val replacement = draw(
        store.data,
        h.request.copy(today = Time.today(), nowMillis = Time.now()),
        HAND_SIZE,
        avoidInterests = setOfNotNull(avoid?.interestId),
        avoidActivities = h.cards.toSet(),
    ).firstOrNull { cand -> other.none { it.interestId == cand.interestId } }
    // The replacement keeps the old card's position; if none was found, mapNotNull drops the slot,
    // so the hand shrinks and the spread shows an empty slot and the note about only some cards
    // fitting.
    val newCards = h.cards.mapNotNull { cid ->
        when (cid) {
            id -> replacement?.id
            else -> cid
        }
    }
    // Removing the old id from faceUp and never adding the new one leaves the replacement face
    // down; selection is cleared.
    hand = h.copy(cards = newCards, faceUp = h.faceUp - id, selected = null)
}

// ---------- Draw ----------

@Composable
fun DrawScreen(state: AppState) {
    // With no hand there is nothing to show, so the reset to CheckIn runs in an effect rather than
    // during composition, and nothing is drawn.
    val h = state.hand ?: run {
        LaunchedEffect(Unit) { state.reset(Screen.CheckIn) }
        return
    }
    val t = T.s
    val data = state.store.data
    val req = h.request

    // For 3 spoons, 20 minutes and quiet, the bar reads the spoons label, the minutes label and
    // the quiet label joined by " · ".
    val filterBar = buildList {
        add(t.spoons(req.spoons))
        if (req.minutes != null) add(t.minutes(req.minutes))
        if (req.interruptible) add(t.barEasyToStop)
        if (req.noMess) add(t.barNotMessy)
        if (req.quiet) add(t.barQuiet)
    }.joinToString(" · ")

    // The activity whose options dialog is open, or null; it is local to this composition and not
    // part of the hand.
    var optionsFor by remember { mutableStateOf<Activity?>(null) }

    // Resolved again on every recomposition; selected is null when nothing is selected or the
    // selected id is no longer among the cards.
    val cards = h.cards.mapNotNull { id -> data.activities.firstOrNull { it.id == id } }
    val selected = cards.firstOrNull { it.id == h.selected }

    // Pick and redraw actions go in the scaffold's bottom bar; none while resting.
    val bottomBar: (@Composable ColumnScope.() -> Unit)? =
        if (h.resting) null else {
            {
                if (selected != null) {
                    // Picking records the activity with the request's spoons before moving to the
                    // Doing screen.
                    PrimaryButton(
                        t.doThisOne,
                        onClick = {
                            state.store.pick(selected, req.spoons)
                            state.push(Screen.Doing(selected.id))
                        },
                        icon = "check",
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                // Redraw is offered only when there are cards; the empty state offers changing
                // filters or opening the library instead.
                if (cards.isNotEmpty()) {
                    SecondaryButton(
                        t.redraw, { state.redraw() },
                        icon = "redraw", modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }

    ScreenScaffold(
        onBack = state::back,
        barTitle = filterBar,
        bottom = bottomBar,
    ) {
        // The bottom bar is already null when resting, so returning here leaves just the rest
        // card.
        if (h.resting) {
            RestCard(onGentle = { state.dealGentle() })
            return@ScreenScaffold
        }

        if (cards.isEmpty()) {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Eyebrow(t.noCards)
                Text(t.nothingFits, style = Pp.type.title)
                Text(t.nothingFitsBody, style = Pp.type.body.copy(color = Pp.c.muted))
                SecondaryButton(t.changeFilters, onClick = state::back, icon = "back")
                SecondaryButton(t.openLibrary, onClick = { state.tab = Tab.Library }, icon = "library")
            }
            return@ScreenScaffold
        }

        // Title and hint change once a card has been turned over.
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // The first turn of any card switches both title and hint from turning over to
            // choosing.
            Text(
                if (h.faceUp.isEmpty()) t.turnOverTitle else t.chooseTitle,
                style = Pp.type.title,
            )
            Text(
                if (h.faceUp.isEmpty()) t.turnOverHint else t.chooseHint,
                style = Pp.type.small,
            )
        }

        // The spread: three card slots side by side, at most 440dp wide;
        // a missing card leaves an empty slot.
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally).widthIn(max = 440.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Always lays out HAND_SIZE slots; cards past that index are not shown, and i also
            // serves as the deal index.
            for (i in 0 until HAND_SIZE) {
                val a = cards.getOrNull(i)
                if (a == null) {
                    EmptySlot(Modifier.weight(1f))
                } else {
                    val up = h.faceUp.contains(a.id)
                    val interest = data.interests.firstOrNull { it.id == a.interestId }
                    TarotCard(
                        activity = a,
                        interest = interest,
                        faceUp = up,
                        selected = h.selected == a.id,
                        dealIndex = i,
                        onTap = {
                            state.hand = if (!up) {
                                h.copy(faceUp = h.faceUp + a.id, selected = a.id)
                            } else {
                                h.copy(selected = a.id)
                            }
                        },
                        onLongPress = { optionsFor = a },
                        modifier = Modifier.weight(1f),
                        showSize = data.settings.showSizeLabels,
                    )
                }
            }
        }

        // Shown when draw or replacement produced fewer cards than slots.
        if (cards.size < HAND_SIZE) {
            Note(t.onlySomeFit(cards.size), icon = "cards")
        }

        // Detail and options for the selected card.
        if (selected != null) {
            CardDetail(
                state = state,
                a = selected,
                onOptions = { optionsFor = selected },
            )
        }
    }

    // Both actions update the store first, then swap the card in place through replaceCard, then
    // close the dialog.
    optionsFor?.let { a ->
        CardOptionsDialog(
            a.title,
            onNotToday = {
                state.store.notToday(a.id); state.replaceCard(a.id); optionsFor = null
            },
            onNever = {
                state.store.neverShow(a.id); state.replaceCard(a.id); optionsFor = null
            },
            onDismiss = { optionsFor = null },
        )
    }
}

// ---------- Parts ----------

@Composable
private fun CardDetail(state: AppState, a: Activity, onOptions: () -> Unit) {
    val data = state.store.data
    val t = T.s
    // A card whose interest is missing falls back to the star icon, the violet tint and an empty
    // label.
    val interest = data.interests.firstOrNull { it.id == a.interestId }
    PpCard(border = Pp.c.lineStrong) {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                PpIcon(interest?.icon ?: "star", tint = tint(Pp.c, interest?.tint ?: Tint.Violet), size = 18.dp)
                Eyebrow(interest?.name ?: "", color = tint(Pp.c, interest?.tint ?: Tint.Violet))
            }
            Text(a.title, style = Pp.type.heading)
            // The reason line is rebuilt with the current time on each recomposition.
            Text(whyLine(a, interest, data, Time.now(), t), style = Pp.type.mono)
            // Tip and notes appear only when they contain non-blank text.
            if (a.tip.isNotBlank()) Note(t.tip(a.tip), icon = "sparkles")
            if (a.notes.isNotBlank()) Text(a.notes, style = Pp.type.small)
            Row(horizontalArrangement = Arrangement.Start) {
                QuietButton(t.notTodayOrNever, onClick = onOptions, icon = "more")
            }
        }
    }
}

@Composable
private fun RestCard(onGentle: () -> Unit) {
    val t = T.s
    // The rest card and the gentle-cards prompt are emitted as two separate children of the
    // caller's layout, so the caller's spacing applies between them.
    PpCard(border = Pp.c.violetStrong, padding = PaddingValues(24.dp)) {
        Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
            PpIcon("bed", tint = Pp.c.violet, size = 32.dp)
            Eyebrow(t.zeroSpoons)
            Text(t.restCounts, style = Pp.type.hero)
            Text(t.restBody, style = Pp.type.body.copy(color = Pp.c.muted))
        }
    }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(t.gentleLead, style = Pp.type.small)
        SecondaryButton(t.showGentle, onClick = onGentle, icon = "cards", modifier = Modifier.fillMaxWidth())
    }
}

@Composable
private fun CardOptionsDialog(title: String, onNotToday: () -> Unit, onNever: () -> Unit, onDismiss: () -> Unit) {
    val t = T.s
    // Cancel and dismissing the dialog both call onDismiss, which only closes it without changing
    // the card.
    PpDialog(onDismiss) {
        Eyebrow(t.cardOptions)
        Text(title, style = Pp.type.heading)
        Text(t.swapCard, style = Pp.type.small)
        SecondaryButton(t.notToday, onClick = onNotToday, icon = "moon", modifier = Modifier.fillMaxWidth())
        SecondaryButton(t.neverShow, onClick = onNever, icon = "close", modifier = Modifier.fillMaxWidth())
        QuietButton(t.cancel, onClick = onDismiss)
    }
}
