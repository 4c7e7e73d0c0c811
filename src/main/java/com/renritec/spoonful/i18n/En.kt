/*
 * English text for every entry of the Strings interface. Fixed labels are vals, and text that
 * depends on a count, a name or an enum value is a function that builds the string on each call.
 * Headings and buttons use title case, while ledes, hints and notes are full sentences. Plural
 * forms check only for exactly 1, so 0 and negative numbers take the plural wording. The
 * enum-keyed functions use when with no else branch, so a new Size, Tint, Rotation, ThemeMode or
 * MotionMode constant stops this object from compiling until it gets English text.
 */
package com.renritec.spoonful.i18n

import androidx.compose.runtime.internal.StabilityInferred
import com.renritec.spoonful.model.MotionMode
import com.renritec.spoonful.model.Rotation
import com.renritec.spoonful.model.Size
import com.renritec.spoonful.model.ThemeMode
import com.renritec.spoonful.model.Tint

/** English strings. */
object En : Strings {
    /**
     * The value is a two-letter lowercase language code in ISO 639-1 form, unlike the display text
     * elsewhere in this object.
     */
    override val code = "en"

    override val tabDraw = "Draw"
    override val tabLibrary = "Library"
    override val tabSettings = "Settings"

    // Shared
    override val back = "Back"
    override val cancel = "Cancel"
    override val save = "Save"
    override val skip = "Skip"
    override val next = "Next"
    override val close = "Close"
    override val continueLabel = "Continue"
    /**
     * This is a fixed label, separate from minutes: minutes(60) would read "60 min", not this
     * text.
     */
    override val hour = "1 hr"

    /**
     * Only n == 1 takes the singular. For example, spoons(1) gives "1 spoon", while spoons(0)
     * gives "0 spoons" and spoons(4) gives "4 spoons". A negative n is not rejected and reads as a
     * plural.
     */
    override fun spoons(n: Int) = if (n == 1) "1 spoon" else "$n spoons"
    /**
     * There is no plural or hour conversion. minutes(1) gives "1 min" and minutes(90) gives "90
     * min".
     */
    override fun minutes(n: Int) = "$n min"
    /**
     * The when has no else branch, so it must cover every Size constant. The semicolons let the
     * three branches share one line.
     */
    override fun sizeName(s: Size) = when (s) {
        Size.Micro -> "Micro"; Size.Short -> "Short"; Size.Session -> "Session"
    }
    /**
     * These hints pair with sizeName by the same Size key. Only Micro states a time bound; the
     * other two describe the size loosely.
     */
    override fun sizeHint(s: Size) = when (s) {
        Size.Micro -> "Under 5 minutes"; Size.Short -> "A little while"; Size.Session -> "Settle in"
    }
    /**
     * Deep is the only constant whose display name differs from its own name ("Deep violet"). The
     * rest match their constant names.
     */
    override fun tintName(t: Tint) = when (t) {
        Tint.Violet -> "Violet"; Tint.Lavender -> "Lavender"; Tint.Pink -> "Pink"
        Tint.Deep -> "Deep violet"; Tint.Mist -> "Mist"; Tint.White -> "White"
    }

    // Check-in
    override val checkInEyebrow = "Check In"
    override val checkInTitle = "How Many Spoons Do You Have?"
    override val checkInLede = "Be honest with yourself. A small amount still counts."
    override val whatAreSpoons = "What Are Spoons?"
    override val chooseSpoonsFirst = "Choose Your Spoons First"
    override val showRestCard = "Show the Rest Card"
    override val drawThree = "Draw Three Cards"
    override val noInterestsNote = "You don't have any interests yet. Add one in the library first."
    override val openLibrary = "Open the Library"
    override val moreOptions = "More Options: Time and Filters"
    override val timeYouHave = "Time You Have"
    override val timeOpen = "Open"
    override val onlyShow = "Only Show Activities That Are"
    override val easyToStop = "Easy to Stop"
    override val notMessy = "Not Messy"
    override val quiet = "Quiet"
    override val lastTime = "Last Time"

    /**
     * The title goes inside escaped double quotes, so youPicked("Sketch") gives the text "You
     * picked "Sketch". How did it go?" The title is inserted as given, with no trimming or
     * escaping.
     */
    override fun youPicked(title: String) = "You picked \"$title\". How did it go?"
    override val done = "Done"
    override val partly = "Partly"
    override val skipped = "Skipped"
    override val goBackToIt = "Go Back to It"
    override val forgetIt = "Forget It"
    /**
     * The result is a prefix plus the text unchanged, so tip("Go slow.") gives "Tip: Go slow.".
     * Any end punctuation comes from the argument.
     */
    override fun tip(text: String) = "Tip: $text"

