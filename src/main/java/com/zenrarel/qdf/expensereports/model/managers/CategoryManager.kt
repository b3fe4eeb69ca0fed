/*
 * Queries and clears stored Category rows in a Realm that the caller supplies and owns. Lookups
 * filter the full result set further and return either live Realm results or a single match.
 * Parent grouping walks all categories once and keeps one representative per parent name. Deletion
 * opens its own transaction, so it must not be called while a transaction is already open on that
 * Realm.
 */
package com.zenrarel.qdf.expensereports.model.managers

import com.zenrarel.qdf.expensereports.model.Category
import io.realm.Realm
import io.realm.RealmResults

object CategoryManager {

    private fun getCategories(realm: Realm): RealmResults<Category> {
        return realm.where(Category::class.java).findAll()
    }

    /**
     * Uses a strict comparison, so a category whose expirationTime equals currentTimeMillis counts
     * as expired.
     */
    fun getNotExpiredCategories(realm: Realm, currentTimeMillis : Long): RealmResults<Category> =
            realm.where(Category::class.java)
                    .findAll()
                    .where()
                    .greaterThan("expirationTime", currentTimeMillis)
                    .findAll()

    /**
     * Returns the first category whose code matches exactly, or null when none does.
     */
    fun getCategory(realm: Realm, code: String): Category? =
            realm.where(Category::class.java)
                    .findAll()
                    .where()
                    .equalTo("code", code)
                    .findFirst()

    fun deleteCategories(realm: Realm) {
        realm.executeTransaction {
            val queryRealmResult = it.where(Category::class.java).findAll()
            queryRealmResult.deleteAllFromRealm()
        }
    }

    // Keeps the first category found for each distinct, non-empty parent category name
    fun getParentCategories(realm: Realm): List<Category> {
        // Output keeps Realm's result order, so for parent names A, empty, A, B the first A
        // category and the B category are returned.
        val categories = getCategories(realm)
        val parentCategoriesUsedInList = arrayListOf<String>()
        val parentCategories = arrayListOf<Category>()

        categories
                .asSequence()
                .filter {
                    val parentCategoryName = it.parentCategoryName
                    parentCategoryName != null && parentCategoryName.isNotEmpty() && !parentCategoriesUsedInList.contains(parentCategoryName)
                }
                .forEach {
                    it.parentCategoryName?.let { name -> parentCategoriesUsedInList.add(name) }
                    parentCategories.add(it)
                }
        return parentCategories
    }

    /**
     * Matching is exact and case-sensitive, and the returned results stay live on the given Realm.
     */
    fun getCategoriesForParent(realm: Realm, parentCategory: String): RealmResults<Category> {
        val categories = getCategories(realm)

        return categories
                .where()
                .equalTo("parentCategoryName", parentCategory)
                .findAll()
    }

}
