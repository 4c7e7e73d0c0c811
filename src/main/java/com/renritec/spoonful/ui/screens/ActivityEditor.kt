/*
 * Compose screen that creates a new activity or edits an existing one. It looks up the activity in
 * the store by the screen's id, or builds a blank one from the screen's interest and spoon count,
 * and copies its values into local remembered state. All edits change only that local state until
 * the save button writes a copy through store.saveActivity and goes back. Deleting takes two taps,
 * and on Android an app picker dialog fills in the launch target.
 */
package com.renritec.spoonful.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.renritec.spoonful.AppState
import com.renritec.spoonful.Screen
import com.renritec.spoonful.data.newId
import com.renritec.spoonful.i18n.T
import com.renritec.spoonful.model.Activity
import com.renritec.spoonful.model.Launch
import com.renritec.spoonful.model.LaunchKind
import com.renritec.spoonful.model.MAX_SPOONS
import com.renritec.spoonful.model.Size
import com.renritec.spoonful.platform.AppChoice
import com.renritec.spoonful.platform.PlatformKind
import com.renritec.spoonful.ui.Chip
import com.renritec.spoonful.ui.ChipGroup
import com.renritec.spoonful.ui.Divider
import com.renritec.spoonful.ui.Eyebrow
import com.renritec.spoonful.ui.Field
import com.renritec.spoonful.ui.Note
import com.renritec.spoonful.ui.PrimaryButton
import com.renritec.spoonful.ui.QuietButton
import com.renritec.spoonful.ui.SecondaryButton
import com.renritec.spoonful.ui.ToggleRow
import com.renritec.spoonful.ui.theme.Pp