    /**
     * The why values are lowercase fragments with no end punctuation, unlike the title-case labels
     * above them. whyDaysSince follows the same form.
     */
    override val whyEasyToStop = "easy to stop"
    override val whyQuiet = "quiet"
    override val whyMessy = "messy"
    override val whyNew = "new to you"
    override val whyToday = "today already"
    /**
     * days is a Long, so the check compares against 1L. whyDaysSince(1) gives "1 day since", and 0
     * gives "0 days since".
     */
    override fun whyDaysSince(days: Long) = if (days == 1L) "1 day since" else "$days days since"
    /**
     * The bar values hold the same words as whyEasyToStop and whyQuiet, and barNotMessy is the
     * negated form of whyMessy. They are separate members, so editing one does not change the
     * other.
     */
    override val barEasyToStop = "easy to stop"
    override val barNotMessy = "not messy"
    override val barQuiet = "quiet"

    // Draw
    override val noCards = "No Cards"
    /**
     * n == 1 gets a sentence that also tells the user to add interests. Any other n gets the short
     * form, so onlySomeFit(2) gives "Only 2 interests have something that fits right now." The
     * value of n is not range-checked.
     */
    override fun onlySomeFit(n: Int) =
        if (n == 1) "Only one interest has something that fits right now. Add more interests for a full hand of three."
        else "Only $n interests have something that fits right now."
    override val nothingFits = "Nothing Fits Right Now"
    override val nothingFitsBody =
        "None of your activities fit these spoons and filters. Try fewer filters, or add a few small activities to your interests."
    override val changeFilters = "Change Filters"
    override val turnOverTitle = "Turn Over a Card"
    override val chooseTitle = "Choose a Card"
    override val turnOverHint = "Tap a card to see what it holds. Press and hold a card for more options."
    override val chooseHint = "Tap a face-up card to choose it. Press and hold for more options."
    override val doThisOne = "Do This One"
    override val redraw = "Redraw"
    override val notTodayOrNever = "Not Today or Never"
    override val zeroSpoons = "Zero Spoons"
    override val restCounts = "Rest Counts"
    override val restBody =
        "Zero spoons is a real answer. Get comfortable, drink some water, and let today be quiet. Nothing here needs doing."
    override val gentleLead = "If you'd like something gentle anyway, these take no effort at all."
    override val showGentle = "Show Gentle Ideas"

    // Card
    override val cardOptions = "Card Options"
    override val swapCard = "Swap this card for another one."
    override val notToday = "Not Today"
    override val neverShow = "Never Show Again"
    override val faceDown = "Face-down card. Tap to turn it over."
    override val doingIt = "Doing It"
    override val howDidItGo = "How did it go?"
    /**
     * Both numbers are printed as given with no bounds check. cardOf(1, 3) gives "Card 1 of 3".
     */
    override fun cardOf(n: Int, total: Int) = "Card $n of $total"
    /**
     * levels is inserted verbatim into a lowercase fragment, so the caller supplies the already
     * formatted level text.
     */
    override fun nothingAt(levels: String) = "nothing at $levels"
    /**
     * The "Add One" action text sits in the same string after the period. For example,
     * nothingAtAdd("2 spoons") gives "Nothing at 2 spoons yet. Add One".
     */
    override fun nothingAtAdd(spoonsText: String) = "Nothing at $spoonsText yet. Add One"

    // Do it
    override fun openNamed(label: String) = "Open $label"
    override val openLink = "Open Link"
    override val openApp = "Open App"
    override val openFailed = "That didn't open. Check the link or app in the activity's settings."
    override val timerTitle = "Timer, If You Want One"
    override val timesUp = "Time's up. Stopping is fine, and so is carrying on."
    override val countUp = "Count Up"
    override val start = "Start"
    override val resume = "Resume"
    override val pause = "Pause"
    override val reset = "Reset"
    override val leaveAnytime = "Leave this screen anytime. Spoonful will ask how it went next time."

