/*
 * Room access to the managers table. It offers observed Flows of all managers sorted by name and
 * of the current one, replacing inserts, a full delete and a current-flag switch.
 */
package com.zenrarel.qualiacmodule.model.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenrarel.qualiacmodule.model.generalStuctures.CgdManager
import kotlinx.coroutines.flow.Flow

@Dao
interface CgdManagerDao{
    @Query("SELECT * FROM managers ORDER BY managerName ASC")
    fun getManagers() : Flow<List<CgdManager>>

    /**
     * Emits a list, which is empty when no row is flagged.
     */
    @Query("SELECT * FROM managers WHERE current = 1")
    fun getCurrentManager() : Flow<List<CgdManager>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(managers: List<CgdManager>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(manager: CgdManager)

    /**
     * Sets current to 1 on rows whose code equals managerCode and to 0 on every other row. An
     * unknown code therefore leaves no manager current.
     */
    @Query("UPDATE managers SET current = CASE WHEN code = :managerCode THEN 1 ELSE 0 END WHERE 1")
    suspend fun setCurrentManager(managerCode : String)

    @Query("DELETE FROM managers")
    suspend fun deleteManagers()
}
