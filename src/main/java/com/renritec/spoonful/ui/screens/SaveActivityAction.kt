package com.renritec.spoonful.ui.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.renritec.spoonful.AppState
import com.renritec.spoonful.model.Activity
import com.renritec.spoonful.model.LaunchKind
import com.renritec.spoonful.model.Size

/**
 * Bundles the editor's form state holders so saving can be passed around as a plain no-argument
 * callback; the holders themselves are passed, so invoke reads their values at save time, not
 * construction time.
 */
private class SaveActivityAction(
    private val state: AppState,
    private val start: Activity,
    private val launchKind: MutableState<LaunchKind>,
    private val target: MutableState<String>,
    private val launchLabel: MutableState<String>,
    private val title: MutableState<String>,
    private val spoons: MutableIntState,
    private val size: MutableState<Size>,
    private val minutes: MutableState<String>,
    private val setup: MutableState<String>,
    private val tip: MutableState<String>,
    private val notes: MutableState<String>,
    private val interruptible: MutableState<Boolean>,
    private val messy: MutableState<Boolean>,
    private val noisy: MutableState<Boolean>,
    private val hidden: MutableState<Boolean>,
) : () -> Unit {

    /**
     * Forwards every field in constructor order; keep both lists aligned when adding a field.
     */
    override fun invoke() {
        saveActivityEditor(
            state, start, launchKind, target, launchLabel, title, spoons, size,
            minutes, setup, tip, notes, interruptible, messy, noisy, hidden,
        )
    }
}
