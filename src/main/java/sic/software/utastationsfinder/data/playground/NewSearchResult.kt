/*
 * Pairs a search with a stream of its station lists and an updated flag.
 */
package sic.software.utastationsfinder.data.playground

import io.reactivex.Flowable
import sic.software.utastationsfinder.data.database.entities.Station

data class NewSearchResult(val search: NewSearch, val stations: Flowable<List<Station>>, val updated: Boolean)
