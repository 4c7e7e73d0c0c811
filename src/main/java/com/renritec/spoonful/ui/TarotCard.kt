/*
 * Draws a tarot-style activity card that can flip face up or face down, slide in on a staggered
 * delay, fan out by position and lift when selected, together with its drawn back and an empty
 * placeholder slot. TarotCard owns all the animation state and chooses between CardFace and
 * CardBack by the current flip angle. CardFace lays out the interest banner, title, spoon cost and
 * size label. All three composables share CardShape and CARD_RATIO, so a slot and a card occupy
 * the same footprint. With reduced motion on, each animation runs for zero milliseconds or starts
 * already finished.
 */
package com.renritec.spoonful.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.renritec.spoonful.i18n.T
import com.renritec.spoonful.model.Activity
import com.renritec.spoonful.model.Interest
import com.renritec.spoonful.model.Tint
import com.renritec.spoonful.ui.theme.Pp
import com.renritec.spoonful.ui.theme.tint
import java.util.Locale
import kotlin.math.abs

/**
 * Shared by the card face, the back and the empty slot so their corners and borders line up.
 */
val CardShape = RoundedCornerShape(16.dp)
/**
 * Width divided by height for aspectRatio, so a card 100 dp wide is about 161 dp tall.
 */
const val CARD_RATIO = 0.62f

/**
 * A tarot card. Tap calls [onTap]; long-press calls [onLongPress] only while the
 * card is face up. Each card deals in staggered by its position.
 */
@Composable
fun TarotCard(
    activity: Activity,
    interest: Interest?,
    faceUp: Boolean,
    selected: Boolean,
    dealIndex: Int,                // 0-based position in the deal; drives the stagger
    onTap: () -> Unit,
    onLongPress: () -> Unit,
    modifier: Modifier = Modifier,
    showSize: Boolean = true,
) {
    // When true, every animation below either starts at its end value or uses a zero-length tween,
    // so state changes snap into place.
    val reduced = Pp.reducedMotion

    // Flip animation: 0 = face up, 180 = face down.
    val flip by animateFloatAsState(
        targetValue = if (faceUp) 0f else 180f,
        animationSpec = if (reduced) tween(0) else tween(520, easing = FastOutSlowInEasing),
        label = "flip",
    )

    // Deal-in: each card glides in from below + fades, staggered by position.
    val deal = remember(activity.id) { Animatable(if (reduced) 1f else 0f) }
    // Keyed on the activity id together with the remembered Animatable, so a new activity restarts
    // the deal from 0. The delay is dealIndex * 90 ms, so the card at index 3 begins 270 ms after
    // the card at index 0.
    LaunchedEffect(activity.id) {
        if (!reduced) deal.animateTo(1f, tween(360, delayMillis = dealIndex * 90, easing = FastOutSlowInEasing))
    }

    // The value is in dp-like units and is multiplied by density in the graphics layer, so a
    // selected card rises about 8 dp.
    val lift by animateFloatAsState(
        targetValue = if (selected && !reduced) -8f else 0f,
        animationSpec = tween(if (reduced) 0 else 200),
        label = "lift",
    )
    // A gentle fan — each card turned a few degrees by its deal position —
    // squaring up when selected.
    val fan = (dealIndex - 1) * 3f
    // The fan angle is (dealIndex - 1) * 3 degrees: index 0 gives -3, index 1 gives 0 and index 2
    // gives +3. Selecting a card animates it back to 0.
    val tilt by animateFloatAsState(
        targetValue = if (selected) 0f else fan,
        animationSpec = tween(if (reduced) 0 else 200),
        label = "tilt",
    )
    // One source is passed to both the focus ring and the clickable, so the ring responds to the
    // same focus and press events as the tap handling.
    val interaction = remember { MutableInteractionSource() }

    // Face-down cards announce only a generic label, so screen readers do not reveal a hidden
    // card. A face-up card with no interest reads as ": title".
    val desc = if (faceUp) "${interest?.name.orEmpty()}: ${activity.title}" else T.s.faceDown

    Box(
        modifier = modifier
            .aspectRatio(CARD_RATIO)
            .focusRing(interaction, CardShape)
            .graphicsLayer {
                rotationY = flip
                rotationZ = tilt
                // A larger camera distance flattens the perspective of the Y-axis flip so the card
                // does not appear to balloon toward the viewer mid-turn.
                cameraDistance = 14f * density
                alpha = deal.value
                // The first term moves an undealt card 40 dp down and shrinks to 0 as the deal
                // finishes. The second term adds the lift plus 2 dp per degree of tilt. For
                // example, an unselected card at index 0 (tilt -3) sits 6 dp lower, while a
                // selected card has tilt 0 and lift -8, so it sits 8 dp higher.
                translationY = ((1f - deal.value) * 40f * density) + ((lift + abs(tilt) * 2f) * density)
            }
            .combinedClickable(
                interactionSource = interaction,
                indication = null,
                role = Role.Button,
                onClick = onTap,
                onLongClick = { if (faceUp) onLongPress() },
            )
            .semantics { contentDescription = desc },
    ) {
        // The content swaps at 90 degrees, the point where the card is edge-on, so the face is
        // never drawn while it is turned away from the viewer.
        if (flip > 90f) {
            // Face down: show the back.
            CardBack(modifier = Modifier.fillMaxSize())
        } else {
            CardFace(
                activity = activity,
                interest = interest,
                selected = selected,
                showSize = showSize,
                modifier = Modifier.fillMaxSize().graphicsLayer { rotationY = 0f },
            )
        }
    }
}

