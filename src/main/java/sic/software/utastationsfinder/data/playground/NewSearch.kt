/*
 * Abstract base that only carries a title string for subclasses.
 */
package sic.software.utastationsfinder.data.playground

abstract class NewSearch(val title: String)
