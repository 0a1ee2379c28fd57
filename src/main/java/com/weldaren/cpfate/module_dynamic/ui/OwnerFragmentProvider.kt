/*
 * Producer that always returns the same fragment given at construction.
 */
package com.weldaren.cpfate.module_dynamic.ui

import androidx.fragment.app.Fragment

internal class OwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
