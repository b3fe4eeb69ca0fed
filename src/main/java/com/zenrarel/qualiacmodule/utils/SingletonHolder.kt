package com.zenrarel.qualiacmodule.utils

/**
 * Create a class with this class as object/companion object to implement a
 * singleton :
 *
 * class Manager private constructor(context: android.content.Context?) {
 *
 *  companion object : SingletonHolder<Manager, android.content.Context?>(::Manager)
 *
 *  val songList = mutableListOf<ISong>()
 *
 * }
 *
 * To call it :
 * Manager.getInstance(context)
 */
open class SingletonHolder<out T:Any, in A>(creator: (A) -> T) {
    /**
     * The creator is cleared after the first build; a copy is kept so that removeInstance can
     * restore it for the next build.
     */
    private var creator: ((A) -> T)? = creator
    private val originalCreator: (A) -> T = creator
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        // Double-checked locking: the volatile read skips the lock once the instance exists, and
        // the second check inside the lock stops two threads from both creating it.
        return instance ?: synchronized(this){
            instance ?: creator!!(arg).also {
                instance = it
                // removeInstance restores the creator so that a later getInstance can build again.
                creator = null
            }
        }
    }

    fun removeInstance(){
        // The creator is restored before the instance is cleared.
        creator = originalCreator
        instance = null
    }
}
