package com.evdedor.android.splunk

/**
 * High level API for sending categorized logs to Splunk, filtered by the given log level.
 */
object Splunk {
    /**
     * Created on first log call, so the client is never built when nothing passes the level
     * filter.
     */
    private val splunkClient: SplunkClient by lazy { SplunkClient() }

    fun log(logLevel: LogLevel, tag: Category, message: String, throwable: Throwable?) {
        // The category is sent as its enum constant name, such as "NETWORKING".
        log(logLevel, tag.name, message, throwable)
    }

    private fun log(level: LogLevel, category: String?, event: String?, throwable: Throwable?) {
        // Only ERROR passes; other levels are dropped here.
        if (level.isLoggable()) {
            splunkClient.log(level, category, event, throwable)
        }
    }

    enum class LogLevel {
        VERBOSE,
        DEBUG,
        INFO,
        WARN,
        ERROR;

        // Only errors are sent to Splunk
        fun isLoggable(): Boolean {
            return this == ERROR
        }

        companion object
    }

    enum class Category {
        NETWORKING,
        OTHER
    }
}
