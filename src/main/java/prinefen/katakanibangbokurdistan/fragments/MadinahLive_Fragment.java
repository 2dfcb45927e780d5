/*
 * Shows a live web page in a WebView and, after each page load, injected script reduces the page
 * to its first matching video iframe, shown full screen with autoplay. Loading starts only when
 * the connectivity check reports a usable connection. A menu item replaces this fragment with
 * MakkahLive_Fragment after clearing the back stack. The screen is kept on while resumed, and the
 * WebView is paused, resumed and destroyed with the fragment's lifecycle.
 */
package prinefen.katakanibangbokurdistan.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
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
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.HashMap;
import java.util.Map;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;

public class MadinahLive_Fragment extends Fragment {
    private WebView webView;
    private PrayerTimesActivity bangbezhActivity;
Menu mitem;
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            bangbezhActivity = (PrayerTimesActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must extend BangbezhActivity!");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mecca, container, false);
        webView = view.findViewById(R.id.webView);
        bangbezhActivity.setTitle(R.string.madinah_live);
        // If the layout has no WebView, setup, menu and loading are skipped; the null checks in
        // the lifecycle methods cover this case.
        if (webView == null) {
            Toast.makeText(bangbezhActivity, "WebView not found", Toast.LENGTH_SHORT).show();
            return view;
        }
        setupWebView();
        setupMenu();
        loadWebContent();
        return view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript is needed for the page's player and for the script injected in
        // onPageFinished.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Sends a desktop browser user agent, so the site serves its desktop page.
        webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/121.0.0.0 Safari/537.36");
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setGeolocationEnabled(false);
        // Lets the player start without a tap, which the injected autoplay parameter relies on.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Only the protected-media resource is ever granted, and only that one even if
                // others were requested with it; a request without it is denied.
                for (String resource : request.getResources()) {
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
            public void onPageFinished(WebView view, String url) {
                // Matches the first iframe whose src contains "youtube" or "google", empties the
                // body and places the iframe in a fixed full-viewport container. If "autoplay=1"
                // is missing, "?" or "&" is chosen by whether src already has a query:
                // "/embed/abc" becomes "/embed/abc?autoplay=1&mute=0&controls=1", and
                // "/embed/abc?x=1" gets "&autoplay=1&mute=0&controls=1". A page without such an
                // iframe is left as it is.
                view.loadUrl("javascript:(function() { " + "var videoIframe = document.querySelector('iframe[src*=\"youtube\"], iframe[src*=\"google\"]');" + "if (videoIframe) { " + "  var videoSrc = videoIframe.src; " + "     " + "  document.body.innerHTML = ''; " + "  document.body.style.backgroundColor = 'black'; " + "     " + "  var container = document.createElement('div'); " + "  container.style.position = 'fixed'; " + "  container.style.top = '0'; container.style.left = '0'; " + "  container.style.width = '100vw'; container.style.height = '100vh'; " + "  container.style.zIndex = '999999'; " + "     " + "  if (videoSrc.indexOf('autoplay=1') === -1) { " + "      videoSrc += (videoSrc.indexOf('?') === -1 ? '?' : '&') + 'autoplay=1&mute=0&controls=1'; " + "  } " + "     " + "  videoIframe.src = videoSrc; " + "  videoIframe.style.width = '100%'; " + "  videoIframe.style.height = '100%'; " + "  videoIframe.style.border = 'none'; " + "     " + "  container.appendChild(videoIframe); " + "  document.body.appendChild(container); " + "     " + "  var style = document.createElement('style'); " + "  style.innerHTML = 'html, body { overflow: hidden !important; margin: 0 !important; }'; " + "  document.head.appendChild(style);" + "}" + "})()");

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This overload's WebResourceError only exists from API 23, so the description is
                // shown only on those versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Toast.makeText(bangbezhActivity, "Error: " + error.getDescription(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false keeps every link navigation inside this WebView.
                return false;
            }
        });
    }

    private void loadWebContent() {
        // Without a connection nothing is loaded and only a toast is shown.
        if (isNetworkAvailable()) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Referer", "https://makkahlive.net/");
            // The Referer header is sent with this first request.
            webView.loadUrl("https://makkahlive.net/madinalive.aspx", headers);
        } else {
            Toast.makeText(bangbezhActivity, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return false;
        Network network = null;
        // getActiveNetwork needs API 23, so on older versions network stays null and the method
        // reports no connection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            network = connectivityManager.getActiveNetwork();
        }
        if (network == null) return false;
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        if (capabilities == null) return false;

        // From API 29 the network must also be validated: Wi-Fi behind a sign-in portal has
        // INTERNET but not VALIDATED, so it counts as offline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        } else {
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
    }

    private void setupMenu() {
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                // Removes the host's items while this fragment's menu is active, so only the mecca
                // item from this menu is shown.
                menu.clear(); // Clear existing menu items
                menuInflater.inflate(R.menu.mecca_medinah, menu);
                MenuItem menuItem = menu.findItem(R.id.mecca);
                if (menuItem != null) {
                    menuItem.setIcon(R.drawable.d_mecca);
                    menuItem.setTitle(R.string.makkah_live);
                    menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    MenuItemCompat.setIconTintList(menuItem, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white)));
                    menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(@NonNull MenuItem item) {
                            FragmentManager fm = requireActivity().getSupportFragmentManager();
                            // Pops every back-stack entry before the replace, so back does not
                            // return to this fragment after switching.
                            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            fm.beginTransaction()
                                    .setReorderingAllowed(true)
                                    .replace(R.id.frameLayout_prayerTimesContainer, new prinefen.katakanibangbokurdistan.fragments.MakkahLive_Fragment())
                                    .commit();
                            return true;
                        }
                    });

                }
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                return false;
            }

        }, getViewLifecycleOwner(), Lifecycle.State.STARTED);
        // Forces the menu to be rebuilt so the cleared and restyled items appear at once.
        requireActivity().invalidateOptionsMenu();

    }


    @Override
    public void onPause() {
        super.onPause();
        // The keep-screen-on flag is set only while this fragment is resumed, so other screens of
        // the host are not affected.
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
            // Loading is stopped before destroy, and the field is nulled so later lifecycle calls
            // skip the destroyed WebView.
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
    }

}
