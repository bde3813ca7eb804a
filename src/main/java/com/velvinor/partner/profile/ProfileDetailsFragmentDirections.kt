/*
 * Defines a navigation action to the finance destination. It carries a single boolean argument
 * stored under the "from_home" key.
 */
package com.velvinor.partner.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

class ProfileDetailsFragmentDirections private constructor() {
  public class ActionToFinance(
    public val fromHome: Boolean = false
  ) : NavDirections {
    override public fun getActionId(): Int = R.id.action_toFinance

    override public fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("from_home", this.fromHome)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToFinance) return false
      if (fromHome != other.fromHome) return false
      return true
    }

    /**
     * Equal fromHome values always give equal hashes, which keeps hashCode consistent with equals.
     */
    public override fun hashCode(): Int = if (fromHome) 1 else 0

    public override fun toString(): String = "ActionToFinance(fromHome=$fromHome)"
  }

  companion object {
    /**
     * The isFinance argument becomes fromHome. For example, actionToFinance(true) gives arguments
     * with "from_home" set to true.
     */
    fun actionToFinance(isFinance: Boolean = false): NavDirections = ActionToFinance(isFinance)
  }
}
