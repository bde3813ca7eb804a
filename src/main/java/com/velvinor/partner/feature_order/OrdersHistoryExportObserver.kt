/*
 * Builds a printable HTML orders report from an OrderListExportData result and hands it, with a
 * dated file name, to the fragment's export navigation. Loading shows the progress bar. Success
 * hides it and either builds the report or, for an empty order list, shows a long toast. The
 * report is one growing string: a style block and a header with the dealer name, an eleven-column
 * header row, one row per package of every order, then a coloured closing row and a footer stamped
 * with the current time. Failure shows an error toast and signs out on FORBIDDEN; otherwise it
 * hides the progress bar.
 */
package com.velvinor.partner.feature_order

import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import android.text.TextUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.showToast
import com.velvinor.partner.checkout_ui.showErrorToast
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.feature_order.model.OrderListExportData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class OrdersHistoryExportObserver(private val fragment: OrdersHistoryFragment) : Observer<Resource<*>> {
    override fun onChanged(t: Resource<*>) {
        onChangedSafe(t)
    }

    /**
     * Escapes HTML special characters, so A&B becomes A&amp;B. A null value becomes the text null.
     */
    private fun htmlText(value: Any?): String = TextUtils.htmlEncode(value.toString())

    private fun onChangedSafe(resource: Resource<*>) {
        when (resource) {
            is Loading -> {
                fragment.binding.progress.isVisible = true
            }
            is Success -> {
                fragment.binding.progress.isVisible = false
                resource.data.let {
                    // The cast assumes every Success reaching this observer carries
                    // OrderListExportData; any other payload throws ClassCastException.
                    val data = it as OrderListExportData
                    if (data.orderList.isNotEmpty()) {
                        // getColor returns ARGB, and masking with 0xffffff drops the alpha byte,
                        // so a colour 0xFF1A2B3C prints as #1a2b3c for the CSS.
                        val color = String.format(
                            "#%06x",
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.colorPrimary
                            ) and 0xffffff
                        )

                        // The header row has eleven th cells, matching colspan 11 in the closing
                        // row. Each package row must keep that count and order.
                        var htmlList = """<style type="text/css" media="all">body{font-family: Arial, Helvetica, sans-serif; }#header {font-size: 40px;color: $color; } #orders {border-collapse: collapse;width: 100%; } #orders td, #orders th {padding: 8px;text-align: center;font-size: 12px; }#orders tr:nth-child(even){background-color: #f2f2f2;}#orders tr:hover {background-color: #ddd;} #orders th {padding-top: 12px;padding-bottom: 12px;text-align: center;background-color: $color;color: white; } #footer {position: inherit;bottom: 0px;width: 100%;padding: 10px; font-size:14px } hr{width: 100%;height: 12px;background-color:$color; } #blank_row {background-color: $color;padding: 0px !important;height: 5px; } </style><table width="100%" border="0" cellspacing="0" cellpadding="0" style="line-height:18px;"><tr><td><div><h1 id="header">ORDERS</h1> <h3 >${htmlText(data.dealerName)}</h3></div></td><td width="50%"><img id="logo_content" style="width:123px;height:123px; float:right" src="./web/logo.png"/></td> <tr/></table> <table id="orders"><tr><th>Order #</th><th>Order Date</th><th>Product Name</th><th>Company Name</th><th>Package Unit</th><th>Price(Rs.)</th><th>Ordered</th><th>Accepted</th><th>Rejected</th><th>Challan</th><th>Shipped</th></tr>"""

                        with(data.orderList) {
                            // A new parser per order. The quoted 'Z' is matched as a literal, so
                            // the parser's zone is set to UTC explicitly.
                            forEach { order ->
                                val sdf = SimpleDateFormat(
                                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                    Locale.getDefault()
                                )
                                sdf.timeZone = TimeZone.getTimeZone("UTC")
                                // Parsing yields the instant in UTC, which dateFormat then prints
                                // as day-month-year in the device's default zone.
                                val date: Date? = sdf.parse(order.createdAt)
                                val formattedString = if (null != date) {
                                    val dateFormat =
                                        SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                                    dateFormat.format(date)
                                } else null
                                // Each package gets its own row that repeats the order id and
                                // date, so an order with three packages fills three rows.
                                with(order.packages) {
                                    this.forEach {
                                        htmlList +=
                                            """<tr><td>${htmlText(order.orderId)}</td><td>${formattedString}</td><td>${htmlText(it.productName)}</td><td>${htmlText(it.companyName)}</td><td>${htmlText(it.packageUnitNumber)}</td><td>${htmlText(it.priceAtOrder)}</td><td>${htmlText(it.quantityOrdered)}</td><td>${htmlText(it.acceptedCount)}</td><td>${htmlText(it.rejectedCount)}</td><td>${htmlText(it.challanCount)}</td><td>${htmlText(it.shippedCount)}</td></tr>"""
                                    }
                                }
                            }
                            // Appended once after all orders: the closing row spans all eleven
                            // columns as a coloured bar, and then the table ends.
                            htmlList += """<tr><td colspan="11" id="blank_row"></td></tr></table>"""
                            // The footer time uses a 12-hour clock with an AM/PM marker and the
                            // literal word at.
                            htmlList += """<div id="footer">Report generated on ${
                                SimpleDateFormat(
                                    "MM/dd/yyyy 'at' hh:mm a",
                                    Locale.getDefault()
                                ).format(
                                    Calendar.getInstance().time
                                )
                            } </div>"""
                        }
                        // pdf_file_order is formatted with today's date as day-month-year in the
                        // default locale.
                        val filename = fragment.getString(
                            R.string.pdf_file_order, SimpleDateFormat(
                                "dd-MM-yyyy",
                                Locale.getDefault()
                            ).format(
                                Calendar.getInstance().time
                            )
                        )
                        // The finished HTML and file name go to the fragment's navigation helper,
                        // together with the main navigation controller.
                        fragment.navigation.navigateToExport(
                            fragment.findMainNavController(),
                            filename,
                            htmlList
                        )
                    } else {
                        fragment.showToast(R.string.pdf_export_no_data, Toast.LENGTH_LONG)
                    }
                }
            }
            is Failure -> {
                fragment.showErrorToast(resource.failureType)
                // On FORBIDDEN the user is signed out and the progress bar is left as it is. Every
                // other failure type hides it.
                if (resource.failureType == FailureType.FORBIDDEN) {
                    fragment.navigation.signOut(fragment.requireActivity(), fragment.findMainNavController())
                } else {
                    fragment.binding.progress.isVisible = false
                }
            }
        }
    }
}
