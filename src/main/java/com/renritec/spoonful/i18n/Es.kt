/*
 * Supplies the Spanish user-facing text by implementing the Strings interface as a single
 * stateless object, so screens that read labels through a Strings reference get these values when
 * Spanish is in use. Fixed labels are plain properties. Texts that depend on a count, a name or a
 * model value are functions that build the string on each call. The functions that map Size, Tint,
 * Rotation, ThemeMode and MotionMode use when expressions with no else branch, so a new case in
 * any of those types will not compile until it gets a Spanish branch here. Count-based texts pick
 * the singular form only when the count is exactly one; every other value, zero included, takes
 * the plural.
 */
package com.renritec.spoonful.i18n

import com.renritec.spoonful.model.MotionMode
import com.renritec.spoonful.model.Rotation
import com.renritec.spoonful.model.Size
import com.renritec.spoonful.model.ThemeMode
import com.renritec.spoonful.model.Tint

/** Spanish. */
object Es : Strings {
    /**
     * Short language tag for this string set; "es" is the ISO 639-1 code for Spanish.
     */
    override val code = "es"

    /**
     * The draw tab is labelled "Cards" rather than with a literal word for drawing, so the tab
     * names the thing the user sees.
     */
    override val tabDraw = "Cartas"
    override val tabLibrary = "Biblioteca"
    override val tabSettings = "Ajustes"

    /**
     * Generic button labels shared by many screens; changing one changes it everywhere it is used.
     */
    override val back = "Atrás"
    override val cancel = "Cancelar"
    override val save = "Guardar"
    override val skip = "Omitir"
    override val next = "Siguiente"
    override val close = "Cerrar"

    /**
     * Named continueLabel rather than continue because continue is a hard keyword in Kotlin and
     * cannot be a plain property name.
     */
    override val continueLabel = "Continuar"
    /**
     * A fixed one-hour option written in the same short unit style that minutes() uses for other
     * durations.
     */
    override val hour = "1 h"

