/*
 * Callbacks a time-log row uses to report edits by adapter position: a new check-in or check-out
 * date or time as epoch milliseconds, or a delete request.
 */
package com.evdedor.android.timelog;

public interface TimeLogHolderClickListener {
    void updateCheckInDateClicked(int position, long epochTimeStamp);
    void updateCheckInTimeClicked(int position,long epochTimeStamp);
    void updateCheckOutDateClicked(int position, long epochTimeStamp);
    void updateCheckOutTimeClicked(int position, long epochTimeStamp);
    void deleteCheckInOutPair(int position);
}
