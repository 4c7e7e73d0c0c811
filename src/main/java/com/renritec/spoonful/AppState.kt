package com.renritec.spoonful

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.renritec.spoonful.data.Store
import com.renritec.spoonful.platform.Platform

/**
 * Per-tab navigation. Each tab keeps its own stack, so switching tabs keeps each tab's stack
 * exactly as left, and back pops only within the current tab's stack. Backing out of the root
 * of any tab other than Draw returns to the Draw tab.
 */
class AppState(val store: Store, val platform: Platform) {
    var tab by mutableStateOf(Tab.Draw)

    private var stacks by mutableStateOf<Map<Tab, List<Screen>>>(
        mapOf(
            Tab.Draw to listOf(Screen.CheckIn),
            Tab.Library to listOf(Screen.Library),
            Tab.Settings to listOf(Screen.Settings),
        )
    )

    val screen: Screen
        get() = stacks.getValue(tab).last()

    /** CheckIn selections, held here rather than in the screen so they survive navigation. */
    var choices by mutableStateOf(CheckInChoices())

    var hand: Hand? by mutableStateOf(null)

    fun push(s: Screen) {
        // Builds a new map and list rather than mutating, so assigning to the state property is
        // what makes Compose see the change.
        stacks = stacks + (tab to stacks.getValue(tab) + s)
    }

    fun reset(vararg s: Screen) {
        // Replaces only the current tab's stack; called with no screens it leaves an empty stack,
        // which makes screen's last() throw.
        stacks = stacks + (tab to s.toList())
    }

    /** True if this went anywhere; false if the caller should leave the app. */
    fun back(): Boolean {
        val stack = stacks.getValue(tab)
        // The root screen is never popped, so every stack keeps at least one entry.
        if (stack.size > 1) {
            stacks = stacks + (tab to stack.dropLast(1))
            return true
        }
        // At a root outside Draw, back switches to Draw and leaves that tab's stack as it was.
        if (tab != Tab.Draw) {
            tab = Tab.Draw
            return true
        }
        return false
    }
}
