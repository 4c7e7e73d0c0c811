@file:JvmName("IconsKt")

package com.renritec.spoonful.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws one of the stroke icons by name, tinted, at the given [size].
 */
@Composable
fun PpIcon(
    name: String,
    tint: Color,
    modifier: Modifier = Modifier,
    size: Dp = 20.dp,
    description: String? = null,
) {
    // Icon applies tint over the black stroke, so the path colour never shows. When description is
    // null, the icon is treated as decorative by accessibility services.
    Icon(
        imageVector = Icons[name],
        contentDescription = description,
        modifier = modifier.size(size),
        tint = tint,
    )
}