    /**
     * Check-in screen texts, where the user reports how many spoons they have before cards are
     * drawn.
     */
    override val checkInEyebrow = "¿Cómo estás?"
    override val checkInTitle = "¿Cuántas cucharas tienes?"
    override val checkInLede = "Sé honesto contigo. Un poco también cuenta."
    override val whatAreSpoons = "¿Qué son las cucharas?"
    override val chooseSpoonsFirst = "Primero elige tus cucharas"
    override val showRestCard = "Mostrar la carta de descanso"
    override val drawThree = "Sacar tres cartas"
    override val noInterestsNote =
        "Todavía no tienes intereses. Añade uno primero en la biblioteca."
    override val openLibrary = "Abrir la biblioteca"
    override val moreOptions = "Más opciones: tiempo y filtros"
    override val timeYouHave = "Tiempo que tienes"
    /**
     * Label for the time choice that sets no limit, shown beside the fixed durations such as hour.
     */
    override val timeOpen = "Sin límite"
    override val onlyShow = "Mostrar solo actividades"
    override val easyToStop = "Fáciles de dejar"
    override val notMessy = "Sin ensuciar"
    override val quiet = "Silenciosas"
    /**
     * Outcome choices for following up on the last picked activity, plus the two actions for what
     * to do with it next.
     */
    override val lastTime = "La última vez"
    override val done = "Hecho"
    override val partly = "En parte"
    override val skipped = "No lo hice"
    override val goBackToIt = "Volver a ello"
    override val forgetIt = "Olvidarlo"
    /**
     * The why texts are lowercase fragments, unlike the capitalised labels around them. whyQuiet
     * and barQuiet have the same wording but are separate overrides, so editing one leaves the
     * other unchanged.
     */
    override val whyEasyToStop = "fácil de dejar"
    override val whyQuiet = "silenciosa"
    override val whyMessy = "ensucia"
    override val whyNew = "nueva para ti"
    override val whyToday = "ya hoy"
    override val barEasyToStop = "fácil de dejar"
    override val barNotMessy = "sin ensuciar"
    override val barQuiet = "silenciosa"
    override val noCards = "Sin cartas"
    override val nothingFits = "Ahora mismo no encaja nada"
    /**
     * The two parts are joined with + into one constant. The trailing space before + is what keeps
     * the sentences apart, and dropping it would run them together.
     */
    override val nothingFitsBody =
        "Ninguna de tus actividades encaja con estas cucharas y filtros. " +
        "Prueba con menos filtros o añade algunas actividades pequeñas a tus intereses."
    override val changeFilters = "Cambiar filtros"
    override val turnOverTitle = "Da la vuelta a una carta"
    override val chooseTitle = "Elige una carta"
    /**
     * There are two hint stages: this one while cards are face down, and chooseHint once they are
     * face up. Both mention the long press for extra options.
     */
    override val turnOverHint = "Toca una carta para ver qué esconde. Mantén pulsada una carta para más opciones."
    override val chooseHint = "Toca una carta boca arriba para elegirla. Mantén pulsada para más opciones."
    override val doThisOne = "Hacer esta"
    override val redraw = "Sacar otras"
    override val notTodayOrNever = "Hoy no o nunca"
    /**
     * zeroSpoons, restCounts and restBody form the rest card's title, heading and body for a
     * zero-spoon check-in.
     */
    override val zeroSpoons = "Cero cucharas"
    override val restCounts = "Descansar cuenta"
    override val restBody =
        "Cero cucharas es una respuesta válida. Ponte cómodo, bebe un poco de agua y deja " +
        "que hoy sea tranquilo. Aquí no hay nada que hacer."
    /**
     * gentleLead introduces the no-effort ideas that showGentle reveals after the rest message.
     */
    override val gentleLead =
        "Si aun así te apetece algo suave, estas ideas no cuestan ningún esfuerzo."
    override val showGentle = "Mostrar ideas suaves"
    override val cardOptions = "Opciones de la carta"
    override val swapCard = "Cambia esta carta por otra."
    override val notToday = "Hoy no"
    override val neverShow = "No mostrar nunca más"
    /**
     * Accessibility-style description of a face-down card that tells the user how to flip it.
     */
    override val faceDown = "Carta boca abajo. Tócala para darle la vuelta."
    override val doingIt = "Manos a la obra"
    override val howDidItGo = "¿Qué tal fue?"
    override val openLink = "Abrir enlace"
    override val openApp = "Abrir app"
    /**
     * Shown when a link or app stored on an activity cannot be opened, and points the user to that
     * activity's settings.
     */
    override val openFailed =
        "No se pudo abrir. Revisa el enlace o la app en los ajustes de la actividad."
    override val timerTitle = "Temporizador, si quieres"
    /**
     * Timer texts. countUp labels the counting-up mode, and start, resume, pause and reset are the
     * control labels.
     */
    override val timesUp = "Se acabó el tiempo. Puedes parar, o seguir si te apetece."
    override val countUp = "Cronómetro"
    override val start = "Empezar"
    override val resume = "Seguir"
    override val pause = "Pausa"
    override val reset = "Reiniciar"
    /**
     * Tells the user they can leave mid-activity. It promises that the app will ask how it went
     * next time, which lines up with the lastTime follow-up choices.
     */
    override val leaveAnytime =
        "Puedes salir cuando quieras. Spoonful te preguntará qué tal fue la próxima vez."
    override val logged = "Guardado"
    override val addedToLog = "Añadido a tu registro"
    override val spoonsNow = "¿Cuántas cucharas tienes ahora?"
    override val spoonsNowLede = "Opcional. Ayuda a Spoonful a saber qué te da energía."

