package com.galnenor.idialog.loader

/**
 * Another name of com.galnenor.idialog.image.CommonImageLoader.
 */
typealias CommonImageLoader = com.galnenor.idialog.image.CommonImageLoader
