package app.core

import dralalio.launcher.R

/** Web search suggestion engine 0, the standard web search. */
class DefaultSearchEngine(context: Vibrator2) : SearchEngine(
    0,
    R.string.pref_google,
    R.drawable.ic_ip_act_search,
    R.color.grey_600,
    "https://search.example/",
    "https://search.example/search?q=%s",
    context
)
