/*
 * Pages through the intro cards one at a time with a remembered page index and back and next
 * buttons. In onboarding it has no top back action and offers skip; both skip and finishing the
 * last card call store.finishIntro. Opened otherwise, the last card and the top back both call
 * state.back().
 */
package com.renritec.spoonful.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renritec.spoonful.AppState
import com.renritec.spoonful.i18n.T
import com.renritec.spoonful.model.Launch
import com.renritec.spoonful.model.LaunchKind
import com.renritec.spoonful.ui.Eyebrow
import com.renritec.spoonful.ui.PpCard
import com.renritec.spoonful.ui.PrimaryButton
import com.renritec.spoonful.ui.QuietButton
import com.renritec.spoonful.ui.SecondaryButton
import com.renritec.spoonful.ui.theme.Pp

/**
 * The intro cards, one at a time. In [onboarding], skip and the last card end the intro;
 * outside it, back and the last card return to where it was opened from.
 */
@Composable
fun IntroScreen(state: AppState, onboarding: Boolean) {
    val s = T.s
    val cards = s.introCards
    var page by remember { mutableIntStateOf(0) }
    // Assumes introCards is non-empty; page stays in range because back is disabled on page 0 and
    // next only increments before the last card.
    val card = cards[page]
    val last = page == cards.lastIndex
    val leave = { if (onboarding) state.store.finishIntro() else state.back() }

    ScreenScaffold(
        onBack = if (onboarding) null else ({ state.back() }),
        showBrand = onboarding,
        barActions = { if (onboarding) QuietButton(s.skip, { state.store.finishIntro() }) },
        bottom = {
            Text(s.cardOf(page + 1, cards.size), style = Pp.type.small)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                SecondaryButton(s.back, { page-- }, Modifier.weight(1f), icon = "back", enabled = page > 0)
                // Label is next before the last card, then set up interests in onboarding or close
                // elsewhere; with three cards, page 2 is the last.
                PrimaryButton(
                    if (!last) s.next else if (onboarding) s.setUpInterests else s.close,
                    { if (last) leave() else page++ },
                    Modifier.weight(1f),
                    icon = if (last) "check" else "chevron",
                )
            }
        },
    ) {
        PpCard(border = Pp.c.lineStrong) {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Eyebrow(card.eyebrow)
                Text(card.title, style = Pp.type.title)
                Text(card.body, style = Pp.type.body)
                // Steps are numbered from 1 in the accent colour.
                card.steps.forEachIndexed { i, step ->
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        Text("${i + 1}", style = Pp.type.bodyStrong.copy(color = Pp.c.violet))
                        Text(step, style = Pp.type.body)
                    }
                }
                // Only cards with a link get the read-more button, which opens it through the
                // platform as a Link launch.
                card.link?.let { link ->
                    QuietButton(s.readMore, { state.platform.open(Launch(LaunchKind.Link, link)) }, icon = "external")
                }
            }
        }
    }
}
