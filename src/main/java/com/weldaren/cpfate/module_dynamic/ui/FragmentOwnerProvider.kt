/*
 * Wraps a fixed fragment as a no-argument function that returns it on every call.
 */
package com.weldaren.cpfate.module_dynamic.ui

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
