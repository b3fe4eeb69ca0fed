/*
 * Room access to the foundations table. The returned LiveData re-emits whenever the table changes.
 */
package com.zenrarel.qualiacmodule.model.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.zenrarel.qualiacmodule.model.foundations.CgdEntity

@Dao
interface CgdFoundationsDao{
    @Query("SELECT * FROM foundations")
    fun getEntities() : LiveData<List<CgdEntity>>

    @Insert
    suspend fun insertAll(entities : List<CgdEntity>)
}
