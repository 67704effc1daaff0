/*
 * Holds the fourteen properties of one uploaded item as an immutable value, and provides a builder
 * that fills them in step by step. A caller gets a Builder, sets any properties through its
 * chained setters, and then calls build(). build() requires only that uploading was set, and
 * passes every collected value to the AutoValue_Deliverable constructor. The getters return
 * exactly the stored values. toString prints every property, including nulls, for logging.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

/**
 * The class is abstract, so instances come only from a concrete subclass, such as the one build()
 * creates.
 */
abstract class $$$AutoValue_Deliverable extends Deliverable {

    /**
     * Every property except uploading uses a boxed type and may be null; neither the constructor
     * nor the builder rejects a null for these.
     */
    private final Long id;
    private final String name;
    private final String description;
    private final String uuid;
    private final String mimeType;
    private final String uri;
    private final Integer position;
    private final String uploadedBy;
    private final Long uploadDate;
    private final Long rejectedDate;
    private final String rejectedReason;
    private final String rejectedBy;
    private final String relativeUrl;
    /**
     * A primitive, so every constructed instance holds true or false here, never null.
     */
    private final boolean uploading;

    /**
     * Stores each argument as given, with no null checks and no defensive copies; build() must
     * pass the arguments in exactly this order.
     */
    $$$AutoValue_Deliverable(
        Long id,
        String name,
        String description,
        String uuid,
        String mimeType,
        String uri,
        Integer position,
        String uploadedBy,
        Long uploadDate,
        Long rejectedDate,
        String rejectedReason,
        String rejectedBy,
        String relativeUrl,
        boolean uploading) {
    this.id = id;
    this.name = name;
    this.description = description;
    this.uuid = uuid;
    this.mimeType = mimeType;
    this.uri = uri;
    this.position = position;
    this.uploadedBy = uploadedBy;
    this.uploadDate = uploadDate;
    this.rejectedDate = rejectedDate;
    this.rejectedReason = rejectedReason;
    this.rejectedBy = rejectedBy;
    this.relativeUrl = relativeUrl;
    this.uploading = uploading;
    }

    /**
     * The annotation attaches a JSON key to the property, and each key in this class matches its
     * getter's property name.
     */
    @SerializedName("id")
    @Override
    public Long getId() {
    return id;
    }

    @SerializedName("name")
    @Override
    public String getName() {
    return name;
    }

    @SerializedName("description")
    @Override
    public String getDescription() {
    return description;
    }

    @SerializedName("uuid")
    @Override
    public String getUuid() {
    return uuid;
    }

    @SerializedName("mimeType")
    @Override
    public String getMimeType() {
    return mimeType;
    }

    @SerializedName("uri")
    @Override
    public String getUri() {
    return uri;
    }

    @SerializedName("position")
    @Override
    public Integer getPosition() {
    return position;
    }

    @SerializedName("uploadedBy")
    @Override
    public String getUploadedBy() {
    return uploadedBy;
    }

    @SerializedName("uploadDate")
    @Override
    public Long getUploadDate() {
    return uploadDate;
    }

    @SerializedName("rejectedDate")
    @Override
    public Long getRejectedDate() {
    return rejectedDate;
    }

    @SerializedName("rejectedReason")
    @Override
    public String getRejectedReason() {
    return rejectedReason;
    }

    @SerializedName("rejectedBy")
    @Override
    public String getRejectedBy() {
    return rejectedBy;
    }

    @SerializedName("relativeUrl")
    @Override
    public String getRelativeUrl() {
    return relativeUrl;
    }

    /**
     * Unlike the other getters, this one carries no JSON key annotation.
     */
    @Override
    public boolean isUploading() {
    return uploading;
    }

