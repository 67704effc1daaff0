/*
 * Sortable fields; V3PaginationSort restores them with valueOf on the parcelled name.
 */
package com.evdedor.android.core.model

enum class SortField(value: String) {
  CREATED_ON("CREATED_ON")
}
