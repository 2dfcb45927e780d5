/*
 * Shows a live stream inside a WebView, trimmed down to its embedded video player, and lets the
 * user switch to the Madinah stream from the toolbar. onAttach captures the host activity.
 * onCreateView configures the WebView, registers the menu and starts the load only when the
 * network check passes. When the page finishes loading, injected JavaScript rebuilds the page
 * around the video iframe. The resume and pause callbacks keep the screen on and pause the WebView
 * while the fragment is in the foreground, and onDestroyView releases the WebView.
 */
package prinefen.katakanibangbokurdistan.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.HashMap;
import java.util.Map;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;

public class MakkahLive_Fragment extends Fragment {
    private WebView webView;
    private long startTime;
    /**
     * Host activity captured in onAttach, later used to set the title and as the context for the
     * offline toast.
     */
    private PrayerTimesActivity prayerTimesActivity;
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A host that is not a PrayerTimesActivity makes the cast fail, and it is rethrown at
            // once so attaching stops before any view is built.
            prayerTimesActivity = (PrayerTimesActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must extend BangbezhActivity!");
        }
    }
    @SuppressLint({"SetJavaScriptEnabled", "DefaultLocale"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mecca, container, false);
        prayerTimesActivity.setTitle(R.string.makkah_live);

        webView = view.findViewById(R.id.webView);
        // If the layout has no WebView, setup is skipped and the field stays null, which is why
        // the pause, resume and destroy callbacks all check for null.
        if (webView == null) {
            Toast.makeText(getContext(), "WebView not found", Toast.LENGTH_SHORT).show();
            return view;
        }
        // Settings and both clients are installed before the load starts, so the first page finish
        // already reaches the script injector.
        setupWebView();
        setupMenu();
        loadWebContent();

        return view;
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on both for the site's player and for the script injected in
        // onPageFinished.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // A desktop browser user agent makes the server send its desktop page, which the
        // overview-mode and wide-viewport settings below then scale to the screen width.
        webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/121.0.0.0 Safari/537.36");
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setGeolocationEnabled(false);
        // Lets the video start without a tap, which the autoplay parameter added by the injected
        // script relies on.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(android.webkit.PermissionRequest request) {
                // Only protected media playback is needed for the stream
                for (String resource : request.getResources()) {
                    // Only the protected media resource is granted, even when the page asks for
                    // others in the same request; a request without it is denied outright.
                    if (PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID.equals(resource)) {
                        request.grant(new String[]{PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID});
                        return;
                    }
                }
                request.deny();
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false keeps every navigation, including redirects, inside this
                // WebView.
                return false;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // Strip the page down to the embedded video player, shown full screen
                String jsCode = "javascript:(function() { " +
                        "var videoIframe = document.querySelector('iframe[src*=\"youtube\"], iframe[src*=\"google\"]');" +
                        "if (videoIframe) {" +
                        "   var videoSrc = videoIframe.src;" +
                        "   document.body.innerHTML = '';" +
                        "   document.body.style.backgroundColor = 'black';" +
                        "   var container = document.createElement('div');" +
                        "   container.style.position = 'fixed';" +
                        "   container.style.top = '0'; container.style.left = '0';" +
                        "   container.style.width = '100vw'; container.style.height = '100vh';" +
                        "   container.style.zIndex = '999999';" +
                        "   if (videoSrc.indexOf('autoplay=1') === -1) {" +
                        "       videoSrc += (videoSrc.indexOf('?') === -1 ? '?' : '&') + 'autoplay=1&mute=0&controls=1';" +
                        "   }" +
                        "   videoIframe.src = videoSrc;" +
                        "   videoIframe.style.width = '100%';" +
                        "   videoIframe.style.height = '100%';" +
                        "   videoIframe.style.border = 'none';" +
                        "   container.appendChild(videoIframe);" +
                        "   document.body.appendChild(container);" +
                        "   var style = document.createElement('style');" +
                        "   style.innerHTML = 'html, body { overflow: hidden !important; margin: 0 !important; }';" +
                        "   document.head.appendChild(style);" +
                        "}" +
                        "})()";
                // A javascript: URL runs the script in the current page instead of navigating
                // away.
                view.loadUrl(jsCode);
            }
        });
    }
    private void loadWebContent() {
        if (isNetworkAvailable()) {
            Map<String, String> extraHeaders = new HashMap<>();
            // The Referer header goes only with this first request for the stream page.
            extraHeaders.put("Referer", "https://makkahlive.net/");
            webView.loadUrl("https://makkahlive.net/makkahlive.aspx", extraHeaders);
        } else {
            // When offline, nothing is loaded and the WebView stays blank, with no retry.
            Toast.makeText(prayerTimesActivity, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) requireContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;

        android.net.Network activeNetwork = null;
        // Below API 23 no network is looked up, so activeNetwork stays null and the method reports
        // no connection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activeNetwork = cm.getActiveNetwork();
        }
        if (activeNetwork == null) return false;

        NetworkCapabilities nc = cm.getNetworkCapabilities(activeNetwork);
        if (nc == null) return false;

        // From API 29 the network must also be validated, i.e. it must actually have reached the
        // internet rather than only claim the capability.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        } else {
            return nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
    }
    private void setupMenu() {
        // Tied to the view lifecycle and active only while RESUMED, so the provider is removed
        // with the view and does not pile up when the view is recreated.
        requireActivity().addMenuProvider(new androidx.core.view.MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                // Clearing first drops items that the activity or other providers added, so only
                // this fragment's menu shows.
                menu.clear();
                menuInflater.inflate(R.menu.mecca_medinah, menu);
                // The item with the mecca id is reused as the toggle: it gets the Madinah icon and
                // title, and selecting it opens MadinahLive_Fragment.
                MenuItem item = menu.findItem(R.id.mecca);
                if (item != null) {
                    item.setIcon(R.drawable.ic_maddinah);
                    item.setTitle(R.string.madinah_live);
                }
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.mecca) {
                    switchToFragment(new MadinahLive_Fragment());
                    return true;
                }
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }
    private void switchToFragment(Fragment fragment) {
        FragmentManager fm = getParentFragmentManager();
        // Popping the whole back stack before the replace makes the new fragment the root, so Back
        // does not return to this stream.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fm.beginTransaction()
                .setReorderingAllowed(true)
                .replace(R.id.frameLayout_prayerTimesContainer, fragment)
                .commit();
    }
    @Override
    public void onPause() {
        super.onPause();
        // The screen is kept on only while the fragment is resumed, so the flag must be cleared
        // here or it would outlive the stream.
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (webView != null) {
            webView.onPause();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (webView != null) {
            webView.onResume();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            // Loading stops before destroy, and the field is nulled so that any later callback
            // skips the released WebView.
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
    }
}
