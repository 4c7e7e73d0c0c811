/*
 * These end-to-end UI tests cover the library side: groups, interests, quick add, pasted lists,
 * the activity editor, launch failures and settings. Every test follows the same pattern as the
 * draw tests. An AppState is built over a temp folder, screens may be pushed before start, and the
 * test clicks English labels, then checks state.store.data or state.screen. Some steps change the
 * store directly and then wait for idle, so the UI catches up before the next lookup.
 */
package com.renritec.spoonful

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.runComposeUiTest
import com.renritec.spoonful.i18n.De
import com.renritec.spoonful.i18n.En
import com.renritec.spoonful.model.Activity
import com.renritec.spoonful.model.Language
import com.renritec.spoonful.model.Launch
import com.renritec.spoonful.model.LaunchKind
import com.renritec.spoonful.model.MotionMode
import com.renritec.spoonful.model.Rotation
import com.renritec.spoonful.model.Settings
import com.renritec.spoonful.model.Size
import com.renritec.spoonful.model.ThemeMode
import com.renritec.spoonful.ui.screens.dealNewHand
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

/** Library, interest, activity editor and settings, driven through App(AppState(...)). */
@OptIn(ExperimentalTestApi::class)
class LibraryJobsTest {
    /**
     * Waits for pending disk saves, because the temp folder is removed once the test ends.
     */
    @AfterEach
    fun settle() = awaitSaves()

    @Test
    fun groupsAddRenameDeleteAndClearAll(@TempDir dir: File) = runComposeUiTest {
        val state = appState(dir)
        val store = state.store
        start(state)
        tab(En.tabLibrary).performClick()
        onNodeWithText(En.addGroup).performClick()
        field(En.groupName).performTextInput("Art")
        onNodeWithText(En.save).performClick()
        val group = store.data.groups.single()
        assertEquals("Art", group.name)

        // The interest is moved into the group through the store, not the UI, so waitForIdle lets
        // the screen recompose before its edit button is looked up.
        store.saveInterest(store.data.interests.first { it.id == "i1" }.copy(groupId = group.id))
        waitForIdle()
        onNodeWithContentDescription(En.editGroupDesc("Art")).performClick()
        field(En.groupName).performTextReplacement("Crafts")
        onNodeWithText(En.save).performClick()
        assertEquals(listOf(group.id to "Crafts"), store.data.groups.map { it.id to it.name })

        onNodeWithContentDescription(En.editGroupDesc("Crafts")).performClick()
        onNodeWithText(En.deleteGroup).performClick()
        assertTrue(store.data.groups.isEmpty())
        // Deleting a group keeps its interests and only clears their groupId.
        assertNull(store.data.interests.first { it.id == "i1" }.groupId)

        // Clear all needs a second, confirming click, and once the library is empty its button is
        // gone.
        onNodeWithText(En.clearAll).performScrollTo().performClick()
        onNodeWithText(En.clearAllConfirm).performClick()
        assertTrue(store.data.interests.isEmpty() && store.data.activities.isEmpty())
        onNodeWithText(En.clearAll).assertDoesNotExist()
    }

    @Test
    fun interestQuickAddPasteListPauseAndDelete(@TempDir dir: File) = runComposeUiTest {
        val state = appState(dir)
        val store = state.store
        start(state)
        tab(En.tabLibrary).performClick()
        onNodeWithText("Drawing").performClick()

        field(En.activity).performScrollTo().performTextInput("Ink a leaf")
        // Matching on isSelectable picks the spoon-count chip and not some other text showing "4".
        onNode(hasText("4") and isSelectable()).performScrollTo().performClick()
        onNodeWithText(En.add).performScrollTo().performClick()
        assertEquals(4, store.data.activities.single { it.title == "Ink a leaf" }.spoons)

        onNodeWithText(En.pasteList).performScrollTo().performClick()
        // Of the four text lines the blank one is dropped, the "3:" line takes 3 spoons, and the
        // other two take the dialog's chosen count of 2, so the button reads addActivities(3).
        field(En.activities).performTextInput("Buy paper\n3: Paint a small study\n\nClean brushes")
        // hasAnyAncestor(isDialog()) picks the chip inside the paste dialog over the identical one
        // on the page below.
        onNode(hasText("2") and isSelectable() and hasAnyAncestor(isDialog())).performScrollTo().performClick()
        onNodeWithText(En.addActivities(3)).performScrollTo().performClick()
        val rungs = store.data.activities.filter { it.interestId == "i1" }.associate { it.title to it.spoons }
        // Taking away i1's earlier titles leaves only the three pasted rungs.
        assertEquals(mapOf("Buy paper" to 2, "Paint a small study" to 3, "Clean brushes" to 2), rungs - listOf("Ink a leaf", "Watch a drawing video", "Sketch a cup"))

        onNodeWithContentDescription(En.editInterest).performScrollTo().performClick()
        onNodeWithText(En.paused).performScrollTo().performClick()
        onNodeWithText(En.save).performScrollTo().performClick()
        assertTrue(store.data.interests.first { it.id == "i1" }.paused)
        onNodeWithText(En.tagPaused).assertExists()

        onNodeWithContentDescription(En.editInterest).performScrollTo().performClick()
        // Deleting an interest also removes its activities and returns to the Library root.
        onNodeWithText(En.deleteInterest).performScrollTo().performClick()
        onNodeWithText(En.yesDelete).performScrollTo().performClick()
        assertTrue(store.data.interests.none { it.id == "i1" } && store.data.activities.none { it.interestId == "i1" })
        assertEquals(Screen.Library, state.screen)
    }

