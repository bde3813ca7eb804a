/*
 * Builds the navigation action from the orders screen to PDF export, carrying a file name and an
 * HTML string as bundle arguments; two actions are equal only when both strings match.
 */
package com.velvinor.partner.feature_order

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

internal class OrdersFragmentDirections private constructor() {

     class ActionOrdersToPDFExport(
        val fileName: String,
        val htmlString: String
     ) : NavDirections {
         override fun getActionId(): Int = R.id.action_ordersToPDFExport

         override fun getArguments(): Bundle {
             val bundle = Bundle()
             // These keys are the argument names the destination receives, so they must match its
             // declared arguments.
             bundle.putString("fileName", fileName)
             bundle.putString("htmlString", htmlString)
             return bundle
         }

         override fun equals(other: Any?): Boolean {
             if (this === other) return true
             if (other !is ActionOrdersToPDFExport) return false
             if (fileName != other.fileName) return false
             if (htmlString != other.htmlString) return false
             return true
         }

         override fun hashCode(): Int {
             var result = fileName.hashCode()
             // Combines the same two fields that equals compares, with the usual 31 multiplier, so
             // equal actions always hash alike.
             result = 31 * result + htmlString.hashCode()
             return result
         }

         override fun toString(): String {
             return "ActionOrdersToPDFExport(fileName=$fileName, htmlString=$htmlString)"
         }

     }

}