    @Override
    public String toString() {
    // Nulls print as the text "null", so a deliverable built without a description shows
    // "description=null".
    return "Deliverable{"
         + "id=" + id + ", "
         + "name=" + name + ", "
         + "description=" + description + ", "
         + "uuid=" + uuid + ", "
         + "mimeType=" + mimeType + ", "
         + "uri=" + uri + ", "
         + "position=" + position + ", "
         + "uploadedBy=" + uploadedBy + ", "
         + "uploadDate=" + uploadDate + ", "
         + "rejectedDate=" + rejectedDate + ", "
         + "rejectedReason=" + rejectedReason + ", "
         + "rejectedBy=" + rejectedBy + ", "
         + "relativeUrl=" + relativeUrl + ", "
         + "uploading=" + uploading
        + "}";
    }

    /**
     * Collects values in mutable fields; each call to a setter overwrites the previous value, and
     * each build() snapshots the current values into a new object.
     */
    static final class Builder extends Deliverable.Builder {
    private Long id;
    private String name;
    private String description;
    private String uuid;
    private String mimeType;
    private String uri;
    private Integer position;
    private String uploadedBy;
    private Long uploadDate;
    private Long rejectedDate;
    private String rejectedReason;
    private String rejectedBy;
    private String relativeUrl;
    /**
     * A boxed Boolean, so null means uploading(...) was never called, which build() treats as an
     * error.
     */
    private Boolean uploading;

        @Override
        public Deliverable.Builder id(Long id) {
    this.id = id;
    return this;
    }

        @Override
        public Deliverable.Builder name(String name) {
    this.name = name;
    return this;
    }

        @Override
        public Deliverable.Builder description(String description) {
    this.description = description;
    return this;
    }

        @Override
        public Deliverable.Builder uuid(String uuid) {
    this.uuid = uuid;
    return this;
    }

        @Override
        public Deliverable.Builder mimeType(String mimeType) {
    this.mimeType = mimeType;
    return this;
    }

        @Override
        public Deliverable.Builder uri(String uri) {
    this.uri = uri;
    return this;
    }

        @Override
        public Deliverable.Builder position(Integer position) {
    this.position = position;
    return this;
    }

        @Override
        public Deliverable.Builder uploadedBy(String uploadedBy) {
    this.uploadedBy = uploadedBy;
    return this;
    }

        @Override
        public Deliverable.Builder uploadDate(Long uploadDate) {
    this.uploadDate = uploadDate;
    return this;
    }

        @Override
        public Deliverable.Builder rejectedDate(Long rejectedDate) {
    this.rejectedDate = rejectedDate;
    return this;
    }

        @Override
        public Deliverable.Builder rejectedReason(String rejectedReason) {
    this.rejectedReason = rejectedReason;
    return this;
    }

        @Override
        public Deliverable.Builder rejectedBy(String rejectedBy) {
    this.rejectedBy = rejectedBy;
    return this;
    }

        @Override
        public Deliverable.Builder relativeUrl(String relativeUrl) {
    this.relativeUrl = relativeUrl;
    return this;
    }

        /**
         * The primitive argument is autoboxed, so after any call the field is non-null, whether
         * the value is true or false.
         */
        @Override
        public Deliverable.Builder uploading(boolean uploading) {
    this.uploading = uploading;
    return this;
    }

        @Override
        public Deliverable build() {
    // Collects the names of required properties that are unset; only uploading is checked, so the
    // text ends up either empty or " uploading".
    String missing = "";
    if (uploading == null) {
      missing += " uploading";
    }
    if (!missing.isEmpty()) {
      // For example, building without ever calling uploading(...) throws with the message "Missing
      // required properties: uploading".
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // uploading is unboxed here, and the check above guarantees it is non-null.
    return new AutoValue_Deliverable(
        this.id,
        this.name,
        this.description,
        this.uuid,
        this.mimeType,
        this.uri,
        this.position,
        this.uploadedBy,
        this.uploadDate,
        this.rejectedDate,
        this.rejectedReason,
        this.rejectedBy,
        this.relativeUrl,
        this.uploading);
    }
  }

}