@Composable
fun ActivityEditorScreen(state: AppState, screen: Screen.ActivityEditor) {
    val data = state.store.data
    // This is null both when no id was given and when the id matches no stored activity, and
    // either way the screen behaves as a new-activity form.
    val existing = screen.activityId?.let { id -> data.activities.firstOrNull { it.id == id } }
    // An empty id marks a new activity; save swaps it for newId("a").
    val start = existing ?: Activity(id = "", interestId = screen.interestId, title = "", spoons = screen.spoons)
    val interest = data.interests.firstOrNull { it.id == start.interestId }

    // remember has no keys here, so every field is seeded once from start and keeps the user's
    // edits across recompositions, ignoring later changes to the store.
    var title by remember { mutableStateOf(start.title) }
    var spoons by remember { mutableIntStateOf(start.spoons) }
    var size by remember { mutableStateOf(start.size) }
    // Numbers are held as text so the field can be empty; a null value starts as "".
    var minutes by remember { mutableStateOf(start.minutes?.toString() ?: "") }
    var setup by remember { mutableStateOf(start.setupMinutes?.toString() ?: "") }
    var tip by remember { mutableStateOf(start.tip) }
    var notes by remember { mutableStateOf(start.notes) }
    var interruptible by remember { mutableStateOf(start.interruptible) }
    var messy by remember { mutableStateOf(start.messy) }
    var noisy by remember { mutableStateOf(start.noisy) }
    var hidden by remember { mutableStateOf(start.neverShow) }

    // A null kind means the activity opens nothing.
    var launchKind by remember { mutableStateOf(start.launch?.kind) }
    var target by remember { mutableStateOf(start.launch?.target ?: "") }
    var launchLabel by remember { mutableStateOf(start.launch?.label ?: "") }
    // While this is true, the AppPicker dialog at the end of this function is shown.
    var pickingApp by remember { mutableStateOf(false) }
    // The first delete tap only arms this flag; the second tap actually deletes.
    var confirmDelete by remember { mutableStateOf(false) }

    val platform = state.platform
    val c = Pp.c
    val t = T.s

    // On save, a Launch is built only if a kind is chosen and the target is not blank, so picking
    // Link but leaving the field empty saves no launch. Minutes "0045" becomes 45, while "0" or ""
    // becomes null. Fields not edited here survive through copy. The button stays disabled while
    // the title is blank.
    ScreenScaffold(
        barTitle = interest?.name ?: t.activity,
        onBack = { state.back() },
        bottom = {
            PrimaryButton(
                text = if (existing == null) t.addActivity else t.saveChanges,
                onClick = {
                    val built = launchKind?.let { kind ->
                        if (target.isBlank()) null
                        else Launch(kind, target.trim(), launchLabel.trim())
                    }
                    state.store.saveActivity(
                        start.copy(
                            id = start.id.ifEmpty { newId("a") },
                            title = title.trim(),
                            spoons = spoons,
                            size = size,
                            minutes = minutes.toIntOrNull()?.takeIf { it > 0 },
                            setupMinutes = setup.toIntOrNull()?.takeIf { it > 0 },
                            notes = notes.trim(),
                            tip = tip.trim(),
                            launch = built,
                            interruptible = interruptible,
                            messy = messy,
                            noisy = noisy,
                            neverShow = hidden,
                        ),
                    )
                    state.back()
                },
                modifier = Modifier.fillMaxWidth(),
                icon = "check",
                enabled = title.isNotBlank(),
            )
        },
    ) {
        // The heading switches between new and edit using the same existing check as the save
        // button.
        Eyebrow(if (existing == null) t.newActivity else t.editActivity)

        Field(title, { title = it }, t.whatToDo, placeholder = t.whatToDoPlaceholder)

        // Spoons.
        ChipGroup(t.spoonsItTakes) {
            // The range is inclusive, so there are MAX_SPOONS + 1 chips; the zero chip gets the
            // bed icon instead of a spoon.
            for (n in 0..MAX_SPOONS) {
                Chip(
                    label = n.toString(),
                    selected = spoons == n,
                    onClick = { spoons = n },
                    icon = if (n == 0) "bed" else "spoon",
                )
            }
        }
        Text(t.offeredWhen, style = Pp.type.small)

        // Size.
        ChipGroup(t.size) {
            // There is one chip for each Size entry, and exactly one is selected at a time.
            for (s in Size.entries) {
                Chip(t.sizeName(s), size == s, { size = s })
            }
        }

        // Minutes — the activity itself and its setup/cleanup, kept separate.
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Input keeps only digits, capped at 4, so pasting "1h 30" gives "130" and the largest
            // value is 9999.
            Field(
                value = minutes, onValueChange = { minutes = it.filter(Char::isDigit).take(4) },
                label = t.minutesLabel, modifier = Modifier.weight(1f), numeric = true,
            )
            Field(
                value = setup, onValueChange = { setup = it.filter(Char::isDigit).take(4) },
                label = t.setupCleanup, modifier = Modifier.weight(1f), numeric = true,
            )
        }
        Text(t.bothOptional, style = Pp.type.small)

        Divider()
        Eyebrow(t.filters)
        ToggleRow(t.easyToStop, interruptible, { interruptible = it }, hint = t.easyToStopHint)
        ToggleRow(t.messy, messy, { messy = it }, hint = t.messyHint)
        ToggleRow(t.noisy, noisy, { noisy = it }, hint = t.noisyHint)

        Divider()
        Eyebrow(t.opensSomethingTitle)
        ChipGroup(null) {
            Chip(t.nothing, launchKind == null, { launchKind = null })
            Chip(t.aLink, launchKind == LaunchKind.Link, { launchKind = LaunchKind.Link }, icon = "link")
            // The app option is offered only when the platform reports it can launch apps.
            if (platform.canLaunchApps) {
                Chip(t.anApp, launchKind == LaunchKind.App, {
                    launchKind = LaunchKind.App
                }, icon = "resume")
            }
        }

        // The null branch draws nothing, so only the three chips show when no launch is chosen.
        when (launchKind) {
            LaunchKind.Link -> {
                Field(target, { target = it }, t.link, placeholder = "https://")
                if (platform.kind == PlatformKind.Ios) {
                    Text(t.iosLinkNote, style = Pp.type.small)
                }
            }
            LaunchKind.App -> {
                // Android shows an app picker; other platforms get a plain field.
                if (platform.kind == PlatformKind.Android) {
                    // Once a target is set, the button names the chosen app, using the label if
                    // there is one and otherwise the raw target.
                    SecondaryButton(
                        text = if (target.isBlank()) t.chooseApp else t.appChosen(launchLabel.ifBlank { target }),
                        onClick = { pickingApp = true },
                        modifier = Modifier.fillMaxWidth(),
                        icon = "resume",
                    )
                } else {
                    Field(target, { target = it }, t.programOrShortcut, placeholder = t.windowsAppHint)
                }
            }
            null -> {}
        }
        // Both launch kinds share one label field; only its placeholder depends on the kind.
        if (launchKind != null) {
            Field(launchLabel, { launchLabel = it }, t.buttonLabel,
                placeholder = if (launchKind == LaunchKind.Link) t.openLink else t.openApp)
            Note(t.savedOnDevice, icon = "link")
        }

        Divider()
        Field(tip, { tip = it }, t.tipField, singleLine = false, placeholder = t.tipPlaceholder)
        Field(notes, { notes = it }, t.notes, singleLine = false, minLines = 3)

        // The hidden toggle and delete controls exist only for an activity already in the store.
        if (existing != null) {
            Divider()
            ToggleRow(t.hidden, hidden, { hidden = it }, hint = t.hiddenHint)
            if (!confirmDelete) {
                SecondaryButton(t.deleteActivity, { confirmDelete = true },
                    Modifier.fillMaxWidth(), icon = "trash", color = c.pink)
            } else {
                // This deletes by the stored id and leaves at once, discarding any unsaved edits
                // on the form.
                SecondaryButton(t.yesDelete, {
                    state.store.deleteActivity(existing.id); state.back()
                }, Modifier.fillMaxWidth(), icon = "trash", color = c.pink)
            }
        }
    }

    // The picker sits outside the scaffold. Picking an app sets the target and fills the label
    // only if it is blank, so a label the user typed is kept.
    if (pickingApp) {
        AppPicker(
            apps = state.platform.installedApps(),
            onPick = { app ->
                target = app.target
                if (launchLabel.isBlank()) launchLabel = t.openNamed(app.label)
                pickingApp = false
            },
            onDismiss = { pickingApp = false },
        )
    }
}

/**
 * The search text lives inside this dialog, so it resets each time the dialog leaves composition
 * and opens again.
 */
@Composable
private fun AppPicker(
    apps: List<AppChoice>,
    onPick: (AppChoice) -> Unit,
    onDismiss: () -> Unit,
) {
    var query by remember { mutableStateOf("") }
    val t = T.s
    PpDialog(onDismiss) {
        Eyebrow(t.chooseApp)
        Field(query, { query = it }, t.search)
        // Matching is a case-insensitive substring test on the label, so an empty query matches
        // every app; at most the first 60 matches are listed.
        val shown = apps.filter { it.label.contains(query, ignoreCase = true) }.take(60)
        if (shown.isEmpty()) Text(t.noApps, style = Pp.type.small)
        Column {
            for (app in shown) {
                Text(
                    app.label,
                    style = Pp.type.body,
                    modifier = Modifier.fillMaxWidth()
                        .clickable(role = Role.Button) { onPick(app) }
                        .padding(vertical = 12.dp),
                )
            }
        }
        // Cancel closes the dialog through the same onDismiss path, leaving target and label
        // unchanged.
        QuietButton(t.cancel, onDismiss)
    }
}
