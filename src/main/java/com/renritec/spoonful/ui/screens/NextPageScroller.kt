/*
 * Animates the pager forward one page; it suspends, so call it from a coroutine.
 */
package com.renritec.spoonful.ui.screens

import androidx.compose.foundation.pager.PagerState

private class NextPageScroller(private val pager: PagerState) {
    suspend fun scrollToNext() {
        pager.animateScrollToPage(pager.currentPage + 1)
    }
}
