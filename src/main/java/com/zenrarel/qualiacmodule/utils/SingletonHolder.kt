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
     * The creator is cleared after the first build so its captured argument can be garbage
     * collected.
     */
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        // Double-checked locking: the volatile read skips the lock once the instance exists, and
        // the second check inside the lock stops two threads from both creating it.
        return instance ?: synchronized(this){
            instance ?: creator!!(arg).also {
                instance = it
                // After removeInstance, the next getInstance fails with NullPointerException
                // because the creator has already been cleared.
                creator = null
            }
        }
    }

    fun removeInstance(){
        // Only the instance is cleared, and the creator is not restored.
        instance = null
    }
}
