/*
 * Gives the deliverable value type copy-with-one-change methods for four properties: upload date,
 * uploader, name and description. Each reads the other thirteen properties through getters and
 * puts its argument in the matching slot of the fourteen-argument AutoValue_Deliverable
 * constructor. It returns that new object and leaves the receiver unchanged. The constructor
 * forwards all fourteen values to $$$AutoValue_Deliverable in the same order.
 */
package com.evdedor.android.assignments.model;

abstract class $$AutoValue_Deliverable extends $$$AutoValue_Deliverable {

  $$AutoValue_Deliverable(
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
    // uploading is a primitive boolean, so it is the only one of the fourteen values that can
    // never be null.
    super(id, name, description, uuid, mimeType, uri, position, uploadedBy, uploadDate, rejectedDate, rejectedReason, rejectedBy, relativeUrl, uploading);
  }

  @Override
  public final Deliverable withUploadDate(Long uploadDate) {
    // uploadDate fills the ninth slot, between getUploadedBy and getRejectedDate. The rejection
    // fields and isUploading carry over, so a copy keeps any rejection state.
    return new AutoValue_Deliverable(this.getId(), this.getName(), this.getDescription(), this.getUuid(), this.getMimeType(), this.getUri(), this.getPosition(), this.getUploadedBy(), uploadDate, this.getRejectedDate(), this.getRejectedReason(), this.getRejectedBy(), this.getRelativeUrl(), this.isUploading());
  }

  @Override
  public final Deliverable withUploadedBy(String uploadedBy) {
    return new AutoValue_Deliverable(this.getId(), this.getName(), this.getDescription(), this.getUuid(), this.getMimeType(), this.getUri(), this.getPosition(), uploadedBy, this.getUploadDate(), this.getRejectedDate(), this.getRejectedReason(), this.getRejectedBy(), this.getRelativeUrl(), this.isUploading());
  }

  @Override
  public final Deliverable withName(String name) {
    return new AutoValue_Deliverable(this.getId(), name, this.getDescription(), this.getUuid(), this.getMimeType(), this.getUri(), this.getPosition(), this.getUploadedBy(), this.getUploadDate(), this.getRejectedDate(), this.getRejectedReason(), this.getRejectedBy(), this.getRelativeUrl(), this.isUploading());
  }

  @Override
  public final Deliverable withDescription(String description) {
    return new AutoValue_Deliverable(this.getId(), this.getName(), description, this.getUuid(), this.getMimeType(), this.getUri(), this.getPosition(), this.getUploadedBy(), this.getUploadDate(), this.getRejectedDate(), this.getRejectedReason(), this.getRejectedBy(), this.getRelativeUrl(), this.isUploading());
  }

}
