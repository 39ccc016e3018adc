/*
 * Carries edits to a file's metadata: the appointment id and metadata id that locate it, plus an
 * optional comment and thumbnail. The Builder requires appointmentId at build(), while metaDataId
 * is a primitive that falls back to 0 if it is never set. marshaller() always writes the two ids
 * and writes comment and thumbnail only when they are defined. Equality and the cached hash
 * include all four fields.
 */
package com.elravia.telemed.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EditableFileInput implements InputType {
  private final String appointmentId;

  /**
   * A primitive, so it can never be absent or null and is sent on every request.
   */
  private final int metaDataId;

  private final Input<String> comment;

  private final Input<String> thumbnail;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  EditableFileInput(@NotNull String appointmentId, int metaDataId, @NotNull Input<String> comment,
      @NotNull Input<String> thumbnail) {
    this.appointmentId = appointmentId;
    this.metaDataId = metaDataId;
    this.comment = comment;
    this.thumbnail = thumbnail;
  }

  public @NotNull String appointmentId() {
    return this.appointmentId;
  }

  public int metaDataId() {
    return this.metaDataId;
  }

  public @Nullable String comment() {
    return this.comment.value;
  }

  public @Nullable String thumbnail() {
    return this.thumbnail.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("appointmentId", EditableFileInput.this.appointmentId);
        // Written unconditionally; if the Builder never set it, 0 is sent.
        writer.writeInt("metaDataId", EditableFileInput.this.metaDataId);
        if (EditableFileInput.this.comment.defined) {
          writer.writeString("comment", EditableFileInput.this.comment.value);
        }
        if (EditableFileInput.this.thumbnail.defined) {
          writer.writeString("thumbnail", EditableFileInput.this.thumbnail.value);
        }
      }
    };
  }

  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int $h = 1;
      $h *= 1000003;
      $h ^= this.appointmentId.hashCode();
      $h *= 1000003;
      // The int is mixed in directly as its own hash; for example, metaDataId 5 XORs 5 into the
      // running value after the multiply.
      $h ^= this.metaDataId;
      $h *= 1000003;
      $h ^= this.comment.hashCode();
      $h *= 1000003;
      $h ^= this.thumbnail.hashCode();
      this.$hashCode = $h;
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }

  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof EditableFileInput) {
      EditableFileInput that = (EditableFileInput)o;
      // Compares the metadata id with == because it is a primitive, and the other fields with
      // equals.
      return (this.appointmentId.equals(that.appointmentId) && this.metaDataId == that.metaDataId && this.comment.equals(that.comment) && this.thumbnail.equals(that.thumbnail));
    } 
    return false;
  }

  public static final class Builder {
    private String appointmentId;

    /**
     * Defaults to 0, and build() does not check it, so forgetting to set it is not caught.
     */
    private int metaDataId;

    private Input<String> comment = Input.absent();

    private Input<String> thumbnail = Input.absent();

    Builder() {
    }

    public Builder appointmentId(@NotNull String appointmentId) {
      this.appointmentId = appointmentId;
      return this;
    }

    /**
     * No range check; negative values are passed through unchanged.
     */
    public Builder metaDataId(int metaDataId) {
      this.metaDataId = metaDataId;
      return this;
    }

    public Builder comment(@Nullable String comment) {
      this.comment = Input.fromNullable(comment);
      return this;
    }

    public Builder thumbnail(@Nullable String thumbnail) {
      this.thumbnail = Input.fromNullable(thumbnail);
      return this;
    }

    /**
     * Accepts a whole Input, so a caller can restore the absent state and keep the comment out of
     * the request.
     */
    public Builder commentInput(@NotNull Input<String> comment) {
      this.comment = Utils.<Input<String>>checkNotNull(comment, "comment == null");
      return this;
    }

    public Builder thumbnailInput(@NotNull Input<String> thumbnail) {
      this.thumbnail = Utils.<Input<String>>checkNotNull(thumbnail, "thumbnail == null");
      return this;
    }

    public EditableFileInput build() {
      // Only appointmentId is checked; comment and thumbnail may stay absent, and metaDataId
      // always has a value.
      Utils.checkNotNull(this.appointmentId, "appointmentId == null");
      return new EditableFileInput(this.appointmentId, this.metaDataId, this.comment, this.thumbnail);
    }
  }
}
