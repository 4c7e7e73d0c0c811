/*
 * Holds one draw's settings: the spoon budget, an optional time limit, kind and size filters, the
 * day, the current time and the rotation mode.
 */
package com.renritec.spoonful.logic

import com.renritec.spoonful.model.Rotation
import com.renritec.spoonful.model.Size

/**
 * A null minutes sets no time limit, and sizes allows every size unless narrowed.
 */
data class DrawRequest(
    val spoons: Int,
    val minutes: Int? = null,
    val interruptible: Boolean = false,
    val noMess: Boolean = false,
    val quiet: Boolean = false,
    val sizes: Set<Size> = Size.entries.toSet(),
    val today: Long,
    /** Current time in millis, for "how long since". */
    val nowMillis: Long,
    val rotation: Rotation = Rotation.Gentle,
)
