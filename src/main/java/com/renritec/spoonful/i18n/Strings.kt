/*
 * Defines the full set of interface text one language must supply, and maps a language setting to
 * that set. A stored Language setting goes through resolveLanguage together with the device
 * language code, and stringsFor turns the result into a concrete string object. Composables read
 * that object through LocalStrings, which falls back to English when nothing provides a value. The
 * three language helpers all switch over every Language value, so they must be kept in step when a
 * language is added.
 */
package com.renritec.spoonful.i18n

import androidx.compose.runtime.staticCompositionLocalOf
import com.renritec.spoonful.model.Language
import com.renritec.spoonful.model.MotionMode
import com.renritec.spoonful.model.Rotation
import com.renritec.spoonful.model.Size
import com.renritec.spoonful.model.ThemeMode
import com.renritec.spoonful.model.Tint

/**
 * Fixed text is exposed as properties. Text that depends on a number, a name or an enum value is
 * exposed as functions, so each implementation decides wording, word order and plural forms for
 * the argument it is given.
 */
interface Strings {
    /** Language code of this string set. */
    val code: String

    // --- navigation ---
    val tabDraw: String
    val tabLibrary: String
    val tabSettings: String
    val back: String
    val cancel: String
    val save: String
    val skip: String
    val next: String
    val close: String
    val continueLabel: String

    // --- units ---
    fun spoons(n: Int): String
    fun minutes(n: Int): String
    val hour: String

    // --- enum labels ---
    fun sizeName(s: Size): String
    fun sizeHint(s: Size): String
    fun tintName(t: Tint): String

    // --- check in ---
    val checkInEyebrow: String
    val checkInTitle: String
    val checkInLede: String
    val whatAreSpoons: String
    val chooseSpoonsFirst: String
    val showRestCard: String
    val drawThree: String

    // --- filters ---
    val noInterestsNote: String
    val openLibrary: String
    val moreOptions: String
    val timeYouHave: String
    val timeOpen: String
    val onlyShow: String
    val easyToStop: String
    val notMessy: String
    val quiet: String
    val lastTime: String
    /**
     * Receives the activity title already resolved, so the sentence around it can be ordered per
     * language.
     */
    fun youPicked(title: String): String
    val done: String
    val partly: String
    val skipped: String
    val goBackToIt: String
    val forgetIt: String

    val whyEasyToStop: String
    val whyQuiet: String
    val whyMessy: String
    val whyNew: String
    val whyToday: String
    /**
     * Takes a Long, the same type as the epoch-day values from Time.today, so a difference of two
     * of those days can be passed in directly.
     */
    fun whyDaysSince(days: Long): String
    val barEasyToStop: String
    val barNotMessy: String
    val barQuiet: String

    // --- candidates ---
    val noCards: String
    val nothingFits: String
    val nothingFitsBody: String
    val changeFilters: String
    val turnOverTitle: String
    val chooseTitle: String
    val turnOverHint: String
    val chooseHint: String
    fun onlySomeFit(n: Int): String
    val doThisOne: String
    val redraw: String
    fun tip(text: String): String
    val notTodayOrNever: String
    val zeroSpoons: String
    val restCounts: String
    val restBody: String
    val gentleLead: String
    val showGentle: String

    // --- card ---
    val cardOptions: String
    val swapCard: String
    val notToday: String
    val neverShow: String
    val faceDown: String
    val doingIt: String
    val howDidItGo: String
    val openLink: String
    val openApp: String
    val openFailed: String

    // --- timer ---
    val timerTitle: String
    val timesUp: String
    val countUp: String
    val start: String
    val resume: String
    val pause: String
    val reset: String
    val leaveAnytime: String

    // --- outcomes ---
    val logged: String
    val addedToLog: String

    // --- spoons now ---
    val spoonsNow: String
    val spoonsNowLede: String

    // --- library ---
    val libraryEyebrow: String
    val yourInterests: String
    val libraryLede: String
    val addInterest: String
    val addGroup: String
    val ungrouped: String
    val noInterestsInGroup: String
    fun editGroupDesc(name: String): String
    fun activityCount(n: Int): String
    /**
     * Receives the levels already formatted as one string; joining and number formatting happen
     * before the call.
     */
    fun nothingAt(levels: String): String
    val tagPaused: String
    val tagFavourite: String

    // --- group editor ---
    val newGroup: String
    val editGroup: String
    val groupName: String
    val groupPlaceholder: String
    val deleteGroup: String
    val groupDeleteNote: String

    // --- interest meta editor ---
    val editInterest: String
    val name: String
    val group: String
    val none: String
    val colour: String
    val icon: String
    val favourite: String
    val favouriteHint: String
    val paused: String
    val pausedHint: String
    val pauseFor: String
    val untilUnpause: String
    val oneWeek: String
    val oneMonth: String
    val threeMonths: String
    val pauseEndsNote: String
    val deleteInterest: String
    val deleteInterestWarn: String
    val yesDelete: String

