/*
 * Declares two image resources, app_icon and logo, each held in a lazy property and reached
 * through an extension on Res.drawable. The collector registers both under their short names so
 * that Res.allDrawableResources can find them by string.
 */
package com.renritec.spoonful.res

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Common path prefix; the item path for logo becomes
 * "composeResources/com.renritec.spoonful.res/drawable/logo.png".
 */
private const val MD = "composeResources/com.renritec.spoonful.res/"
@OptIn(ExperimentalResourceApi::class)
private val appIconResource: DrawableResource by lazy {
      DrawableResource("drawable:app_icon", setOf(
        ResourceItem(setOf(), "${MD}drawable/app_icon.png", -1, -1),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
    internal val Res.drawable.app_icon: DrawableResource
        get() = appIconResource

@OptIn(ExperimentalResourceApi::class)
private val logoResource: DrawableResource by lazy {
      DrawableResource("drawable:logo", setOf(
        ResourceItem(setOf(), "${MD}drawable/logo.png", -1, -1),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
    internal val Res.drawable.logo: DrawableResource
        get() = logoResource

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Reading the extension here forces the lazy resource to be created.
  map.put("app_icon", Res.drawable.app_icon)
  map.put("logo", Res.drawable.logo)
}
