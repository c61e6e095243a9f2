/*
 * Serializable holder of nullable language, current page and tag name strings.
 */
package com.nornefen.model

import java.io.Serializable

class NewsListModel : Serializable {

    var lang: String? = null

    var current_page: String? = null

    var tag_name: String? = null


}
