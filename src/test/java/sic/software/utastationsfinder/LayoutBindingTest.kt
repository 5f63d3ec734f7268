/*
 * Inflates every generated ViewBinding class found on the test classpath in an AppCompat activity
 * themed with AppTheme. A layout that fails to inflate, or a binding that cannot find one of its
 * views, fails the test.
 */
package sic.software.utastationsfinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Every layout inflates, and its first-commit binding class finds each view the code uses in it. */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {

    @Test
    fun everyBindingBindsItsLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val inflater = LayoutInflater.from(activity)
        // The binding classes are listed from the databinding package directory, which needs them
        // on disk as a directory rather than inside a jar.
        val dir = File(javaClass.classLoader!!.getResource("sic/software/utastationsfinder/databinding")!!.toURI())
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // The count is fixed, so adding or removing a layout means changing it.
        assertEquals(76, bindings.size)
        bindings.forEach { name ->
            val type = Class.forName("sic.software.utastationsfinder.databinding.$name")
            val binding = try {
                // Standard bindings offer inflate(LayoutInflater, ViewGroup, boolean). Passing
                // false keeps the root out of the FrameLayout.
                type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, FrameLayout(activity), false)
            } catch (e: NoSuchMethodException) {
                // a <merge> layout binds into the parent it is inflated into
                type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, inflater, FrameLayout(activity))
            } as ViewBinding
            // An inflation or binding failure arrives from invoke as an InvocationTargetException
            // and fails the test there. The class name labels this check.
            assertTrue(name, binding.root.javaClass.name.isNotEmpty())
        }
    }
}
