/*
 * Passes a clear-pending request on to the store held by the given AppState.
 */
package com.renritec.spoonful.ui.screens

import com.renritec.spoonful.AppState

private class ClearPendingCheckIn(private val state: AppState) {

    fun clearPending() {
        state.store.clearPending()
    }
}
