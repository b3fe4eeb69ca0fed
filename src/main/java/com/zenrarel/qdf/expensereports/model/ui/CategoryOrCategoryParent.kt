/*
 * Wraps items for a category list as one of three kinds: a back-to-parent label, a parent category
 * or a plain category. The private constructor is reached only through the factories, and each
 * factory fills one field and leaves the other two null. The two list builders first copy each
 * Realm object out of the realm with copyFromRealm, so the wrappers hold unmanaged copies.
 */
package com.zenrarel.qdf.expensereports.model.ui

import com.zenrarel.qdf.expensereports.model.Category
import io.realm.Realm
import io.realm.RealmResults

class CategoryOrCategoryParent private constructor(val backToParentCategory: String?
                                                   , var parentCategory: Category?
                                                   , var category: Category?) {

    /**
     * Each flag tests only its own field for null. Because parentCategory and category are var,
     * setting them after creation can make more than one flag true.
     */
    val isBackToParentCategory: Boolean
        get() = this.backToParentCategory != null

    val isCategory: Boolean
        get() = this.category != null

    val isParentCategory: Boolean
        get() = this.parentCategory != null

    companion object {

        private fun getCategoryParent(category: Category): CategoryOrCategoryParent {
            return CategoryOrCategoryParent(null, category, null)
        }

        private fun getCategory(category: Category): CategoryOrCategoryParent {
            return CategoryOrCategoryParent(null, null, category)
        }

        fun getBackToParentCategory(category: String): CategoryOrCategoryParent {
            return CategoryOrCategoryParent(category, null, null)
        }

        fun getParentCategories(realm: Realm, parentCategories: List<Category>): List<CategoryOrCategoryParent> {

            // Presizes the list to the input size and keeps the input order.
            return parentCategories.mapTo(ArrayList<CategoryOrCategoryParent>(parentCategories.size)) { category ->
                category.let { realm.copyFromRealm(it) } .let { getCategoryParent(it) }
            }
        }

        fun getCategories(realm: Realm, categories: RealmResults<Category>): List<CategoryOrCategoryParent> {

            return categories.mapTo(ArrayList<CategoryOrCategoryParent>(categories.size)) { category ->
                category.let { realm.copyFromRealm(it) } .let { getCategory(it) }
            }
        }
    }
}
