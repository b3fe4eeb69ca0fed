/*
 * Holds one shared list of search values, which setUpSearchValues empties and refills, leaving it
 * empty on null.
 */
package com.zenrarel.qualiacmodule.activity

import com.zenrarel.qualiacmodule.model.KeyValueObject

object SearchListItemActivityModel {
    val searchValues: MutableList<KeyValueObject> = ArrayList()
    fun setUpSearchValues(values: List<KeyValueObject?>?) {
        searchValues.clear()
        if (values != null) {
            searchValues.addAll(values as Collection<KeyValueObject>)
        }
    }
}
