/*
 * Implemented by the host activity to receive the station picked from a sorted list.
 */
package sic.software.utastationsfinder.ui.fragments.list.listener

import sic.software.utastationsfinder.ui.fragments.map.components.StationClusterItem

interface ListFragmentListener {
    fun onStationTapped(stationClusterItem: StationClusterItem)
}
