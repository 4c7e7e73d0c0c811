/*
 * These tests check Store persistence and tab navigation without composing any UI. They create
 * Store and DesktopPlatform directly over a temp folder, or drive AppState's push, tab and back
 * methods. They then compare data or screens.
 */
package com.renritec.spoonful

import com.renritec.spoonful.data.Store
import com.renritec.spoonful.model.AppData
import com.renritec.spoonful.model.Outcome
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertSame
import kotlin.test.assertTrue

class StoreAndNavigationTest {
    @AfterEach
    fun settle() = awaitSaves()

    @Test
    fun dataSurvivesARestartAndGarbageStartsFresh(@TempDir dir: File) {
        // The save has to finish before a second Store reads the same folder.
        val first = appState(dir).store
        first.pick(first.data.activities.first(), 3)
        awaitSaves()
        assertEquals(first.data, Store(DesktopPlatform(dir)).data)

        File(dir, "spoonful.json").writeText("{ this is not json")
        assertEquals(AppData(), Store(DesktopPlatform(dir)).data)
        // The unreadable file is kept aside, so the fresh state's first save loses nothing.
        assertEquals(listOf("{ this is not json"), dir.listFiles()!!.filter { it.name != "spoonful.json" }.map { it.readText() })
    }

    @Test
    fun resolveWithNothingPendingChangesNothing(@TempDir dir: File) {
        val store = appState(dir).store
        val before = store.data
        // Resolve with nothing pending returns null and leaves the very same data instance.
        assertNull(store.resolve(Outcome.Done))
        assertSame(before, store.data)
    }

    @Test
    fun eachTabKeepsItsStackAndBackWalksToDraw(@TempDir dir: File) {
        val state = appState(dir)
        state.push(Screen.Intro)
        state.tab = Tab.Library
        state.push(Screen.Interest("i1"))
        state.tab = Tab.Settings
        assertEquals(Screen.Settings, state.screen)
        state.tab = Tab.Draw
        assertEquals(Screen.Intro, state.screen)
        state.tab = Tab.Library
        assertEquals(Screen.Interest("i1"), state.screen)

        // Back pops the current tab's stack first. At a non-Draw root it moves to the Draw tab.
        // Once Draw is at CheckIn, back returns false and changes nothing.
        assertTrue(state.back())
        assertEquals(Screen.Library, state.screen)
        assertTrue(state.back())
        assertEquals(Tab.Draw to Screen.Intro, state.tab to state.screen)
        assertTrue(state.back())
        assertEquals(Screen.CheckIn, state.screen)
        assertFalse(state.back())
        assertEquals(Tab.Draw to Screen.CheckIn, state.tab to state.screen)
    }
}
