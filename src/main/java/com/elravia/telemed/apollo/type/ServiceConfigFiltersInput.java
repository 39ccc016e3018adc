/*
 * Builds the optional filters used when querying service configurations: a list of queue types and
 * a self-service flag. Each field sits in an Input wrapper that starts absent in the Builder, and
 * a setter marks it defined even when given null. The marshaller writes only defined fields, so an
 * unset filter is left out of the request while an explicit null is sent as null. hashCode and
 * equals work on the wrappers, so an absent field and one set to null are compared through Input
 * rather than by value alone.
 */
package com.elravia.telemed.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

/**
 * Service configuration filters input data, it allows to filter services regarding specified parameters.
 */
public final class ServiceConfigFiltersInput implements InputType {
  private final Input<List<QueueType>> queueTypes;

  private final Input<Boolean> selfServiceEnabled;

  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  ServiceConfigFiltersInput(Input<List<QueueType>> queueTypes, Input<Boolean> selfServiceEnabled) {
    this.queueTypes = queueTypes;
    this.selfServiceEnabled = selfServiceEnabled;
  }

  /**
   * Returns null both for an unset filter and for one set to null.
   */
  public List<QueueType> queueTypes() {
    return this.queueTypes.value;
  }

  public Boolean selfServiceEnabled() {
    return this.selfServiceEnabled.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (queueTypes.defined) {
          // A list that is defined but null is passed to writeList with a null ListWriter, not an
          // empty one.
          writer.writeList("queueTypes", queueTypes.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (QueueType $item : queueTypes.value) {
                // Each element is written as its raw string, and a null element is written as a
                // null item. A two-element list with a null second entry therefore still yields
                // two items.
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          } : null);
        }
        if (selfServiceEnabled.defined) {
          writer.writeBoolean("selfServiceEnabled", selfServiceEnabled.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= queueTypes.hashCode();
      h *= 1000003;
      h ^= selfServiceEnabled.hashCode();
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
    if (o instanceof ServiceConfigFiltersInput) {
      ServiceConfigFiltersInput that = (ServiceConfigFiltersInput) o;
      return (this.queueTypes.equals(that.queueTypes))
       && (this.selfServiceEnabled.equals(that.selfServiceEnabled));
    }
    return false;
  }

  public static final class Builder {
    private Input<List<QueueType>> queueTypes = Input.absent();

    private Input<Boolean> selfServiceEnabled = Input.absent();

    Builder() {
    }

    /**
     * Wraps even a null argument as defined, so calling queueTypes(null) sends an explicit null,
     * unlike never calling it.
     */
    public Builder queueTypes(List<QueueType> queueTypes) {
      this.queueTypes = Input.fromNullable(queueTypes);
      return this;
    }

    public Builder selfServiceEnabled(Boolean selfServiceEnabled) {
      this.selfServiceEnabled = Input.fromNullable(selfServiceEnabled);
      return this;
    }

    /**
     * Sets the InputType for {@link #queueTypes}.
     */
    public Builder queueTypesInput(Input<List<QueueType>> queueTypes) {
      // The wrapper itself must be non-null. Pass Input.absent() to clear the field.
      this.queueTypes = Utils.checkNotNull(queueTypes, "queueTypes == null");
      return this;
    }

    /**
     * Sets the InputType for {@link #selfServiceEnabled}.
     */
    public Builder selfServiceEnabledInput(Input<Boolean> selfServiceEnabled) {
      this.selfServiceEnabled = Utils.checkNotNull(selfServiceEnabled, "selfServiceEnabled == null");
      return this;
    }

    public ServiceConfigFiltersInput build() {
      return new ServiceConfigFiltersInput(queueTypes, selfServiceEnabled);
    }
  }
}
