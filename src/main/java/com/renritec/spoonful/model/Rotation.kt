/*
 * Three serializable rotation modes, which kotlinx.serialization encodes by constant name by
 * default.
 */
package com.renritec.spoonful.model

import kotlinx.serialization.Serializable

@Serializable
enum class Rotation { Gentle, Favourites, Random }
