/*
 * Sort directions, parcelled by constant name in V3PaginationSort.
 */
package com.evdedor.android.core.model

enum class SortDirection(value: String) {
  ASC("ASC"),
  DESC("DESC")
}