    /**
     * Only counts 1 and 2 have their own text, telling the user how many more interests make
     * three. The else branch takes every other count, including 0 and anything above 3.
     */
    override fun readyLede(count: Int) = when (count) {
        1 -> "Each card comes from a different interest. Add two more for a full hand of three."
        2 -> "Each card comes from a different interest. Add one more for a full hand of three."
        else -> "You have a full hand. You can add more interests anytime from the Library."
    }

    // Log
    override val logged = "Logged"
    override val addedToLog = "Added to Your Log"
    override val spoonsNow = "How Many Spoons Now?"
    override val spoonsNowLede = "Optional. It helps Spoonful learn what gives you energy."

    // Library
    override val libraryEyebrow = "Library"
    override val yourInterests = "Your Interests"
    /**
     * The 0 to 5 spoon range also appears in the intro steps and in the six levelPrompts. All of
     * them are plain text, so changing the range means editing each one.
     */
    override val libraryLede = "Each interest has a ladder of activities, from 0 to 5 spoons."
    override val addInterest = "Add Interest"
    /**
     * The singular is used only for exactly 1. activityCount(0) gives "0 activities".
     */
    override fun activityCount(n: Int) = if (n == 1) "1 activity" else "$n activities"
    override val addGroup = "Add Group"
    override val ungrouped = "Ungrouped"
    override val noInterestsInGroup = "No interests in this group yet."
    /**
     * These tags are stored already uppercase. No case conversion happens here.
     */
    override val tagPaused = "PAUSED"
    override val tagFavourite = "FAVOURITE"

    override val newGroup = "New Group"
    override val editGroup = "Edit Group"
    override val groupName = "Group name"
    override val groupPlaceholder = "e.g. Art and Making"
    override val deleteGroup = "Delete Group"
    override val groupDeleteNote = "Its interests stay, and move to Ungrouped."
    /**
     * The name follows the fixed prefix unchanged, so editGroupDesc("Music") gives "Edit group
     * Music".
     */
    override fun editGroupDesc(name: String) = "Edit group $name"

    override val editInterest = "Edit Interest"
    override val name = "Name"
    override val group = "Group"
    override val none = "None"
    override val colour = "Colour"
    override val icon = "Icon"
    override val favourite = "Favourite"
    override val favouriteHint = "Used by the Favourites draw setting"
    override val paused = "Paused"
    override val pausedHint = "Paused interests are left out of draws"
    override val pauseFor = "Pause For"
    override val untilUnpause = "Until I Unpause"
    override val oneWeek = "1 Week"
    override val oneMonth = "1 Month"
    override val threeMonths = "3 Months"
    override val pauseEndsNote = "Comes back on its own after its pause ends."
    override val deleteInterest = "Delete Interest"
    override val deleteInterestWarn = "This deletes the interest and all of its activities. It can't be undone."
    override val yesDelete = "Yes, Delete It"

    override val quickAdd = "Quick Add"
    override val activity = "Activity"
    override val activityPlaceholder = "e.g. Sketch one leaf"
    /**
     * This is the plain field label. spoons(n) is the separate form that carries a number.
     */
    override val spoonsLabel = "Spoons"
    override val add = "Add"
    override val pasteList = "Paste a List"
    override val ladderEyebrow = "The Ladder"
    override val ladderLede = "From no effort at the top to a full session at the bottom."
    override val opensSomething = "opens something"
    override val hiddenTag = "hidden"

    // Paste import
    override val pasteListHelp =
        "One activity per line. Start a line with a number to set its spoons, like \"3: Paint a small study\"."
    override val activities = "Activities"
    override val spoonsForLines = "Spoons for Lines Without a Number"
    /**
     * Both forms use title case, so addActivities(1) gives "Add 1 Activity" and addActivities(3)
     * gives "Add 3 Activities". A count of 0 takes the plural.
     */
    override fun addActivities(n: Int) = if (n == 1) "Add 1 Activity" else "Add $n Activities"

