/*
 * Caches assignments, saved assignments, per-state record counts, pay items and pending
 * invitations in a SquiDB database reached through the shared db handle. Assignments are stored as
 * Gson JSON in rows keyed by assignment id, next to state, sort date, inferred order number,
 * requirements JSON and a details-cached flag, and readers rebuild them from that JSON. Writers
 * run at once and return a boolean, while most readers are RxJava Observables whose lambda runs
 * the query when subscribed, emits one value and completes. Paged data is written with an order
 * number computed from page and page size, and the matching reader selects or orders by that
 * number, so each writer's page base has to agree with its reader. The flows that share rows are
 * the list write in storeAssignments, the detail write in storeAssignment, the status and
 * requirements updates, and the reads through getAssignmentDatabaseModel.
 */
package com.evdedor.android.core.database;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.AssignmentBuilder;
import com.evdedor.android.funds.receivables.model.Pay;
import com.evdedor.android.funds.receivables.model.PayStatus;
import com.evdedor.android.laborcloud.model.Company;
import com.evdedor.android.laborcloud.model.LaborCloudPendingInvited;
import com.evdedor.android.laborcloud.model.LaborCloudPendingInvitedStatus;
import com.evdedor.android.laborcloud.model.Requirement;
import com.evdedor.android.utils.NetworkUtils;
import com.yahoo.squidb.data.DataChangedNotifier;
import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.sql.Criterion;
import com.yahoo.squidb.sql.Delete;
import com.yahoo.squidb.sql.Field;
import com.yahoo.squidb.sql.Query;
import com.yahoo.squidb.sql.TableStatement;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;

import timber.log.Timber;

/**
 * Keeps no cache of its own, so each call reflects the table contents at the moment its statement
 * runs, or at subscription time for the Observable readers.
 */
public class EvdeDorDatabaseService {

    /**
     * Protected, so subclasses and classes in this package can run their own statements on the
     * same handle.
     */
    protected final EvdeDorDatabase db;

    public EvdeDorDatabaseService(final EvdeDorDatabase db){
        this.db = db;
    }

    /**
     * Updates the cached {@link Assignment}'s status in the database, if it has been stored.
     * @param assignment
     * @return true if successful, false if there was an error or the assignment was never stored in the database
     */
    public boolean updateAssignmentStatus(Assignment assignment, AssignmentStatus desiredAssignmentStatus) {

        // Guard against misuse
        if (!(assignment.getId() != 0 && assignment.getSchedule() != null && assignment.getStatus() != null && !assignment.getStatus().isEmpty()) && !isAssignmentCached(assignment.getId())) {
            // Returns false only when the assignment fails the shape check (zero id, no schedule,
            // null or empty status) and also has no row with a JSON value; an assignment that
            // fails the check but is already cached still goes on to be updated.
            return false;
        }
        // The helper returns a fresh model even when no row matches, with no values set in that
        // case, so the checks below rely on containsNonNullValue rather than on a null result.
        final AssignmentDatabaseModel dbModel = getAssignmentDatabaseModel(assignment.getId());
        if (dbModel != null){
            // When the stored state already equals the target local status, nothing is written and
            // the call reports success, which keeps repeated updates from firing data-change
            // notifications.
            if (dbModel.containsNonNullValue(AssignmentDatabaseModel.STATE)) {
                final String databaseState = dbModel.getState();
                final String coreStatus = desiredAssignmentStatus.getLocalStatus();
                if (databaseState.equals(coreStatus)) {
                    return true;
                }
            }
        }
        
        // Overwrites id, sort date, state and JSON on the loaded model; columns it does not set,
        // such as requirements JSON, the details-cached flag and the order number, keep the values
        // read from the existing row.
        initializeDatabaseModel(assignment, desiredAssignmentStatus.getLocalStatus(), dbModel);
        // First try to update the existing record
        int updateCount = db.update(AssignmentDatabaseModel.ASSIGNMENT_ID.eq(dbModel.getAssignmentId()), dbModel);
        // update returns the number of rows matched by assignment id; zero means there is no row
        // yet, which sends control to the insert with REPLACE below.
        boolean success = updateCount > 0;

        // If the update didn't work, try to persist it in case the record doesn't exist.
        if (!success) {
            // Persist the assignment to the DB
            success = db.persistWithOnConflict(dbModel, TableStatement.ConflictAlgorithm.REPLACE);
        }

        return success;
    }

    /**
     * Applies the status to each child of a bundle that is already cached, reloading each child
     * from its stored JSON instead of using the copy held by the bundle; returns true when at
     * least one child update succeeds, and false for a null bundle, no children, or no cached
     * children.
     */
    public boolean updateBundleParentStatus(Assignment assignment, AssignmentStatus desiredAssignmentStatus) {

        boolean success = false;

        if (assignment != null && assignment.getAssignments() != null && assignment.getAssignments().size() > 0) {

            for (Assignment bundleAssignment : assignment.getAssignments()) {

                // Children with a null or zero id are skipped and do not change the result.
                if (bundleAssignment.getId() != null && bundleAssignment.getId() != 0) {

                    Assignment bundleAssignmentSubAssignment = getAssignmentFromDatabase(bundleAssignment.getId());

                    if (bundleAssignmentSubAssignment != null) {

                        // updateAssignmentStatus is called before the success flag is checked, so
                        // every cached child is updated even after an earlier child already
                        // succeeded.
                        if (updateAssignmentStatus(bundleAssignmentSubAssignment, desiredAssignmentStatus) || success) {
                            success = true;
                        }
                    }
                }

            }
        }

        return success;
    }

