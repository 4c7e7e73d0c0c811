/*
 * Builds name-to-resource lookup tables for each resource category and exposes them as extension
 * properties on Res. Each table is a lazy property, so its map is filled once on first read and
 * then reused. The drawable and font tables are filled by the collector functions in their own
 * files, while the string, string-array and plural tables are returned as built.
 */
package com.renritec.spoonful.res

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@OptIn(InternalResourceApi::class)
private val drawableMap: Map<String, DrawableResource> by lazy {
    val map = mutableMapOf<String, DrawableResource>()
    // Adds entries keyed by bare file name, such as "logo", not by the "drawable:" id.
    _collectCommonMainDrawable0Resources(map)
    map
}

private val stringMap: Map<String, StringResource> by lazy {
    val map = mutableMapOf<String, StringResource>()
    map
}

private val stringArrayMap: Map<String, StringArrayResource> by lazy {
    val map = mutableMapOf<String, StringArrayResource>()
    map    
}

private val pluralStringMap: Map<String, PluralStringResource> by lazy {
    val map = mutableMapOf<String, PluralStringResource>()
    map    
}

@OptIn(InternalResourceApi::class)
private val fontMap: Map<String, FontResource> by lazy {
    val map = mutableMapOf<String, FontResource>()
    _collectCommonMainFont0Resources(map)
    map
}

internal val Res.allDrawableResources: Map<String, DrawableResource>
    get() = drawableMap

internal val Res.allStringResources: Map<String, StringResource>
    get() = stringMap

internal val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = stringArrayMap

internal val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = pluralStringMap

internal val Res.allFontResources: Map<String, FontResource>
    get() = fontMap
