/*
 * Supplies every user-facing German text that the Strings contract asks for, as one stateless
 * singleton. Fixed labels are plain string properties. Text that depends on a count, a title or a
 * name comes from small functions that build the sentence on each call and choose singular or
 * plural wording. Enum values get their labels from exhaustive when expressions. The intro cards
 * and level prompts are lists built once, when the object is first initialised, and nothing here
 * changes after that, so members can be read in any order.
 */
package com.renritec.spoonful.i18n

import com.renritec.spoonful.model.MotionMode
import com.renritec.spoonful.model.Rotation
import com.renritec.spoonful.model.Size
import com.renritec.spoonful.model.ThemeMode
import com.renritec.spoonful.model.Tint

/** Deutsch, German. `du` address and sentence case. */
object De : Strings {
    /**
     * The value matches the ISO 639-1 code for German and is the only member here that is an
     * identifier rather than display text.
     */
    override val code = "de"

    /**
     * The draw tab is labelled with the word for cards, not with a literal translation of drawing.
     */
    override val tabDraw = "Karten"
    override val tabLibrary = "Bibliothek"
    override val tabSettings = "Einstellungen"

    override val back = "Zurück"
    override val cancel = "Abbrechen"
    override val save = "Speichern"
    override val skip = "Überspringen"
    /**
     * next, continueLabel and resume (further down) all read "Weiter". They stay separate members
     * so that other languages can word them differently, and one shared value must not replace
     * them.
     */
    override val next = "Weiter"
    /**
     * These strings write ss where standard German spelling uses ß, as in Weiss, Grösse, liess and
     * abschliessen further down. New strings should follow the same spelling.
     */
    override val close = "Schliessen"
    override val continueLabel = "Weiter"
    /**
     * "Löffel" has the same singular and plural form, so the two branches differ only in the
     * digit: 1 gives "1 Löffel", 3 gives "3 Löffel" and 0 gives "0 Löffel". Negative numbers pass
     * through unchanged.
     */
    override fun spoons(n: Int) = if (n == 1) "1 Löffel" else "$n Löffel"
    /**
     * The abbreviation has no plural form, so every n, including 0 and 1, uses the same pattern,
     * for example "5 Min.".
     */
    override fun minutes(n: Int) = "$n Min."
    /**
     * A fixed label for exactly one hour, with no count parameter.
     */
    override val hour = "1 Std."

