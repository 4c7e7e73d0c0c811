/*
 * Compares two groups by order, so sorting puts lower values first.
 */
package com.renritec.spoonful.ui.screens

import com.renritec.spoonful.model.Group

private class LibraryScreenGroupOrder : Comparator<Group> {
    override fun compare(a: Group, b: Group): Int = compareValues(a.order, b.order)
}
