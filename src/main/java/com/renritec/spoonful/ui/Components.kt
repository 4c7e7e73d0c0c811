/*
 * Shared Compose pieces the screens build from: a card, three button styles over one private body,
 * chips, labels, a text field, a switch row, a spoon picker and spoon marks, all coloured from
 * Pp.c and styled from Pp.type. Each focusable control remembers its own MutableInteractionSource
 * and hands that same instance to its click or selection modifier and to focusRing, so the ring
 * follows that control's keyboard focus. Clicks pass a null indication, so the focus ring and the
 * colours the caller picks are the only visual feedback. Modifier chains put focusRing first, so
 * its ring is drawn over the clip, background and outline that follow.
 */
package com.renritec.spoonful.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.renritec.spoonful.i18n.T
import com.renritec.spoonful.model.MAX_SPOONS
import com.renritec.spoonful.ui.theme.Pp

/** Side padding of every screen body. */
val gutter: Dp = 20.dp

/** Fully rounded ends, as behind the active tab's icon. */
val pillShape: Shape = RoundedCornerShape(50)

/**
 * Corner shape of buttons, fields and spoon picker cells, and the default shape of focusRing, so a
 * ring drawn without its own shape matches those outlines.
 */
private val ControlShape = RoundedCornerShape(14.dp)

/** Draws a ring in the glow colour while [interaction] reports keyboard focus. */
fun Modifier.focusRing(interaction: MutableInteractionSource, shape: Shape = ControlShape): Modifier = composed {
    // composed gives each element its own focus collection; the source only reports focus once it
    // is also passed to a focusable modifier such as clickable, selectable or a text field.
    val focused by interaction.collectIsFocusedAsState()
    // While unfocused the empty Modifier adds nothing; when focused, the 2dp border is drawn after
    // the content, so it sits over the control's own fill and outline.
    if (focused) Modifier.border(2.dp, Pp.c.glow, shape) else Modifier
}

/** The raised card; clickable when [onClick] is given. */
@Composable
fun PpCard(
    modifier: Modifier = Modifier,
    border: Color? = null,
    padding: PaddingValues = PaddingValues(18.dp),
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val c = Pp.c
    // One shape serves the ring, the clip and the outline, so all three corners line up.
    val shape = RoundedCornerShape(16.dp)
    // Without onClick no clickable is added, so the card never takes focus and its ring never
    // shows; the source only matters for clickable cards.
    val interaction = remember { MutableInteractionSource() }
    // A null border falls back to c.line; padding comes last, so it insets the content while the
    // background and outline cover the card's full bounds.
    Column(
        modifier
            .fillMaxWidth()
            .focusRing(interaction, shape)
            .clip(shape)
            .background(c.card)
            .border(1.dp, border ?: c.line, shape)
            .then(if (onClick != null) Modifier.clickable(interaction, null, role = Role.Button, onClick = onClick) else Modifier)
            .padding(padding),
    ) { content() }
}

/** Shared body of the three buttons: [fill] behind, [ink] for icon and label, an optional [outline]. */
@Composable
private fun PpButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    icon: String?,
    enabled: Boolean,
    fill: Color,
    ink: Color,
    outline: Color?,
) {
    // One source per button, shared by focusRing and clickable below.
    val interaction = remember { MutableInteractionSource() }
    // enabled only reaches clickable: a disabled button ignores taps and cannot take focus, while
    // its grey look comes from the colours each caller passes in; heightIn keeps at least 46dp
    // even for a short label.
    Row(
        modifier
            .heightIn(min = 46.dp)
            .focusRing(interaction)
            .clip(ControlShape)
            .background(fill)
            .then(if (outline != null) Modifier.border(1.dp, outline, ControlShape) else Modifier)
            .clickable(interaction, null, enabled = enabled, role = Role.Button, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icon and label share the ink colour, 8dp apart and centred across the width, so
        // full-width buttons keep them in the middle.
        if (icon != null) PpIcon(icon, ink, size = 18.dp)
        Text(text, style = Pp.type.button.copy(color = ink))
    }
}

/** Filled accent button; greyed out when disabled. */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: String? = null,
    enabled: Boolean = true,
) {
    // Disabled swaps the accent fill and ink for c.line and c.faint; there is no outline in either
    // state.
    val c = Pp.c
    PpButton(
        text, onClick, modifier, icon, enabled,
        fill = if (enabled) c.violet else c.line,
        ink = if (enabled) c.violetInk else c.faint,
        outline = null,
    )
}