    // Activity editor
    override val newActivity = "New Activity"
    override val editActivity = "Edit Activity"
    override val whatToDo = "What to do"
    override val whatToDoPlaceholder = "e.g. Draw your hand three ways"
    override val spoonsItTakes = "Spoons It Takes"
    override val offeredWhen = "It's offered when you have this many spoons or more."
    override val size = "Size"
    override val minutesLabel = "Minutes"
    override val setupCleanup = "Setup and cleanup"
    override val bothOptional = "Both are optional. Together they're used by the time filter."
    override val filters = "Filters"
    override val easyToStopHint = "Fine to drop at any moment"
    override val messy = "Messy"
    override val messyHint = "Hidden when you choose Not Messy"
    override val noisy = "Noisy"
    override val noisyHint = "Hidden when you choose Quiet"
    override val opensSomethingTitle = "Opens Something"
    override val nothing = "Nothing"
    override val aLink = "A Link"
    override val anApp = "An App"
    /**
     * The label follows a fixed "App: " prefix unchanged, so appChosen("Notes") gives "App:
     * Notes".
     */
    override fun appChosen(label: String) = "App: $label"
    override val link = "Link"
    override val iosLinkNote =
        "Links to YouTube, Spotify and similar open in their apps if you have them."
    override val chooseApp = "Choose an App"
    override val programOrShortcut = "Program or shortcut"
    /**
     * The doubled backslashes are Kotlin string escapes, so the displayed example has single
     * backslashes between the folder and file names.
     */
    override val windowsAppHint = "e.g. C:\\Games\\game.exe"
    override val buttonLabel = "Button label (optional)"
    override val savedOnDevice = "Links and apps are saved on this device only."
    override val tipField = "Tip (shown on the card)"
    override val tipPlaceholder = "e.g. Speed beats accuracy."
    override val notes = "Notes"
    override val hidden = "Hidden"
    override val hiddenHint = "Set by Never Show Again. Turn off to bring it back."
    override val deleteActivity = "Delete Activity"
    override val addActivity = "Add Activity"
    override val saveChanges = "Save Changes"
    override val search = "Search"
    override val noApps = "No apps found."

    // Settings
    override val settingsEyebrow = "Settings"
    override val settingsTitle = "Make It Yours"
    override val interestsSection = "Interests"
    override val addAnInterest = "Add an Interest"
    override val howChosen = "How Cards Are Chosen"
    override val sizesToInclude = "Activity Sizes to Include"
    override val showSize = "Show Size on Cards"
    override val lookFeel = "Look and Feel"
    override val theme = "Theme"
    override val motion = "Motion"
    override val motionNote = "Reduced motion turns cards over instantly, with no dealing or flipping."
    override val easyFont = "Easy Reading Font"
    override val easyFontHint = "Uses Lexend, a font designed to be easier to read"
    override val language = "Language"
    /**
     * This wording differs from the "Follow System" text that themeName and motionName return for
     * their System constants.
     */
    override val followPhone = "Follow Phone"
    override val about = "About"
    override val howSpoonfulWorks = "How Spoonful Works"
    override val aboutNote = "Everything stays on this device. Made by Harbor Studio."
    override val yourData = "Your Data"
    override val clearAll = "Clear All Interests"
    /**
     * The possessive follows the interest count, the noun the activity count, so mixed counts
     * read correctly. For example, 1 and 4 gives "This deletes your 1 interest and its 4
     * activities", and 3 and 1 gives "all 3 interests and their 1 activity". Zero takes the plural
     * wording.
     */
    override fun clearAllBody(interests: Int, activities: Int) =
        "This deletes " + (if (interests == 1) "your 1 interest" else "all $interests interests") +
            " and " + (if (interests == 1) "its" else "their") +
            (if (activities == 1) " 1 activity" else " $activities activities") +
            ". Your history stays. This can't be undone."
    override val clearAllTitle = "Clear All Interests?"
    override val clearAllConfirm = "Yes, Clear Them All"

    /**
     * The when has no else branch, so every Rotation constant needs a name. rotationHint below
     * must cover the same constants.
     */
    override fun rotationName(r: Rotation) = when (r) {
        Rotation.Gentle -> "Gentle Rotation"
        Rotation.Favourites -> "Favourites"
        Rotation.Random -> "Pure Random"
    }
    /**
     * Each hint explains the rotation that rotationName labels, keyed by the same constant.
     */
    override fun rotationHint(r: Rotation) = when (r) {
        Rotation.Gentle -> "Leans a little toward interests you haven't touched lately"
        Rotation.Favourites -> "Leans toward starred interests and the ones you do most"
        Rotation.Random -> "Every matching interest has the same chance"
    }
    /**
     * The System entry here reads the same as MotionMode.System in motionName. They are separate
     * functions, so the two can be reworded independently.
     */
    override fun themeName(m: ThemeMode) = when (m) {
        ThemeMode.System -> "Follow System"
        ThemeMode.Dark -> "Dark"
        ThemeMode.Light -> "Light"
    }
    /**
     * This is exhaustive over MotionMode in the same way themeName is over ThemeMode.
     */
    override fun motionName(m: MotionMode) = when (m) {
        MotionMode.System -> "Follow System"
        MotionMode.Full -> "Full"
        MotionMode.Reduced -> "Reduced"
    }

