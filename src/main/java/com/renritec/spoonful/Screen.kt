/*
 * Lists every screen the app can show. Screens without parameters are singletons, while the others
 * carry the ids they display or edit.
 */
package com.renritec.spoonful

/** The screens the app can show. */
sealed interface Screen {
    data object CheckIn : Screen
    data object Draw : Screen
    data class Doing(val activityId: String) : Screen
    data object Library : Screen
    data class Interest(val id: String) : Screen
    /**
     * spoons defaults to 1 when not given.
     */
    data class ActivityEditor(val interestId: String, val activityId: String?, val spoons: Int = 1) : Screen
    data object Intro : Screen
    data object NewInterest : Screen
    data object Settings : Screen
}
