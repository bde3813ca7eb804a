/*
 * Shows a web page and turns its file download into a KYC result. newInstance puts the arguments
 * in a Bundle; onCreateView builds the WebView and loads "url". The page's download listener calls
 * download, which fetches the file on a worker thread. The worker posts back to the main thread to
 * show the share-code dialog or to report the error. Each outcome reaches the listener field, and
 * every call checks it for null first, so results are dropped while no listener is set.
 */
package in.torvenor.sdk.kyc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.ocd.salesbee.R;

import in.torvenor.sdk.kyc.APIs.TorvenorBaseService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Opens the Aadhaar offline-KYC page (the url it is given) in a web view. When the user downloads
 * the offline KYC zip there, the zip is fetched with the page's cookies into cacheDir, the user
 * types the share code that protects it, and the listener gets the file, the code and the file's
 * Base64. A page that cannot load, a failed download or a cancelled share code goes to
 * onExternalWebViewError.
 */
public class TorvenorExternalWebViewFragment extends Fragment {

    /**
     * Set by setListener or written directly; it may stay null, and then results are not
     * delivered.
     */
    public TorvenorExternalWebViewListener listener;

    public interface TorvenorExternalWebViewListener {
        void onPhysicalKycDownloadSuccess(File zipFile, String shareCode, String zipFileContentBase64);

        void onExternalWebViewError(int errorCode, String message);
    }

    /**
     * Every value goes into the fragment's arguments, so it survives the fragment being recreated.
     */
    public static TorvenorExternalWebViewFragment newInstance(String url, String clientId, String clientSecret,
            String sessionType, String baseUrl) {
        TorvenorExternalWebViewFragment fragment = new TorvenorExternalWebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("client_id", clientId);
        args.putString("client_secret", clientSecret);
        args.putString("session_type", sessionType);
        args.putString("base_url", baseUrl);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(TorvenorExternalWebViewListener listener) {
        this.listener = listener;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the page itself ends the flow with 1004; a failed image or
                // script on the page is ignored.
                if (request.isForMainFrame() && listener != null) {
                    listener.onExternalWebViewError(1004, getString(R.string.network_error));
                }
            }
        });
        // Only the URL and user agent are used; the file name, MIME type and length the page
        // offers are ignored.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) ->
                download(url, userAgent));
        webView.loadUrl(requireArguments().getString("url"));
        return webView;
    }

    private void download(String url, String userAgent) {
        // A fixed name in cacheDir, so each download overwrites the previous zip.
        File zipFile = new File(requireContext().getCacheDir(), "offline_kyc.zip");
        // Read on the main thread before the worker starts, so the download carries the same
        // session cookies as the page.
        String cookies = CookieManager.getInstance().getCookie(url);
        Handler main = new Handler(Looper.getMainLooper());
        // execute() blocks, and Android does not allow network calls on the main thread, so the
        // fetch runs on its own thread.
        new Thread(() -> {
            Request.Builder request = new Request.Builder().url(url).header("User-Agent", userAgent);
            if (cookies != null) request.header("Cookie", cookies);
            try (Response response = new TorvenorBaseService().buildOkHttpClient().newCall(request.build()).execute()) {
                // A non-2xx answer becomes an IOException, so it takes the same 1003 path as a
                // network failure, with a message such as "Download failed: HTTP 404".
                if (!response.isSuccessful() || response.body() == null) throw new IOException("Download failed: HTTP " + response.code());
                try (FileOutputStream out = new FileOutputStream(zipFile)) {
                    // bytes() holds the whole body in memory before it is written.
                    out.write(response.body().bytes());
                }
                // The dialog needs the main thread, so it is posted there only after the file is
                // fully written and closed.
                main.post(() -> askShareCode(zipFile));
            } catch (IOException | IllegalArgumentException e) {
                main.post(() -> {
                    if (listener != null) listener.onExternalWebViewError(1003, e.getMessage());
                });
            }
        }).start();
    }

    private void askShareCode(File zipFile) {
        // The download can outlive the fragment; without this check requireContext would throw
        // after the fragment is detached.
        if (!isAdded()) return;
        EditText input = new EditText(requireContext());
        // A numeric field whose digits are masked as they are typed.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Not cancelable, so the dialog ends only through OK or Cancel, and each of them reports
        // an outcome.
        new AlertDialog.Builder(requireContext(), R.style.TorvenorAlertDialogTheme)
                .setMessage(R.string.torvenor_share_code_prompt)
                .setView(input)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    try {
                        // The zip is read back from disk and encoded without line breaks. The
                        // typed code is passed on unchecked, so it may be empty.
                        String base64 = Base64.encodeToString(Files.readAllBytes(zipFile.toPath()), Base64.NO_WRAP);
                        if (listener != null) listener.onPhysicalKycDownloadSuccess(zipFile, input.getText().toString(), base64);
                    } catch (IOException e) {
                        if (listener != null) listener.onExternalWebViewError(1003, e.getMessage());
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (listener != null) {
                        // Cancelling the share code is reported with the same code as a back
                        // press.
                        TorvenorException.TorvenorKYCErrorCode code = TorvenorException.TorvenorKYCErrorCode.TORVENOR_BACKPRESS_ERROR;
                        listener.onExternalWebViewError(code.getErrorCode(), getString(R.string.canceled_by_user));
                    }
                })
                .show();
    }
}
