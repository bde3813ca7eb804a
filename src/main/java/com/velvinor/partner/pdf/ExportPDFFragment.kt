/*
 * Shows an HTML report from the fragment arguments in a WebView and, once the page has finished
 * loading, hands the WebView's print adapter to the system PrintManager as an A4 job.
 * onViewCreated checks both arguments, wires the toolbar and installs a WebViewClient before it
 * loads the HTML. The client's onPageFinished hides the progress and calls print, which shows an
 * error dialog instead when no PrintManager is available.
 */
package com.velvinor.partner.pdf

import android.content.Context
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.pdf.databinding.FragmentExportPdfBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows a report's HTML (args fileName, htmlString) and hands it to the print framework, which saves
 * it as a PDF named after fileName. Relative links such as ./web/logo.png resolve against the assets.
 */
@AndroidEntryPoint
class ExportPDFFragment : Hilt_ExportPDFFragment(R.layout.fragment_export_pdf) {

    val binding by viewBinding(FragmentExportPdfBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // requireArguments throws when the fragment has no arguments at all. requireNotNull throws
        // IllegalArgumentException with the given message when a key is absent.
        val fileName = requireNotNull(args.getString(ARG_FILE_NAME)) { "No file name set." }
        val htmlString = requireNotNull(args.getString(ARG_HTML_STRING)) { "No html set." }
        binding.toolbar.title = fileName
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // Stays visible until onPageFinished runs for the current view.
        binding.progress.isVisible = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView, url: String?) {
                // If the fragment's view has since been destroyed or replaced, the callback
                // returns early. It then never touches an old binding or prints from an old
                // WebView.
                if (this@ExportPDFFragment.view !== view) return
                // Printing runs only when the view was created without saved state, so a view
                // rebuilt from saved state loads the page but starts no print job.
                binding.progress.isVisible = false
                // Printed once, after the first full load; a reload (e.g. rotation) prints again.
                if (savedInstanceState == null) print(webView, fileName)
            }
        }
        // Loading starts only after the client is set, so this load's onPageFinished reaches that
        // client.
        binding.webView.loadDataWithBaseURL(BASE_URL, htmlString, "text/html", "UTF-8", null)
    }

    private fun print(webView: WebView, fileName: String) {
        // as? yields null when the service is missing or is not a PrintManager; that case shows
        // the dialog and returns without printing.
        val printManager = requireContext().getSystemService(Context.PRINT_SERVICE) as? PrintManager
        if (printManager == null) {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.pdf_export_failed)
                .setPositiveButton(android.R.string.ok, ExportPDFFragmentDialogClickListener.INSTANCE)
                .show()
            return
        }
        printManager.print(
            fileName,
            webView.createPrintDocumentAdapter(fileName),
            PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build()
        )
    }

    companion object {
        const val ARG_FILE_NAME = "fileName"
        const val ARG_HTML_STRING = "htmlString"
        private const val BASE_URL = "file:///android_asset/"
    }
}
