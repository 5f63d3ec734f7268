/*
 * Callback through which a component is told that a search has finished.
 */
package sic.software.utastationsfinder.ui.activities.main.listener

interface SearchCompletionListener {
    fun searchCompleted()
}
