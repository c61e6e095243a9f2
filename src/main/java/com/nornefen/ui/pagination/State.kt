/*
 * The data source here posts only LOADING, DONE and ERROR.
 */
package com.nornefen.ui.pagination

enum class State {
    DONE, LOADING, ERROR, WITHOUT_AUTH, WITH_AUTH, SINGLE_CONTENT_WITH_AUTH, SINGLE_CONTENT_WITHOUT_AUTH
}
