/*
 * Shared Compose layout pieces for screens: a scaffold with an optional top bar, a body column and
 * an optional pinned footer; the brand mark shown in that bar; and a modal dialog built on a card.
 * ScreenScaffold uses one test on its parameters (back handler, title or brand set) both to decide
 * whether the bar is drawn and to choose the body's top padding. Brand checks the theme's dark
 * flag on each composition. PpDialog passes dismissal back to its caller and scrolls its content
 * inside the card.
 */
package com.renritec.spoonful.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.renritec.spoonful.i18n.T
import com.renritec.spoonful.res.Res
import com.renritec.spoonful.res.logo
import com.renritec.spoonful.ui.IconButton
import com.renritec.spoonful.ui.PpCard
import com.renritec.spoonful.ui.gutter
import com.renritec.spoonful.ui.theme.Pp
import org.jetbrains.compose.resources.painterResource

@Composable
fun ScreenScaffold(
    onBack: (() -> Unit)? = null,
    barTitle: String? = null,
    barActions: @Composable () -> Unit = {},
    /** Show the brand mark (logo + wordmark) at the head of the bar.
     *  No-op when the bar is otherwise hidden. */
    showBrand: Boolean = false,
    /** Whether the body column scrolls vertically. */
    scroll: Boolean = true,
    /** Non-scrolling footer (e.g. the primary CTA) pinned below a scrolling body. */
    bottom: (@Composable ColumnScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        // The bar is drawn only when at least one of these three is set, so barActions passed on
        // its own is never composed.
        if (onBack != null || barTitle != null || showBrand) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(horizontal = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With no back button, the spacer's start padding of gutter minus 4.dp adds to the
                // Row's own 4.dp horizontal padding, so the brand or title starts exactly at
                // gutter and lines up with the body's start padding.
                if (onBack != null) IconButton(
                    glyph = "back",
                    description = T.s.back,
                    onClick = onBack,
                ) else Box(Modifier.padding(start = gutter - 4.dp))
                if (showBrand) Brand()
                // The title is uppercased and kept to one line, so a long title is cut off rather
                // than growing the fixed 60.dp bar.
                if (barTitle != null) Text(
                    barTitle.uppercase(),
                    modifier = Modifier.padding(start = 4.dp),
                    maxLines = 1,
                    style = Pp.type.eyebrow.copy(color = Pp.c.muted),
                )
                // This weighted spacer takes up all leftover width, which pushes barActions to the
                // far end of the bar.
                Box(Modifier.weight(1f))
                barActions()
            }
        }
        // Content fills the remaining height; the bottom column is outside
        // the body as a sibling, so it is never scrolled away.
        Column(
            Modifier
                .weight(1f)
                .fillMaxWidth()
                .then(if (scroll) Modifier.verticalScroll(rememberScrollState()) else Modifier)
                .padding(
                    start = gutter,
                    top = if (onBack == null && barTitle == null && !showBrand) 20.dp else 4.dp,
                    end = gutter, bottom = 28.dp,
                ),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) { content() }
        // The body above has weight 1f, so this footer keeps its natural height at the bottom and
        // the body shrinks to make room for it.
        if (bottom != null) Column(
            Modifier.fillMaxWidth().padding(horizontal = gutter, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) { bottom() }
    }
}

/** Brand mark - the logo plus the "Spoonful" wordmark, separated by a
 *  hairline rule. The logo and rule are only shown in dark mode. */
@Composable
fun Brand() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        if (Pp.c.dark) {
            Image(
                painter = painterResource(Res.drawable.logo),
                contentDescription = "The Prompted Pixel",
                modifier = Modifier.height(22.dp),
            )
            // A 1.dp-wide vertical rule, 18.dp tall, a little shorter than the 22.dp logo, divides
            // the logo from the wordmark.
            Box(
                Modifier
                    .height(18.dp)
                    .width(1.dp)
                    .background(Pp.c.lineStrong),
            )
        }
        Text("Spoonful", style = Pp.type.heading.copy(color = Pp.c.text))
    }
}

/** Modal dialog using a [PpCard] as the panel, with a scrolling body. */
@Composable
fun PpDialog(
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        // widthIn(max = 480.dp) comes before fillMaxWidth, so the card fills the space the dialog
        // offers but never grows wider than 480.dp.
        PpCard(
            modifier = Modifier
                .widthIn(max = 480.dp)
                .fillMaxWidth(),
            padding = PaddingValues(22.dp),
        ) {
            // The scroll sits inside the card, so long content scrolls while the card's 22.dp
            // padding stays fixed around it.
            Column(
                Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) { content() }
        }
    }
}
