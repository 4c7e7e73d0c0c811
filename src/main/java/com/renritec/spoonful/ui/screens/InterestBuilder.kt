/*
 * Collects a new interest's name, colour, icon, optional group and up to six activity ideas keyed
 * by spoon cost, then saves them in one store call. InterestBuilderScreen holds every draft value
 * in remembered Compose state. TintPicker and IconPicker only draw the options and report picks
 * through callbacks, so the screen is the single owner of each selection. On each recomposition
 * the screen checks again whether the filled ideas span a low and a high cost, and during
 * onboarding that check gates the save button. Saving turns each non-blank idea into an Activity
 * whose cost is its slot index.
 */
package com.renritec.spoonful.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.renritec.spoonful.AppState
import com.renritec.spoonful.data.newId
import com.renritec.spoonful.i18n.T
import com.renritec.spoonful.model.Activity
import com.renritec.spoonful.model.Interest
import com.renritec.spoonful.model.MAX_SPOONS
import com.renritec.spoonful.model.Size
import com.renritec.spoonful.model.Tint
import com.renritec.spoonful.ui.Chip
import com.renritec.spoonful.ui.ChipGroup
import com.renritec.spoonful.ui.Eyebrow
import com.renritec.spoonful.ui.Field
import com.renritec.spoonful.ui.Icons
import com.renritec.spoonful.ui.Note
import com.renritec.spoonful.ui.PpIcon
import com.renritec.spoonful.ui.PrimaryButton
import com.renritec.spoonful.ui.QuietButton
import com.renritec.spoonful.ui.SpoonCost
import com.renritec.spoonful.ui.theme.Pp
import com.renritec.spoonful.ui.theme.tint

/**
 * Interest builder: eyebrow and headline, interest name, colour swatches,
 * icon grid, group chips, then the six prompts-by-cost block.
 */

/**
 * Whether the filled levels cover both the floor (≤ 1 spoon) and the
 * ceiling (≥ 2 spoons).
 */
fun coversLowAndHigh(levels: Map<Int, String>): Pair<Boolean, Boolean> {
    // Blank entries count as empty, so a slot holding only spaces fills neither end of the range.
    val filled = levels.filterValues { it.isNotBlank() }.keys
    // The first value is true when some filled key is 0 or 1, and the second when some filled key
    // is 2 or more. For {1: "walk", 4: "hike"} both are true; for {3: "read"} only the second is.
    return (filled.any { it <= 1 }) to (filled.any { it >= 2 })
}

/** The duration band a given cost sizes an activity to. */
fun sizeForSpoons(spoons: Int): Size =
    if (spoons <= 1) Size.Micro else if (spoons <= 3) Size.Short else Size.Session

/**
 * Draft screen for one interest. Nothing reaches the store until the save button runs, and onDone
 * then receives the new interest id; backing out once onboarded passes null instead.
 */