    @Test
    fun activityEditorCreatesEditsAndDeletes(@TempDir dir: File) = runComposeUiTest {
        val state = appState(dir)
        state.tab = Tab.Library
        state.push(Screen.Interest("i1"))
        start(state)
        // Seed interest i1 has rungs only at 0 and 2, so a level-5 slot is empty. Tapping its add
        // prompt opens the editor preset to 5 spoons.
        onNodeWithText(En.nothingAtAdd(En.spoons(5))).performScrollTo().performClick()
        field(En.whatToDo).performTextInput("Finish the mural")
        onNodeWithText(En.addActivity).performClick()
        val made = state.store.data.activities.single { it.title == "Finish the mural" }
        assertEquals("i1" to 5, made.interestId to made.spoons)

        onNodeWithText("Finish the mural").performScrollTo().performClick()
        field(En.whatToDo).performTextReplacement("Finish the big mural")
        onNodeWithText(En.easyToStop).performScrollTo().performClick()
        onNodeWithText(En.saveChanges).performClick()
        // Comparing against copy checks that only the title and the interruptible flag changed.
        assertEquals(made.copy(title = "Finish the big mural", interruptible = true), state.activity(made.id))

        onNodeWithText("Finish the big mural").performScrollTo().performClick()
        onNodeWithText(En.deleteActivity).performScrollTo().performClick()
        onNodeWithText(En.yesDelete).performScrollTo().performClick()
        assertTrue(state.store.data.activities.none { it.id == made.id })
        assertEquals(Screen.Interest("i1"), state.screen)
    }

    @Test
    fun doingShowsOpenFailedWhenTheLaunchFails(@TempDir dir: File) = runComposeUiTest {
        // The launch points at a path that does not exist, so the error appears only after the
        // open button is pressed.
        val broken = Activity("x", "i1", "Play a game", 2, launch = Launch(LaunchKind.App, "/no/such/file.exe"))
        val state = appState(dir, seedActivities + broken)
        state.push(Screen.Doing("x"))
        start(state)
        onNodeWithText(En.openFailed).assertDoesNotExist()
        onNodeWithText(En.openApp).performClick()
        onNodeWithText(En.openFailed).assertExists()
    }

    @Test
    fun settingsTakeEffect(@TempDir dir: File) = runComposeUiTest {
        val acts = listOf(Activity("s1", "i1", "Short one", 2), Activity("s2", "i2", "Long one", 2, Size.Session))
        val state = appState(dir, acts)
        start(state)
        tab(En.tabSettings).performClick()
        // The labels are clicked in list order with "Deutsch" last, so every earlier label is
        // still found in English. Clicking the Session size turns it off, leaving Micro and Short.
        for (label in listOf(
            En.rotationName(Rotation.Random), En.sizeName(Size.Session), En.themeName(ThemeMode.Light),
            En.motionName(MotionMode.Reduced), En.easyFont, "Deutsch",
        )) onNodeWithText(label).performScrollTo().performClick()

        val expected = Settings(
            theme = ThemeMode.Light, motion = MotionMode.Reduced, easyReadingFont = true,
            rotation = Rotation.Random, sizes = setOf(Size.Micro, Size.Short), language = Language.De,
        )
        assertEquals(expected, state.store.data.settings)
        tab(De.tabLibrary).assertExists()
        tab(En.tabLibrary).assertDoesNotExist()
        // With Session turned off, a five-spoon deal can contain only s1.
        state.choices = CheckInChoices(spoons = 5)
        state.dealNewHand()
        assertEquals(listOf("s1"), state.hand!!.cards)
    }
}
