// Stand-in for the onboarding library's OnBoardingPage (com.xcode.onboarding), which no registry
// here serves. Written from this project's caller (Activity_Guide); only the members it uses.
package com.xcode.onboarding;

/** One page of the guide: a picture, colours, a title and a description. */
public final class OnBoardingPage {
    final int drawableRes;
    final int backgroundColor;
    final int textColor;
    final String title;
    final String description;

    public OnBoardingPage(int drawableRes, int backgroundColor, int textColor, String title, String description) {
        this.drawableRes = drawableRes;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.title = title;
        this.description = description;
    }
}
