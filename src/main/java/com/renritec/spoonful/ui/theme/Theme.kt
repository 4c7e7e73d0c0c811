/*
 * Holds the app's two fixed colour palettes and its text roles. It maps each interest tint onto a
 * palette. SpoonfulTheme chooses the palette from the theme mode, builds the text roles from that
 * palette, and publishes both through composition locals together with the reduced-motion flag.
 * Any composable under it reads LocalTokens, LocalType or LocalReducedMotion. Outside it,
 * LocalTokens falls back to DarkTokens and LocalReducedMotion to false, while LocalType has no
 * fallback.
 */
package com.renritec.spoonful.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.renritec.spoonful.model.ThemeMode
import com.renritec.spoonful.model.Tint
import com.renritec.spoonful.res.Res
import com.renritec.spoonful.res.figtree_bold
import com.renritec.spoonful.res.figtree_medium
import com.renritec.spoonful.res.figtree_regular
import com.renritec.spoonful.res.figtree_semibold
import com.renritec.spoonful.res.jetbrainsmono_medium
import com.renritec.spoonful.res.jetbrainsmono_regular
import com.renritec.spoonful.res.lexend_bold
import com.renritec.spoonful.res.lexend_regular
import com.renritec.spoonful.res.lexend_semibold
import com.renritec.spoonful.res.unbounded_bold
import com.renritec.spoonful.res.unbounded_medium
import org.jetbrains.compose.resources.Font

/**
 * A static local, so providing a different palette recomposes the whole subtree under the
 * provider. The DarkTokens default lets previews and tests read colours without wrapping in
 * SpoonfulTheme.
 */
val LocalTokens = staticCompositionLocalOf { DarkTokens }
/**
 * Reading this outside SpoonfulTheme throws at read time, not at compile time.
 */
val LocalType = staticCompositionLocalOf<Type> { error("No Type provided; wrap content in SpoonfulTheme") }
/**
 * With no provider, motion counts as not reduced.
 */
val LocalReducedMotion = staticCompositionLocalOf { false }

/**
 * Here violetInk equals bg, so ink drawn on a violet fill matches the page background.
 */
val DarkTokens = Tokens(
    dark = true,
    bg = Color(0xFF15121F),
    bgRaise = Color(0xFF1C1829),
    card = Color(0xFF231E33),
    cardHover = Color(0xFF2B2540),
    line = Color(0xFF342D4A),
    lineStrong = Color(0xFF4A4166),
    text = Color(0xFFF2EEFA),
    muted = Color(0xFFB4ABC9),
    faint = Color(0xFF8F86A8),
    violet = Color(0xFFA98BFF),
    violetHover = Color(0xFFBBA2FF),
    violetStrong = Color(0xFF7C5CE0),
    violetInk = Color(0xFF15121F),
    violetDeep = Color(0xFF33275A),
    glow = Color(0xFFC9B6FF),
    pink = Color(0xFFFF8FB8),
    green = Color(0xFF7FD9A6),
    amber = Color(0xFFFFC66B),
    lavender = Color(0xFFD6C8FA),
)

/**
 * Gives the same fields as DarkTokens, so a field added to Tokens must be set in both palettes.
 * Here violetInk equals card.
 */
val LightTokens = Tokens(
    dark = false,
    bg = Color(0xFFF7F5FC),
    bgRaise = Color(0xFFFFFFFF),
    card = Color(0xFFFFFFFF),
    cardHover = Color(0xFFF0ECFA),
    line = Color(0xFFE2DCEF),
    lineStrong = Color(0xFFC9BFE0),
    text = Color(0xFF1D1830),
    muted = Color(0xFF5C5475),
    faint = Color(0xFF736B8C),
    violet = Color(0xFF6C47E0),
    violetHover = Color(0xFF5A37CC),
    violetStrong = Color(0xFF4B2AB5),
    violetInk = Color(0xFFFFFFFF),
    violetDeep = Color(0xFFE6DEFF),
    glow = Color(0xFF8F70EE),
    pink = Color(0xFFC23A6E),
    green = Color(0xFF23804F),
    amber = Color(0xFFA86400),
    lavender = Color(0xFFA48FE6),
)

/** The colour of an interest's tint on palette [c]; the six stay distinct on both palettes. */
fun tint(c: Tokens, t: Tint): Color = when (t) {
    // An exhaustive when over Tint, so a new Tint value will not compile until it is mapped here.
    Tint.Violet -> c.violet
    Tint.Lavender -> c.lavender
    Tint.Pink -> c.pink
    // Deep takes violetStrong, not violetDeep.
    Tint.Deep -> c.violetStrong
    // Mist and White reuse the muted and main text colours, so they flip along with the palette.
    Tint.Mist -> c.muted
    Tint.White -> c.text
}

