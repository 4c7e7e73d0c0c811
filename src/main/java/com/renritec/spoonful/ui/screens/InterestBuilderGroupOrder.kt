/*
 * Orders groups ascending by their order value, using Kotlin's compareValues.
 */
package com.renritec.spoonful.ui.screens

import com.renritec.spoonful.model.Group

private class InterestBuilderGroupOrder : Comparator<Group> {
    override fun compare(a: Group, b: Group): Int = compareValues(a.order, b.order)
}
