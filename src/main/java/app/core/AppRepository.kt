package app.core

/** NougatShortcutManager's app repository: the WeatherStore that the dependency module hands it (ProviderFactory2 mode 11). */
typealias AppRepository = WeatherStore