    override val checkInEyebrow = "Check-in"
    override val checkInTitle = "Wie viele Löffel hast du?"
    override val checkInLede = "Sei ehrlich mit dir. Auch wenig zählt."
    override val whatAreSpoons = "Was sind Löffel?"
    override val chooseSpoonsFirst = "Wähle zuerst deine Löffel"
    override val showRestCard = "Ruhekarte zeigen"
    override val drawThree = "Drei Karten ziehen"
    override val noInterestsNote = "Du hast noch keine Interessen. Füge zuerst eines in der Bibliothek hinzu."
    override val openLibrary = "Bibliothek öffnen"
    override val moreOptions = "Mehr Optionen: Zeit und Filter"
    override val timeYouHave = "Zeit, die du hast"
    override val timeOpen = "Offen"
    override val onlyShow = "Nur Aktivitäten zeigen, die"
    override val easyToStop = "leicht abbrechbar sind"
    override val notMessy = "keine Unordnung machen"
    override val quiet = "leise sind"
    override val lastTime = "Letztes Mal"
    override val done = "Erledigt"
    override val partly = "Teilweise"
    override val skipped = "Ausgelassen"
    /**
     * The title is inserted verbatim between guillemets, so an empty title produces «» in the
     * sentence.
     */
    override fun youPicked(title: String) = "Du hast «${title}» gewählt. Wie ist es gelaufen?"
    override val goBackToIt = "Zurück dazu"
    override val forgetIt = "Vergessen"
    override val whyEasyToStop = "leicht abbrechbar"
    override val whyQuiet = "leise"
    override val whyMessy = "macht Unordnung"
    /**
     * The parameter is a Long, so the singular test compares against 1L. A value of 0 falls into
     * the plural branch and reads "vor 0 Tagen", and whyToday below is a separate string.
     */
    override fun whyDaysSince(days: Long) = if (days == 1L) "vor 1 Tag" else "vor $days Tagen"
    override val whyNew = "neu für dich"
    override val whyToday = "heute schon"
    override val barEasyToStop = "abbrechbar"
    override val barNotMessy = "ordentlich"
    override val barQuiet = "leise"
    override val noCards = "Keine Karten"
    override val nothingFits = "Gerade passt nichts"
    /**
     * The trailing space in the first literal is what keeps the two sentences apart once the
     * pieces are joined with +.
     */
    override val nothingFitsBody = "Keine deiner Aktivitäten passt zu diesen Löffeln und Filtern. " +
        "Versuch es mit weniger Filtern oder füge deinen Interessen ein paar kleine Aktivitäten hinzu."
    override val changeFilters = "Filter ändern"
    /**
     * Only a single interest gets the extra sentence asking for more interests. Every other n
     * gives the bare count, so 2 reads "Gerade haben nur 2 Interessen etwas Passendes." and 0
     * reads "nur 0 Interessen".
     */
    override fun onlySomeFit(n: Int) = if (n == 1)
        "Gerade hat nur ein Interesse etwas Passendes. Füge mehr Interessen hinzu für ganze drei Karten."
    else
        "Gerade haben nur $n Interessen etwas Passendes."
    override val turnOverTitle = "Dreh eine Karte um"
    override val chooseTitle = "Wähl eine Karte"
    override val turnOverHint = "Tipp auf eine Karte, um zu sehen, was sie verbirgt. Halte eine Karte gedrückt für mehr Optionen."
    override val chooseHint = "Tipp auf eine aufgedeckte Karte, um sie zu wählen. Gedrückt halten für mehr Optionen."
    override val doThisOne = "Das mache ich"
    override val redraw = "Neu ziehen"
    override val notTodayOrNever = "Heute nicht oder nie"
    override val zeroSpoons = "Null Löffel"
    override val restCounts = "Ruhe zählt"
    /**
     * As with the other multi-part strings, the trailing space before the closing quote separates
     * "Tag" from "ruhig" after concatenation.
     */
    override val restBody = "Null Löffel ist eine echte Antwort. Mach es dir bequem, trink etwas Wasser und lass den Tag " +
        "ruhig sein. Hier muss nichts erledigt werden."
    override val gentleLead = "Wenn du trotzdem etwas Sanftes möchtest: Diese Ideen kosten gar keine Kraft."
    override val showGentle = "Sanfte Ideen zeigen"
    override val cardOptions = "Kartenoptionen"
    override val swapCard = "Tausche diese Karte gegen eine andere."
    override val notToday = "Heute nicht"
    override val neverShow = "Nie mehr zeigen"
    override val faceDown = "Verdeckte Karte. Tippen zum Umdrehen."
    override val doingIt = "Los geht's"
    override val howDidItGo = "Wie ist es gelaufen?"
    override val openLink = "Link öffnen"
    override val openApp = "App öffnen"
    /**
     * The literal is split mid-sentence after "in den ". Without that space the result would run
     * "denEinstellungen".
     */
    override val openFailed = "Das liess sich nicht öffnen. Prüf den Link oder die App in den " +
        "Einstellungen der Aktivität."
    override val timerTitle = "Timer, wenn du einen willst"
    override val timesUp = "Die Zeit ist um. Aufhören ist okay, weitermachen auch."
    override val countUp = "Stoppuhr"
    override val start = "Start"
    override val resume = "Weiter"
    override val pause = "Pause"
    override val reset = "Zurücksetzen"
    override val leaveAnytime = "Du kannst jederzeit weg. Spoonful fragt beim nächsten Mal, wie es gelaufen ist."
    override val logged = "Gespeichert"
    override val addedToLog = "In deinem Verlauf gespeichert"
    override val spoonsNow = "Wie viele Löffel hast du jetzt?"
    override val spoonsNowLede = "Freiwillig. So lernt Spoonful, was dir Energie gibt."

