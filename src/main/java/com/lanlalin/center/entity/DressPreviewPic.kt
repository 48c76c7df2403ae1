package com.lanlalin.center.entity

/**
 * The server's answer to UserApi.loadDressPreviewPic: the URL of an item's preview picture, null
 * when the item has none.
 */
class DressPreviewPic(var previewPic: String? = null)
