package com.renritec.spoonful.logic

import com.renritec.spoonful.i18n.Strings
import com.renritec.spoonful.model.Activity
import com.renritec.spoonful.model.AppData
import com.renritec.spoonful.model.Interest
import com.renritec.spoonful.model.Outcome
import com.renritec.spoonful.model.Rotation
import kotlin.random.Random

/** Number of picks in a hand. */
const val HAND_SIZE = 3

private const val DAY_MS = 86_400_000L

/** Fit-fall-off by spoon gap. */
fun closeness(gap: Int): Double = when (gap) {
    // A gap of zero, the best fit, scores 1.0; eligible activities never cost more than the
    // request, so the gap is never negative.
    0 -> 1.0
    1 -> 0.75
    2 -> 0.5
    3 -> 0.32
    else -> 0.22
}

/**
 * The eligible pool for a request: paused interests, never-show and
 * not-today marks, the energy fit, the sizes, the time box and the kind
 * toggles all apply here.
 */
fun eligible(data: AppData, req: DrawRequest): List<Activity> {
    // Activities whose interest id has no matching interest are left out.
    val activeInterests = data.interests.associateBy { it.id }
    return data.activities.filter { a ->
        val interest = activeInterests[a.interestId] ?: return@filter false
        if (interest.isPausedOn(req.today) || a.neverShow) return@filter false
        if (a.notTodayDay == req.today) return@filter false
        if (a.spoons > req.spoons) return@filter false
        if (a.size !in req.sizes) return@filter false
        val total = a.totalMinutes
        // An activity with no total time passes any time box.
        if (req.minutes != null && total != null && total > req.minutes) return@filter false
        if (req.interruptible && !a.interruptible) return@filter false
        if (req.noMess && a.messy) return@filter false
        if (req.quiet && a.noisy) return@filter false
        true
    }
}

/* Per-interest weight for the draw, depending on the request's rotation. */
private fun interestWeights(data: AppData, req: DrawRequest): Map<String, Double> {
    // Skipped entries do not count as engagement for either rotation.
    val engaged = data.log.filter { it.outcome != Outcome.Skipped }
    return data.interests.associate { interest ->
        interest.id to when (req.rotation) {
            Rotation.Random -> 1.0
            Rotation.Gentle -> {
                val last = engaged.filter { it.interestId == interest.id }
                    .maxOfOrNull { it.atMillis }
                if (last == null) {
                    1.5 // never engaged: novelty boost
                } else {
                    // Days are capped at 21, so the weight runs from 0.7 (engaged today) to 1.5
                    // (21 or more days ago); 7 days gives about 0.97.
                    val days = ((req.nowMillis - last) / DAY_MS).coerceIn(0, 21)
                    0.7 + (days / 21.0) * 0.8
                }
            }
            Rotation.Favourites -> {
                val times = engaged.count { it.interestId == interest.id }
                // Engagement counts above 20 add nothing; 10 engagements on a favourite give 2.5 ×
                // 1.5 = 3.75.
                val habit = 1.0 + (minOf(times, 20) / 20.0)
                (if (interest.favourite) 2.5 else 1.0) * habit
            }
        }
    }
}

private fun <T> weightedPick(items: List<T>, random: Random, weight: (T) -> Double): T {
    val weights = items.map { weight(it).coerceAtLeast(0.0001) }
    // Zero-width rolls are avoided because every weight is at least 0.0001; with weights 1, 3 and
    // a roll of 2.5, the second item is picked.
    var roll = random.nextDouble() * weights.sum()
    for ((i, item) in items.withIndex()) {
        roll -= weights[i]
        if (roll <= 0.0) return item
    }
    // Reached only when floating-point rounding leaves the roll slightly above zero after the last
    // subtraction.
    return items.last()
}

/**
 * Draw up to [count] picks, at most one per interest, weighted by spoon
 * fit and rotation. [avoidInterests] is avoided when possible, but dropped
 * rather than leaving the hand short.
 */
fun draw(
    data: AppData,
    req: DrawRequest,
    count: Int = HAND_SIZE,
    avoidInterests: Set<String> = emptySet(),
    avoidActivities: Set<String> = emptySet(),
    random: Random = Random.Default,
): List<Activity> {
    val pool = eligible(data, req).filter { it.id !in avoidActivities }
    val weights = interestWeights(data, req)
    val hand = mutableListOf<Activity>()
    val usedInterests = mutableSetOf<String>()
    repeat(count) {
        // An interest is used at most once, so the same activity is never drawn twice.
        val primary = pool.filter { it.interestId !in usedInterests && it.interestId !in avoidInterests }
        val tier = if (primary.isNotEmpty()) primary
        else pool.filter { it.interestId !in usedInterests } // prefer fresh over fewer
        // The hand can come back shorter than count once every interest in the pool has been used.
        if (tier.isEmpty()) return hand
        val pick = weightedPick(tier, random) { a ->
            closeness(req.spoons - a.spoons) * (weights[a.interestId] ?: 1.0)
        }
        hand += pick
        usedInterests += pick.interestId
    }
    return hand
}

/**
 * The why line: the activity's own facts, plus how long since its
 * interest was last engaged.
 */
fun whyLine(activity: Activity, interest: Interest?, data: AppData, nowMillis: Long, s: Strings): String {
    val parts = mutableListOf<String>()
    parts += s.spoons(activity.spoons)
    activity.totalMinutes?.let { parts += s.minutes(it) }
    if (activity.interruptible) parts += s.whyEasyToStop
    if (!activity.noisy) parts += s.whyQuiet
    if (activity.messy) parts += s.whyMessy
    if (interest != null) {
        val last = data.log.filter { it.interestId == interest.id && it.outcome != Outcome.Skipped }
            .maxOfOrNull { it.atMillis }
        parts += if (last == null) s.whyNew
        else {
            // Whole days are rounded down, so anything under 24 hours counts as today.
            val days = (nowMillis - last) / DAY_MS
            if (days == 0L) s.whyToday else s.whyDaysSince(days)
        }
    }
    return parts.joinToString(" · ")
}
