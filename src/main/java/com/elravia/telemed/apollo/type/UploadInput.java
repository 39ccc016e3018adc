/*
 * Builds the GraphQL input for an upload tied to an appointment, with a required appointment id
 * and three optional fields. appointmentId is a plain String checked in build(), while
 * uploadingType, comment and thumbnail use Input wrappers and are sent only when set. The
 * marshaller always writes the id and writes each of the others only when it is defined.
 */
package com.elravia.telemed.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

@SuppressWarnings("all")
public final class UploadInput implements InputType {
  /**
   * Required field. It is not wrapped in Input, is always marshalled, and is guaranteed non-null
   * by build(); hashCode and equals rely on that when they call its methods.
   */
  private final String appointmentId;

  private final Input<UploadingType> uploadingType;

  private final Input<String> comment;

  private final Input<String> thumbnail;

  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  UploadInput(String appointmentId, Input<UploadingType> uploadingType, Input<String> comment,
      Input<String> thumbnail) {
    this.appointmentId = appointmentId;
    this.uploadingType = uploadingType;
    this.comment = comment;
    this.thumbnail = thumbnail;
  }

  public String appointmentId() {
    return this.appointmentId;
  }

  public UploadingType uploadingType() {
    return this.uploadingType.value;
  }

  public String comment() {
    return this.comment.value;
  }

  public String thumbnail() {
    return this.thumbnail.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written unconditionally, unlike the optional fields below.
        writer.writeString("appointmentId", appointmentId);
        if (uploadingType.defined) {
          // UploadingType goes out as its raw string, and a defined null stays an explicit null.
          writer.writeString("uploadingType", uploadingType.value != null ? uploadingType.value.rawValue() : null);
        }
        if (comment.defined) {
          writer.writeString("comment", comment.value);
        }
        if (thumbnail.defined) {
          writer.writeString("thumbnail", thumbnail.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      // Uses the same multiply-by-1000003-then-XOR scheme as the other input types, over four
      // fields with appointmentId first.
      h ^= appointmentId.hashCode();
      h *= 1000003;
      h ^= uploadingType.hashCode();
      h *= 1000003;
      h ^= comment.hashCode();
      h *= 1000003;
      h ^= thumbnail.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UploadInput) {
      UploadInput that = (UploadInput) o;
      return this.appointmentId.equals(that.appointmentId)
       && this.uploadingType.equals(that.uploadingType)
       && this.comment.equals(that.comment)
       && this.thumbnail.equals(that.thumbnail);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Starts as null, unlike the Input fields, so forgetting to set it makes build() fail.
     */
    private String appointmentId;

    private Input<UploadingType> uploadingType = Input.absent();

    private Input<String> comment = Input.absent();

    private Input<String> thumbnail = Input.absent();

    Builder() {
    }

    /**
     * Accepts null without complaint; the check happens only in build().
     */
    public Builder appointmentId(String appointmentId) {
      this.appointmentId = appointmentId;
      return this;
    }

    public Builder uploadingType(UploadingType uploadingType) {
      // fromNullable marks the field as defined even for null, so uploadingType(null) sends an
      // explicit null instead of omitting the key.
      this.uploadingType = Input.fromNullable(uploadingType);
      return this;
    }

    public Builder comment(String comment) {
      this.comment = Input.fromNullable(comment);
      return this;
    }

    public Builder thumbnail(String thumbnail) {
      this.thumbnail = Input.fromNullable(thumbnail);
      return this;
    }

    /**
    * Sets the input for {@link UploadInput.Builder#uploadingType(UploadingType)}
    */
    public Builder uploadingTypeInput(Input<UploadingType> uploadingType) {
      // Takes a prebuilt wrapper, for example Input.absent() to clear an earlier setting. A null
      // wrapper throws NullPointerException immediately.
      this.uploadingType = Utils.checkNotNull(uploadingType, "uploadingType == null");
      return this;
    }

    /**
    * Sets the input for {@link UploadInput.Builder#comment(String)}
    */
    public Builder commentInput(Input<String> comment) {
      this.comment = Utils.checkNotNull(comment, "comment == null");
      return this;
    }

    /**
    * Sets the input for {@link UploadInput.Builder#thumbnail(String)}
    */
    public Builder thumbnailInput(Input<String> thumbnail) {
      this.thumbnail = Utils.checkNotNull(thumbnail, "thumbnail == null");
      return this;
    }

    public UploadInput build() {
      // Throws NullPointerException with this message, before any instance exists, when no id was
      // set or it was set to null.
      Utils.checkNotNull(appointmentId, "appointmentId == null");
      return new UploadInput(appointmentId, uploadingType, comment, thumbnail);
    }
  }
}
