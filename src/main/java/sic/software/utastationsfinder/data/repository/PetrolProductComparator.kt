/*
 * Orders filters by where their ids sit in the repository's petrolProducts list; an id missing
 * from that list gets index -1 and sorts first.
 */
package sic.software.utastationsfinder.data.repository

import sic.software.utastationsfinder.data.database.entities.Filter

class PetrolProductComparator(private val repository: Repository) : Comparator<Filter> {

    override fun compare(f1: Filter, f2: Filter): Int {
        val position1 = repository.petrolProducts.indexOf(f1.id)
        val position2 = repository.petrolProducts.indexOf(f2.id)
        return compareValues(position1, position2)
    }
}
