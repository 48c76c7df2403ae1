package com.tradplus.ads

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * Keeps every page of the graph alive: navigating hides the page shown and shows (or adds) the
 * target, so pages keep their state and get onHiddenChanged. Only the first page enters the back
 * stack, so Back leaves the app from any page.
 */
@Navigator.Name("fragment")
class KeepStateNavigator(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(context, manager, containerId) {

    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        val tag = destination.id.toString()
        val current = manager.primaryNavigationFragment
        if (current != null && current.tag == tag) return null
        val transaction = manager.beginTransaction()
        if (current != null) transaction.hide(current)

        var fragment = manager.findFragmentByTag(tag)
        if (fragment == null) {
            fragment = manager.fragmentFactory.instantiate(context.classLoader, destination.className)
            fragment.arguments = args
            transaction.add(containerId, fragment, tag)
        } else {
            transaction.show(fragment)
        }
        transaction.setPrimaryNavigationFragment(fragment)
            .setReorderingAllowed(true)
            .commitNow()
        return if (current == null) destination else null
    }
}
