/*
 * Turns named SVG path strings into stroked Compose vector icons and draws them through a small
 * composable wrapper. A caller passes a name to PpIcon, which reads Icons[name]. On the first
 * request for that name, the lookup parses the matching path string into an ImageVector; later
 * requests for the same name reuse the cached result. The shared state is a single cache map
 * inside the Icons object, and it is filled lazily during composition. interestIcons is a fixed
 * list of names and relies on each of them having an entry in PATHS.
 */
package com.renritec.spoonful.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Minimal hand-built vector icons built from SVG path data.
 * Drawn with width-2 round-capped strokes on a 24x24 viewport at 24dp. Each "d" string is
 * split on " M" into sub-paths, each added as its own stroked path; unknown names fall back to "star".
 */
object Icons {
    /**
     * Keyed by the name the caller asked for, not the name that was drawn, so each unknown name
     * gets its own cache entry holding a copy of the star vector.
     */
    private val cache = mutableMapOf<String, ImageVector>()

    /**
     * All 24 names here have entries in PATHS, so none of them falls back to the star.
     */
    val interestIcons = listOf(
        "star", "pencil", "code", "sparkles", "users", "laugh", "music", "gamepad",
        "bike", "sun", "play", "flame", "headphones", "book", "pen", "pot", "leaf",
        "scissors", "camera", "puzzle", "heart", "moon", "coffee", "mic",
    )

