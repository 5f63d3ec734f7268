/*
 * Shows a web page in a WebView under a title, both read from the fragment arguments "title" and
 * "url". onViewCreated configures the view, picks a cache mode from current connectivity, and
 * installs a client that routes each navigation through loadUrl. That method hands tel and mailto
 * links to other apps through intents and lets every other link load in place. The lateinit views
 * are only assigned in onViewCreated, so the client and the back callback must not run before it.
 */
package sic.software.utastationsfinder.ui.fragments.webcontent

import android.annotation.SuppressLint
import android.content.Intent
import android.net.ConnectivityManager
import android.net.MailTo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.ui.fragments.base.BaseFragment

class WebContentFragment : BaseFragment() {

    //UI
    private lateinit var webTitle: TextView
    private lateinit var webContentWebView: WebView

    /**
     * String form used by the older client callback; it parses the link and delegates, so both
     * callbacks share one decision.
     */
    private fun loadUrl(webView: WebView = webContentWebView, url: String): Boolean {
        return loadUrl(webView, Uri.parse(url))
    }

    /**
     * Returning true tells the WebView to cancel its own navigation because another app took the
     * link; scheme matching ignores case, and a null scheme matches neither branch.
     */
    private fun loadUrl(webView: WebView = webContentWebView, uri: Uri): Boolean {
        if (uri.scheme.equals("tel", true)) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            startActivity(
                Intent(Intent.ACTION_DIAL, uri)
            )
            return true
        }

        if (uri.scheme.equals("mailto", true)) {
            // MailTo.parse reads the recipient and the subject, body and cc fields from the whole
            // link string.
            val mail = MailTo.parse(uri.toString())
            val Email = Intent(Intent.ACTION_SEND)
            // EXTRA_EMAIL and EXTRA_CC take arrays of addresses, so the single values are wrapped.
            Email.putExtra(Intent.EXTRA_EMAIL, arrayOf(mail.to))
            Email.putExtra(Intent.EXTRA_TEXT, mail.body)
            Email.putExtra(Intent.EXTRA_SUBJECT, mail.subject)
            // The cc extra is added only when the link carries one.
            mail.cc?.let { Email.putExtra(Intent.EXTRA_CC, arrayOf(it)) }
            // This MIME type limits the resolved targets to apps that accept email messages.
            Email.type = "message/rfc822"
            startActivity(Email)
            return true
        }
        //return false, so the url is loaded in the WebView
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_web_content, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //UI
        webTitle = view.findViewById(R.id.webTitle)
        webContentWebView = view.findViewById(R.id.id_web_view_web_content)

        //setup webview
        webContentWebView.settings.javaScriptEnabled = true
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webContentWebView.settings.builtInZoomControls = true
        webContentWebView.settings.displayZoomControls = false
        webContentWebView.settings.blockNetworkLoads = false
        webContentWebView.settings.blockNetworkImage = false
        webContentWebView.settings.loadsImagesAutomatically = true
        // Connectivity is checked once, at setup: a live network allows network or cache, no
        // network reads only cached pages, and any exception falls back to the default mode.
        try {
            val connectivityManager =
                App.instance.getSystemService(AppCompatActivity.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            if (activeNetwork != null && activeNetwork.isConnected) {
                webContentWebView.settings.cacheMode = WebSettings.LOAD_DEFAULT // load from network or cache
            } else {
                webContentWebView.settings.cacheMode = WebSettings.LOAD_CACHE_ONLY // load offline
            }
        } catch (ignored: Exception) {
            webContentWebView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        }
        // Together with the wide viewport, pages lay out at their declared width and start zoomed
        // out to fit the screen.
        webContentWebView.settings.loadWithOverviewMode = true
        webContentWebView.settings.useWideViewPort = true
        webContentWebView.webChromeClient = WebChromeClient()
        //Scrollbars inside the padded area, without overlapping the content
        webContentWebView.scrollBarStyle = View.SCROLLBARS_INSIDE_INSET

        webContentWebView.isHorizontalScrollBarEnabled = true
        webContentWebView.isVerticalScrollBarEnabled = true
        webContentWebView.isScrollbarFadingEnabled = true
        // These scale the view's current values, so scrollbars linger ten times longer before
        // fading and fade five times more slowly.
        webContentWebView.scrollBarDefaultDelayBeforeFade *= 10
        webContentWebView.scrollBarFadeDuration *= 5

        //Web client for calls and emails.
        webContentWebView.webViewClient = object : WebViewClient() {
            // Newer and older callback overloads both funnel into loadUrl, so tel and mailto links
            // are handled alike on every platform version.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return loadUrl(uri = request?.url!!)
            }

            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView, requestUrl: String): Boolean {
                return loadUrl(url = requestUrl)
            }
        }

        //Set title and load url
        arguments?.let { arg ->
            arg.getString("title")?.let {
                webTitle.text = it
            }
            // A missing title or url leaves that view untouched; the first page is loaded directly
            // on the WebView, which does not pass it through shouldOverrideUrlLoading.
            arg.getString("url")?.let {
                webContentWebView.loadUrl(it)
            }
        }

        // Registered only after the WebView is assigned, since the callback reads it.
        setBackpressBehavior()
    }

    private fun setBackpressBehavior() {
        // With this fragment as lifecycle owner, the callback is active only while the fragment is
        // started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back presses step through the WebView history first; popBack runs only once
                    // no earlier page remains.
                    if (webContentWebView.canGoBack()) {
                        webContentWebView.goBack()
                    } else {
                        popBack()
                    }
                }
            })
    }

}
