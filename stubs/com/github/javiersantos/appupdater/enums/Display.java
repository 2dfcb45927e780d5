// Stand-in for the app-updater library's Display (com.github.javiersantos.appupdater), which no
// registry here serves. Only the value this project's callers name.
package com.github.javiersantos.appupdater.enums;

/** How an available update would be announced. */
public enum Display {
    NOTIFICATION
}