    override val libraryEyebrow = "Bibliothek"
    override val yourInterests = "Deine Interessen"
    /**
     * The range 0 to 5 stated here matches the six entries in levelPrompts and the range in the
     * last intro card's first step.
     */
    override val libraryLede = "Jedes Interesse hat eine Leiter von Aktivitäten, von 0 bis 5 Löffeln."
    override val addInterest = "Interesse hinzufügen"
    override val addGroup = "Gruppe hinzufügen"
    override val ungrouped = "Ohne Gruppe"
    override val noInterestsInGroup = "Noch keine Interessen in dieser Gruppe."
    override val tagPaused = "PAUSIERT"
    override val tagFavourite = "FAVORIT"
    override val newGroup = "Neue Gruppe"
    override val editGroup = "Gruppe bearbeiten"
    override val groupName = "Name der Gruppe"
    override val groupPlaceholder = "z. B. Kunst und Basteln"
    override val deleteGroup = "Gruppe löschen"
    override val groupDeleteNote = "Ihre Interessen bleiben und kommen zu «Ohne Gruppe»."
    override val editInterest = "Interesse bearbeiten"
    override val name = "Name"
    override val group = "Gruppe"
    override val none = "Keine"
    override val colour = "Farbe"
    override val icon = "Symbol"
    /**
     * The when has no else branch, so the compiler insists on one label per Tint. Adding a Tint
     * value stops this file compiling until a German name is added here.
     */
    override fun tintName(t: Tint) = when (t) {
        Tint.Violet -> "Violett"
        Tint.Lavender -> "Lavendel"
        Tint.Pink -> "Pink"
        Tint.Deep -> "Tiefviolett"
        Tint.Mist -> "Nebel"
        Tint.White -> "Weiss"
    }
    override val favourite = "Favorit"
    override val favouriteHint = "Wird von der Einstellung «Favoriten» verwendet"
    override val paused = "Pausiert"
    override val pausedHint = "Pausierte Interessen kommen nicht in die Karten"
    override val pauseFor = "Pausieren für"
    override val untilUnpause = "Bis ich es fortsetze"
    override val oneWeek = "1 Woche"
    override val oneMonth = "1 Monat"
    override val threeMonths = "3 Monate"
    override val pauseEndsNote = "Kommt von selbst zurück, wenn die Pause vorbei ist."
    override val deleteInterest = "Interesse löschen"
    override val deleteInterestWarn = "Das löscht das Interesse und alle seine Aktivitäten. Das lässt sich nicht rückgängig machen."
    override val yesDelete = "Ja, löschen"
    override val quickAdd = "Schnell hinzufügen"
    override val activity = "Aktivität"
    override val activityPlaceholder = "z. B. Ein Blatt skizzieren"
    override val spoonsLabel = "Löffel"
    override val add = "Hinzufügen"
    override val pasteList = "Liste einfügen"
    override val ladderEyebrow = "Die Leiter"
    override val ladderLede = "Oben ganz ohne Aufwand, unten eine ganze Session."
    /**
     * Returns "1 Aktivität" for exactly one and the plural with the number otherwise, so 0 gives
     * "0 Aktivitäten".
     */
    override fun activityCount(n: Int) = if (n == 1) "1 Aktivität" else "$n Aktivitäten"
    /**
     * The levels text arrives already formatted and is placed after "nichts bei" unchanged, so any
     * joining or pluralising is the caller's job.
     */
    override fun nothingAt(levels: String) = "nichts bei $levels"
    override fun nothingAtAdd(spoonsText: String) = "Noch nichts bei $spoonsText. Eine hinzufügen"
    /**
     * Follows the same singular and plural split as activityCount, for example 4 gives "4
     * Aktivitäten hinzufügen".
     */
    override fun addActivities(n: Int) = if (n == 1) "1 Aktivität hinzufügen" else "$n Aktivitäten hinzufügen"
    override val opensSomething = "öffnet etwas"
    override val hiddenTag = "ausgeblendet"
    override val pasteListHelp = "Eine Aktivität pro Zeile. Beginne eine Zeile mit einer Zahl, um die Löffel festzulegen, " +
        "z. B. «3: Eine kleine Studie malen»."
    override val activities = "Aktivitäten"
    override val spoonsForLines = "Löffel für Zeilen ohne Zahl"
    override val newActivity = "Neue Aktivität"
    override val editActivity = "Aktivität bearbeiten"
    override val whatToDo = "Was tun"
    override val whatToDoPlaceholder = "z. B. Deine Hand auf drei Arten zeichnen"
    override val spoonsItTakes = "Wie viele Löffel es braucht"
    /**
     * This sentence tells the user that an activity is offered at its own spoon count or any
     * higher count, so it should be kept in step with how activities are actually chosen.
     */
    override val offeredWhen = "Wird angeboten, wenn du so viele Löffel hast oder mehr."
    override val size = "Grösse"
    override val minutesLabel = "Minuten"
    override val setupCleanup = "Vorbereiten und aufräumen"
    /**
     * The text promises that both durations are optional and that the time filter uses them
     * together.
     */
    override val bothOptional = "Beides ist freiwillig. Zusammen nutzt es der Zeitfilter."
    override val filters = "Filter"
    override val easyToStopHint = "Kann jederzeit abgebrochen werden"
    override val messy = "Macht Unordnung"
    override val messyHint = "Ausgeblendet, wenn du «keine Unordnung» wählst"
    override val noisy = "Laut"
    override val noisyHint = "Ausgeblendet, wenn du «leise» wählst"
    override val opensSomethingTitle = "Öffnet etwas"
    override val nothing = "Nichts"
    override val aLink = "Einen Link"
    override val anApp = "Eine App"
    override val link = "Link"
    override val iosLinkNote = "Links zu YouTube, Spotify und Ähnlichem öffnen sich in der App, falls du sie hast."
    override val chooseApp = "App wählen"
    override val programOrShortcut = "Programm oder Verknüpfung"
    /**
     * Each doubled backslash is one escaped character in the Kotlin literal, so the hint shows
     * single backslashes between the path segments.
     */
    override val windowsAppHint = "z. B. C:\\Spiele\\spiel.exe"
    override val buttonLabel = "Text auf dem Knopf (freiwillig)"
    override val savedOnDevice = "Links und Apps werden nur auf diesem Gerät gespeichert."
    override val tipField = "Tipp (steht auf der Karte)"
    override val tipPlaceholder = "z. B. Tempo vor Genauigkeit."
    override val notes = "Notizen"
    override val hidden = "Ausgeblendet"
    /**
     * This hint refers to the neverShow label by its German wording «Nie mehr zeigen», so
     * rewording neverShow means updating this quote too.
     */
    override val hiddenHint = "Gesetzt durch «Nie mehr zeigen». Ausschalten, um sie zurückzuholen."
    override val deleteActivity = "Aktivität löschen"
    override val addActivity = "Aktivität hinzufügen"
    override val saveChanges = "Änderungen speichern"
    override fun appChosen(label: String) = "App: $label"
    override fun openNamed(label: String) = "$label öffnen"
    override val search = "Suchen"
    override val noApps = "Keine Apps gefunden."

