/*
 * These tests check the pure rules without any UI or disk. They cover eligibility filtering,
 * dealing a hand, the why line under a card, language resolution, low and high coverage of
 * onboarding levels, and parsing pasted lists. Each test builds AppData or plain inputs in memory
 * and calls the function directly. Draws use seeded Random instances, so every run is repeatable.
 */
package com.renritec.spoonful

import com.renritec.spoonful.i18n.En
import com.renritec.spoonful.i18n.resolveLanguage
import com.renritec.spoonful.logic.DrawRequest
import com.renritec.spoonful.logic.draw
import com.renritec.spoonful.logic.eligible
import com.renritec.spoonful.logic.whyLine
import com.renritec.spoonful.model.Activity
import com.renritec.spoonful.model.AppData
import com.renritec.spoonful.model.Interest
import com.renritec.spoonful.model.Language
import com.renritec.spoonful.model.LogEntry
import com.renritec.spoonful.model.Outcome
import com.renritec.spoonful.model.Size
import com.renritec.spoonful.ui.screens.coversLowAndHigh
import com.renritec.spoonful.ui.screens.parsePastedLines
import org.junit.jupiter.api.Test
import kotlin.random.Random
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class RulesTest {

    @Test
    fun eligibleAppliesEveryFilter() {
        // A pause whose until-day equals today's day (100) counts as over; one ending at 101 still
        // applies.
        val interests = listOf(
            Interest("on", "On"),
            Interest("p", "Paused", paused = true),
            Interest("pe", "Pause ended", paused = true, pausedUntilDay = 100),
            Interest("pf", "Pause ends later", paused = true, pausedUntilDay = 101),
        )
        val acts = listOf(
            Activity("ok", "on", "x", 3),
            Activity("paused", "p", "x", 1),
            Activity("pauseEnded", "pe", "x", 1),
            Activity("pauseLater", "pf", "x", 1),
            Activity("never", "on", "x", 1, neverShow = true),
            Activity("snoozed", "on", "x", 1, notTodayDay = 100),
            Activity("snoozedBefore", "on", "x", 1, notTodayDay = 99),
            Activity("costly", "on", "x", 4),
            Activity("session", "on", "x", 1, Size.Session),
            Activity("long", "on", "x", 1, minutes = 20, setupMinutes = 15),
            Activity("fits", "on", "x", 1, minutes = 20, setupMinutes = 5, interruptible = true),
            Activity("messy", "on", "x", 1, interruptible = true, messy = true),
            Activity("noisy", "on", "x", 1, interruptible = true, noisy = true),
            Activity("orphan", "gone", "x", 1),
        )
        val data = AppData(interests = interests, activities = acts)
        // Today is day 100, with 3 spoons and 30 minutes.
        val req = DrawRequest(spoons = 3, minutes = 30, sizes = setOf(Size.Micro, Size.Short), today = 100, nowMillis = 0)
        fun ids(r: DrawRequest) = eligible(data, r).map { it.id }.toSet()

        // Traced from the list: costly needs 4 > 3, session's size is not allowed, and long needs
        // 20 + 15 = 35 > 30 minutes. Snoozed is stamped today, never is hidden, orphan has no
        // interest, and paused and pauseLater are still paused. Fits needs 25 minutes and passes.
        val all = setOf("ok", "pauseEnded", "snoozedBefore", "fits", "messy", "noisy")
        assertEquals(all, ids(req))
        // Asking for interruptible keeps only the three activities flagged interruptible.
        assertEquals(setOf("fits", "messy", "noisy"), ids(req.copy(interruptible = true)))
        assertEquals(all - "messy", ids(req.copy(noMess = true)))
        assertEquals(all - "noisy", ids(req.copy(quiet = true)))
    }

    @Test
    fun drawDealsOnePerInterestAndHonoursAvoids() {
        // There are four interests, each with one 1-spoon and one 2-spoon activity.
        val ints = listOf("a", "b", "c", "d")
        val data = AppData(
            interests = ints.map { Interest(it, it) },
            activities = ints.flatMap { i -> (1..2).map { n -> Activity("$i$n", i, "x", n) } },
        )
        val req = DrawRequest(spoons = 2, today = 0, nowMillis = 0)
        for (seed in 1..20) {
            val hand = draw(data, req, random = Random(seed))
            // At most one card per interest, so three cards span three interests.
            assertEquals(3, hand.map { it.interestId }.distinct().size)

            val avoided = draw(data, req, avoidInterests = setOf("a", "b", "c"), random = Random(seed))
            assertEquals(3, avoided.map { it.interestId }.distinct().size)
            // Avoided interests are used only to fill the hand, so the only unavoided interest, d,
            // leads.
            assertEquals("d", avoided.first().interestId)

            val excluded = setOf("a1", "a2", "b1", "c2")
            // Excluded ids never appear, and the hand still fills to three from what remains.
            val rest = draw(data, req, avoidActivities = excluded, random = Random(seed))
            assertEquals(3, rest.size)
            assertTrue(rest.none { it.id in excluded })
        }
        val twoInterests = data.copy(interests = data.interests.take(2))
        // With two interests, the hand holds only two cards.
        assertEquals(2, draw(twoInterests, req, random = Random(7)).size)
    }

    @Test
    fun whyLineSaysHowLongSinceTheInterest() {
        // Milliseconds in one day.
        val day = 86_400_000L
        val now = 30 * day
        val interest = Interest("i", "I")
        val a = Activity("a", "i", "x", 2, minutes = 10, interruptible = true, messy = true)
        fun why(vararg log: Pair<Long, Outcome>) = whyLine(
            a, interest,
            AppData(log = log.mapIndexed { n, (at, o) -> LogEntry("l$n", "a", "i", at, 2, o) }),
            now, En,
        )
        // With no log at all, the line lists cost, minutes, easy to stop, quiet (not noisy) and
        // messy, and ends with new to you.
        assertEquals("2 spoons · 10 min · easy to stop · quiet · messy · new to you", why())
        // A Partial entry under a day old counts as today.
        assertTrue(why(now - day + 1 to Outcome.Partial).endsWith(" · " + En.whyToday))
        // The Skipped entry a millisecond ago is ignored, so the Done entry three days back gives
        // "3 days since".
        assertTrue(why(now - 3 * day to Outcome.Done, now - 1 to Outcome.Skipped).endsWith(" · 3 days since"))
        // Only skipped entries still read as new.
        assertTrue(why(now - 1 to Outcome.Skipped).endsWith(" · " + En.whyNew))
    }

    @Test
    fun resolveLanguagePrefersTheExplicitChoice() {
        // An explicit choice beats the locale. For System, the locale's language part is read
        // before either "-" or "_", and an unsupported one such as sv falls back to English.
        assertEquals(Language.De, resolveLanguage(Language.De, "es-MX"))
        assertEquals(Language.Es, resolveLanguage(Language.System, "es-MX"))
        assertEquals(Language.De, resolveLanguage(Language.System, "de_AT"))
        assertEquals(Language.En, resolveLanguage(Language.System, "sv"))
    }

    @Test
    fun coversLowAndHighIgnoresBlankLevels() {
        // Blank or whitespace-only text is ignored. From the cases below, level 1 counts as low,
        // level 2 as high, and 0 with 5 gives both.
        assertEquals(false to false, coversLowAndHigh(mapOf(0 to "  ", 4 to "")))
        assertEquals(true to false, coversLowAndHigh(mapOf(1 to "Doodle")))
        assertEquals(false to true, coversLowAndHigh(mapOf(2 to "Practise")))
        assertEquals(true to true, coversLowAndHigh(mapOf(0 to "Watch", 5 to "Build")))
    }

    @Test
    fun pastedLinesTakeALeadingSpoonCount() {
        // Lines are trimmed and blank lines dropped. "N:" sets the spoons only for the 0 and 3
        // given here; "7:" stays in the title with the default of 2, as does "5-minute sketch".
        val text = "3: Paint a small study\n  Buy paper \n\n7: Climb a mountain\n5-minute sketch\n0: Rest"
        assertEquals(
            listOf(3 to "Paint a small study", 2 to "Buy paper", 2 to "7: Climb a mountain", 2 to "5-minute sketch", 0 to "Rest"),
            parsePastedLines(text, 2),
        )
    }
}