    /**
     * Persist a single {@link Assignment} to the database
     * @param assignment the assignment to persist
     * @return true if successfully persisted, false otherwise
     */
    public boolean storeAssignment(Assignment assignment, Boolean isDetailsCached) {

        // Set by the update or, failing that, by the insert below.
        boolean success = false;

        // Guard against misuse
        if (!(assignment.getId() != 0 && assignment.getSchedule() != null && !assignment.getStatus().isEmpty())) {
            // Rejects a zero id, a missing schedule or an empty status string before anything is
            // written.
            return false;
        }

        // Create then persist the assignment entity
        final Assignment assignmentFinal = new AssignmentBuilder(assignment)
                .pricingDetails(assignment.getPricing())
                .build();

        // assignmentFinal copies the assignment's pricing into its pricing details before
        // serialising; storeAssignments copies pricing details back into pricing when it merges a
        // cached copy. The model starts empty, so an update writes only the values set on it.
        final AssignmentDatabaseModel dbModel = new AssignmentDatabaseModel();
        // The state column comes from the assignment's own status mapped to its local status, and
        // the JSON status is rewritten to match it.
        initializeDatabaseModel(assignmentFinal, assignmentFinal.getAssignmentStatus().getLocalStatus(), dbModel);

        // A null flag leaves the column unset on the template, so an existing row keeps its
        // details-cached value when updated.
        if(isDetailsCached != null) {
            dbModel.setIsDetailsCached(isDetailsCached);
        }

        // First try to update the existing record
        int updateCount = db.update(AssignmentDatabaseModel.ASSIGNMENT_ID.eq(dbModel.getAssignmentId()), dbModel);
        success = updateCount > 0;

        // If the update didn't work, try to persist it in case the record doesn't exist.
        if (!success) {
            // Persist the assignment to the DB
            success = db.persistWithOnConflict(dbModel, TableStatement.ConflictAlgorithm.REPLACE);
        }

        return success;
    }

    /**
     * Saves the requirement list as JSON on an assignment row that already exists; it never
     * inserts a row, so a missing assignment ends in an update count of zero and a false result.
     */
    public boolean storeAssignmentRequirements(long assignmentId, List<Requirement> requirementList) {
        AssignmentDatabaseModel assignmentDatabaseModel = getAssignmentDatabaseModel(assignmentId);
        if (assignmentDatabaseModel == null) {
            return false;
        }
        // Serialised with the same Gson setup used for reading, so storing an unchanged list
        // produces the same string as the one already stored.
        final String requirements = NetworkUtils.buildGson().toJson(requirementList);
        // Skips the write when the stored string equals the new one; storing the same two
        // requirements twice returns true on the second call without running an update.
        if (assignmentDatabaseModel.containsValue(AssignmentDatabaseModel.REQUIREMENTS_JSON) &&
                requirements.equals(assignmentDatabaseModel.getRequirementsJson())) {
            return true;
        }
        assignmentDatabaseModel.setRequirementsJson(requirements);
        // Writes the loaded model back, matched by id; a count of zero reports false.
        int updateAssignmentRequirements = db.update(AssignmentDatabaseModel.ASSIGNMENT_ID.eq(assignmentId), assignmentDatabaseModel);
        return updateAssignmentRequirements > 0;
    }

    /**
     * Emits the cached assignment only when its row has the details-cached flag set to true; a
     * missing row, no JSON, or a false or unset flag all end in onError.
     */
    public Observable<Assignment> getAssignmentByIdIfDetailsCached(final long assignmentId) {
        return Observable.create(subscriber -> {
            subscriber.onStart();
            final AssignmentDatabaseModel dbModel = getAssignmentDatabaseModel(assignmentId);
            final Assignment assignment = getAssignmentFromDataBaseModel(dbModel);
            // The flag is read only after containsValue confirms it, because reading an unset
            // column on a SquiDB model throws; unset becomes null here.
            final Boolean isDetailsCached = dbModel.containsValue(AssignmentDatabaseModel.IS_DETAILS_CACHED)
                    ? dbModel.isDetailsCached()
                    : null;
            
            // Boolean.TRUE.equals treats a null flag as not cached without unboxing it.
            if (assignment != null && Boolean.TRUE.equals(isDetailsCached)) {
                subscriber.onNext(assignment);
            } else {
                subscriber.onError(new Throwable("Failed to get assignment details and details was not cached."));
            }
            subscriber.onCompleted();
        });
    }

    /**
     * Emits the assignment rebuilt from the row's JSON whatever the details flag says, or an error
     * naming the id when there is no row or no JSON.
     */
    public Observable<Assignment> getAssignmentById(final long assignmentId) {
        return Observable.create(subscriber -> {
            subscriber.onStart();
            final AssignmentDatabaseModel dbModel = getAssignmentDatabaseModel(assignmentId);
            final Assignment assignment = getAssignmentFromDataBaseModel(dbModel);
            if (assignment != null) {
                subscriber.onNext(assignment);
            } else {
                subscriber.onError(
                    new Throwable("Failed to find assignment in database with id " + assignmentId));
            }
            subscriber.onCompleted();
        });
    }

