/*
 * Draws the library screen, which lists interests under their groups, and the dialogs for adding
 * or editing a group, editing an interest and clearing all interests. LibraryScreen reads
 * state.store.data on each composition, builds the sections and keeps two local flags that decide
 * which dialog is shown. Each dialog writes through state.store and then calls onDone, which
 * clears the flag that opened it. Navigation goes through state.push and state.reset.
 */
package com.renritec.spoonful.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.renritec.spoonful.AppState
import com.renritec.spoonful.Screen
import com.renritec.spoonful.Tab
import com.renritec.spoonful.data.Time
import com.renritec.spoonful.data.newId
import com.renritec.spoonful.i18n.T
import com.renritec.spoonful.model.Group
import com.renritec.spoonful.model.Interest
import com.renritec.spoonful.model.MAX_SPOONS
import com.renritec.spoonful.ui.ChipGroup
import com.renritec.spoonful.ui.Chip
import com.renritec.spoonful.ui.Divider
import com.renritec.spoonful.ui.Eyebrow
import com.renritec.spoonful.ui.Field
import com.renritec.spoonful.ui.IconButton
import com.renritec.spoonful.ui.PpCard
import com.renritec.spoonful.ui.PpIcon
import com.renritec.spoonful.ui.PrimaryButton
import com.renritec.spoonful.ui.QuietButton
import com.renritec.spoonful.ui.SecondaryButton
import com.renritec.spoonful.ui.Tag
import com.renritec.spoonful.ui.ToggleRow
import com.renritec.spoonful.ui.theme.Pp
import com.renritec.spoonful.ui.theme.tint

@Composable
fun LibraryScreen(state: AppState) {
    val t = T.s
    val data = state.store.data
    val today = Time.today()
    // Null means no group dialog is shown. A Group with an empty id means a new group, and any
    // other Group means that group is being edited.
    var editingGroup by remember { mutableStateOf<Group?>(null) }
    var confirmClear by remember { mutableStateOf(false) }

    ScreenScaffold {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Eyebrow(t.libraryEyebrow)
            Text(t.yourInterests, style = Pp.type.hero)
            Text(t.libraryLede, style = Pp.type.body.copy(color = Pp.c.muted))
        }

        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            PrimaryButton(t.addInterest, onClick = { state.push(Screen.NewInterest) }, modifier = Modifier.weight(1f), icon = "plus")
            // The empty id is what GroupDialog checks to treat this as a new group.
            SecondaryButton(t.addGroup, onClick = { editingGroup = Group("", "") }, modifier = Modifier.weight(1f), icon = "folder")
        }

        // Grouped view
        val sections = data.groups.sortedBy { it.order }.map { g ->
            g to data.interests.filter { it.groupId == g.id }
        } + listOf(null to data.interests.filter { it.groupId == null || data.groups.none { g -> g.id == it.groupId } })

        // Sections hold the groups sorted by order, each paired with its interests, followed by
        // one null section. The null section collects interests whose groupId is null or matches
        // no existing group, so those interests are still listed.
        for ((group, interests) in sections) {
            // Only the ungrouped section is skipped when it is empty. A real group with no
            // interests still shows its header and the placeholder text below.
            if (group == null && interests.isEmpty()) continue
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        (group?.name ?: t.ungrouped).uppercase(),
                        style = Pp.type.eyebrow.copy(color = Pp.c.faint),
                        modifier = Modifier.weight(1f),
                    )
                    if (group != null) {
                        IconButton(glyph = "pencil", description = t.editGroupDesc(group.name), onClick = { editingGroup = group })
                    }
                }
                if (interests.isEmpty()) {
                    Text(t.noInterestsInGroup, style = Pp.type.small)
                }
                // sortedBy on the name compares strings as plain text, so uppercase names sort
                // before lowercase ones.
                for (interest in interests.sortedBy { it.name }) {
                    InterestRow(state, interest, today)
                }
            }
        }

        // The clear-all button appears only when there is at least one interest to clear.
        if (data.interests.isNotEmpty()) {
            Divider()
            ClearAllButton { confirmClear = true }
        }
    }

    // The dialogs sit outside the scaffold, so they draw over the screen. Their onDone callbacks
    // reset the local state that opened them.
    editingGroup?.let { g -> GroupDialog(state, g) { editingGroup = null } }
    if (confirmClear) ClearAllDialog(state) { confirmClear = false }
}