    // --- interest editor ---
    val quickAdd: String
    val activity: String
    val activityPlaceholder: String
    val spoonsLabel: String
    val add: String
    val pasteList: String
    val ladderEyebrow: String
    val ladderLede: String
    /**
     * Also takes preformatted spoons text rather than a number.
     */
    fun nothingAtAdd(spoonsText: String): String
    val opensSomething: String
    val hiddenTag: String
    val pasteListHelp: String

    // --- bulk import ---
    val activities: String
    val spoonsForLines: String
    fun addActivities(n: Int): String

    // --- activity editor ---
    val newActivity: String
    val editActivity: String
    val whatToDo: String
    val whatToDoPlaceholder: String
    val spoonsItTakes: String
    val offeredWhen: String
    val size: String
    val minutesLabel: String
    val setupCleanup: String
    val bothOptional: String
    val filters: String
    val easyToStopHint: String
    val messy: String
    val messyHint: String
    val noisy: String
    val noisyHint: String
    val opensSomethingTitle: String
    val nothing: String
    val aLink: String
    val anApp: String
    val link: String
    val iosLinkNote: String
    val chooseApp: String
    fun appChosen(label: String): String
    val programOrShortcut: String
    val windowsAppHint: String
    val buttonLabel: String
    val savedOnDevice: String
    val tipField: String
    val tipPlaceholder: String
    val notes: String
    val hidden: String
    val hiddenHint: String
    val deleteActivity: String
    val addActivity: String
    val saveChanges: String

    // --- app picker ---
    val search: String
    val noApps: String
    fun openNamed(label: String): String

    // --- settings ---
    val settingsEyebrow: String
    val settingsTitle: String
    val interestsSection: String
    val addAnInterest: String
    val howChosen: String
    /**
     * Rotation, ThemeMode and MotionMode labels and hints are looked up per value, like the Size
     * and Tint labels above.
     */
    fun rotationName(r: Rotation): String
    fun rotationHint(r: Rotation): String
    val sizesToInclude: String
    val showSize: String
    val lookFeel: String
    val theme: String
    fun themeName(m: ThemeMode): String
    val motion: String
    fun motionName(m: MotionMode): String
    val motionNote: String
    val easyFont: String
    val easyFontHint: String
    val language: String
    val followPhone: String
    val about: String
    val howSpoonfulWorks: String
    val aboutNote: String
    val yourData: String
    val clearAll: String
    val clearAllTitle: String
    /**
     * Both counts are passed so the confirmation can state how much will be removed, for example 3
     * interests and 12 activities.
     */
    fun clearAllBody(interests: Int, activities: Int): String
    val clearAllConfirm: String
    val chooseLanguage: String
    val chooseLanguageLede: String

    // --- intro cards ---
    val introCards: List<IntroCard>
    val readMore: String
    fun cardOf(n: Int, total: Int): String

    // --- wizard ---
    val setUpInterests: String
    val firstInterestEyebrow: String
    val newInterestEyebrow: String
    val builderTitle: String
    val builderLede: String
    val interestNamePlaceholder: String
    val promptsTitle: String
    /**
     * The wizard reads these prompts by position, so each implementation keeps the same order of
     * levels.
     */
    val levelPrompts: List<LevelPrompt>
    val needLowAndHigh: String
    val needLow: String
    val needHigh: String
    val saveInterest: String
    val readyTitle: String
    fun readyLede(count: Int): String
    val addAnother: String
    val startNow: String
}

/** Supplies the current [Strings] to the composition tree. */
val LocalStrings = staticCompositionLocalOf<Strings> { En }

/** Display name for a language, written in that language itself. */
fun languageName(l: Language): String = when (l) {
    // The when covers every Language value as an expression, so adding a language stops
    // compilation until it gets a name here, in stringsFor and in resolveLanguage.
    Language.System -> ""
    Language.En -> "English"
    Language.Es -> "Español"
    Language.De -> "Deutsch"
}

/**
 * Maps a setting directly to a string set without looking at the device. Passing the result of
 * resolveLanguage first is what makes System follow the phone's language.
 */
fun stringsFor(l: Language): Strings = when (l) {
    // System falls back to English here.
    Language.System -> En
    Language.En -> En
    Language.Es -> Es
    Language.De -> De
}

/**
 * Resolves [setting] to the language to actually show. An explicit choice wins;
 * System follows the device's language, defaulting to English.
 */
fun resolveLanguage(setting: Language, deviceLanguage: String): Language =
    when (setting) {
        // Only the first two characters, lowercased, are compared, so "de-AT" gives "de" and De,
        // and "ES" gives Es. An unknown code such as "fr", a one-letter code or an empty string
        // falls through to English.
        Language.System -> when (deviceLanguage.lowercase().take(2)) {
            "es" -> Language.Es
            "de" -> Language.De
            else -> Language.En
        }
        else -> setting
    }
