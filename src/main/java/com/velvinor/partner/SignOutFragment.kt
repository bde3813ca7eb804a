/*
 * A fragment that only inflates the sign-out layout.
 */
package com.velvinor.partner

import androidx.fragment.app.Fragment
import com.ocd.salesbee.R

class SignOutFragment : Fragment(R.layout.fragment_signout)