    /**
     * Emits null instead of an error when no row matches, so subscribers must handle a null item.
     */
    public Observable<Assignment> getNullableAssignmentById(final long assignmentId) {
        return Observable.create(subscriber -> {
            subscriber.onStart();
            final Assignment assignment = getAssignmentFromDatabase(assignmentId);
            subscriber.onNext(assignment);
            subscriber.onCompleted();
        });
    }

    /**
     * Delete all the {@link Assignment}s for a particular status
     * @param status
     * @return true if cleared/successful, false if an error occurred
     */
    public boolean clearAssignmentsForStatus(String status) {
        // Deletes by exact match on the state column; the metadata row holding the total count for
        // that state is kept.
        final Criterion statusCriterion = AssignmentDatabaseModel.STATE.is(status);
        final Delete deleteStatement = Delete.from(AssignmentDatabaseModel.TABLE).where(statusCriterion);
        int numDeleted = db.delete(deleteStatement);
        Timber.d("Deleted %d records for status %s", numDeleted, status);
        // Zero rows deleted still returns true.
        return numDeleted >= 0;
    }

    /**
     * Emits the stored requirements, or null when the row or its requirements JSON is absent; it
     * never signals an error for a missing row.
     */
    public Observable<List<Requirement>> getAssignmentRequirementsById(final long assignmentId) {
        return Observable.create(subscriber -> {
            subscriber.onStart();
            final AssignmentDatabaseModel dbModel = getAssignmentDatabaseModel(assignmentId);
            final List<Requirement> requirements = getAssignmentRequirementsFromDataBaseModel(dbModel);
            subscriber.onNext(requirements);
            subscriber.onCompleted();
        });
    }

    /**
     * Persist a list of {@link Assignment}s related to a particular status to the database
     * @param state the local status (see {@link com.evdedor.android.utils.Constants.AssignmentState})
     * @param assignments the list of assignments to persist
     * @return true if all were successfully persisted, false if a failure occurred
     */
    public boolean storeAssignments(List<Assignment> assignments, String state, int page, int assignmentLimitPerPage, Integer recordCount) {

        // Stays false unless the metadata write below succeeds, and once false no later assignment
        // is persisted; an empty list returns the metadata result alone.
        boolean success = false;

        // The per-state metadata row holds the total count passed in, read later by
        // getTotalNumAssignments, and is written before any assignment.
        final AssignmentsMetaDataByStatusDatabaseModel metaDataDbModel = new AssignmentsMetaDataByStatusDatabaseModel();
        metaDataDbModel.setState(state);
        metaDataDbModel.setTotalRecordCount(recordCount);

        if (db.persistWithOnConflict(metaDataDbModel, TableStatement.ConflictAlgorithm.REPLACE)) {
            success = true;
        }
        
        // The loop visits every item even after a failure, but the short-circuit below stops
        // further writes.
        for (int i = 0; i < assignments.size(); i++) {
            final Assignment assignment = assignments.get(i);

            // Check against misuse
            if (assignment.getId() != null && assignment.getSchedule() != null && !assignment.getStatus().isEmpty()) {

                final AssignmentDatabaseModel dbModel = new AssignmentDatabaseModel();
                // The new list item is combined with any cached copy through updateDetail, and
                // that result is what gets stored.
                final Assignment cachedAssignment = getAssignmentFromDatabase(assignment.getId());

                final Assignment assignmentWithDetails;
                if (cachedAssignment != null) {
                    assignmentWithDetails = assignment.updateDetail(cachedAssignment);
                } else {
                    assignmentWithDetails = assignment;
                }

                final Assignment assignmentWithP6PricingInURL;
                // When the merged assignment carries pricing details, they are copied into its
                // pricing field before storing.
                if (assignmentWithDetails.getPricingDetails() != null) {
                    assignmentWithP6PricingInURL = new AssignmentBuilder(assignmentWithDetails).pricing(assignmentWithDetails.getPricingDetails()).build();
                } else {
                    assignmentWithP6PricingInURL = assignmentWithDetails;
                }

                // The state column and the JSON status come from the requested state, not from
                // each assignment's own status.
                initializeDatabaseModel(assignmentWithP6PricingInURL, state, dbModel);
                // 1-based position across pages with page used as given: page 2 with 20 per page
                // gives the third item 2*20+3 = 43, and page 0 gives 1 to 20; getAssignments
                // orders by this number and pages by row offset.
                dbModel.setInferredOrderNumber((page * assignmentLimitPerPage) + (i + 1));
                // Every list write clears the details flag, even on a row that had it set, so
                // getAssignmentByIdIfDetailsCached errors until storeAssignment is called with
                // true again.
                dbModel.setIsDetailsCached(false);

                // Short-circuit: once success is false, persist is not called for this or any
                // later item, though each item's model is still built and the cache still queried.
                if (success && db.persistWithOnConflict(dbModel, TableStatement.ConflictAlgorithm.REPLACE)) {
                    success = true;
                } else {
                    // If a single one fails, bail out and signal failure. Do not continue to try other assignments
                    success = false;
                }
            } else {
                // If an assignment was deemed invalid, treat that as a failue
                success = false;
            }
        }

        return success;
    }

