// Stand-in for the app-updater library's UpdateFrom (com.github.javiersantos.appupdater), which no
// registry here serves. Only the value this project's callers name.
package com.github.javiersantos.appupdater.enums;

/** Where to look for a newer version. */
public enum UpdateFrom {
    GOOGLE_PLAY
}
