/*
 * Describes one sort criterion as a GraphQL input object, made of an optional field and an
 * optional direction, both enums. The Builder leaves each one absent until it is set. marshaller()
 * writes each defined one as its enum rawValue string, or as null if it was set to null.
 */
package com.elravia.telemed.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class AppointmentSortItem implements InputType {
  /**
   * An absent Input here causes the key to be omitted from the request, not sent as null.
   */
  private final Input<AppointmentSortableField> field;

  private final Input<SortDirection> direction;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  AppointmentSortItem(Input<AppointmentSortableField> field,
      Input<SortDirection> direction) {
    this.field = field;
    this.direction = direction;
  }

  public AppointmentSortableField field() {
    return this.field.value;
  }

  public SortDirection direction() {
    return this.direction.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (AppointmentSortItem.this.field.defined) {
          // If only the field was set and the direction was never touched, only the "field" key is
          // written.
          writer.writeString("field", AppointmentSortItem.this.field.value != null ? AppointmentSortItem.this.field.value.rawValue() : null);
        }
        if (AppointmentSortItem.this.direction.defined) {
          writer.writeString("direction", AppointmentSortItem.this.direction.value != null ? AppointmentSortItem.this.direction.value.rawValue() : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Uses the same scheme as the other input types: multiply by 1000003, then XOR in each field's
    // Input hash, computed once and cached.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= field.hashCode();
      h *= 1000003;
      h ^= direction.hashCode();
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
    if (o instanceof AppointmentSortItem) {
      AppointmentSortItem that = (AppointmentSortItem) o;
      return this.field.equals(that.field)
       && this.direction.equals(that.direction);
    }
    return false;
  }

  public static final class Builder {
    private Input<AppointmentSortableField> field = Input.absent();

    private Input<SortDirection> direction = Input.absent();

    Builder() {
    }

    /**
     * Wraps the argument with fromNullable, so passing null sends an explicit null rather than
     * leaving the key out.
     */
    public Builder field(AppointmentSortableField field) {
      this.field = Input.fromNullable(field);
      return this;
    }

    public Builder direction(SortDirection direction) {
      this.direction = Input.fromNullable(direction);
      return this;
    }

    public Builder fieldInput(Input<AppointmentSortableField> field) {
      this.field = Utils.checkNotNull(field, "field == null");
      return this;
    }

    public Builder directionInput(Input<SortDirection> direction) {
      this.direction = Utils.checkNotNull(direction, "direction == null");
      return this;
    }

    /**
     * Does no validation, so both parts may be absent, which produces an empty object.
     */
    public AppointmentSortItem build() {
      return new AppointmentSortItem(field, direction);
    }
  }
}