    /**
     * Stores a count under the fixed key findWork in the same metadata table as the per-state
     * counts, so getTotalNumAssignments with that key reads it back.
     */
    public boolean storeNumFindWork(Integer recordCount) {
        final AssignmentsMetaDataByStatusDatabaseModel metaDataDbModel = new AssignmentsMetaDataByStatusDatabaseModel();
        metaDataDbModel.setState("findWork");
        metaDataDbModel.setTotalRecordCount(recordCount);

        return db.persistWithOnConflict(metaDataDbModel, TableStatement.ConflictAlgorithm.REPLACE);
    }

    /**
     * Same as storeNumFindWork but under the fixed key talentPoolInvitations.
     */
    public boolean storeNumTalentPoolInvitations(Integer recordCount) {
        final AssignmentsMetaDataByStatusDatabaseModel metaDataDbModel = new AssignmentsMetaDataByStatusDatabaseModel();
        metaDataDbModel.setState("talentPoolInvitations");
        metaDataDbModel.setTotalRecordCount(recordCount);

        return db.persistWithOnConflict(metaDataDbModel, TableStatement.ConflictAlgorithm.REPLACE);
    }

    /**
     * Return a list of stored {@link Assignment}s for a particular status
     * @param page pagination page
     * @param limit the page size
     * @param status the local status (see {@link com.evdedor.android.utils.Constants.AssignmentState})
     * @return Observable that emits a list of {@link Assignment}s that is paged at the provided limit and page
     */
    public Observable<List<Assignment>> getAssignments(final int page, final int limit, final String status) {
        // Observable.create runs the query on every subscription, on the thread that subscribes.
        return Observable.create(subscriber -> {
            subscriber.onStart();
            Query query = Query.select();
            // Rows whose inferred order number is null are excluded; storeAssignment and
            // updateAssignmentStatus never set that column, so rows they insert do not show up in
            // these lists.
            query = query.where(AssignmentDatabaseModel.STATE.eq(status).and(AssignmentDatabaseModel.INFERRED_ORDER_NUMBER.isNotNull()));
            query = query.orderBy(AssignmentDatabaseModel.INFERRED_ORDER_NUMBER.asc());

            // A limit of -1 returns every matching row; otherwise page is 1-based, so page 3 with
            // limit 20 skips 40 rows and returns up to 20.
            if (limit != -1) {
                query = query.limit(limit, (page - 1) * limit);
            }

            final SquidCursor<AssignmentDatabaseModel> squidCursor = db.query(AssignmentDatabaseModel.class, query);
            // One model is reused for all rows; only its JSON is read each time, and each row's
            // read replaces the values from the previous one.
            final AssignmentDatabaseModel item = new AssignmentDatabaseModel();
            final List<Assignment> assignmentList = new LinkedList<>();

            while (squidCursor.moveToNext()) {
                item.readPropertiesFromCursor(squidCursor);
                assignmentList.add(NetworkUtils.buildGson().fromJson(item.getJson(), Assignment.class));
            }

            Timber.d("!@!@!@!@!@!@!@!@ this assignment size " + assignmentList.size());

            squidCursor.close();
            subscriber.onNext(assignmentList);
            subscriber.onCompleted();
        });
    }

    /**
     * Emits the stored total for a state, or null when no metadata row exists; if several rows
     * matched, the last one read would win.
     */
    public Observable<Integer> getTotalNumAssignments(final String state) {
        return Observable.create(subscriber -> {
            subscriber.onStart();
            Query query = Query.select();
            query = query.where(AssignmentsMetaDataByStatusDatabaseModel.STATE.eq(state));

            final SquidCursor<AssignmentsMetaDataByStatusDatabaseModel> squidCursor = db.query(AssignmentsMetaDataByStatusDatabaseModel.class, query);
            final AssignmentsMetaDataByStatusDatabaseModel item = new AssignmentsMetaDataByStatusDatabaseModel();

            Integer totalAssignmentsNum = null;

            while (squidCursor.moveToNext()) {
                item.readPropertiesFromCursor(squidCursor);
                totalAssignmentsNum = item.getTotalRecordCount();
            }

            squidCursor.close();
            subscriber.onNext(totalAssignmentsNum);
            subscriber.onCompleted();

        });
    }

