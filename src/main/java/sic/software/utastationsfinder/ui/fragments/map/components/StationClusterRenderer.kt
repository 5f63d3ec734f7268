/*
 * Draws stations on the Google map. Groups of two or more stations get a pin showing their count,
 * and single stations get an icon that StationIconGenerator builds from the item. The renderer
 * owns one instance of each icon generator. customize pushes a Customizations palette into all of
 * them. Each icon reads its generator's colors only when it is rendered, so markers drawn before
 * customize runs keep the default colors.
 */
package sic.software.utastationsfinder.ui.fragments.map.components

import android.content.Context

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

import sic.software.utastationsfinder.data.dataobjects.Customizations

class StationClusterRenderer(context: Context, map: GoogleMap, clusterManager: ClusterManager<StationClusterItem>)
    : DefaultClusterRenderer<StationClusterItem>(context, map, clusterManager) {

    val clusterIconGenerator = ClusterIconGenerator(context)
    val locationIconGenerator = LocationIconGenerator(context)
    val routeIconGenerator = RouteIconGenerator(context)
    val searchIconGenerator = SearchIconGenerator(context)
    val stationIconGenerator = StationIconGenerator(context)

    fun customize(customizations: Customizations) {
        // Cluster pins and route pins both take secondaryDark for the body and primaryLight for
        // the outline, which matches their constructor defaults.
        clusterIconGenerator.updateCustomizations(customizations.secondaryDark, customizations.primaryLight)
        locationIconGenerator.updateCustomizations(customizations.ci)
        routeIconGenerator.updateCustomizations(customizations.secondaryDark, customizations.primaryLight)
        searchIconGenerator.updateCustomizations()
        stationIconGenerator.updateCustomizations(customizations.ci, customizations.secondaryDark, customizations.primaryLight)
    }

    override fun onBeforeClusterRendered(cluster: Cluster<StationClusterItem>?, markerOptions: MarkerOptions?) {
        if(cluster != null && markerOptions != null) {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.iconForStationCluster(cluster)))
        }
    }

    override fun onBeforeClusterItemRendered(item: StationClusterItem?, markerOptions: MarkerOptions?) {
        if(item != null && markerOptions != null) {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(stationIconGenerator.iconForStationMarker(item)))
        }
    }

    override fun shouldRenderAsCluster(cluster: Cluster<StationClusterItem>?): Boolean {
        // For example, a cluster of 2 stations shows the count pin, while a lone station, or a
        // null cluster, is drawn as an individual item.
        return cluster != null && cluster.size > 1
    }
}
