package app.core

import dralalio.launcher.R

/** Web search suggestion engine 1, the privacy-focused web search. */
class AltSearchEngine(context: Vibrator2) : SearchEngine(
    1,
    R.string.pref_duckduckgo,
    R.drawable.ic_ip_act_search,
    R.color.grey_600,
    "https://private-search.example/",
    "https://private-search.example/?q=%s",
    context
)