    /**
     * Initialize a {@link AssignmentDatabaseModel} with a non-null {@link Assignment}
     * @param assignment the assignment information to set in the database model
     * @param status the status
     * @param dbModel the database model to set assignment information in. MUST NOT BE NULL
     */
    private void initializeDatabaseModel(Assignment assignment, String status, AssignmentDatabaseModel dbModel) {
        // Shared by updateAssignmentStatus, storeAssignment and storeAssignments; the caller
        // decides whether this model is a loaded row or an empty template.
        dbModel.setAssignmentId(assignment.getId());

        // Sort date
        if (assignment.getSchedule().getResolvedStart() != null) {
            // Sort date falls back from the resolved start to the window begin and then to the
            // sent date, in that order.
            dbModel.setSortDate(assignment.getSchedule().getResolvedStart());
        } else if (assignment.getSchedule().getResolvedWindowBegin() != null) {
            dbModel.setSortDate(assignment.getSchedule().getResolvedWindowBegin());
        } else {
            dbModel.setSortDate(assignment.getSentDate());
        }

        // Set the assignment's state (in progress, available, etc)
        if (status != null) {
            // Only a non-null status touches the state column; with null, the model keeps any
            // state already read into it and the JSON keeps the assignment's own status.
            dbModel.setState(status);

            // Keep the status inside the stored JSON in line with the state column
            assignment = new AssignmentBuilder(assignment).status(status).build();
        }

        // Set the assignment's JSON representation
        final Gson gson = NetworkUtils.buildGson();
        // The whole assignment goes into the JSON column, which is the only source every reader
        // here uses to rebuild it.
        dbModel.setJson(gson.toJson(assignment));
    }

    /**
     * Returns the first row for the id, or an empty model with no values set when none matches; it
     * never returns null.
     */
    private AssignmentDatabaseModel getAssignmentDatabaseModel(final long assignmentId) {
        final AssignmentDatabaseModel dbModel = new AssignmentDatabaseModel();
        final Query query = Query.select().where(AssignmentDatabaseModel.ASSIGNMENT_ID.eq(assignmentId));
        final SquidCursor<AssignmentDatabaseModel> cursor = db.query(AssignmentDatabaseModel.class, query);
        if (cursor.moveToFirst()) {
            dbModel.readPropertiesFromCursor(cursor);
        }
        cursor.close();
        return dbModel;
    }

    /**
     * Returns null when no row matches or the row has no JSON value.
     */
    private Assignment getAssignmentFromDatabase(final long assignmentId) {
        final Query query = Query.select().where(AssignmentDatabaseModel.ASSIGNMENT_ID.eq(assignmentId));
        final SquidCursor<AssignmentDatabaseModel> cursor = db.query(AssignmentDatabaseModel.class, query);
        final AssignmentDatabaseModel dbModel = new AssignmentDatabaseModel();
        Assignment assignment = null;
        if (cursor.moveToFirst()) {
            dbModel.readPropertiesFromCursor(cursor);
            if (dbModel.containsValue(AssignmentDatabaseModel.JSON)) {
                assignment = NetworkUtils.buildGson().fromJson(dbModel.getJson(), Assignment.class);
            }
        }
        cursor.close();
        return assignment;
    }

    /**
     * True only when a row exists for the id and has a JSON value; this decides the guard in
     * updateAssignmentStatus.
     */
    private boolean isAssignmentCached(final long assignmentId) {
        boolean isAssignmentCached = false;
        final Query query = Query.select().where(AssignmentDatabaseModel.ASSIGNMENT_ID.eq(assignmentId));
        final SquidCursor<AssignmentDatabaseModel> cursor = db.query(AssignmentDatabaseModel.class, query);
        final AssignmentDatabaseModel dbModel = new AssignmentDatabaseModel();
        if (cursor.moveToFirst()) {
            dbModel.readPropertiesFromCursor(cursor);
            if (dbModel.containsValue(AssignmentDatabaseModel.JSON)) {
                isAssignmentCached = true;
            }
        }
        cursor.close();
        return isAssignmentCached;
    }

    private Assignment getAssignmentFromDataBaseModel(AssignmentDatabaseModel dbModel) {
        // Create the assignment if it is present in the DB
        // Check in with the DB model to see what columns are set. Trying to get an unset (null)
        // column will throw a UnsupportException
        Assignment assignment = null;
        try{
            // Both checks are needed: containsValue says the column was read into the model, while
            // getJson can still be null when the stored value is null.
            if (dbModel.containsValue(AssignmentDatabaseModel.JSON) && dbModel.getJson() != null) {
                    final Gson gson = NetworkUtils.buildGson();
                    assignment = gson.fromJson(dbModel.getJson(), Assignment.class);
            }
        }catch (UnsupportedOperationException e){
            // Logged and swallowed, so the caller gets null as if the row had no JSON.
            Timber.e(e, e.getMessage());
        }
        return assignment;
    }

    private List<Requirement> getAssignmentRequirementsFromDataBaseModel(AssignmentDatabaseModel dbModel) {
        // Create the requirements if they are present in the DB
        // Check in with the DB model to see what columns are set. Trying to get an unset (null)
        // column will throw a UnsupportException
        List<Requirement> requirements = null;
        try{
            if (dbModel.containsValue(AssignmentDatabaseModel.REQUIREMENTS_JSON) && dbModel.getRequirementsJson() != null) {
                final Gson gson = NetworkUtils.buildGson();
                // A TypeToken subclass keeps the generic List<Requirement> type for Gson; a plain
                // List class would make Gson build maps instead of Requirement objects.
                Type requirementsType = new TypeToken<List<Requirement>>(){}.getType();
                requirements = gson.fromJson(dbModel.getRequirementsJson(), requirementsType);
            }
        }catch (UnsupportedOperationException e){
            // Swallowed like the assignment case, leaving a null list.
            Timber.e(e, e.getMessage());
        }
        return requirements;
    }

