package com.zenrarel.qualiacmodule.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.zenrarel.qualiacmodule.utils.StringUtils

/*
Base class that handles navigation inside a view pager.

Besides navigating between elements in a viewpager, a ViewPager navigation
also involves saving the element and/or just going up on the navigation stack.
 */
abstract class ViewPagerNavigationViewModel(
    context : Application,
    protected var numberOfElements : Int,
    counterFormat : String = "\$1/\$2") : AndroidViewModel(context) {

    /*
    The position of the item displayed in the viewpager
     */
    private val selectedViewPagerPosition by lazy { MutableLiveData<Int>(0) }

    /**
     * Exposed as mutable so the pager view can write back the page the user swiped to.
     */
    val selectedViewPagerPositionObservable : MutableLiveData<Int>
        get() = selectedViewPagerPosition

    /**
     * A position that was never set or was set to null reads as 0.
     */
    private val selectedViewPagerPositionValue : Int
        get() = selectedViewPagerPosition.value ?: 0

    /*
    Can the user navigate to the previous article. This is decided based on the position
     in the viewpager
     */
    val couldNavigateToPreviousArticle = selectedViewPagerPosition.map { pos -> pos > 0 }

    /*
    Can the user navigate to the next element in the viewpager. This is decided based
     on the number of elements displayed in the view pager
     */
    val couldNavigateToNextArticle = selectedViewPagerPosition.map { pos -> pos < numberOfElements -1 }

    /*
    The destination wrapped object
     */
    private val destination by lazy {
        // The initial value has from 0, which is not the -1 idle marker; init() replaces it with
        // the idle value before any caller observes.
        MutableLiveData<ViewPagerNavigationDestination>(
            ViewPagerNavigationDestination.getNavigationInstance(0, 0))
    }

    /*
    Use this observable when you want to know :
    1) Whether you should save the current item
    2) Where to navigate from one item to another (from, to)
    3) Whether you should navigate back. In this case, from is the index of the current
        element
     */
    val destinationObservable : MutableLiveData<ViewPagerNavigationDestination>
        get() = destination

    /**
     * This runs before counterText is initialised below, so only members declared above this block
     * may be touched here.
     */
    init {
        init()
    }

    /*
    A LiveData that emits the counter format with $1 replaced by
    position + 1 and $2 replaced by numberOfElements
     */
    private val counterText : LiveData<String> = selectedViewPagerPositionObservable.switchMap {
        // A fresh LiveData is made per position. numberOfElements is read at that moment, so
        // changing it later only shows after the next position change. With counterFormat "$1/$2",
        // position 2 and 5 elements the text is "3/5".
        MutableLiveData<String>(
            StringUtils.getStringWithValue(
                counterFormat,
                *arrayOf((it+1).toString(), numberOfElements.toString())))
    }

    /*
    Navigates to next item
     */
    fun attemptNavigateToNextArticle() {
        // A null value counts as allowed, because the mapped LiveData only updates while it has an
        // observer. With no observer the upper bound is not checked here.
        if (couldNavigateToNextArticle.value != false) {
            destination.value =
                ViewPagerNavigationDestination.getNavigationInstance(
                    selectedViewPagerPositionValue,
                    selectedViewPagerPositionValue + 1)
            // An observer of destinationObservable must act on the event during the assignment
            // above, because it is replaced by the idle value straight away.
            setDestinationHandled()
        }
    }

    /*
    Navigates to a previous item
     */
    fun attemptNavigateToPreviousArticle() {
        // This reads the position directly instead of couldNavigateToPreviousArticle, so the lower
        // bound holds even with no observer.
        if (selectedViewPagerPositionValue > 0) {
            destination.value =
                ViewPagerNavigationDestination.getNavigationInstance(
                        selectedViewPagerPositionValue,
                        selectedViewPagerPositionValue - 1
                )
            setDestinationHandled()
        }
    }

    /*
    Navigates to position
     */
    fun navigateToDestination(position : Int) {
        // This only moves the position. It emits no destination event and does not check the
        // bounds.
        selectedViewPagerPosition.value = position
    }

    /*
    Emits an event to save current item
     */
    fun attemptSavingCurrentArticle() {
        destination.value =
            ViewPagerNavigationDestination.getSaveCurrentInstance(selectedViewPagerPositionValue)
        setDestinationHandled()
    }

    /*
     Emits an event to navigate up
     */
    fun attemptNavigateUp() {
        destination.value =
            ViewPagerNavigationDestination.getNavigateBackInstance(selectedViewPagerPositionValue)
        setDestinationHandled()
    }

    /*
    Resets the destination after a navigation event has been emitted
     */
    fun setDestinationHandled() {
        // from = -1 marks the idle state that observers should ignore.
        destination.value =
            ViewPagerNavigationDestination.getNavigationInstance(-1, 0)
    }

    /*
    Call this only if you want to navigate to the first item
     */
    fun init() {
        selectedViewPagerPosition.value = 0
        destination.value = ViewPagerNavigationDestination.getNavigationInstance(-1, 0)
    }

    /*
     Call this only if you want to navigate to a specific position.
     */
    fun setUpSelectedArticlePosition(selectedPosition : Int) {
        selectedViewPagerPosition.value = selectedPosition
    }

    /*
    Exposes the counter text as a read-only LiveData
     */
    fun getObservableCounterText() = counterText

    /**
     * Exactly one of these holds: a move from one index to another, saveCurrent with to == from,
     * or back with to == from.
     */
    class ViewPagerNavigationDestination private constructor(
        val from : Int = -1, val to : Int = -1, val saveCurrent : Boolean, val back: Boolean) {
        companion object {
            fun getNavigationInstance(from: Int, to : Int) : ViewPagerNavigationDestination {
                return ViewPagerNavigationDestination(
                    from, to,false, false)
            }
            fun getSaveCurrentInstance(from: Int) : ViewPagerNavigationDestination {
                return ViewPagerNavigationDestination(
                    from, from, true, false)
            }
            fun getNavigateBackInstance(from: Int) : ViewPagerNavigationDestination {
                return ViewPagerNavigationDestination(
                    from = from, to = from,
                    saveCurrent = false, back = true)
            }
        }
    }

}
