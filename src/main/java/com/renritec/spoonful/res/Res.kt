/*
 * Res is the single entry point for packaged resources. readBytes and getUri prepend the package
 * prefix to a relative path, and the nested objects serve as receivers for the per-category
 * extensions.
 */
package com.renritec.spoonful.res

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
internal object Res {
  @OptIn(ExperimentalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/com.renritec.spoonful.res/" + path)

  @OptIn(ExperimentalResourceApi::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/com.renritec.spoonful.res/" + path)

  internal object drawable

  internal object string

  internal object array

  internal object plurals

  internal object font
}