@Composable
fun ClearAllDialog(state: AppState, onDone: () -> Unit) {
    val t = T.s
    val c = Pp.c
    val data = state.store.data
    PpDialog(onDismiss = onDone) {
        Eyebrow(t.yourData, color = c.pink)
        Text(t.clearAllTitle, style = Pp.type.title)
        Text(t.clearAllBody(data.interests.size, data.activities.size),
            style = Pp.type.body.copy(color = c.muted))
        // The steps run in order: wipe the interests, drop state.hand, select the Library tab,
        // reset navigation to the library screen and then close the dialog.
        SecondaryButton(t.clearAllConfirm, onClick = {
            state.store.clearAllInterests()
            state.hand = null
            state.tab = Tab.Library
            state.reset(Screen.Library)
            onDone()
        }, modifier = Modifier.fillMaxWidth(), icon = "trash", color = c.pink)
        QuietButton(t.cancel, onClick = onDone)
    }
}

@Composable
fun ClearAllButton(onClick: () -> Unit) {
    QuietButton(T.s.clearAll, onClick, icon = "trash", color = Pp.c.pink)
}

@Composable
private fun InterestRow(state: AppState, interest: Interest, today: Long) {
    val t = T.s
    val c = Pp.c
    val data = state.store.data
    // Only activities for this interest that are not flagged neverShow are counted here or used
    // for the gaps.
    val acts = data.activities.filter { a -> a.interestId == interest.id && !a.neverShow }
    // Lists every spoon value from 0 through MAX_SPOONS inclusive that no counted activity uses.
    // For example, with activities at 1 and 3 and a MAX_SPOONS of 4, the gaps are 0, 2 and 4.
    val gaps = (0..MAX_SPOONS).filter { spoons -> acts.none { it.spoons == spoons } }
    PpCard(onClick = { state.push(Screen.Interest(interest.id)) }, padding = PaddingValues(14.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            InterestBadge(interest)
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    Text(interest.name, style = Pp.type.bodyStrong, modifier = Modifier.weight(1f))
                    if (interest.favourite) PpIcon("star", c.pink, size = 14.dp, description = t.favourite)
                }
                // The gap note is added only when the interest has some activities. With none,
                // every spoon value would be a gap and the note would say nothing useful.
                Text(
                    t.activityCount(acts.size) + if (gaps.isNotEmpty() && acts.isNotEmpty()) " · " +
                        t.nothingAt(gaps.joinToString(", ")) else "",
                    style = Pp.type.mono,
                )
            }
            // The paused tag depends on isPausedOn(today), not on the raw paused flag, so the date
            // decides whether it shows.
            if (interest.isPausedOn(today)) Tag(t.tagPaused, color = c.muted)
            PpIcon("chevron", c.faint, size = 18.dp)
        }
    }
}

