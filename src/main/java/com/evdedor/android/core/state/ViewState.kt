/*
 * Loading, Data or Error; the Nothing-typed cases fit a ViewState of any T.
 */
package com.evdedor.android.core.state

sealed class ViewState<out T> {
    data class Data<out T>(val data: T) : ViewState<T>()
    data class Error(private val error: Throwable) : ViewState<Nothing>()
    object Loading : ViewState<Nothing>()
}
