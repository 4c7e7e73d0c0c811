package com.renritec.spoonful

/** CheckIn selections that must survive leaving the screen; held on AppState rather than as
 *  the screen's own `remember`ed state. `spoons` and `minutes` are null when nothing is chosen. */
data class CheckInChoices(
    val spoons: Int? = null,
    val minutes: Int? = null,
    val interruptible: Boolean = false,
    val noMess: Boolean = false,
    val quiet: Boolean = false,
)