/**
 * Body roles use Figtree, or Lexend when [easyReadingFont] is on; display roles use Unbounded and
 * the mono role JetBrains Mono.
 */
@Composable
private fun type(c: Tokens, easyReadingFont: Boolean): Type {
    // Lexend has its regular file registered for Medium too, so Medium text in easy-reading mode
    // draws with the same file as Normal.
    val body = if (easyReadingFont) FontFamily(
        Font(Res.font.lexend_regular, FontWeight.Normal),
        Font(Res.font.lexend_regular, FontWeight.Medium),
        Font(Res.font.lexend_semibold, FontWeight.SemiBold),
        Font(Res.font.lexend_bold, FontWeight.Bold),
    ) else FontFamily(
        Font(Res.font.figtree_regular, FontWeight.Normal),
        Font(Res.font.figtree_medium, FontWeight.Medium),
        Font(Res.font.figtree_semibold, FontWeight.SemiBold),
        Font(Res.font.figtree_bold, FontWeight.Bold),
    )
    // Only Medium and Bold are registered, and hero, title and bigNumber ask only for those
    // weights.
    val display = FontFamily(
        Font(Res.font.unbounded_medium, FontWeight.Medium),
        Font(Res.font.unbounded_bold, FontWeight.Bold),
    )
    val mono = FontFamily(
        Font(Res.font.jetbrainsmono_regular, FontWeight.Normal),
        Font(Res.font.jetbrainsmono_medium, FontWeight.Medium),
    )
    // Every style except button and eyebrow carries a colour from c, so those two take the colour
    // given by the caller or by LocalContentColor. A fresh Type is built on every recomposition of
    // SpoonfulTheme.
    return Type(
        hero = TextStyle(fontFamily = display, fontWeight = FontWeight.Bold, fontSize = 26.sp, lineHeight = 32.sp, color = c.text),
        title = TextStyle(fontFamily = display, fontWeight = FontWeight.Medium, fontSize = 20.sp, lineHeight = 26.sp, color = c.text),
        heading = TextStyle(fontFamily = body, fontWeight = FontWeight.SemiBold, fontSize = 18.sp, lineHeight = 24.sp, color = c.text),
        cardTitle = TextStyle(fontFamily = body, fontWeight = FontWeight.SemiBold, fontSize = 16.sp, lineHeight = 21.sp, color = c.text),
        body = TextStyle(fontFamily = body, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 23.sp, color = c.text),
        bodyStrong = TextStyle(fontFamily = body, fontWeight = FontWeight.SemiBold, fontSize = 16.sp, lineHeight = 22.sp, color = c.text),
        small = TextStyle(fontFamily = body, fontWeight = FontWeight.Normal, fontSize = 13.sp, lineHeight = 18.sp, color = c.muted),
        button = TextStyle(fontFamily = body, fontWeight = FontWeight.SemiBold, fontSize = 15.sp, lineHeight = 20.sp),
        eyebrow = TextStyle(fontFamily = body, fontWeight = FontWeight.SemiBold, fontSize = 12.sp, lineHeight = 16.sp, letterSpacing = 1.6.sp),
        mono = TextStyle(fontFamily = mono, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 17.sp, color = c.muted),
        bigNumber = TextStyle(fontFamily = display, fontWeight = FontWeight.Bold, fontSize = 34.sp, lineHeight = 40.sp, color = c.text),
    )
}

/**
 * Provides the palette for [theme] (System follows the OS), the text roles, the reduced-motion
 * flag, and the content colour and text style that material3 Text and Icon read.
 */
@Composable
fun SpoonfulTheme(
    theme: ThemeMode,
    easyReadingFont: Boolean,
    reducedMotion: Boolean,
    content: @Composable () -> Unit,
) {
    // System reads isSystemInDarkTheme, so an OS switch recomposes with the other palette without
    // any stored setting changing.
    val dark = when (theme) {
        ThemeMode.System -> isSystemInDarkTheme()
        ThemeMode.Dark -> true
        ThemeMode.Light -> false
    }
    val c = if (dark) DarkTokens else LightTokens
    val t = type(c, easyReadingFont)
    // LocalContentColor and LocalTextStyle make a bare material3 Text use t.body in c.text, with
    // no style passed.
    CompositionLocalProvider(
        LocalTokens provides c,
        LocalType provides t,
        LocalReducedMotion provides reducedMotion,
        LocalContentColor provides c.text,
        LocalTextStyle provides t.body,
        content = content,
    )
}
