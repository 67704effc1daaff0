/*
 * Derives page position from offset, page size (page) and total results.
 */
package com.evdedor.android.core.model

data class V3Pagination(
  val offset: Int,
  val page: Int,
  val results: Int
) {
  /**
   * Offset 40 and page 20 give 2; page 0 yields 0 rather than dividing by zero.
   */
  val calculatedPage: Int
    get() = if (page == 0) 0 else offset / page
  fun isFirstPage() = calculatedPage == 0
  /**
   * Offset 40, page 20 and results 50 give true, because 60 is at least 50.
   */
  fun isLastPage() = offset + page >= results
}