    override val settingsEyebrow = "Einstellungen"
    override val settingsTitle = "Mach es zu deinem"
    override val interestsSection = "Interessen"
    override val addAnInterest = "Ein Interesse hinzufügen"
    override val howChosen = "Wie Karten gewählt werden"
    /**
     * Exhaustive over Rotation with no else branch. The same holds for rotationHint, sizeName,
     * sizeHint, themeName and motionName below, so a new enum value needs a German entry in each
     * of them.
     */
    override fun rotationName(r: Rotation) = when (r) {
        Rotation.Gentle -> "Sanfte Abwechslung"
        Rotation.Favourites -> "Favoriten"
        Rotation.Random -> "Reiner Zufall"
    }
    override fun rotationHint(r: Rotation) = when (r) {
        Rotation.Gentle -> "Bevorzugt ein wenig Interessen, die du länger nicht gemacht hast"
        Rotation.Favourites -> "Bevorzugt markierte Interessen und das, was du am meisten machst"
        Rotation.Random -> "Jedes passende Interesse hat die gleiche Chance"
    }
    override val sizesToInclude = "Welche Aktivitätsgrössen"
    override val showSize = "Grösse auf den Karten zeigen"
    override fun sizeName(s: Size) = when (s) {
        Size.Micro -> "Mini"
        Size.Short -> "Kurz"
        Size.Session -> "Session"
    }
    /**
     * These hints describe each size in words, and only Micro names a concrete limit (under five
     * minutes).
     */
    override fun sizeHint(s: Size) = when (s) {
        Size.Micro -> "Unter 5 Minuten"
        Size.Short -> "Ein Weilchen"
        Size.Session -> "In Ruhe"
    }
    override val lookFeel = "Aussehen"
    override val theme = "Design"
    override fun themeName(m: ThemeMode) = when (m) {
        ThemeMode.System -> "Wie das System"
        ThemeMode.Dark -> "Dunkel"
        ThemeMode.Light -> "Hell"
    }
    override val motion = "Bewegung"
    override fun motionName(m: MotionMode) = when (m) {
        MotionMode.System -> "Wie das System"
        MotionMode.Full -> "Voll"
        MotionMode.Reduced -> "Reduziert"
    }
    /**
     * The note describes reduced motion as cards turning over instantly, without the dealing and
     * flipping animation.
     */
    override val motionNote = "Mit reduzierter Bewegung drehen sich die Karten sofort um, ohne Austeilen und Umdrehen."
    override val easyFont = "Leicht lesbare Schrift"
    override val easyFontHint = "Verwendet Lexend, eine Schrift, die leichter zu lesen ist"
    override val language = "Sprache"
    override val followPhone = "Wie das Telefon"
    override val about = "Über"
    override val howSpoonfulWorks = "So funktioniert Spoonful"
    override val aboutNote = "Alles bleibt auf diesem Gerät. Gemacht von Lantern Works."
    override val yourData = "Deine Daten"
    override val clearAll = "Alle Interessen löschen"
    /**
     * The possessive follows the interest count, the noun the activity count. For example,
     * (3, 12) gives "alle 3 Interessen und ihre 12 Aktivitäten" and (1, 3) "dein einziges
     * Interesse und seine 3 Aktivitäten". A count of 0 takes the plural branch and reads "alle 0
     * Interessen".
     */
    override fun clearAllBody(interests: Int, activities: Int) =
        "Das löscht ${if (interests == 1) "dein einziges Interesse" else "alle $interests Interessen"} und " +
        "${if (interests == 1) "seine" else "ihre"} " +
        "${if (activities == 1) "Aktivität" else "$activities Aktivitäten"}. Dein Verlauf bleibt. " +
        "Das lässt sich nicht rückgängig machen."
    /**
     * The title is a question, and the confirm button below repeats the decision with "Ja" so the
     * answer reads as a reply to it.
     */
    override val clearAllTitle = "Alle Interessen löschen?"
    override val clearAllConfirm = "Ja, alle löschen"

