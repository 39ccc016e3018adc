/*
 * Holds the optional fields for an appointment update and serializes them through Apollo's input
 * marshalling. A Builder collects Input wrappers and build() freezes them into an immutable
 * instance. marshaller() writes a field only when its Input is defined, so an untouched field is
 * left out and a field set to null is sent as an explicit null. equals and the cached hashCode
 * compare both wrappers.
 */
package com.elravia.telemed.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class UpdateAppointmentInput implements InputType {
  /**
   * An absent Input means the field is not sent. A defined Input whose value is null means the
   * field is sent as null.
   */
  private final Input<String> appointmentId;

  private final Input<AppointmentStatus> status;

  /**
   * Cache for hashCode(). It is transient so it is left out of Java serialization.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  UpdateAppointmentInput(Input<String> appointmentId, Input<AppointmentStatus> status) {
    this.appointmentId = appointmentId;
    this.status = status;
  }

  /**
   * Appointment id
   */
  public String appointmentId() {
    // Returns the wrapped value, which is null both when the field was never set and when it was
    // set to null.
    return this.appointmentId.value;
  }

  /**
   * Appointment status
   */
  public AppointmentStatus status() {
    return this.status.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (appointmentId.defined) {
          writer.writeString("appointmentId", appointmentId.value);
        }
        if (status.defined) {
          // The enum is sent as its raw string. A defined null is written as null without calling
          // rawValue().
          writer.writeString("status", status.value != null ? status.value.rawValue() : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // Worked start: h goes from 1 to 1000003, is XORed with the appointmentId wrapper's hash,
      // and is then multiplied again with Java int overflow wrapping.
      h *= 1000003;
      h ^= appointmentId.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      $hashCode = h;
      // The flag is set after the hash is stored, and both fields are volatile, so a thread that
      // reads the flag as true also sees the stored hash.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateAppointmentInput) {
      UpdateAppointmentInput that = (UpdateAppointmentInput) o;
      return this.appointmentId.equals(that.appointmentId)
       && this.status.equals(that.status);
    }
    return false;
  }

  public static final class Builder {
    private Input<String> appointmentId = Input.absent();

    private Input<AppointmentStatus> status = Input.absent();

    Builder() {
    }

    /**
     * Appointment id
     */
    public Builder appointmentId(String appointmentId) {
      // Input.fromNullable marks the field defined even for a null argument, so passing null here
      // sends an explicit null instead of omitting the field.
      this.appointmentId = Input.fromNullable(appointmentId);
      return this;
    }

    /**
     * Appointment status
     */
    public Builder status(AppointmentStatus status) {
      this.status = Input.fromNullable(status);
      return this;
    }

    /**
     * Appointment id
     */
    public Builder appointmentIdInput(Input<String> appointmentId) {
      // Accepts a ready-made wrapper, for example Input.absent() to drop a field that was set
      // earlier. A null wrapper makes checkNotNull throw a NullPointerException with the given
      // message.
      this.appointmentId = Utils.checkNotNull(appointmentId, "appointmentId == null");
      return this;
    }

    /**
     * Appointment status
     */
    public Builder statusInput(Input<AppointmentStatus> status) {
      this.status = Utils.checkNotNull(status, "status == null");
      return this;
    }

    public UpdateAppointmentInput build() {
      return new UpdateAppointmentInput(appointmentId, status);
    }
  }
}
