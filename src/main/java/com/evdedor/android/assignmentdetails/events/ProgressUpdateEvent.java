package com.evdedor.android.assignmentdetails.events;

/**
 * Upload progress of one file, posted on RxBus: 0..100 percent, or -1 when the upload failed.
 */
public class ProgressUpdateEvent {

    private final Long id;
    private int progress;

    public ProgressUpdateEvent(Long id, int progress) {
        this.id = id;
        this.progress = progress;
    }

    public Long getId() {
        return id;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
