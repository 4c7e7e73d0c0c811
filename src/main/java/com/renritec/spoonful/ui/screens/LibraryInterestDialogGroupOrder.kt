/*
 * Sorts Group items in ascending order of their order property via compareValues.
 */
package com.renritec.spoonful.ui.screens

import com.renritec.spoonful.model.Group

private class LibraryInterestDialogGroupOrder : Comparator<Group> {
    override fun compare(a: Group, b: Group): Int = compareValues(a.order, b.order)
}