/** Outlined button, in [color] or the text colour. */
@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: String? = null,
    color: Color? = null,
    enabled: Boolean = true,
) {
    // When enabled, color replaces both the ink and the outline (otherwise c.text and
    // c.lineStrong); when disabled, color is ignored and both fall back to greys over the same
    // bgRaise fill.
    val c = Pp.c
    PpButton(
        text, onClick, modifier, icon, enabled,
        fill = c.bgRaise,
        ink = if (enabled) color ?: c.text else c.faint,
        outline = if (enabled) color ?: c.lineStrong else c.line,
    )
}

/** Text-only button. */
@Composable
fun QuietButton(text: String, onClick: () -> Unit, icon: String? = null, color: Color? = null) {
    // Always enabled with a transparent fill, so only icon and label show; it takes no modifier,
    // so it is sized by its content, padding and the 46dp minimum height.
    PpButton(text, onClick, Modifier, icon, true, fill = Color.Transparent, ink = color ?: Pp.c.violet, outline = null)
}

/** A round icon-only button; [description] is what assistive tech reads. */
@Composable
fun IconButton(glyph: String, description: String, onClick: () -> Unit) {
    val interaction = remember { MutableInteractionSource() }
    // A 44dp circle; ring and clip both use CircleShape, so focus shows as a round outline.
    Box(
        Modifier
            .size(44.dp)
            .focusRing(interaction, CircleShape)
            .clip(CircleShape)
            .clickable(interaction, null, role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The description goes to PpIcon rather than onto the Box, so the icon carries the
        // accessible name.
        PpIcon(glyph, Pp.c.text, size = 22.dp, description = description)
    }
}

/** A choice chip: filled and outlined in the accent when [selected]. */
@Composable
fun Chip(label: String, selected: Boolean, onClick: () -> Unit, icon: String? = null) {
    // selectable exposes the selected state to accessibility; selected switches the fill to
    // violetDeep, outline and icon to violet, and the label from muted to text.
    val c = Pp.c
    val interaction = remember { MutableInteractionSource() }
    Row(
        Modifier
            .focusRing(interaction, pillShape)
            .clip(pillShape)
            .background(if (selected) c.violetDeep else c.card)
            .border(1.dp, if (selected) c.violet else c.line, pillShape)
            .selectable(selected, interaction, null, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) PpIcon(icon, if (selected) c.violet else c.muted, size = 16.dp)
        Text(label, style = Pp.type.button.copy(color = if (selected) c.text else c.muted))
    }
}

/** Chips that wrap, under an optional label. */
@Composable
fun ChipGroup(label: String?, content: @Composable () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The label is uppercased before display, in the faint eyebrow style; a null label leaves
        // only the chips.
        if (label != null) Text(label.uppercase(), style = Pp.type.eyebrow.copy(color = Pp.c.faint))
        // FlowRow wraps chips onto new rows, 8dp apart in both directions.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) { content() }
    }
}

/** A small uppercase label. */
@Composable
fun Eyebrow(text: String, color: Color = Pp.c.violet) {
    // Uppercased here, so callers pass ordinary text; the default colour is the accent.
    Text(text.uppercase(), style = Pp.type.eyebrow.copy(color = color))
}

/** A hint with its icon, on a wash of [tone]. */
@Composable
fun Note(text: String, icon: String, tone: Color = Pp.c.violet) {
    // The wash is tone at 12% alpha while the text stays in c.text, so only the icon keeps the
    // full tone.
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(tone.copy(alpha = 0.12f))
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        PpIcon(icon, tone, size = 18.dp)
        Text(text, style = Pp.type.small.copy(color = Pp.c.text))
    }
}

