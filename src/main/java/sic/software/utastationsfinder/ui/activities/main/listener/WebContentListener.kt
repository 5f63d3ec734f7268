/*
 * Callback asking the implementer to open a web page from its url and title.
 */
package sic.software.utastationsfinder.ui.activities.main.listener

interface WebContentListener {
    fun openWebContent(url: String, title: String)
}