@Composable
fun InterestBuilderScreen(
    state: AppState,
    first: Boolean,
    onDone: (interestId: String?) -> Unit,
    onCancel: (() -> Unit)? = null,
) {
    val s = T.s
    val c = Pp.c
    val data = state.store.data

    var name by remember { mutableStateOf("") }
    // The defaults are computed once, because remember has no keys. The icon index is offset by
    // one from the interest count, so with 3 existing interests it starts at index 4 of
    // interestIcons, wrapping modulo the list size. The tint below starts at index 3 of
    // Tint.entries, also wrapping.
    var icon by remember {
        mutableStateOf(Icons.interestIcons[(data.interests.size + 1) % Icons.interestIcons.size])
    }
    var tint by remember { mutableStateOf(Tint.entries[data.interests.size % Tint.entries.size]) }
    var groupId by remember { mutableStateOf<String?>(null) }
    // Six slots, one per spoon level from 0. The level loop below indexes both this list and
    // s.levelPrompts by level, so each needs at least MAX_SPOONS + 1 entries.
    val ideas = remember { mutableStateListOf("", "", "", "", "", "") }

    // The low-and-high rule applies to a first interest or whenever onboarding is unfinished.
    // Otherwise a non-blank name alone enables saving.
    val requireLadder = first || !data.onboarded
    // The list index is the spoon cost, so the map passed to coversLowAndHigh keys each idea by
    // its level.
    val (hasLow, hasHigh) = coversLowAndHigh(ideas.withIndex().associate { it.index to it.value })
    val ready = name.isNotBlank() && (!requireLadder || (hasLow && hasHigh))

    // Back goes to onCancel when one is given, else to onDone(null) once onboarded. Before
    // onboarding with no cancel there is no back action, and the brand shows instead.
    ScreenScaffold(
        onBack = onCancel ?: if (data.onboarded) ({ onDone(null) }) else null,
        showBrand = !data.onboarded && onCancel == null,
        bottom = {
            if (requireLadder && name.isNotBlank() && (!hasLow || !hasHigh)) {
                // The hint appears only after a name is typed. It names whichever end of the range
                // is still missing, or both.
                Text(
                    if (!hasLow && !hasHigh) s.needLowAndHigh else if (!hasLow) s.needLow else s.needHigh,
                    style = Pp.type.small,
                )
            }
            PrimaryButton(
                s.saveInterest,
                onClick = {
                    val id = newId("i")
                    val interest = Interest(
                        id = id,
                        name = name.trim(),
                        groupId = groupId,
                        icon = icon,
                        tint = tint,
                    )
                    val acts = ideas.mapIndexedNotNull { level, text ->
                        val t = text.trim()
                        // Each non-blank idea becomes an activity that costs its slot index.
                        // Through sizeForSpoons, slot 1 gives Micro, slot 3 gives Short and slot 4
                        // gives Session; empty slots are dropped.
                        if (t.isEmpty()) null
                        else Activity(
                            id = newId("a"),
                            interestId = id,
                            title = t,
                            spoons = level,
                            size = sizeForSpoons(level),
                        )
                    }
                    state.store.createInterest(interest, acts)
                    onDone(id)
                },
                modifier = Modifier.fillMaxWidth(),
                icon = "check",
                enabled = ready,
            )
        },
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Eyebrow(if (first) s.firstInterestEyebrow else s.newInterestEyebrow)
            Text(s.builderTitle, style = Pp.type.hero)
            Text(s.builderLede, style = Pp.type.body.copy(color = c.muted))
        }

        Field(
            value = name,
            onValueChange = { name = it },
            label = s.name,
            placeholder = s.interestNamePlaceholder,
        )

        TintPicker(selected = tint, onPick = { tint = it })

        IconPicker(selected = icon, tint = tint, onPick = { icon = it })

        // Group chips show only when groups exist. They are sorted by name, and the "none" chip
        // sets the choice back to null.
        if (data.groups.isNotEmpty()) {
            ChipGroup(s.group) {
                Chip(s.none, groupId == null, { groupId = null })
                data.groups.sortedBy { it.name }.forEach { group ->
                    Chip(group.name, groupId == group.id, { groupId = group.id })
                }
            }
        }

        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Eyebrow(s.promptsTitle)
            // During the ladder requirement the same low-and-high message shows here up front,
            // before any idea is typed.
            if (requireLadder) Note(s.needLowAndHigh, icon = "spoon")
        }

        (0..MAX_SPOONS).forEach { level ->
            val prompt = s.levelPrompts[level]
            // Derived from the current tint, so the cost icons follow the swatch choice as it
            // changes.
            val tintColor = tint(c, tint)
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Level 0 costs nothing, so it shows a bed icon instead of a spoon count.
                    if (level == 0) {
                        PpIcon("bed", tintColor, size = 14.dp)
                    } else {
                        SpoonCost(level, tint = tintColor, size = 12.dp)
                    }
                    Text(
                        prompt.label,
                        style = Pp.type.small.copy(color = c.text),
                        modifier = Modifier.weight(1f),
                    )
                }
                // Each edit writes straight into this level's slot, which recomputes hasLow,
                // hasHigh and ready on the next recomposition.
                Field(
                    value = ideas[level],
                    onValueChange = { ideas[level] = it },
                    label = prompt.placeholder,
                )
            }
        }

        // The cancel button appears only when the caller supplies onCancel.
        if (onCancel != null) {
            QuietButton(s.cancel, onCancel)
        }
    }
}

/** The interest colours, as a row of solid swatches. */
@Composable
fun TintPicker(selected: Tint, onPick: (Tint) -> Unit) {
    val s = T.s
    val c = Pp.c
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(s.colour.uppercase(), style = Pp.type.eyebrow.copy(color = c.faint))
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            Tint.entries.forEach { t ->
                val on = selected == t
                // The selected swatch gets a 3 dp border in the text colour, and the others a 1 dp
                // border in the line colour. The radio-button role and the tint name as content
                // description expose the choice to accessibility services.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(tint(c, t))
                        .border(
                            width = if (on) 3.dp else 1.dp,
                            color = if (on) c.text else c.line,
                            shape = CircleShape,
                        )
                        .clickable(role = Role.RadioButton) { onPick(t) }
                        .semantics { contentDescription = s.tintName(t) },
                )
            }
        }
    }
}

/** The icon picker; the chosen one renders in the interest's tint. */
@Composable
fun IconPicker(selected: String, tint: Tint, onPick: (String) -> Unit) {
    val s = T.s
    val c = Pp.c
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(s.icon.uppercase(), style = Pp.type.eyebrow.copy(color = c.faint))
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Icons.interestIcons.forEach { key ->
                val on = selected == key
                // The selected tile switches to a violetDeep fill with a violet border. The icon
                // key string doubles as the content description.
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(if (on) c.violetDeep else c.card)
                        .border(1.dp, if (on) c.violet else c.line, RoundedCornerShape(10.dp))
                        .clickable(role = Role.RadioButton) { onPick(key) }
                        .semantics { contentDescription = key },
                    contentAlignment = Alignment.Center,
                ) {
                    // Only the chosen icon takes the interest's tint and the others stay muted, so
                    // a new TintPicker choice recolours it right away.
                    PpIcon(key, if (on) tint(c, tint) else c.muted, size = 22.dp)
                }
            }
        }
    }
}