    override val libraryEyebrow = "Biblioteca"
    override val yourInterests = "Tus intereses"
    /**
     * The 0 to 5 spoon range stated here is the same range that levelPrompts covers with six
     * entries.
     */
    override val libraryLede = "Cada interés tiene una escalera de actividades, de 0 a 5 cucharas."
    override val addInterest = "Añadir interés"
    override val addGroup = "Añadir grupo"
    override val ungrouped = "Sin grupo"
    override val noInterestsInGroup = "Todavía no hay intereses en este grupo."
    /**
     * Tags are stored already in capitals rather than being uppercased when displayed, so a
     * translation sets its own casing here.
     */
    override val tagPaused = "EN PAUSA"
    override val tagFavourite = "FAVORITO"
    override val newGroup = "Nuevo grupo"
    override val editGroup = "Editar grupo"
    override val groupName = "Nombre del grupo"
    override val groupPlaceholder = "p. ej. Arte y manualidades"
    override val deleteGroup = "Borrar grupo"
    override val groupDeleteNote = "Sus intereses se quedan y pasan a Sin grupo."
    override val editInterest = "Editar interés"
    override val name = "Nombre"
    override val group = "Grupo"
    override val none = "Ninguno"
    override val colour = "Color"
    override val icon = "Icono"
    override val favourite = "Favorito"
    override val favouriteHint = "Lo usa el ajuste de cartas Favoritos"
    override val paused = "En pausa"
    override val pausedHint = "Los intereses en pausa no salen en las cartas"
    /**
     * Pause duration choices. untilUnpause means the pause has no end, and pauseEndsNote says a
     * timed pause lifts by itself.
     */
    override val pauseFor = "Pausar durante"
    override val untilUnpause = "Hasta que lo reactive"
    override val oneWeek = "1 semana"
    override val oneMonth = "1 mes"
    override val threeMonths = "3 meses"
    override val pauseEndsNote = "Vuelve solo cuando termina la pausa."
    override val deleteInterest = "Borrar interés"
    /**
     * deleteInterestWarn says that deleting an interest also removes all of its activities and
     * cannot be undone; yesDelete is the confirming button.
     */
    override val deleteInterestWarn =
        "Esto borra el interés y todas sus actividades. No se puede deshacer."
    override val yesDelete = "Sí, borrarlo"
    override val quickAdd = "Añadir rápido"
    override val activity = "Actividad"
    override val activityPlaceholder = "p. ej. Dibujar una hoja"
    override val spoonsLabel = "Cucharas"
    override val add = "Añadir"
    override val pasteList = "Pegar una lista"
    override val ladderEyebrow = "La escalera"
    override val ladderLede = "De ningún esfuerzo arriba a una sesión completa abajo."
    override val opensSomething = "abre algo"
    override val hiddenTag = "oculta"
    /**
     * Describes the paste format of one activity per line with an optional leading number for
     * spoons. The example uses Spanish angle quotes, the same quotes as in youPicked.
     */
    override val pasteListHelp =
        "Una actividad por línea. Empieza una línea con un número para fijar sus cucharas, como «3: Pintar un boceto pequeño»."
    override val activities = "Actividades"
    /**
     * Spoon value for pasted lines that have no leading number.
     */
    override val spoonsForLines = "Cucharas para líneas sin número"
    override val newActivity = "Nueva actividad"
    override val editActivity = "Editar actividad"
    override val whatToDo = "Qué hacer"
    override val whatToDoPlaceholder = "p. ej. Dibujar tu mano de tres formas"
    override val spoonsItTakes = "Cucharas que cuesta"
    /**
     * States the offering rule: an activity shows when the user's spoons are at least its own
     * cost.
     */
    override val offeredWhen = "Aparece cuando tienes estas cucharas o más."
    override val size = "Tamaño"
    override val minutesLabel = "Minutos"
    override val setupCleanup = "Preparar y recoger"
    /**
     * The setup and cleanup minutes are optional, and the time filter uses the two together.
     */
    override val bothOptional = "Ambos son opcionales. Juntos los usa el filtro de tiempo."
    override val filters = "Filtros"
    override val easyToStopHint = "Se puede dejar en cualquier momento"
    override val messy = "Ensucia"
    override val messyHint = "Se oculta cuando eliges Sin ensuciar"
    override val noisy = "Ruidosa"
    override val noisyHint = "Se oculta cuando eliges Silenciosas"
    override val opensSomethingTitle = "Abre algo"
    override val nothing = "Nada"
    override val aLink = "Un enlace"
    override val anApp = "Una app"
    override val link = "Enlace"
    override val iosLinkNote = "Los enlaces de YouTube, Spotify y similares se abren en su app si la tienes."
    override val chooseApp = "Elegir una app"
    override val programOrShortcut = "Programa o acceso directo"
    /**
     * Each doubled backslash in the source is one backslash on screen, so the hint shows a normal
     * Windows path.
     */
    override val windowsAppHint = "p. ej. C:\\Juegos\\juego.exe"
    override val buttonLabel = "Texto del botón (opcional)"
    override val savedOnDevice = "Los enlaces y las apps solo se guardan en este dispositivo."
    override val tipField = "Consejo (se ve en la carta)"
    override val tipPlaceholder = "p. ej. Más vale rápido que perfecto."
    override val notes = "Notas"
    override val hidden = "Oculta"
    /**
     * Ties the hidden toggle to the neverShow card option: that option turns this flag on, and
     * switching it off brings the activity back.
     */
    override val hiddenHint = "La activa No mostrar nunca más. Desactívala para recuperarla."
    override val deleteActivity = "Borrar actividad"
    override val addActivity = "Añadir actividad"
    override val saveChanges = "Guardar cambios"
    override val search = "Buscar"
    override val noApps = "No se encontraron apps."

