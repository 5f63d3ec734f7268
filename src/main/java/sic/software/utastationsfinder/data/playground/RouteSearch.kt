/*
 * A search built from a direction and a title; only the title goes to NewSearch.
 */
package sic.software.utastationsfinder.data.playground

import sic.software.utastationsfinder.data.dataobjects.Direction

class RouteSearch(direction: Direction, title: String) : NewSearch(title)
