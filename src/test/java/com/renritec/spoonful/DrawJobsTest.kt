/*
 * These end-to-end UI tests cover the draw side: onboarding, check-in, dealing, picking, doing and
 * card options. Each test builds an AppState over a JUnit temp folder with appState. Some tests
 * then seed the store or push screens before start composes App. The test clicks English labels
 * and content descriptions, then checks both the visible nodes and state.store.data. Store writes
 * land in memory at once, which is why assertions follow the clicks directly. awaitSaves after
 * each test waits for the disk copies.
 */
package com.renritec.spoonful

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.runComposeUiTest
import com.renritec.spoonful.data.Time
import com.renritec.spoonful.i18n.En
import com.renritec.spoonful.logic.draw
import com.renritec.spoonful.model.Outcome
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File
import kotlin.random.Random
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

/** The draw side of the app, driven through App(AppState(Store(platform), platform)). */
@OptIn(ExperimentalTestApi::class)
class DrawJobsTest {
    /**
     * Runs after every test so no background save is still writing into the temp folder when JUnit
     * removes it.
     */
    @AfterEach
    fun settle() = awaitSaves()

    @Test
    fun onboardingRunsFromLanguageToCheckIn(@TempDir dir: File) = runComposeUiTest {
        // With no activities and onboarded false, the app starts at language choice as on a first
        // run.
        val state = appState(dir, emptyList(), onboarded = false)
        start(state)
        onNodeWithText("English").performClick()
        // Starting on the first card, size - 1 presses of next reach the last intro card.
        repeat(En.introCards.size - 1) { onNodeWithText(En.next).performClick() }
        onNodeWithText(En.setUpInterests).performClick()

        // The save button is looked up before any input, so the same node is asserted disabled and
        // then enabled.
        val save = onNodeWithText(En.saveInterest)
        field(En.name).performTextInput("Drawing")
        field(En.levelPrompts[1].placeholder).performScrollTo().performTextInput("Doodle a cat")
        // A lone level-1 rung covers only the low end (see coversLowAndHigh in RulesTest), so
        // saving stays off until a higher rung is filled.
        save.assertIsNotEnabled()
        field(En.levelPrompts[3].placeholder).performScrollTo().performTextInput("Paint a study")
        save.assertIsEnabled().performClick()

        onNodeWithText(En.readyTitle).assertExists()
        onNodeWithText(En.startNow).performClick()
        onNodeWithText(En.checkInTitle).assertExists()
        tab(En.tabLibrary).assertExists()
        val data = state.store.data
        assertTrue(data.onboarded)
        assertEquals("Drawing", data.interests.single().name)
        // Each activity's spoons equals the level index of the prompt it was typed into.
        assertEquals(listOf(1 to "Doodle a cat", 3 to "Paint a study"), data.activities.map { it.spoons to it.title })
    }

    @Test
    fun checkInDrawAndPickOpensDoing(@TempDir dir: File) = runComposeUiTest {
        val state = appState(dir)
        start(state)
        // Drawing stays disabled until a spoon count is chosen.
        onNodeWithText(En.chooseSpoonsFirst).assertIsNotEnabled()
        onNodeWithContentDescription(En.spoons(3)).performClick()
        onNodeWithText(En.drawThree).performClick()
        // assertCountEquals returns the collection, so [0] taps the first of exactly three
        // face-down cards and sets hand.selected.
        onAllNodesWithContentDescription(En.faceDown).assertCountEquals(3)[0].performClick()
        // Cards are dealt at random, so the picked id is read from state rather than assumed.
        val picked = state.hand!!.selected!!
        onNodeWithText(En.doThisOne).performClick()

        onNodeWithText(En.doingIt.uppercase()).assertExists()
        onNodeWithText(En.leaveAnytime).assertExists()
        onNodeWithText(state.activity(picked).title).assertExists()
        // Picking stores a pending pick carrying the check-in's spoon count and records one
        // check-in.
        assertEquals(picked to 3, state.store.data.pending!!.let { it.activityId to it.spoons })
        assertEquals(listOf(3), state.store.data.checkIns.map { it.spoons })
    }

    @Test
    fun doingLogsOutcomeAndSpoonsAfter(@TempDir dir: File) = runComposeUiTest {
        val state = appState(dir)
        // Calling pick before start leaves a pending pick, which Doing needs to resolve.
        state.store.pick(state.activity("g3"), 4)
        state.push(Screen.Doing("g3"))
        start(state)
        onNodeWithText(En.done).performClick()
        onNodeWithText(En.spoonsNow).assertExists()
        onNodeWithContentDescription(En.spoons(2)).performClick()

        val e = state.store.data.log.single()
        // g3 belongs to i2. Here 4 is the spoon count given to pick and 2 is the count tapped
        // after Done.
        assertEquals(listOf<Any?>("g3", "i2", Outcome.Done, 4, 2), listOf(e.activityId, e.interestId, e.outcome, e.spoonsBefore, e.spoonsAfter))
        assertNull(state.store.data.pending)
        assertEquals(Screen.CheckIn, state.screen)
    }

