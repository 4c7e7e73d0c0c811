/*
 * Picks the first-run screen from the store's flags on each composition, so the flow moves on by
 * itself whenever a step writes to the store. Order matters: language first, then the intro, then
 * a required first interest, then the ready step, which can reopen the builder through the local
 * adding flag.
 */
package com.renritec.spoonful.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renritec.spoonful.AppState
import com.renritec.spoonful.i18n.T
import com.renritec.spoonful.i18n.languageName
import com.renritec.spoonful.model.Language
import com.renritec.spoonful.ui.PrimaryButton
import com.renritec.spoonful.ui.SecondaryButton
import com.renritec.spoonful.ui.theme.Pp

/**
 * First run, step by step from the flags the store sets: language, the intro, the first
 * interest, then a ready step that can add more interests before starting.
 */
@Composable
fun OnboardingFlow(state: AppState) {
    val data = state.store.data
    // True while the ready step's "add another" builder is open; its back returns to the ready step.
    var adding by remember { mutableStateOf(false) }
    when {
        // LanguageStep writes the choice through store.chooseLanguage; this branch is left once
        // languageChosen is true.
        !data.languageChosen -> LanguageStep(state)
        !data.introSeen -> IntroScreen(state, true)
        // onDone does nothing here: once the first interest is saved, interests is no longer empty
        // and the when falls through to the next branch.
        data.interests.isEmpty() -> InterestBuilderScreen(state, first = true, onDone = {})
        // Only reached once at least one interest exists; done and cancel both return to the ready
        // step.
        adding -> InterestBuilderScreen(state, first = false, onDone = { adding = false }, onCancel = { adding = false })
        else -> ReadyStep(state, onAddAnother = { adding = true })
    }
}

@Composable
private fun LanguageStep(state: AppState) {
    val s = T.s
    ScreenScaffold(showBrand = true) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(s.chooseLanguage, style = Pp.type.hero)
            Text(s.chooseLanguageLede, style = Pp.type.body.copy(color = Pp.c.muted))
        }
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // One button per Language entry, with System labelled as following the phone.
            for (l in Language.entries) {
                SecondaryButton(
                    if (l == Language.System) s.followPhone else languageName(l),
                    { state.store.chooseLanguage(l) },
                    Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

@Composable
private fun ReadyStep(state: AppState, onAddAnother: () -> Unit) {
    // Start calls store.finishOnboarding; add another only sets the parent's adding flag.
    val s = T.s
    ScreenScaffold(
        showBrand = true,
        bottom = {
            PrimaryButton(s.startNow, { state.store.finishOnboarding() }, Modifier.fillMaxWidth(), icon = "cards")
            SecondaryButton(s.addAnother, onAddAnother, Modifier.fillMaxWidth(), icon = "plus")
        },
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(s.readyTitle, style = Pp.type.hero)
            // The lede is given the current number of interests.
            Text(s.readyLede(state.store.data.interests.size), style = Pp.type.body.copy(color = Pp.c.muted))
        }
    }
}