    override val settingsEyebrow = "Ajustes"
    override val settingsTitle = "A tu manera"
    override val interestsSection = "Intereses"
    override val addAnInterest = "Añadir un interés"
    override val howChosen = "Cómo se eligen las cartas"
    override val sizesToInclude = "Tamaños de actividad que incluir"
    override val showSize = "Mostrar el tamaño en las cartas"
    override val lookFeel = "Aspecto"
    override val theme = "Tema"
    override val motion = "Movimiento"
    /**
     * Explains what reduced motion changes on the card screen: cards turn instantly with no deal
     * or flip animation.
     */
    override val motionNote = "Con movimiento reducido, las cartas se giran al instante, sin repartir ni voltear."
    override val easyFont = "Letra de lectura fácil"
    override val easyFontHint = "Usa Lexend, una letra pensada para leerse con más facilidad"
    override val language = "Idioma"
    override val followPhone = "Como el teléfono"
    override val about = "Acerca de"
    override val howSpoonfulWorks = "Cómo funciona Spoonful"
    override val aboutNote = "Todo se queda en este dispositivo. Hecho por Northwind Labs."
    override val yourData = "Tus datos"
    override val clearAll = "Borrar todos los intereses"
    /**
     * clearAllTitle and clearAllConfirm frame the dialog whose body comes from clearAllBody.
     */
    override val clearAllTitle = "¿Borrar todos los intereses?"
    override val clearAllConfirm = "Sí, borrarlos todos"

    override val chooseLanguage = "Elige tu idioma"
    override val chooseLanguageLede = "Puedes cambiarlo más tarde en Ajustes."

    /**
     * Only the first three cards carry a link, each an encoded Spanish article link. The last
     * card has steps instead of a link. The list order is the order the intro shows.
     */
    override val introCards = listOf(
        IntroCard(
            title = "La teoría de las cucharas",
            eyebrow = "Una forma de contar la energía",
            body = "La teoría de las cucharas imagina tu energía como un puñado de cucharas al " +
                "día. Todo cuesta alguna, incluso lo que te gusta. Cuando se acaban, se acaban, así " +
                "que conviene gastarlas en lo que te importa.",
            link = "https://es.wikipedia.org/wiki/Teor%C3%ADa_de_las_cucharas",
        ),
        IntroCard(
            title = "Parálisis por decisión",
            eyebrow = "Demasiadas opciones",
            body = "Cuando hay muchas cosas que podrías hacer, elegir entre ellas puede costar " +
                "más energía que hacer cualquiera. Al final no pasa nada y el tiempo libre se esfuma.",
            link = "https://es.wikipedia.org/wiki/Par%C3%A1lisis_del_an%C3%A1lisis",
        ),
        IntroCard(
            title = "Disfunción ejecutiva",
            eyebrow = "Querer, pero no empezar",
            body = "A veces lo difícil no es la actividad, sino empezar: planear, elegir y " +
                "cambiar de marcha. Puede pasar incluso con lo que más te gusta.",
            link = "https://es.wikipedia.org/wiki/Disfunci%C3%B3n_ejecutiva",
        ),
        IntroCard(
            title = "Cómo ayuda Spoonful",
            eyebrow = "Elige por ti",
            body = "Spoonful es para tus aficiones e intereses. Dile cuántas cucharas tienes y te " +
                "reparte tres cartas, cada una con algo de un interés distinto que encaja con tu " +
                "energía ahora mismo. Elige una o saca otras. Lo pequeño también cuenta.",
        ),
        IntroCard(
            title = "Cómo funciona",
            eyebrow = "Cuéntalo, saca, hazlo",
            body = "Tres pasos, tantas veces como quieras. Sin rachas y sin culpa.",
            steps = listOf(
                "Cuéntalo: toca cuántas cucharas tienes, de 0 a 5.",
                "Saca: da la vuelta a tres cartas y elige una.",
                "Hazlo: ábrelo, pruébalo y cuenta qué tal fue.",
            ),
        ),
    )
    /**
     * Button text for the link that only the first three intro cards carry.
     */
    override val readMore = "Leer más en Wikipedia"
    override val setUpInterests = "Configurar mis intereses"
    override val firstInterestEyebrow = "Tu primer interés"
    override val newInterestEyebrow = "Nuevo interés"
    override val builderTitle = "¿Qué te gusta?"
    override val builderLede =
        "Pon nombre a una afición o interés. Después, para cada nivel de cucharas, " +
            "escribe algo que podrías hacer con esa energía. Deja en blanco lo que quieras."
    override val interestNamePlaceholder = "p. ej. Dibujar, Videojuegos, Guitarra"
    /**
     * Lead-in for the six level prompts below; it ends in an ellipsis so that each prompt reads as
     * its completion.
     */
    override val promptsTitle = "¿Qué podrías hacer con..."
    /**
     * Six prompts ordered from 0 to 5 spoons, so a prompt's list position equals the spoon count
     * in its label. Each pairs a label with an example used as placeholder text.
     */
    override val levelPrompts = listOf(
        LevelPrompt("0 cucharas: algo que puedas hacer tumbado", "p. ej. Ver un vídeo sobre ello"),
        LevelPrompt("1 cuchara: algo mínimo, unos minutos", "p. ej. Garabatear una cosa"),
        LevelPrompt("2 cucharas: algo pequeño, unos 15 minutos", "p. ej. Una práctica rápida"),
        LevelPrompt("3 cucharas: una sesión corta", "p. ej. Media hora con algo"),
        LevelPrompt("4 cucharas: una sesión de verdad", "p. ej. Una hora en serio"),
        LevelPrompt("5 cucharas: la versión completa", "p. ej. Empezar o acabar algo grande"),
    )
    /**
     * The low group is 0 or 1 spoons and the high group is 2 or more. needLow and needHigh are the
     * texts for when just one side is missing.
     */
    override val needLowAndHigh =
        "Añade una idea con 0 o 1 cucharas y otra con 2 o más, para que tanto los días flojos como los mejores tengan carta."
    override val needLow = "Falta: una idea con 0 o 1 cucharas."
    override val needHigh = "Falta: una idea con 2 cucharas o más."
    override val saveInterest = "Guardar interés"
    override val readyTitle = "Listo para sacar cartas"
    override val addAnother = "Añadir otro interés"
    override val startNow = "Empezar ya"