    /**
     * Reads every saved assignment ordered by sort date, earliest first, with no paging; the list
     * is empty when none are saved.
     */
    public Observable<List<Assignment>> getSavedAssignments() {
        return Observable.create(subscriber -> {
            subscriber.onStart();
            Query query = Query.select();
            query = query.orderBy(SavedAssignmentDatabaseModel.SORT_DATE.asc());

            final SquidCursor<SavedAssignmentDatabaseModel> squidCursor = db.query(SavedAssignmentDatabaseModel.class, query);
            final SavedAssignmentDatabaseModel item = new SavedAssignmentDatabaseModel();
            final List<Assignment> assignmentList = new LinkedList<>();

            while (squidCursor.moveToNext()) {
                item.readPropertiesFromCursor(squidCursor);
                // Each row is rebuilt only from its JSON column.
                assignmentList.add(NetworkUtils.buildGson().fromJson(item.getJson(), Assignment.class));
            }

            squidCursor.close();
            subscriber.onNext(assignmentList);
            subscriber.onCompleted();
        });
    }

    /**
     * Saves into the saved-assignment table, leaving the state-keyed cache untouched; emits false
     * without writing when the id or schedule is missing.
     */
    public Observable<Boolean> storeSavedAssignment(final Assignment assignment) {
        return Observable.create(subscriber -> {
            subscriber.onStart();
            boolean isPersisted = false;
            final Long assignmentId = assignment.getId();
            if (assignmentId != null && assignment.getSchedule() != null) {
                final SavedAssignmentDatabaseModel dbModel = new SavedAssignmentDatabaseModel();
                initializeSavedAssignmentDatabaseModel(assignment, dbModel);
                if (db.persistWithOnConflict(dbModel, TableStatement.ConflictAlgorithm.REPLACE)) isPersisted = true;            }
            subscriber.onNext(isPersisted);
            subscriber.onCompleted();
        });
    }

    /**
     * Emits true even when no saved row matched, because any non-negative delete count counts as
     * success.
     */
    public Observable<Boolean> removeSavedAssignment(final long assignmentId) {
        return Observable.create(subscriber -> {
            subscriber.onStart();
            final Criterion statement = SavedAssignmentDatabaseModel.ASSIGNMENT_ID.is(assignmentId);
            final Delete deleteStatement = Delete.from(SavedAssignmentDatabaseModel.TABLE).where(statement);
            subscriber.onNext(db.delete(deleteStatement) >= 0);
            subscriber.onCompleted();
        });
    }

    /**
     * Counts matching rows instead of reading them, so a raw cursor is enough.
     */
    public Observable<Boolean> isAssignmentSaved(long assignmentId) {
        return Observable.create(subscriber -> {
            subscriber.onStart();
            final Query query = Query.select().where(SavedAssignmentDatabaseModel.ASSIGNMENT_ID.eq(assignmentId));
            final SquidCursor cursor = db.query(SavedAssignmentDatabaseModel.class, query);
            int count = cursor.getCount();
            cursor.close();
            subscriber.onNext(count > 0);
            subscriber.onCompleted();
        });
    }

    private void initializeSavedAssignmentDatabaseModel(Assignment assignment, SavedAssignmentDatabaseModel dbModel) {
        dbModel.setAssignmentId(assignment.getId());

        // Sort date
        if (assignment.getSchedule().getResolvedStart() != null) {
            dbModel.setSortDate(assignment.getSchedule().getResolvedStart());
        } else if (assignment.getSchedule().getResolvedWindowBegin() != null) {
            dbModel.setSortDate(assignment.getSchedule().getResolvedWindowBegin());
        } else {
            // With no resolved start or window begin, the current time is used, unlike
            // initializeDatabaseModel, which falls back to the sent date; such assignments sort by
            // when they were saved.
            dbModel.setSortDate(Calendar.getInstance().getTimeInMillis());
        }

        // Set the state to available (saved assignments are only available assignments)
        dbModel.setState(AssignmentStatus.AVAILABLE.getLocalStatus());
        // Set the assignment's JSON representation
        final Gson gson = NetworkUtils.buildGson();
        // Unlike initializeDatabaseModel, the JSON keeps the assignment's own status; only the
        // state column is set to the available local status.
        dbModel.setJson(gson.toJson(assignment));
    }

    /**
     * Cleans up all of the database cache tables. Not responsible for cleaning memory cache.
     */
    public void clearDatabaseTables() {
        // recreate rebuilds the whole database, so saved assignments, counts, pays and invitations
        // are emptied along with the assignment rows.
        db.recreate();
    }

    /**
     * The notifier is told about writes made through db, including every write in this class.
     */
    public void registerDataChangedNotifier(DataChangedNotifier dataChangedNotifier) {
        db.registerDataChangedNotifier(dataChangedNotifier);
    }

    /**
     * Pass the same instance that was registered.
     */
    public void unRegisterDataChangedNotifier(DataChangedNotifier dataChangedNotifier) {
        db.unregisterDataChangedNotifier(dataChangedNotifier);
    }

