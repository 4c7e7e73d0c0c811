/*
 * Animates the pager back one page; it suspends, so call it from a coroutine.
 */
package com.renritec.spoonful.ui.screens

import androidx.compose.foundation.pager.PagerState

private class PreviousPageScroller(private val pager: PagerState) {
    suspend fun scrollToPrevious() {
        pager.animateScrollToPage(pager.currentPage - 1)
    }
}
