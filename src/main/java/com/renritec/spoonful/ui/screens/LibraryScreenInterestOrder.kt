/*
 * Compares interests by their order field, so sorting places smaller values first.
 */
package com.renritec.spoonful.ui.screens

import com.renritec.spoonful.model.Interest

private class LibraryScreenInterestOrder : Comparator<Interest> {
    override fun compare(a: Interest, b: Interest): Int = compareValues(a.order, b.order)
}
