/*
 * Declares eleven font files as FontResource values, each with one lazy property and one Res.font
 * extension, plus a collector that maps each short name to its resource. Every resource has the
 * same shape: an id of the form "font:<name>", one ResourceItem with an empty qualifier set, and a
 * path under MD. Res.allFontResources reaches these only through the collector, so a new font
 * needs a lazy property, an extension and a put line before it can be found by name.
 */
package com.renritec.spoonful.res

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * This prefix matches the one in the drawable file; both are private to their files, so the two
 * declarations do not clash.
 */
private const val MD = "composeResources/com.renritec.spoonful.res/"
@OptIn(ExperimentalResourceApi::class)
private val figtreeBoldResource: FontResource by lazy {
      // The id "font:figtree_bold" carries the category prefix, while the collector key below is
      // just "figtree_bold"; keep both in step when renaming.
      FontResource("font:figtree_bold",
          setOf(
            ResourceItem(setOf(), "${MD}font/figtree_bold.ttf", -1, -1),
          )
      )
    }

/**
 * Returns the same cached FontResource on every read, since the backing property is lazy.
 */
@OptIn(ExperimentalResourceApi::class)
    internal val Res.font.figtree_bold: FontResource
  get() = figtreeBoldResource

@OptIn(ExperimentalResourceApi::class)
private val figtreeMediumResource: FontResource by lazy {
      FontResource("font:figtree_medium",
          setOf(
            ResourceItem(setOf(), "${MD}font/figtree_medium.ttf", -1, -1),
          )
      )
    }

@OptIn(ExperimentalResourceApi::class)
    internal val Res.font.figtree_medium: FontResource
  get() = figtreeMediumResource

@OptIn(ExperimentalResourceApi::class)
private val figtreeRegularResource: FontResource by lazy {
      // Resolves to "composeResources/com.renritec.spoonful.res/font/figtree_regular.ttf", so the
      // path must match the packaged file name exactly.
      FontResource("font:figtree_regular",
          setOf(
            ResourceItem(setOf(), "${MD}font/figtree_regular.ttf", -1, -1),
          )
      )
    }

@OptIn(ExperimentalResourceApi::class)
    internal val Res.font.figtree_regular: FontResource
  get() = figtreeRegularResource

@OptIn(ExperimentalResourceApi::class)
private val figtreeSemiboldResource: FontResource by lazy {
      FontResource("font:figtree_semibold",
          setOf(
            ResourceItem(setOf(), "${MD}font/figtree_semibold.ttf", -1, -1),
          )
      )
    }

@OptIn(ExperimentalResourceApi::class)
    internal val Res.font.figtree_semibold: FontResource
  get() = figtreeSemiboldResource

@OptIn(ExperimentalResourceApi::class)
private val jetbrainsmonoMediumResource: FontResource by lazy {
      // The empty first set gives this item no qualifiers, so it is the only candidate for every
      // configuration.
      FontResource("font:jetbrainsmono_medium",
          setOf(
            ResourceItem(setOf(), "${MD}font/jetbrainsmono_medium.ttf", -1, -1),
          )
      )
    }

@OptIn(ExperimentalResourceApi::class)
    internal val Res.font.jetbrainsmono_medium: FontResource
  get() = jetbrainsmonoMediumResource

@OptIn(ExperimentalResourceApi::class)
private val jetbrainsmonoRegularResource: FontResource by lazy {
      FontResource("font:jetbrainsmono_regular",
          setOf(
            ResourceItem(setOf(), "${MD}font/jetbrainsmono_regular.ttf", -1, -1),
          )
      )
    }

@OptIn(ExperimentalResourceApi::class)
    internal val Res.font.jetbrainsmono_regular: FontResource
  get() = jetbrainsmonoRegularResource

@OptIn(ExperimentalResourceApi::class)
private val lexendBoldResource: FontResource by lazy {
      // Lexend has bold, regular and semibold weights here but no medium.
      FontResource("font:lexend_bold",
          setOf(
            ResourceItem(setOf(), "${MD}font/lexend_bold.ttf", -1, -1),
          )
      )
    }

@OptIn(ExperimentalResourceApi::class)
    internal val Res.font.lexend_bold: FontResource
  get() = lexendBoldResource

@OptIn(ExperimentalResourceApi::class)
private val lexendRegularResource: FontResource by lazy {
      FontResource("font:lexend_regular",
          setOf(
            ResourceItem(setOf(), "${MD}font/lexend_regular.ttf", -1, -1),
          )
      )
    }

@OptIn(ExperimentalResourceApi::class)
    internal val Res.font.lexend_regular: FontResource
  get() = lexendRegularResource

@OptIn(ExperimentalResourceApi::class)
private val lexendSemiboldResource: FontResource by lazy {
      FontResource("font:lexend_semibold",
          setOf(
            ResourceItem(setOf(), "${MD}font/lexend_semibold.ttf", -1, -1),
          )
      )
    }

@OptIn(ExperimentalResourceApi::class)
    internal val Res.font.lexend_semibold: FontResource
  get() = lexendSemiboldResource

@OptIn(ExperimentalResourceApi::class)
private val unboundedBoldResource: FontResource by lazy {
      // Unbounded has only bold and medium weights here; a lookup for any other Unbounded weight
      // finds no entry.
      FontResource("font:unbounded_bold",
          setOf(
            ResourceItem(setOf(), "${MD}font/unbounded_bold.ttf", -1, -1),
          )
      )
    }

@OptIn(ExperimentalResourceApi::class)
    internal val Res.font.unbounded_bold: FontResource
  get() = unboundedBoldResource

@OptIn(ExperimentalResourceApi::class)
private val unboundedMediumResource: FontResource by lazy {
      FontResource("font:unbounded_medium",
          setOf(
            ResourceItem(setOf(), "${MD}font/unbounded_medium.ttf", -1, -1),
          )
      )
    }

@OptIn(ExperimentalResourceApi::class)
    internal val Res.font.unbounded_medium: FontResource
  get() = unboundedMediumResource

/**
 * Takes a mutable map. Each put replaces any earlier entry with the same key, so repeated calls do
 * not grow the map.
 */
@InternalResourceApi
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  // Keys follow the file names in alphabetical order, and lookups by name are case-sensitive.
  map.put("figtree_bold", Res.font.figtree_bold)
  map.put("figtree_medium", Res.font.figtree_medium)
  map.put("figtree_regular", Res.font.figtree_regular)
  map.put("figtree_semibold", Res.font.figtree_semibold)
  map.put("jetbrainsmono_medium", Res.font.jetbrainsmono_medium)
  map.put("jetbrainsmono_regular", Res.font.jetbrainsmono_regular)
  map.put("lexend_bold", Res.font.lexend_bold)
  map.put("lexend_regular", Res.font.lexend_regular)
  map.put("lexend_semibold", Res.font.lexend_semibold)
  map.put("unbounded_bold", Res.font.unbounded_bold)
  // This is the last entry; after this call the map holds eleven fonts.
  map.put("unbounded_medium", Res.font.unbounded_medium)
}