    override val chooseLanguage = "Wähle deine Sprache"
    override val chooseLanguageLede = "Du kannst sie später in den Einstellungen ändern."

    /**
     * Five cards are built once at initialisation. Each takes three positional strings first. Only
     * the first three also pass link, the fourth passes neither link nor steps, and only the fifth
     * passes steps, as a list of three strings.
     */
    override val introCards: List<IntroCard> = listOf(
        IntroCard(
            "Löffel-Theorie",
            "Eine Art, Energie zu zählen",
            "Die Löffel-Theorie stellt sich deine Energie als eine Handvoll Löffel pro Tag vor. Alles kostet " +
            "welche, auch Dinge, die du gern machst. Wenn sie weg sind, sind sie weg. Darum lohnt es sich, " +
            "sie für das auszugeben, was dir wichtig ist.",
            link = "https://de.wikipedia.org/wiki/L%C3%B6ffel-Theorie"
        ),
        IntroCard(
            "Entscheidungslähmung",
            "Zu viele Möglichkeiten",
            "Wenn du vieles machen könntest, kostet das Auswählen manchmal mehr Kraft als das Machen selbst. " +
            "Am Ende passiert nichts, und die freie Zeit ist weg.",
            link = "https://de.wikipedia.org/wiki/Paralyse_durch_Analyse"
        ),
        IntroCard(
            "Exekutive Dysfunktion",
            "Wollen, aber nicht anfangen",
            "Manchmal ist nicht die Aktivität schwer, sondern das Anfangen: planen, auswählen, umschalten. " +
            "Das kann sogar bei den Dingen passieren, die du am liebsten magst.",
            link = "https://de.wikipedia.org/wiki/Exekutive_Dysfunktion"
        ),
        IntroCard(
            "So hilft Spoonful",
            "Es wählt, damit du nicht musst",
            "Spoonful ist für deine Hobbys und Interessen. Sag, wie viele Löffel du hast, und es teilt dir " +
            "drei Karten aus, jede mit etwas aus einem anderen Interesse, das gerade zu deiner Energie passt. " +
            "Wähl eine oder zieh neu. Auch Kleines zählt."
        ),
        IntroCard(
            "So funktioniert es",
            "Einchecken, ziehen, machen",
            "Drei Schritte, so oft du willst. Keine Serien, kein schlechtes Gewissen.",
            steps = listOf(
                "Einchecken: Tipp an, wie viele Löffel du hast, von 0 bis 5.",
                "Ziehen: Dreh drei Karten um und wähl eine.",
                "Machen: Öffne es, probier es und sag, wie es gelaufen ist."
            )
        )
    )
    /**
     * The label names the encyclopedia site that every link in introCards points to, so a card
     * linking elsewhere would need different wording.
     */
    override val readMore = "Mehr auf Wikipedia"

