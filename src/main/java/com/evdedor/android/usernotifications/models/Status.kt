/*
 * Three states whose declaration order gives DRAFT, PUBLISHED and ARCHIVED ordinals zero to two.
 */
package com.evdedor.android.usernotifications.models

enum class Status {
    DRAFT,
    PUBLISHED,
    ARCHIVED
}
