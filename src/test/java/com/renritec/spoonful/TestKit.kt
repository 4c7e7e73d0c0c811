package com.renritec.spoonful

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import com.renritec.spoonful.data.Store
import com.renritec.spoonful.data.json
import com.renritec.spoonful.model.Activity
import com.renritec.spoonful.model.AppData
import com.renritec.spoonful.model.Interest
import com.renritec.spoonful.model.Language
import com.renritec.spoonful.model.Size
import java.io.File
import kotlin.test.assertTrue

/** Four interests, each with a low and a higher rung; two cost 0 spoons, two are Sessions. */
val seedInterests = listOf(
    Interest("i1", "Drawing"), Interest("i2", "Guitar"), Interest("i3", "Reading"), Interest("i4", "Garden"),
)
/**
 * Each id is a letter plus the activity's spoon cost.
 */
val seedActivities = listOf(
    Activity("d0", "i1", "Watch a drawing video", 0, Size.Micro),
    Activity("d2", "i1", "Sketch a cup", 2),
    Activity("g1", "i2", "Tune the guitar", 1, Size.Micro),
    Activity("g3", "i2", "Practise chords", 3),
    Activity("r0", "i3", "Listen to an audiobook", 0, Size.Micro),
    Activity("r4", "i3", "Read a chapter", 4, Size.Session),
    Activity("p2", "i4", "Water the plants", 2),
    Activity("p5", "i4", "Repot a plant", 5, Size.Session),
)

/**
 * The app as Main.kt joins it, over [dir]: past onboarding, in English, holding [acts]; or, with
 * [onboarded] false, a first run.
 */
fun appState(dir: File, acts: List<Activity> = seedActivities, onboarded: Boolean = true): AppState {
    // The store reads and writes spoonful.json inside dir.
    val platform = DesktopPlatform(dir)
    val store = Store(platform)
    if (onboarded) {
        store.chooseLanguage(Language.En)
        store.finishOnboarding()
    }
    // Interests without any of acts are skipped, so an empty list gives no interests at all.
    for (i in seedInterests) {
        val mine = acts.filter { it.interestId == i.id }
        if (mine.isNotEmpty()) store.createInterest(i, mine)
    }
    // Registered so awaitSaves waits for this store's writes.
    unsaved += store to dir
    return AppState(store, platform)
}

private val unsaved = mutableListOf<Pair<Store, File>>()

/**
 * Waits until every store made by [appState] has written its latest data to disk, so no save
 * is still running when JUnit deletes the temp folder. Call after each test.
 */
fun awaitSaves() {
    // The list is copied and cleared so the next test starts with none.
    val stores = unsaved.toList()
    unsaved.clear()
    // This passes once the file on disk decodes to exactly the store's current data.
    for ((store, dir) in stores) assertTrue(eventually {
        json.decodeFromString(AppData.serializer(), File(dir, "spoonful.json").readText()) == store.data
    }, "the store never saved its data")
}

fun AppState.activity(id: String) = store.data.activities.first { it.id == id }

@OptIn(ExperimentalTestApi::class)
fun ComposeUiTest.start(state: AppState) {
    setContent { App(state) }
    waitForIdle()
}

/** A bottom-bar tab by its label (other nodes may show the same text). */
@OptIn(ExperimentalTestApi::class)
fun ComposeUiTest.tab(label: String) =
    onNode(hasText(label) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))

/** A kit Field by its label. */
@OptIn(ExperimentalTestApi::class)
fun ComposeUiTest.field(label: String) = onNode(hasSetTextAction() and hasContentDescription(label))

/** Polls [check] for up to five seconds. */
fun eventually(check: () -> Boolean): Boolean {
    // The deadline is five seconds, polled every 25 ms.
    val end = System.currentTimeMillis() + 5_000
    while (System.currentTimeMillis() < end) {
        // A throw, such as from a missing or half-written file, counts as not yet.
        if (runCatching(check).getOrDefault(false)) return true
        Thread.sleep(25)
    }
    return false
}