    /**
     * Removes the cached row by id only; a saved copy of the same assignment stays.
     */
    public boolean deleteAssignment(Assignment assignment) {
        final Criterion criterion = AssignmentDatabaseModel.ASSIGNMENT_ID.is(assignment.getId());
        final Delete deleteStatement = Delete.from(AssignmentDatabaseModel.TABLE).where(criterion);
        int deleteCount = db.delete(deleteStatement);
        Timber.d("Deleted %d records for assignment ID %s", deleteCount, assignment.getId());
        // Zero rows deleted still returns true.
        return deleteCount >= 0;
    }

    /**
     * Also called by deleteBundleParent for each child.
     */
    public boolean deleteAssignmentById(Long assignmentId) {
        final Criterion criterion = AssignmentDatabaseModel.ASSIGNMENT_ID.is(assignmentId);
        final Delete deleteStatement = Delete.from(AssignmentDatabaseModel.TABLE).where(criterion);
        int deleteCount = db.delete(deleteStatement);
        Timber.d("Deleted %d records for assignment ID %s", deleteCount, assignmentId);
        return deleteCount >= 0;
    }

    /**
     * Deletes each child row by id, but not a row for the bundle itself; returns true if any child
     * delete reports success, and false for an empty child list.
     */
    public boolean deleteBundleParent(Assignment assignment) {
        boolean success = false;

        for (final Assignment assignmentItem : assignment.getAssignments()) {
            // The delete runs before the flag is checked, so every child is deleted whatever
            // earlier results were.
            if (deleteAssignmentById(assignmentItem.getId()) || success) {
                success = true;
            }
        }

        return success;
    }

    /**
     * Starts true, so an empty list succeeds, and the first failure stops later writes through the
     * short-circuit below.
     */
    public boolean storePayList(List<Pay> payList, int page, int payLimitPerPage) {
        boolean success = true;

        for (int i = 0; i < payList.size(); i++) {

            final Pay item = payList.get(i);
            // Page is 1-based and order numbers 0-based: page 2 with 20 per page gives 20 to 39,
            // matching the between range in getPayList. The amount is stored as its BigDecimal
            // string and parsed back there.
            final PayDatabaseModel model = new PayDatabaseModel()
                .setUuid(item.getUuid())
                .setParentPayableType(item.getParentPayableType())
                .setAmount(item.getAmount().toString())
                .setTitle(item.getTitle())
                .setParentNumber(item.getParentNumber())
                .setPayerCompanyName(item.getPayerCompanyName())
                .setDueDate(item.getDueDate())
                .setEffectiveDate(item.getEffectiveDate())
                .setPayerCompanyUuid(item.getPayerCompanyUuid())
                .setPayableType(item.getPayableType())
                .setStatus(item.getStatus())
                .setCreatedOn(item.getCreatedOn())
                .setInferredOrderNumber(((page - 1) * payLimitPerPage) + i);

            // Once success is false, persist is no longer called for the remaining items.
            if (success && db.persistWithOnConflict(model, TableStatement.ConflictAlgorithm.REPLACE)) {
                success = true;
            } else {
                // If a single one fails, bail out and signal failure. Do not continue to try other items
                success = false;
            }
        }
        return success;
    }

    /**
     * unsafeCreate does not wrap the subscriber in RxJava's safe subscriber, so the calls in this
     * lambda reach it directly.
     */
    public Observable<List<Pay>> getPayList(int page, int limit, PayStatus payStatus) {
        return Observable.unsafeCreate(subscriber -> {
            subscriber.onStart();
            final List<Pay> payList = new ArrayList<>();

            final int pageStart = (page - 1) * limit;
            // between is inclusive, so page 1 with limit 20 matches order numbers 0..19. The limit
            // below trims the result to 20 rows.
            final int pageEnd = pageStart + limit - 1;
            final Field<Integer> inferredOrderNumberField = PayDatabaseModel.INFERRED_ORDER_NUMBER;
            final Criterion pageRangeCriteria =
                inferredOrderNumberField.between(pageStart, pageEnd);
            // The status filter is applied inside the order-number range, so a page holds only the
            // rows of that status whose numbers fall in the range and can be shorter than limit.
            final Criterion criteria = PayDatabaseModel.STATUS.is(payStatus.getStatusString());

            // The two where calls are combined with AND.
            final Query query = Query.select().where(criteria).where(pageRangeCriteria).orderBy(
                inferredOrderNumberField.asc()).limit(limit);

            final SquidCursor<PayDatabaseModel> squidCursor =
                db.query(PayDatabaseModel.class, query);
            final PayDatabaseModel item = new PayDatabaseModel();

            while (squidCursor.moveToNext()) {
                item.readPropertiesFromCursor(squidCursor);
                // Rebuilt from separate columns rather than JSON; the amount goes through new
                // BigDecimal, which throws on a non-numeric string.
                payList.add(new Pay(
                    item.getUuid(),
                    item.getParentPayableType(),
                    new BigDecimal(item.getAmount()),
                    item.getTitle(),
                    item.getParentNumber(),
                    item.getPayerCompanyName(),
                    item.getDueDate(),
                    item.getEffectiveDate(),
                    item.getPayerCompanyUuid(),
                    item.getPayableType(),
                    item.getStatus(),
                    item.getCreatedOn()));
            }

            squidCursor.close();
            subscriber.onNext(payList);
            subscriber.onCompleted();
        });
    }

