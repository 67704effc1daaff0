/*
 * States of the company follow button; IN_PROGRESS covers a pending follow or unfollow request.
 */
package com.evdedor.android.company.controllers

enum class FollowState {
    FOLLOWED, UNFOLLOWED, IN_PROGRESS
}
