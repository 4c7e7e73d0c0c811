package com.renritec.spoonful.data

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.renritec.spoonful.model.Activity
import com.renritec.spoonful.model.AppData
import com.renritec.spoonful.model.CheckIn
import com.renritec.spoonful.model.Group
import com.renritec.spoonful.model.Interest
import com.renritec.spoonful.model.Language
import com.renritec.spoonful.model.LogEntry
import com.renritec.spoonful.model.Outcome
import com.renritec.spoonful.model.PendingPick
import com.renritec.spoonful.model.Settings
import com.renritec.spoonful.platform.Platform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlin.random.Random

// The whole app state as one observable holder. Reads are cheap (Compose snapshot
// state); writes immediately update memory AND queue a save. Saves go through a
// conflated Channel drained by a single coroutine: disk writes happen off the
// caller's thread, one at a time, and only the latest snapshot is kept when saves pile up.
class Store(
    private val platform: Platform,
    scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
) {
    var data by mutableStateOf(load())
        private set

    private val saves = Channel<AppData>(Channel.CONFLATED)

    init {
        scope.launch {
            for (snapshot in saves) {
                // A failed write is swallowed so the drain loop keeps running; the next update
                // queues a fresh full snapshot anyway.
                runCatching { platform.writeData(json.encodeToString(AppData.serializer(), snapshot)) }
            }
        }
    }

    private fun load(): AppData {
        // A read failure and missing data both start from a default AppData, same as undecodable
        // content below; data that is there but unreadable is set aside first, so the next save
        // cannot overwrite it.
        val s = runCatching { platform.readData() }.getOrElse { platform.setAsideData(); return AppData() }
            ?: return AppData()
        return runCatching { json.decodeFromString(AppData.serializer(), s) }
            .getOrElse { platform.setAsideData(); AppData() } // a fresh state instead of crashing
    }

    fun update(change: (AppData) -> AppData) {
        // Memory changes first and synchronously, so callers see the new state at once even though
        // the disk write happens later.
        data = change(data)
        // CONFLATED means trySend never fails for capacity: a newer snapshot replaces one not yet
        // written, so only the latest state reaches disk.
        saves.trySend(data)
    }

    // --- Onboarding & interests ---------------------------------------------

    fun chooseLanguage(language: Language) =
        update { it.copy(languageChosen = true, settings = it.settings.copy(language = language)) }

    fun finishIntro() = update { it.copy(introSeen = true) }

    /**
     * Marks both earlier steps done too, so finishing onboarding directly skips language choice
     * and intro.
     */
    fun finishOnboarding() =
        update { it.copy(onboarded = true, languageChosen = true, introSeen = true) }

    fun createInterest(interest: Interest, activities: List<Activity>) =
        update {
            it.copy(
                interests = it.interests + interest.copy(order = it.interests.size),
                activities = it.activities + activities,
            )
        }

    // Replaces any group with the same id; the saved group ends up last in the list.
    fun saveGroup(group: Group) = update {
        it.copy(groups = it.groups.filterNot { g -> g.id == group.id } + group)
    }

    // Deletes only the group; its interests are kept and become ungrouped.
    fun deleteGroup(id: String) = update {
        it.copy(
            groups = it.groups.filterNot { g -> g.id == id },
            interests = it.interests.map { i ->
                if (i.groupId == id) i.copy(groupId = null) else i
            },
        )
    }

    /**
     * Replaces in place by id, so the list position is kept, unlike saveGroup which moves the
     * group last.
     */
    fun saveInterest(interest: Interest) = update {
        val existing = it.interests.any { i -> i.id == interest.id }
        val interests = if (existing) {
            it.interests.map { i -> if (i.id == interest.id) interest else i }
        } else {
            // Only new interests get an order; an existing one keeps whatever order the caller
            // passes in.
            it.interests + interest.copy(order = it.interests.size)
        }
        it.copy(interests = interests)
    }

    /**
     * Pending is cleared because it would point at an activity that no longer exists; check-ins,
     * log and settings are kept.
     */
    fun clearAllInterests() = update {
        it.copy(
            groups = emptyList(),
            interests = emptyList(),
            activities = emptyList(),
            pending = null,
        )
    }

    /**
     * Removes the interest's activities too, but leaves log entries and any pending pick that
     * refer to them.
     */
    fun deleteInterest(id: String) = update {
        it.copy(
            interests = it.interests.filterNot { i -> i.id == id },
            activities = it.activities.filterNot { a -> a.interestId == id },
        )
    }

    // --- Activities ---------------------------------------------------------

    fun saveActivity(activity: Activity) = update {
        val existing = it.activities.any { a -> a.id == activity.id }
        val activities = if (existing) {
            it.activities.map { a -> if (a.id == activity.id) activity else a }
        } else {
            // Unlike saveInterest, a new activity is appended as given, with no order assigned.
            it.activities + activity
        }
        it.copy(activities = activities)
    }

    fun addActivities(list: List<Activity>) = update { it.copy(activities = it.activities + list) }

    fun deleteActivity(id: String) = update {
        it.copy(activities = it.activities.filterNot { a -> a.id == id })
    }

    /**
     * Snoozes until today's date as returned by Time.today(); it does not hide the activity.
     */
    fun notToday(id: String) = update {
        it.copy(
            activities = it.activities.map { a ->
                if (a.id == id) a.copy(notTodayDay = Time.today()) else a
            },
        )
    }

    fun neverShow(id: String) = update {
        it.copy(activities = it.activities.map { a -> if (a.id == id) a.copy(neverShow = true) else a })
    }

    // --- Check-ins ----------------------------------------------------------

    fun checkIn(spoons: Int) =
        update { it.copy(checkIns = it.checkIns + CheckIn(Time.now(), spoons)) }

    // --- The focus loop: pick -> outcome ------------------------------------

    fun pick(activity: Activity, spoons: Int) =
        update { it.copy(pending = PendingPick(activity.id, Time.now(), spoons)) }

    fun clearPending() = update { it.copy(pending = null) }

    // Logs the pending pick with the given outcome, clears it and returns the new
    // log entry's id. Returns null (and changes nothing) if nothing was pending.
    fun resolve(outcome: Outcome): String? {
        // Reads the current snapshot; the entry is built before update so its id can be returned
        // after the pending pick is cleared.
        val p = data.pending ?: return null
        // The picked activity may have been deleted since the pick, so the lookup can miss; the
        // entry is still logged with an empty interestId.
        val a = data.activities.firstOrNull { it.id == p.activityId }
        val entry = LogEntry(
            id = newId("log"),
            activityId = p.activityId,
            interestId = a?.interestId ?: "",
            atMillis = Time.now(),
            spoonsBefore = p.spoons,
            outcome = outcome,
        )
        update { it.copy(log = it.log + entry, pending = null) }
        return entry.id
    }

    fun setSpoonsAfter(logId: String, spoons: Int) =
        update { it.copy(log = it.log.map { e -> if (e.id == logId) e.copy(spoonsAfter = spoons) else e }) }

    fun updateSettings(change: (Settings) -> Settings) =
        update { it.copy(settings = change(it.settings)) }
}

/**
 * One tolerant JSON instance for the whole app: unknown keys are ignored, output is
 * compact and default values are left out.
 */
val json = Json {
    prettyPrint = false
    ignoreUnknownKeys = true
    encodeDefaults = false
}

/**
 * Builds "prefix-" + current epoch millis in base 36 + a random base-36 suffix below 46656 (36^3,
 * so at most three digits). The suffix is not zero-padded, so ids vary in length, and two ids made
 * in the same millisecond can still collide.
 */
fun newId(prefix: String): String =
    "$prefix-" + Time.now().toString(36) + Random.nextInt(0, 46656).toString(36)
