/*
 * Wraps a nullable Data in the config field, which stays null until assigned.
 */
package com.live.base.bean

class Config {
    var config: Data? = null
}