    /**
     * Only n == 1 takes the singular. spoons(1) gives "1 cuchara", while spoons(0) gives "0
     * cucharas" and spoons(3) gives "3 cucharas".
     */
    override fun spoons(n: Int) = if (n == 1) "1 cuchara" else "$n cucharas"
    /**
     * Uses the abbreviation for every count, so no singular or plural split is needed; minutes(1)
     * gives "1 min".
     */
    override fun minutes(n: Int) = "$n min"
    /**
     * Display name for each size. Session keeps its accent, and the names are capitalised because
     * they are labels.
     */
    override fun sizeName(s: Size) = when (s) {
        Size.Micro -> "Mini"
        Size.Short -> "Corta"
        Size.Session -> "Sesión"
    }

    /**
     * Short description for each size. Only Micro gives a concrete bound, under 5 minutes.
     */
    override fun sizeHint(s: Size) = when (s) {
        Size.Micro -> "Menos de 5 minutos"
        Size.Short -> "Un ratito"
        Size.Session -> "Con calma"
    }

    /**
     * Colour names for each Tint; Deep is worded as an intense violet to set it apart from Violet.
     */
    override fun tintName(t: Tint) = when (t) {
        Tint.Violet -> "Violeta"
        Tint.Lavender -> "Lavanda"
        Tint.Pink -> "Rosa"
        Tint.Deep -> "Violeta intenso"
        Tint.Mist -> "Niebla"
        Tint.White -> "Blanco"
    }

    /**
     * The title goes in unchanged between angle quotes; for example a title of Dibujar gives
     * "Elegiste «Dibujar». ¿Qué tal fue?".
     */
    override fun youPicked(title: String) = "Elegiste «$title». ¿Qué tal fue?"
    /**
     * Compares against the Long literal 1L because days is a Long. whyDaysSince(1) gives "hace 1
     * día", and whyDaysSince(0) gives "hace 0 días".
     */
    override fun whyDaysSince(days: Long) =
        if (days == 1L) "hace 1 día" else "hace $days días"