@Composable
private fun CardFace(
    activity: Activity,
    interest: Interest?,
    selected: Boolean,
    showSize: Boolean,
    modifier: Modifier,
) {
    val c = Pp.c
    // Falls back to the violet tint when the card has no interest.
    val tintColor = tint(c, interest?.tint ?: Tint.Violet)
    Column(
        modifier = modifier
            .clip(CardShape)
            .background(c.card)
            .border(if (selected) 2.dp else 1.dp, if (selected) c.violet else c.lineStrong, CardShape),
    ) {
        // Interest-tinted banner: the card's identity at a glance.
        Box(Modifier.fillMaxWidth().height(5.dp).background(tintColor))

        // Takes all the height left under the 5 dp banner, which lets the title's weight push the
        // cost row to the bottom.
        Column(
            modifier = Modifier.weight(1f).padding(horizontal = 10.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Eyebrow: interest icon + name
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(5.dp)) {
                // Uses the "star" icon when there is no interest, and the name beside it becomes
                // empty.
                PpIcon(interest?.icon ?: "star", tint = tintColor, size = 16.dp)
                Text(
                    text = (interest?.name ?: "").uppercase(),
                    style = Pp.type.eyebrow.copy(
                        color = tintColor,
                        fontSize = Pp.type.eyebrow.fontSize * 0.8f,
                        letterSpacing = Pp.type.eyebrow.letterSpacing * 0.6f,
                    ),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // Passing the language code as the locale lets automatic hyphenation break long words
            // by that language's rules. The weight makes the title absorb spare height, and text
            // beyond six lines is cut with an ellipsis.
            Text(
                text = activity.title,
                style = Pp.type.bodyStrong.copy(
                    fontSize = Pp.type.bodyStrong.fontSize * 0.88f,
                    lineHeight = Pp.type.bodyStrong.lineHeight * 0.9f,
                    localeList = LocaleList(T.s.code),
                    hyphens = Hyphens.Auto,
                    lineBreak = LineBreak.Paragraph,
                ),
                maxLines = 6,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f),
            )

            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                SpoonCost(spoons = activity.spoons, tint = tintColor, size = 12.dp)
                // Pushes the size label to the right edge, while the spoon cost stays at the left.
                Spacer(Modifier.weight(1f))
                if (showSize) {
                    Text(T.s.sizeName(activity.size).uppercase(), style = Pp.type.mono.copy(fontSize = Pp.type.mono.fontSize * 0.85f))
                }
            }
        }
    }
}

/**
 * Draws a fixed pattern: a radial gradient background, an inner border, a glowing ring pair,
 * scattered dots and a spoon. It has no click handling of its own, because the tapping is done by
 * TarotCard.
 */
@Composable
fun CardBack(modifier: Modifier = Modifier) {
    val c = Pp.c
    // 700 is a px radius of the gradient, not dp.
    // Drawn entirely in code (glow, rings, dots and a spoon) so the back stays
    // crisp at any card size.
    Box(
        modifier = modifier
            .clip(CardShape)
            .background(
                Brush.radialGradient(
                    colors = listOf(c.violetDeep, c.card),
                    radius = 700f,
                )
            )
            .border(1.5.dp, c.violetStrong, CardShape)
            .padding(6.dp),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .border(1.dp, c.lineStrong, RoundedCornerShape(11.dp)),
        )
        Canvas(modifier = Modifier.fillMaxSize()) {
            val cx = size.width / 2f
            val cy = size.height / 2f
            // Base radius is 28% of the shorter side; a 100 x 161 px area gives r = 28 px, a halo
            // of about 37.8 px and an inner ring of about 20.2 px.
            val r = size.minDimension * 0.28f
            drawCircle(color = c.violet.copy(alpha = 0.18f), radius = r * 1.35f, center = Offset(cx, cy))
            drawCircle(color = c.violet, radius = r, center = Offset(cx, cy), style = Stroke(width = 1.5f * density))
            drawCircle(color = c.faint, radius = r * 0.72f, center = Offset(cx, cy), style = Stroke(width = 1.0f * density))
            // Each pair gives a dot's position as fractions of the width and height, so the dots
            // scale with the card.
            listOf(0.18f to 0.14f, 0.8f to 0.2f, 0.12f to 0.62f, 0.86f to 0.7f, 0.3f to 0.88f, 0.72f to 0.9f, 0.5f to 0.1f).forEach { (fx, fy) ->
                drawCircle(color = c.faint, radius = 1.4f * density, center = Offset(size.width * fx, size.height * fy))
            }
            // The bowl's top sits at cy - 0.62r and it is 0.56r tall, so it ends at cy - 0.06r,
            // exactly where the handle line starts.
            val dh = r * 0.56f
            val dw = r * 0.42f
            drawOval(
                color = c.violet,
                topLeft = Offset(cx - dw / 2f, cy - r * 0.62f),
                size = Size(dw, dh),
                style = Stroke(width = 2.0f * density),
            )
            drawLine(
                color = c.violet,
                start = Offset(cx, cy - r * 0.06f),
                end = Offset(cx, cy + r * 0.62f),
                strokeWidth = 2.0f * density,
                cap = StrokeCap.Round,
            )
        }
    }
}

/** An empty deck slot the card can be placed into. */
@Composable
fun EmptySlot(modifier: Modifier = Modifier) {
    // Uses the same ratio and shape as TarotCard, so a card placed here fills the outline exactly.
    Box(
        modifier = modifier
            .aspectRatio(CARD_RATIO)
            .clip(CardShape)
            .border(1.dp, Pp.c.line, CardShape),
    )
}
