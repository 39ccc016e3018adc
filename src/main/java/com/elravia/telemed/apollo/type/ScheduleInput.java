/*
 * Carries a schedule's start timestamp and optional end timestamp as an Apollo GraphQL input
 * object. A Builder collects the values, build() creates the immutable instance, and the
 * marshaller writes the fields to an InputFieldWriter when the request is serialized. The end
 * timestamp is wrapped in Input so that "never set" can be told apart from "set, possibly to
 * null". A value that was never set is left out of the output.
 */
package com.elravia.telemed.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Input type contains schedule input data.
 */
public final class ScheduleInput implements InputType {
  private final double startTimestamp;

  private final Input<Double> endTimestamp;

  /**
   * The first computed hash is cached and reused. The fields are final, so it stays valid, and a
   * race between threads only recomputes the same value.
   */
  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  ScheduleInput(double startTimestamp, Input<Double> endTimestamp) {
    this.startTimestamp = startTimestamp;
    this.endTimestamp = endTimestamp;
  }

  public double startTimestamp() {
    return this.startTimestamp;
  }

  /**
   * Returns null both when the end was never set and when it was set to null.
   */
  public Double endTimestamp() {
    return this.endTimestamp.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Always written. If the builder never set it, the value sent is 0.0.
        writer.writeDouble("startTimestamp", startTimestamp);
        if (endTimestamp.defined) {
          writer.writeDouble("endTimestamp", endTimestamp.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= Double.valueOf(startTimestamp).hashCode();
      h *= 1000003;
      h ^= endTimestamp.hashCode();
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
    if (o instanceof ScheduleInput) {
      ScheduleInput that = (ScheduleInput) o;
      // Compares bit patterns, so NaN equals NaN and 0.0 differs from -0.0. This matches the
      // Double.hashCode used in hashCode.
      return (Double.doubleToLongBits(this.startTimestamp) == Double.doubleToLongBits(that.startTimestamp))
       && (this.endTimestamp.equals(that.endTimestamp));
    }
    return false;
  }

  public static final class Builder {
    private double startTimestamp;

    private Input<Double> endTimestamp = Input.absent();

    Builder() {
    }

    public Builder startTimestamp(double startTimestamp) {
      this.startTimestamp = startTimestamp;
      return this;
    }

    public Builder endTimestamp(Double endTimestamp) {
      this.endTimestamp = Input.fromNullable(endTimestamp);
      return this;
    }

    /**
     * Sets the InputType for {@link #endTimestamp}.
     */
    public Builder endTimestampInput(Input<Double> endTimestamp) {
      this.endTimestamp = Utils.checkNotNull(endTimestamp, "endTimestamp == null");
      return this;
    }

    public ScheduleInput build() {
      return new ScheduleInput(startTimestamp, endTimestamp);
    }
  }
}
