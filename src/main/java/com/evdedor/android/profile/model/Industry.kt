/*
 * Parcelable industry record whose toString shows only its name, or "" when the name is null.
 */
package com.evdedor.android.profile.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Industry(
  val id: Long? = null,
  val uuid: String? = null,
  val name: String? = null
): Parcelable {

  override fun toString(): String = name ?: ""
}