    @Test
    fun pendingCardOnCheckInResolvesOpenPick(@TempDir dir: File) = runComposeUiTest {
        val state = appState(dir)
        // Here no Doing screen is pushed, so the pending pick shows as a card on CheckIn instead.
        state.store.pick(state.activity("g3"), 3)
        start(state)
        onNodeWithText(En.youPicked("Practise chords")).assertExists()
        onNodeWithText(En.partly).performClick()

        val e = state.store.data.log.single()
        assertEquals(listOf<Any?>("g3", Outcome.Partial, 3), listOf(e.activityId, e.outcome, e.spoonsBefore))
        assertNull(state.store.data.pending)
        onNodeWithText(En.youPicked("Practise chords")).assertDoesNotExist()
    }

    @Test
    fun zeroSpoonsShowsRestThenOnlyZeroSpoonIdeas(@TempDir dir: File) = runComposeUiTest {
        val state = appState(dir)
        start(state)
        onNodeWithContentDescription(En.spoons(0)).performClick()
        onNodeWithText(En.showRestCard).performClick()
        onNodeWithText(En.restCounts).assertExists()
        onAllNodesWithContentDescription(En.faceDown).assertCountEquals(0)
        onNodeWithText(En.showGentle).performScrollTo().performClick()

        onAllNodesWithContentDescription(En.faceDown).assertCountEquals(2)
        assertEquals(setOf("d0", "r0"), state.hand!!.cards.toSet())
    }

    @Test
    fun cardOptionsReplaceAndMarkTheCard(@TempDir dir: File) = runComposeUiTest {
        val state = appState(dir)
        start(state)
        onNodeWithContentDescription(En.spoons(5)).performClick()
        onNodeWithText(En.drawThree).performClick()

        // Turns over the first card, long-presses it by its "interest: title" description, and
        // chooses [option]. It checks that the options menu closed and returns the card's id.
        fun optionOnFirstCard(option: String): String {
            onAllNodesWithContentDescription(En.faceDown)[0].performClick()
            val a = state.activity(state.hand!!.selected!!)
            val name = state.store.data.interests.first { it.id == a.interestId }.name
            onNodeWithContentDescription("$name: ${a.title}").performTouchInput { longClick() }
            onNodeWithText(option).performClick()
            onNodeWithText(En.swapCard).assertDoesNotExist()
            return a.id
        }
        val snoozed = optionOnFirstCard(En.notToday)
        val hidden = optionOnFirstCard(En.neverShow)

        // Not today stamps today's day; never show sets a flag. In both cases the card is
        // replaced, so the hand keeps three cards.
        assertEquals(Time.today(), state.activity(snoozed).notTodayDay)
        assertTrue(state.activity(hidden).neverShow)
        val cards = state.hand!!.cards
        assertEquals(3, cards.size)
        assertTrue(snoozed !in cards && hidden !in cards)
        // Thirty seeded draws with the hand's own request check that neither card can come back.
        val next = (1..30).flatMap { draw(state.store.data, state.hand!!.request, random = Random(it)) }.map { it.id }
        assertTrue(snoozed !in next && hidden !in next)
    }

    @Test
    fun introFromCheckInAndBack(@TempDir dir: File) = runComposeUiTest {
        val state = appState(dir)
        start(state)
        onNodeWithText(En.whatAreSpoons).performClick()
        onNodeWithText(En.introCards[0].title).assertExists()
        onNodeWithText(En.next).performClick()
        onNodeWithText(En.introCards[1].title).assertExists()
        // One back press from the second intro card lands on CheckIn, not on the first card.
        onNodeWithContentDescription(En.back).performClick()

        onNodeWithText(En.checkInTitle).assertExists()
        assertEquals(Screen.CheckIn, state.screen)
    }

    @Test
    fun retappingTheActiveTabResetsOnlyItsStack(@TempDir dir: File) = runComposeUiTest {
        val state = appState(dir)
        state.push(Screen.Intro)
        state.tab = Tab.Library
        state.push(Screen.Interest("i1"))
        state.tab = Tab.Draw
        start(state)
        tab(En.tabLibrary).performClick()
        assertEquals(Screen.Interest("i1"), state.screen)
        tab(En.tabLibrary).performClick()
        assertEquals(Screen.Library, state.screen)
        onNodeWithText(En.yourInterests).assertExists()
        tab(En.tabDraw).performClick()
        assertEquals(Screen.Intro, state.screen)
    }
}