/** A small outlined label. */
@Composable
fun Tag(text: String, color: Color) {
    // Eyebrow style at 85% of its font size, with a 1dp outline rounded at 6dp in the same colour
    // as the text.
    Text(
        text,
        modifier = Modifier
            .border(1.dp, color, RoundedCornerShape(6.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        style = Pp.type.eyebrow.copy(color = color, fontSize = Pp.type.eyebrow.fontSize * 0.85f),
    )
}

@Composable
fun Divider() {
    // A full-width 1dp line in c.line.
    Box(Modifier.fillMaxWidth().height(1.dp).background(Pp.c.line))
}

/** A labelled text field; the label is also the field's accessible name. */
@Composable
fun Field(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    singleLine: Boolean = true,
    minLines: Int = 1,
    numeric: Boolean = false,
) {
    val c = Pp.c
    val interaction = remember { MutableInteractionSource() }
    // Reads the same source that BasicTextField gets, so the decoration's border goes from 1dp
    // lineStrong to 2dp violet while the field has focus.
    val focused by interaction.collectIsFocusedAsState()
    Column(modifier, verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // The visible label is a separate Text; the same string is set as the field's
        // contentDescription below so assistive tech still names the field.
        Text(label, style = Pp.type.small)
        // numeric only picks the number keyboard; onValueChange still receives whatever text is
        // entered, so callers check it themselves.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().semantics { contentDescription = label },
            textStyle = Pp.type.body,
            singleLine = singleLine,
            minLines = minLines,
            keyboardOptions = if (numeric) KeyboardOptions(keyboardType = KeyboardType.Number) else KeyboardOptions.Default,
            interactionSource = interaction,
            cursorBrush = SolidColor(c.violet),
            decorationBox = { inner ->
                Box(
                    Modifier
                        .fillMaxWidth()
                        .clip(ControlShape)
                        .background(c.bgRaise)
                        .border(if (focused) 2.dp else 1.dp, if (focused) c.violet else c.lineStrong, ControlShape)
                        .padding(horizontal = 14.dp, vertical = 12.dp),
                ) {
                    // The placeholder shows only while value is empty and is drawn before inner(),
                    // so the cursor and typed text sit on top of it in the same Box.
                    if (value.isEmpty() && placeholder != null) Text(placeholder, style = Pp.type.body.copy(color = c.faint))
                    inner()
                }
            },
        )
    }
}

/** Label with its hint under it, and a switch. */
@Composable
fun ToggleRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit, hint: String? = null) {
    val c = Pp.c
    // The whole row is the toggle, with Role.Switch; the Switch below gets a null onCheckedChange,
    // so it only shows the state and a tap anywhere on the row calls onChange with the flipped
    // value.
    Row(
        Modifier
            .fillMaxWidth()
            .toggleable(checked, role = Role.Switch, onValueChange = onChange)
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the texts all leftover width, pushing the switch to the end.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(label, style = Pp.type.bodyStrong)
            if (hint != null) Text(hint, style = Pp.type.small)
        }
        Switch(
            checked = checked,
            onCheckedChange = null,
            colors = SwitchDefaults.colors(
                checkedThumbColor = c.violetInk,
                checkedTrackColor = c.violet,
                checkedBorderColor = c.violet,
                uncheckedThumbColor = c.muted,
                uncheckedTrackColor = c.bgRaise,
                uncheckedBorderColor = c.lineStrong,
            ),
        )
    }
}

/** One choice per spoon count, 0 to [MAX_SPOONS]; a null [value] means none is chosen yet. */
@Composable
fun SpoonPicker(value: Int?, onChange: (Int) -> Unit) {
    val c = Pp.c
    val s = T.s
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Draws MAX_SPOONS + 1 cells of equal width, one per count from 0; a null value equals no
        // n, so no cell is highlighted.
        for (n in 0..MAX_SPOONS) {
            val on = value == n
            // Each cell is selectable and named by s.spoons(n); tapping calls onChange(n) even for
            // the cell already chosen.
            Column(
                Modifier
                    .weight(1f)
                    .clip(ControlShape)
                    .background(if (on) c.violet else c.card)
                    .border(1.dp, if (on) c.violet else c.line, ControlShape)
                    .selectable(on, onClick = { onChange(n) })
                    .semantics { contentDescription = s.spoons(n) }
                    .padding(vertical = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Zero shows a bed instead of a spoon; the number uses bigNumber at 60% of its
                // size, in violetInk on the chosen cell.
                PpIcon(if (n == 0) "bed" else "spoon", if (on) c.violetInk else c.muted, size = 18.dp)
                Text("$n", style = Pp.type.bigNumber.copy(color = if (on) c.violetInk else c.text, fontSize = Pp.type.bigNumber.fontSize * 0.6f))
            }
        }
    }
}

/** That many small spoon marks. */
@Composable
fun SpoonCost(spoons: Int, tint: Color, size: Dp) {
    Row(horizontalArrangement = Arrangement.spacedBy(1.dp)) {
        // repeat draws one icon per spoon; zero or a negative count draws nothing and leaves an
        // empty Row.
        repeat(spoons) { PpIcon("spoon", tint, size = size) }
    }
}
