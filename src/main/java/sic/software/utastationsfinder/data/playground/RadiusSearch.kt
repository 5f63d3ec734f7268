/*
 * A search defined by a center coordinate, a radius and a title.
 */
package sic.software.utastationsfinder.data.playground

import com.google.android.gms.maps.model.LatLng

class RadiusSearch(val center: LatLng, val radius: Double, title: String) : NewSearch(title)
