package app.core;

/** Opens web pages in the browser: {@link HelpLauncher#openUrl} under the name the sheets call. */
public abstract class BrowserLauncher extends HelpLauncher {
}
