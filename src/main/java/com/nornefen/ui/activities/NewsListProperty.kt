/*
 * Exposes the activity's newsList as a Kotlin mutable property reference bound to that activity,
 * so get reads the list and set replaces it.
 */
package com.nornefen.ui.activities

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class NewsListProperty(activity: HeroPageActivity) : MutablePropertyReference0Impl(
    activity,
    HeroPageActivity::class.java,
    "newsList",
    "getNewsList()Ljava/util/List;",
    0
) {
    override fun get(): Any? {
        return (this.receiver as HeroPageActivity).newsList
    }

    /**
     * A value that is not a list makes the cast fail; element types are not checked.
     */
    override fun set(value: Any?) {
        (this.receiver as HeroPageActivity).newsList = value as MutableList<Any>
    }
}