    /**
     * Builds the vector only on the first request for a name; every later call with the same name
     * returns the same ImageVector instance from the cache.
     */
    operator fun get(name: String): ImageVector = cache.getOrPut(name) {
        // getValue throws if its key is missing, so this fallback depends on "star" staying in
        // PATHS.
        val d = PATHS[name] ?: PATHS.getValue("star")
        // The vector is 24dp square with a 24-unit viewport, so one path unit maps to 1dp at its
        // default size.
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).apply {
            // Splitting on " M" removes the "M" from every piece after the first, so it is added
            // back here. For example, "M12 5v14 M5 12h14" splits into "M12 5v14" and "5 12h14",
            // and the second piece becomes "M5 12h14". A string with no " M" produces a single
            // path.
            d.split(" M").forEachIndexed { idx, segPart ->
                val full = if (idx == 0) segPart else "M$segPart"
                // Black is only the base stroke color here. When PpIcon draws the icon, Icon tints
                // it with the caller's color.
                addPath(
                    pathData = addPathNodes(full),
                    stroke = SolidColor(Color.Black),
                    strokeLineWidth = 2f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                )
            }
        }.build()
    }

    /**
     * Every value is written in 24x24 viewport coordinates. Sub-paths are separated by a space
     * followed by an uppercase M, which is the form the splitter in get expects.
     */
    private val PATHS: Map<String, String> = mapOf(
        "spoon" to "M12 2c-2.8 0-4.5 2.4-4.5 5s1.7 4.5 4.5 4.5 4.5-1.9 4.5-4.5S14.8 2 12 2z M12 11.5V22",
        "plus" to "M12 5v14 M5 12h14",
        "check" to "M5 12.5l4.5 4.5L19 7",
        "close" to "M6 6l12 12 M18 6L6 18",
        "back" to "M15 5l-7 7 7 7",
        "chevron" to "M9 5l7 7-7 7",
        "chevronDown" to "M5 9l7 7 7-7",
        "settings" to "M4 7h10 M18 7h2 M16 5v4 M4 17h4 M12 17h8 M10 15v4",
        "library" to "M5 8h14v12H5z M7 5h10 M9 2h6",
        "cards" to "M9 3h9a1 1 0 0 1 1 1v14a1 1 0 0 1-1 1H9a1 1 0 0 1-1-1V4a1 1 0 0 1 1-1z M5 6v14a1 1 0 0 0 1 1h9",
        "clock" to "M12 3a9 9 0 1 0 0 18 9 9 0 0 0 0-18z M12 7v5l3 2",
        "external" to "M14 4h6v6 M20 4l-9 9 M18 14v5a1 1 0 0 1-1 1H5a1 1 0 0 1-1-1V7a1 1 0 0 1 1-1h5",
        "trash" to "M4 7h16 M9 7V4h6v3 M6 7l1 13h10l1-13",
        "pause" to "M8 5v14 M16 5v14",
        "resume" to "M7 4l13 8-13 8z",
        "redraw" to "M20 11a8 8 0 0 0-14.9-4 M4 3v4h4 M4 13a8 8 0 0 0 14.9 4 M20 21v-4h-4",
        "link" to "M10 14a4 4 0 0 0 5.7 0l3-3a4 4 0 0 0-5.7-5.7l-1 1 M14 10a4 4 0 0 0-5.7 0l-3 3a4 4 0 0 0 5.7 5.7l1-1",
        "timer" to "M12 22a8 8 0 1 0 0-16 8 8 0 0 0 0 16z M12 10v4 M10 2h4",
        "list" to "M9 6h11 M9 12h11 M9 18h11 M4 6h.01 M4 12h.01 M4 18h.01",
        "more" to "M5 12h.01 M12 12h.01 M19 12h.01",
        "bed" to "M3 18V6 M3 14h18v4 M21 14v-2a3 3 0 0 0-3-3h-7v5 M7 9.5a1.5 1.5 0 1 0 0 3 1.5 1.5 0 0 0 0-3z",
        "folder" to "M3 7a2 2 0 0 1 2-2h4l2 2h8a2 2 0 0 1 2 2v8a2 2 0 0 1-2 2H5a2 2 0 0 1-2-2z",
        "eye" to "M2 12s3.5-7 10-7 10 7 10 7-3.5 7-10 7S2 12 2 12z M12 9a3 3 0 1 0 0 6 3 3 0 0 0 0-6z",
        "star" to "M12 3l2.8 5.7 6.2.9-4.5 4.4 1.1 6.2L12 17.3l-5.6 2.9 1.1-6.2L3 9.6l6.2-.9z",
        "pencil" to "M4 20l4-1L19 8l-3-3L5 16z M14 7l3 3",
        "code" to "M8 7l-5 5 5 5 M16 7l5 5-5 5 M14 4l-4 16",
        "sparkles" to "M11 3l1.8 5.2L18 10l-5.2 1.8L11 17l-1.8-5.2L4 10l5.2-1.8z M19 15l.8 2.2 2.2.8-2.2.8L19 21l-.8-2.2L16 18l2.2-.8z",
        "users" to "M9 11a4 4 0 1 0 0-8 4 4 0 0 0 0 8z M2 21v-1a6 6 0 0 1 12 0v1 M16 3.5a4 4 0 0 1 0 7 M18 14.5a6 6 0 0 1 4 5.5v1",
        "laugh" to "M12 3a9 9 0 1 0 0 18 9 9 0 0 0 0-18z M8 14a4 4 0 0 0 8 0z M9 9h.01 M15 9h.01",
        "music" to "M9 18V5l11-2v13 M6 21a3 3 0 1 0 0-6 3 3 0 0 0 0 6z M17 19a3 3 0 1 0 0-6 3 3 0 0 0 0 6z",
        "gamepad" to "M7 7h10a5 5 0 0 1 5 5v1a3.5 3.5 0 0 1-6.3 2.1L14.5 14h-5l-1.2 1.1A3.5 3.5 0 0 1 2 13v-1a5 5 0 0 1 5-5z M7 10v3 M5.5 11.5h3 M16 11h.01 M18 13h.01",
        "bike" to "M5.5 20a3.5 3.5 0 1 0 0-7 3.5 3.5 0 0 0 0 7z M18.5 20a3.5 3.5 0 1 0 0-7 3.5 3.5 0 0 0 0 7z M5.5 16.5L9 10h7l2.5 6.5 M9 10l3 6.5h-6.5 M14 6h3l-1 4",
        "sun" to "M12 8a4 4 0 1 0 0 8 4 4 0 0 0 0-8z M12 2v2 M12 20v2 M4.9 4.9l1.4 1.4 M17.7 17.7l1.4 1.4 M2 12h2 M20 12h2 M4.9 19.1l1.4-1.4 M17.7 6.3l1.4-1.4",
        "play" to "M3 6a2 2 0 0 1 2-2h14a2 2 0 0 1 2 2v12a2 2 0 0 1-2 2H5a2 2 0 0 1-2-2z M10 9l5 3-5 3z",
        "flame" to "M12 3c1 4 5 5.5 5 10a5 5 0 0 1-10 0c0-2.5 1.5-4 2.5-5 .5 2 1.5 3 2.5 3 0-3-1-5 0-8z",
        "headphones" to "M4 15v-3a8 8 0 0 1 16 0v3 M4 15a2 2 0 0 1 2-2h1v7H6a2 2 0 0 1-2-2z M20 15a2 2 0 0 0-2-2h-1v7h1a2 2 0 0 0 2-2z",
        "book" to "M4 19V5a2 2 0 0 1 2-2h14v14H6a2 2 0 0 0-2 2 2 2 0 0 0 2 2h14",
        "pen" to "M12 20h9 M16.5 3.5a2.1 2.1 0 0 1 3 3L7 19l-4 1 1-4z",
        "pot" to "M4 10h16v6a4 4 0 0 1-4 4H8a4 4 0 0 1-4-4z M2 10h20 M9 6c0-1 1-1.5 1-2.5 M14 6c0-1 1-1.5 1-2.5",
        "leaf" to "M5 21c0-9 5-15 15-16-1 10-7 15-15 16z M5 21l8-8",
        "scissors" to "M6 9a3 3 0 1 0 0-6 3 3 0 0 0 0 6z M6 21a3 3 0 1 0 0-6 3 3 0 0 0 0 6z M8.1 7.9L20 20 M8.1 16.1L20 4",
        "camera" to "M4 8a2 2 0 0 1 2-2h2l1.5-2h5L16 6h2a2 2 0 0 1 2 2v10a2 2 0 0 1-2 2H6a2 2 0 0 1-2-2z M12 17a4 4 0 1 0 0-8 4 4 0 0 0 0 8z",
        "puzzle" to "M4 4h6v2a2 2 0 1 0 4 0V4h6v6h-2a2 2 0 1 0 0 4h2v6H4z",
        "heart" to "M12 20s-8-5-8-11a4.5 4.5 0 0 1 8-2.8A4.5 4.5 0 0 1 20 9c0 6-8 11-8 11z",
        "moon" to "M20 14.5A8 8 0 1 1 9.5 4a6.5 6.5 0 0 0 10.5 10.5z",
        "coffee" to "M4 8h13v6a5 5 0 0 1-5 5H9a5 5 0 0 1-5-5z M17 10h1.5a2.5 2.5 0 0 1 0 5H17 M8 2v3 M12 2v3",
        "mic" to "M12 3a3 3 0 0 0-3 3v6a3 3 0 0 0 6 0V6a3 3 0 0 0-3-3z M5 11a7 7 0 0 0 14 0 M12 18v3",
    )
}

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
    // The default size of 20dp scales the 24-unit viewport down, so the 2-unit stroke is drawn at
    // about 1.67dp. A null description marks the icon as decorative for accessibility services.
    Icon(
        imageVector = Icons[name],
        contentDescription = description,
        modifier = modifier.size(size),
        tint = tint,
    )
}