    override val setUpInterests = "Meine Interessen einrichten"
    override val firstInterestEyebrow = "Dein erstes Interesse"
    override val newInterestEyebrow = "Neues Interesse"
    override val builderTitle = "Was machst du gern?"
    override val builderLede = "Gib einem Hobby oder Interesse einen Namen. Schreib dann für jede Löffelstufe " +
        "etwas auf, das du mit so viel Energie machen könntest. Leer lassen ist okay."
    override val interestNamePlaceholder = "z. B. Zeichnen, Gamen, Gitarre"
    override val promptsTitle = "Was könntest du machen mit..."
    /**
     * Six prompts appear in ascending order from 0 to 5 spoons. Each pairs a label that states its
     * own level with an example in the "z. B." style used by the other placeholders, so reordering
     * the list would put the stated levels out of order.
     */
    override val levelPrompts = listOf(
        LevelPrompt("0 Löffel: etwas, das im Liegen geht", "z. B. Ein Video darüber schauen"),
        LevelPrompt("1 Löffel: winzig, ein paar Minuten", "z. B. Eine Sache kritzeln"),
        LevelPrompt("2 Löffel: klein, etwa 15 Minuten", "z. B. Kurz üben"),
        LevelPrompt("3 Löffel: eine kurze Session", "z. B. Eine halbe Stunde an etwas"),
        LevelPrompt("4 Löffel: eine richtige Session", "z. B. Eine Stunde ernsthaft dran"),
        LevelPrompt("5 Löffel: die volle Version", "z. B. Etwas Grosses anfangen oder abschliessen")
    )
    /**
     * This message and the two after it describe one rule: at least one idea at 0 or 1 spoon and
     * one at 2 or more. needLow and needHigh each name just one missing half.
     */
    override val needLowAndHigh = "Füge eine Idee bei 0 oder 1 Löffel und eine bei 2 oder mehr hinzu, " +
        "damit schwache und bessere Tage beide eine Karte bekommen."
    override val needLow = "Noch nötig: eine Idee bei 0 oder 1 Löffel."
    override val needHigh = "Noch nötig: eine Idee bei 2 Löffeln oder mehr."
    override val saveInterest = "Interesse speichern"
    override val readyTitle = "Bereit zum Ziehen"
    override val addAnother = "Noch ein Interesse hinzufügen"
    override val startNow = "Jetzt starten"
    /**
     * Count 1 asks for two more interests and count 2 for one more. Every other value, including 3
     * and above but also 0 or a negative number, falls into else and reads as a full hand.
     */
    override fun readyLede(count: Int) = when (count) {
        1 -> "Jede Karte kommt aus einem anderen Interesse. Füge zwei weitere hinzu für ganze drei Karten."
        2 -> "Jede Karte kommt aus einem anderen Interesse. Füge noch eines hinzu für ganze drei Karten."
        else -> "Du hast ein volles Blatt. Weitere Interessen kannst du jederzeit in der Bibliothek hinzufügen."
    }

    /**
     * Prefixes the given text with "Tipp: ", so an empty text leaves just the prefix.
     */
    override fun tip(text: String) = "Tipp: $text"
    /**
     * The group name is inserted unquoted between "Gruppe" and "bearbeiten", unlike the
     * guillemet-quoted names elsewhere in this file.
     */
    override fun editGroupDesc(name: String) = "Gruppe $name bearbeiten"
    /**
     * Builds a position label: cardOf(2, 3) gives "Karte 2 von 3". Neither number is checked
     * against the other.
     */
    override fun cardOf(n: Int, total: Int) = "Karte $n von $total"
}
