/*
 * A search built from a station id and a title; only the title goes to NewSearch.
 */
package sic.software.utastationsfinder.data.playground

class StationSearch(stationId: Long, title: String) : NewSearch(title)
