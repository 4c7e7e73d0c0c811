@file:JvmName("StringsKt")

package com.renritec.spoonful.i18n

import androidx.compose.runtime.staticCompositionLocalOf
import com.renritec.spoonful.model.Language

/** Supplies the current [Strings] to the composition tree. */
val LocalStrings = staticCompositionLocalOf<Strings> { En }

/** Display name for a language, written in that language itself. */
fun languageName(l: Language): String = when (l) {
    // System has no fixed name; the empty string lets the caller show its own label, such as
    // followPhone.
    Language.System -> ""
    Language.En -> "English"
    Language.Es -> "Español"
    Language.De -> "Deutsch"
}

/**
 * Unlike resolveLanguage, this does not inspect the device, so callers should resolve first if
 * System must follow the phone.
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
        // Only the first two letters are compared, so region tags like "es-MX" or "de_AT" match; a
        // code shorter than two letters falls to English.
        Language.System -> when (deviceLanguage.lowercase().take(2)) {
            "es" -> Language.Es
            "de" -> Language.De
            else -> Language.En
        }
        else -> setting
    }
