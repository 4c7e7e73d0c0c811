/*
 * Defines three tabs, each with an icon key. Each label is looked up in the given Strings whenever
 * it is needed.
 */
package com.renritec.spoonful

import com.renritec.spoonful.i18n.Strings

/** A tab: label + icon. */
enum class Tab(val icon: String) {
    Draw("cards"),
    Library("library"),
    Settings("settings");

    fun label(s: Strings) = when (this) {
        Draw -> s.tabDraw
        Library -> s.tabLibrary
        Settings -> s.tabSettings
    }
}