    /**
     * Removes every pay row regardless of status.
     */
    public void clearPayments() {
        db.deleteAll(PayDatabaseModel.class);
    }

    public boolean storeLaborCloudPendingInvited(List<LaborCloudPendingInvited> laborCloudPendingInvitedList, int page, int pageLimit) {
        boolean success = true;

        // Page is used as given: page 1 with 10 per page gives order numbers 10 to 19, which
        // getLaborCloudPendingInvited selects with the same formula.
        for (int i = 0; i < laborCloudPendingInvitedList.size(); i++) {

            final LaborCloudPendingInvited item = laborCloudPendingInvitedList.get(i);
            // Company fields are flattened into columns and the status is stored with toString;
            // the reader maps it back with valueOf, so the round trip needs toString to return the
            // constant name.
            final LaborCloudPendingInvitedDatabaseModel model = new LaborCloudPendingInvitedDatabaseModel()
                    .setGroupId(item.getId())
                    .setGroupIdentifier(item.getGroupIdentifier())
                    .setUuid(item.getUuid())
                    .setName(item.getName())
                    .setStatus(item.getStatus().toString())
                    .setCompanyUuid(item.getCompany().getUuid())
                    .setCompanyName(item.getCompany().getName())
                    .setCompanyNumber(item.getCompany().getCompanyNumber())
                    .setTotalRequirements(item.getTotalRequirements())
                    .setCompletedRequirements(item.getCompletedRequirements())
                    .setIsRequiresApproval(item.getRequiresApproval())
                    .setInferredOrderNumber((page * pageLimit) + i)
                    ;

            if (success && db.persistWithOnConflict(model, TableStatement.ConflictAlgorithm.REPLACE)) {
                success = true;
            } else {
                // If a single one fails, bail out and signal failure. Do not continue to try other items
                success = false;
            }
        }
        return success;
    }

    /**
     * Pages by order number only, with no status filter and no limit clause.
     */
    public Observable<List<LaborCloudPendingInvited>> getLaborCloudPendingInvited(int page, int pageLimit) {
        return Observable.unsafeCreate(subscriber -> {
            final List<LaborCloudPendingInvited> laborCloudPendingInvitedList = new ArrayList<>();

            final Field<Integer> inferredOrderNumberField = LaborCloudPendingInvitedDatabaseModel.INFERRED_ORDER_NUMBER;
            final int queryStart = (page * pageLimit);
            // One less than the page size because between is inclusive: page 1 with 10 per page
            // selects 10 to 19.
            final int queryLimit = pageLimit - 1;
            final Criterion paginationCriterion = inferredOrderNumberField.between(queryStart, queryStart + queryLimit);

            final Query query = Query.select().where(paginationCriterion).orderBy(LaborCloudPendingInvitedDatabaseModel.INFERRED_ORDER_NUMBER.asc());

            final SquidCursor<LaborCloudPendingInvitedDatabaseModel> squidCursor = db.query(LaborCloudPendingInvitedDatabaseModel.class, query);

            while (squidCursor.moveToNext()) {
                // A fresh model is created for each row before its properties are read.
                final LaborCloudPendingInvitedDatabaseModel item = new LaborCloudPendingInvitedDatabaseModel();
                item.readPropertiesFromCursor(squidCursor);
                laborCloudPendingInvitedList.add(
                        new LaborCloudPendingInvited(
                                item.getGroupId(),
                                item.getGroupIdentifier(),
                                item.getUuid(),
                                item.getName(),
                                LaborCloudPendingInvitedStatus.valueOf(item.getStatus()),
                                new Company(item.getCompanyUuid(), item.getCompanyName(), item.getCompanyNumber()),
                                item.getTotalRequirements(),
                                item.getCompletedRequirements(),
                                item.isRequiresApproval()
                        )
                );
            }

            squidCursor.close();
            subscriber.onNext(laborCloudPendingInvitedList);
            subscriber.onCompleted();
        });
    }

    /**
     * Removes every pending-invitation row.
     */
    public void clearLaborCloudPendingInvited() {
        db.deleteAll(LaborCloudPendingInvitedDatabaseModel.class);
    }

    public void clearEvdeDorDatabase() {
        // Ending an open transaction without marking it successful rolls its writes back before
        // the database is closed and cleared.
        if(db.inTransaction()){
            db.endTransaction();
        }
        db.close();
        db.clear();
    }

    /**
     * Matches the group identifier column, which storeLaborCloudPendingInvited fills from
     * getGroupIdentifier.
     */
    public boolean deleteLaborCloudPendingInvitedById(String groupIdentifier) {
        final Criterion criterion = LaborCloudPendingInvitedDatabaseModel.GROUP_IDENTIFIER.is(groupIdentifier);
        final Delete deleteStatement = Delete.from(LaborCloudPendingInvitedDatabaseModel.TABLE).where(criterion);
        int deleteCount = db.delete(deleteStatement);
        Timber.d("Deleted %d records for group ID %s", deleteCount, groupIdentifier);
        // Zero rows deleted still returns true.
        return deleteCount >= 0;
    }
}