    // Intro
    override val chooseLanguage = "Choose Your Language"
    override val chooseLanguageLede = "You can change it later in Settings."

    /**
     * The last two cards have no link, so a reader of this list should not expect a link on every
     * card. Only the final card has steps.
     */
    override val introCards = listOf(
        IntroCard(
            "Spoon Theory", "A Way to Count Energy",
            "Spoon theory pictures your energy as a small handful of spoons each day. Everything costs some, even things you enjoy. When they're gone, they're gone, so it helps to spend them on what matters to you.",
            link = "https://en.wikipedia.org/wiki/Spoon_theory",
        ),
        IntroCard(
            "Decision Paralysis", "Too Many Choices",
            "With lots of things you could do, choosing between them can take more energy than doing any of them. So nothing happens, and the free time slips away.",
            link = "https://en.wikipedia.org/wiki/Analysis_paralysis",
        ),
        IntroCard(
            "Executive Dysfunction", "Wanting To, but Not Starting",
            "Sometimes the hard part isn't the activity, it's getting started: planning, picking and switching gears. It can happen even with the things you love most.",
            link = "https://en.wikipedia.org/wiki/Executive_dysfunction",
        ),
        IntroCard(
            "How Spoonful Helps", "It Chooses, So You Don't Have To",
            "Spoonful is for your hobbies and interests. Tell it how many spoons you have and it deals three cards, each something from a different interest that fits your energy right now. Pick one, or redraw. Small still counts.",
        ),
        IntroCard(
            "How It Works", "Check In, Draw, Do",
            "Three steps, as often as you like. No streaks and no guilt.",
            steps = listOf(
                "Check in: tap how many spoons you have, from 0 to 5.",
                "Draw: turn over three cards and choose one.",
                "Do it: open it, try it, and say how it went.",
            ),
        ),
    )
    /**
     * The text names Wikipedia, matching the host of the links on the intro cards that have one.
     */
    override val readMore = "Read More on Wikipedia"
    override val setUpInterests = "Set Up My Interests"

    override val firstInterestEyebrow = "Your First Interest"
    override val newInterestEyebrow = "New Interest"
    override val builderTitle = "What Are You Into?"
    override val builderLede =
        "Name one hobby or interest. Then, for each spoon level, write something you could do with that much energy. Leave any blank."
    override val interestNamePlaceholder = "e.g. Drawing, Gaming, Guitar"
    override val promptsTitle = "What Could You Do With..."
    /**
     * The six entries are listed in spoon order from 0 to 5, and each label starts with its own
     * level number. The second argument of each LevelPrompt is the example text in the "e.g." form
     * used by the placeholders above.
     */
    override val levelPrompts = listOf(
        LevelPrompt("0 spoons: something you can do lying down", "e.g. Watch a video about it"),
        LevelPrompt("1 spoon: tiny, a few minutes", "e.g. Doodle one thing"),
        LevelPrompt("2 spoons: small, about 15 minutes", "e.g. A quick practice"),
        LevelPrompt("3 spoons: a short session", "e.g. Half an hour on something"),
        LevelPrompt("4 spoons: a proper session", "e.g. An hour of real work on it"),
        LevelPrompt("5 spoons: the full version", "e.g. Start or finish something big"),
    )
    /**
     * The split falls between 1 and 2 spoons: 0 or 1 counts as low, and 2 or more counts as high.
     * needLow and needHigh below are the one-sided forms of this same rule.
     */
    override val needLowAndHigh =
        "Add one idea at 0 or 1 spoons and one at 2 or more, so low and higher days both get a card."
    override val needLow = "Still needed: an idea at 0 or 1 spoons."
    override val needHigh = "Still needed: an idea at 2 spoons or more."
    override val saveInterest = "Save Interest"

    /**
     * The ready screen uses these labels together with readyLede, whose wording depends on the
     * interest count.
     */
    override val readyTitle = "Ready to Draw"
    override val addAnother = "Add Another Interest"
    override val startNow = "Start Now"
}
