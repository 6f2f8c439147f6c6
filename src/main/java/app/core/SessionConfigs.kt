package app.core

/**
 * The session settings as [SessionSettings] keeps them: the remote settings server's last answer
 * ([config]), or null before one was fetched.
 */
class SessionConfigs(val config: RemoteSessionConfig?)

/**
 * The settings the server answered: the share of sessions sampled (0.0 to 1.0), how long the
 * answer may be used (seconds) and when it was fetched (milliseconds since the epoch).
 */
class RemoteSessionConfig(val samplingRate: Double?, val cacheDurationSeconds: Long, val fetchedAt: Long)