@Composable
fun InterestBadge(interest: Interest, size: Int = 44) {
    val c = Pp.c
    val tint = tint(c, interest.tint)
    Box(
        modifier = Modifier
            .size(size.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(c.violetDeep)
            .border(1.dp, c.line, RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // The icon is half the badge size, so the default 44 gives 22 dp.
        PpIcon(interest.icon, tint, size = (size * 0.5f).dp)
    }
}

@Composable
fun GroupDialog(state: AppState, group: Group, onDone: () -> Unit) {
    val t = T.s
    var name by remember { mutableStateOf(group.name) }
    // An empty id means the dialog was opened from the add button rather than from a group's
    // pencil icon.
    val isNew = group.id.isEmpty()
    PpDialog(onDismiss = onDone) {
        Eyebrow(if (isNew) t.newGroup else t.editGroup)
        Field(name, { name = it }, t.groupName, placeholder = t.groupPlaceholder)
        PrimaryButton(t.save, onClick = {
            if (name.isNotBlank()) {
                // A new group gets a fresh id from newId("g"). Its order is the current number of
                // groups, so it sorts last when the existing orders run from 0 to n-1. An edited
                // group keeps its id and order.
                val id = group.id.ifEmpty { newId("g") }
                state.store.saveGroup(group.copy(id = id, name = name.trim(), order = if (isNew) state.store.data.groups.size else group.order))
            }
            onDone()
        }, modifier = Modifier.fillMaxWidth(), enabled = name.isNotBlank())
        // Deleting is offered only for a group that already exists in the store.
        if (!isNew) {
            SecondaryButton(t.deleteGroup, onClick = {
                state.store.deleteGroup(group.id); onDone()
            }, modifier = Modifier.fillMaxWidth(), icon = "trash", color = Pp.c.pink)
            Text(t.groupDeleteNote, style = Pp.type.small)
        }
        QuietButton(t.cancel, onClick = onDone)
    }
}

@Composable
fun InterestDialog(state: AppState, interest: Interest, onDone: () -> Unit) {
    val t = T.s
    val c = Pp.c
    val data = state.store.data
    var name by remember { mutableStateOf(interest.name) }
    var groupId by remember { mutableStateOf(interest.groupId) }
    var icon by remember { mutableStateOf(interest.icon) }
    var tint by remember { mutableStateOf(interest.tint) }
    var favourite by remember { mutableStateOf(interest.favourite) }
    var paused by remember { mutableStateOf(interest.paused) }
    // This value is used only when the interest was not paused before and the user turns pausing
    // on. Null stands for no end date.
    var pauseDays by remember { mutableStateOf<Int?>(null) } // null = indefinite
    var confirmDelete by remember { mutableStateOf(false) }

    val pauseLengths: List<Pair<Int?, String>> = listOf(null to t.untilUnpause, 7 to t.oneWeek, 30 to t.oneMonth, 90 to t.threeMonths)

    PpDialog(onDismiss = onDone) {
        Eyebrow(t.editInterest)
        Field(name, { name = it }, t.name, placeholder = t.interestNamePlaceholder)

        if (data.groups.isNotEmpty()) {
            ChipGroup(t.group) {
                Chip(t.none, selected = groupId == null, onClick = { groupId = null })
                for (g in data.groups.sortedBy { it.order }) {
                    Chip(g.name, selected = groupId == g.id, onClick = { groupId = g.id })
                }
            }
        }

        TintPicker(tint) { tint = it }
        IconPicker(icon, tint) { icon = it }

        ToggleRow(t.favourite, favourite, { favourite = it }, hint = t.favouriteHint)
        ToggleRow(t.paused, paused, { paused = it }, hint = t.pausedHint)
        // The length chips show only when pausing an interest that is not yet paused. An interest
        // that is already paused and has an end day shows a note instead, and its end day is kept
        // on save.
        if (paused && !interest.paused) {
            ChipGroup(t.pauseFor) {
                for ((days, label) in pauseLengths) {
                    Chip(label, selected = pauseDays == days, onClick = { pauseDays = days })
                }
            }
        } else if (paused && interest.pausedUntilDay != null) {
            Text(t.pauseEndsNote, style = Pp.type.small)
        }

        // The end day is worked out as follows. Turning pausing off gives null. A new pause with
        // the 30-day chip gives today plus 30, and a new pause with the until-unpause chip gives
        // null. An interest that was already paused keeps its stored pausedUntilDay.
        PrimaryButton(t.save, onClick = {
            val until = when {
                !paused -> null
                !interest.paused -> pauseDays?.let { Time.today() + it }
                else -> interest.pausedUntilDay
            }
            state.store.saveInterest(interest.copy(
                name = name.trim(), groupId = groupId, icon = icon, tint = tint,
                favourite = favourite, paused = paused, pausedUntilDay = until
            ))
            onDone()
        }, modifier = Modifier.fillMaxWidth(), enabled = name.isNotBlank())

        // Deleting takes two taps. The first tap only swaps this button for a warning and a
        // confirm button.
        if (!confirmDelete) {
            SecondaryButton(t.deleteInterest, onClick = { confirmDelete = true },
                modifier = Modifier.fillMaxWidth(), icon = "trash", color = c.pink)
        } else {
            Text(t.deleteInterestWarn, style = Pp.type.small.copy(color = c.pink))
            // After the interest is deleted, navigation is reset to the library screen before the
            // dialog closes.
            SecondaryButton(t.yesDelete, onClick = {
                state.store.deleteInterest(interest.id)
                state.reset(Screen.Library)
                onDone()
            }, modifier = Modifier.fillMaxWidth(), icon = "trash", color = c.pink)
        }
        QuietButton(t.cancel, onClick = onDone)
    }
}