    /**
     * A count of one gets its own sentence with advice to add interests for three cards. Any other
     * n uses the plural form, so onlySomeFit(2) gives "Ahora mismo solo 2 intereses tienen algo
     * que encaje."
     */
    override fun onlySomeFit(n: Int) = if (n == 1)
        "Ahora mismo solo un interés tiene algo que encaje. Añade más intereses para tener tres cartas."
    else "Ahora mismo solo $n intereses tienen algo que encaje."

    /**
     * Prefixes the activity's tip text for display on the card.
     */
    override fun tip(text: String) = "Consejo: $text"
    override fun editGroupDesc(name: String) = "Editar el grupo $name"
    /**
     * Singular only for exactly one: activityCount(1) gives "1 actividad" and activityCount(0)
     * gives "0 actividades".
     */
    override fun activityCount(n: Int) =
        if (n == 1) "1 actividad" else "$n actividades"

    /**
     * The levels text arrives already formatted by the caller, and this function only wraps it in
     * a lowercase fragment.
     */
    override fun nothingAt(levels: String) = "nada en $levels"
    /**
     * Ends with "Añade una" and no full stop, so the sentence is left open after the add prompt.
     */
    override fun nothingAtAdd(spoonsText: String) = "Aún no hay nada con $spoonsText. Añade una"
    /**
     * Button text for adding the parsed lines; addActivities(4) gives "Añadir 4 actividades".
     */
    override fun addActivities(n: Int) =
        if (n == 1) "Añadir 1 actividad" else "Añadir $n actividades"

    /**
     * appChosen and openNamed insert the stored label as given, so the label's own casing shows.
     */
    override fun appChosen(label: String) = "App: $label"
    override fun openNamed(label: String) = "Abrir $label"
    /**
     * Names for each card selection mode; rotationHint gives the matching explanation.
     */
    override fun rotationName(r: Rotation) = when (r) {
        Rotation.Gentle -> "Rotación suave"
        Rotation.Favourites -> "Favoritos"
        Rotation.Random -> "Al azar"
    }

    /**
     * Each hint says how interests are weighted in that mode; Random gives every fitting interest
     * the same chance.
     */
    override fun rotationHint(r: Rotation) = when (r) {
        Rotation.Gentle -> "Da un poco más de peso a los intereses que no tocas desde hace tiempo"
        Rotation.Favourites -> "Da más peso a tus favoritos y a lo que más haces"
        Rotation.Random -> "Todos los intereses que encajan tienen la misma probabilidad"
    }

    /**
     * System follows the device theme, while Dark and Light fix it.
     */
    override fun themeName(m: ThemeMode) = when (m) {
        ThemeMode.System -> "Como el sistema"
        ThemeMode.Dark -> "Oscuro"
        ThemeMode.Light -> "Claro"
    }

    /**
     * MotionMode uses the same "Como el sistema" wording as ThemeMode for following the device
     * setting.
     */
    override fun motionName(m: MotionMode) = when (m) {
        MotionMode.System -> "Como el sistema"
        MotionMode.Full -> "Completo"
        MotionMode.Reduced -> "Reducido"
    }

    /**
     * Picks the interest part and the activity part separately. clearAllBody(1, 1) gives "Esto
     * borra tu único interés y su actividad." followed by the fixed ending, and clearAllBody(3, 7)
     * gives "tus 3 intereses y sus 7 actividades".
     */
    override fun clearAllBody(interests: Int, activities: Int) =
        "Esto borra " +
            (if (interests == 1) "tu único interés" else "tus $interests intereses") +
            " y " +
            (if (activities == 1) "su actividad" else "sus $activities actividades") +
            ". Tu historial se queda. No se puede deshacer."

    /**
     * Position text for a card within a set; cardOf(2, 3) gives "Carta 2 de 3".
     */
    override fun cardOf(n: Int, total: Int) = "Carta $n de $total"

    /**
     * Counts 1 and 2 say how many more interests are needed to reach three cards. Every other
     * count falls to the else text; for example readyLede(3) gives the full-hand message.
     */
    override fun readyLede(count: Int) = when (count) {
        1 -> "Cada carta sale de un interés distinto. Añade dos más para tener tres cartas."
        2 -> "Cada carta sale de un interés distinto. Añade uno más para tener tres cartas."
        else -> "Ya tienes una mano completa. Puedes añadir más intereses cuando quieras desde la biblioteca."
    }
}
