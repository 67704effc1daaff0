/*
 * Holds three mutable on/off flags for one assignment view: map expanded, applying and declining.
 * The no-argument constructor starts all three at false.
 */
package com.evdedor.android.assignments.model;

public class AssignmentActions {

    private boolean mapExpanded;
    private boolean applying;
    private boolean declining;

    public AssignmentActions() {
        this(false, false, false);
    }

    /**
     * Assigns through the setters, so any logic added to a setter also applies at construction.
     */
    public AssignmentActions(boolean mapExpanded, boolean applying, boolean declining) {
        setMapExpanded(mapExpanded);
        setApplying(applying);
        setDeclining(declining);
    }

    public boolean isMapExpanded() {
        return mapExpanded;
    }

    public void setMapExpanded(boolean mapExpanded) {
        this.mapExpanded = mapExpanded;
    }

    public boolean isApplying() {
        return applying;
    }

    public void setApplying(boolean applying) {
        this.applying = applying;
    }

    public boolean isDeclining() {
        return declining;
    }

    public void setDeclining(boolean declining) {
        this.declining = declining;
    }
}
