// Stand-in for the Adjust SDK (not served here): log levels of the configuration.
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE, INFO
}
