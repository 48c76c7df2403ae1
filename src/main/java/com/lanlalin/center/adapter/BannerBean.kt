/*
 * Data for one banner item: an image url and a title, both empty by default.
 */
package com.lanlalin.center.adapter

class BannerBean(
    var url:String = "",
    var title: String = ""
) {
}
